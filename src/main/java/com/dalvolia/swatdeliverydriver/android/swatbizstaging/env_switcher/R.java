package com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int button_env_switcher_layout = 2131492932;
    }

    public static final class id {
        private id() {
        }

        public static int tvLabel = 2131297328;
    }

}
