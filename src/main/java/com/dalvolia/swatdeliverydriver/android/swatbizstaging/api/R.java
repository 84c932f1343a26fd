package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api;

public final class R {
    private R() {
        // utility class
    }
}
