package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan;

public final class R {
  private R() {}
}
