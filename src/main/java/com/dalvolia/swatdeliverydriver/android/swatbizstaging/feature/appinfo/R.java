package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_app_info = 2131492956;
    }

    public static final class id {
        private id() {
        }

        public static int bt_close = 2131296455;
        public static int cl_container = 2131296561;
        public static int tv_gps_status = 2131297424;
        public static int tv_server_status = 2131297444;
        public static int tv_title = 2131297456;
        public static int tv_version_app = 2131297462;
        public static int tv_version_app_title = 2131297463;
    }
}
