package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic;

public final class R {

    public static final class layout {
        public static int fragment_driving_delivery = 2131492991;
        public static int layout_on_break_delivery = 2131493053;

        private layout() {
        }
    }

    private R() {
    }

    public static final class id_2 {
        public static int bt_arrived = 2131296452;
        public static int btnEndBreak = 2131296484;
        public static int btnViewFullRoute = 2131296500;
        public static int chips = 2131296533;
        public static int contentDriving = 2131296587;
        public static int contentOnBreak = 2131296589;
        public static int cpiTrip = 2131296601;
        public static int fcv_waypoints = 2131296687;
        public static int fl_bottom_sheet = 2131296710;
        public static int gl = 2131296725;
        public static int ivIndicator = 2131296804;
        public static int ivMenu = 2131296809;
        public static int iv_arrow = 2131296825;
        public static int iv_status = 2131296844;
        public static int layoutOnBreak = 2131296855;
        public static int ll_bottom_sheet = 2131296897;
        public static int ll_time = 2131296911;
        public static int ll_waypoints_info = 2131296913;
        public static int loadingContainer = 2131296916;
        public static int navigationView = 2131297000;
        public static int tvBreakDuration = 2131297292;
        public static int tvDriverName = 2131297312;
        public static int tvStatus = 2131297364;
        public static int tvTimer = 2131297376;
        public static int tv_place_body = 2131297430;
        public static int tv_place_title = 2131297431;
        public static int tv_time = 2131297452;
        public static int tv_time_diff = 2131297453;
        public static int v_divider = 2131297479;

        private id_2() {
        }
    }

    public static final class id {
        private id() {}

        public static int bt_arrived = 2131296452;
        public static int btnEndBreak = 2131296484;
        public static int btnViewFullRoute = 2131296500;
        public static int chips = 2131296533;
        public static int contentDriving = 2131296587;
        public static int cpiTrip = 2131296601;
        public static int fcv_waypoints = 2131296687;
        public static int fl_bottom_sheet = 2131296710;
        public static int gl = 2131296725;
        public static int ivIndicator = 2131296804;
        public static int ivMenu = 2131296809;
        public static int iv_arrow = 2131296825;
        public static int iv_status = 2131296844;
        public static int layoutOnBreak = 2131296855;
        public static int ll_bottom_sheet = 2131296897;
        public static int ll_time = 2131296911;
        public static int ll_waypoints_info = 2131296913;
        public static int loadingContainer = 2131296916;
        public static int navigationView = 2131297000;
        public static int tvBreakDuration = 2131297292;
        public static int tvDriverName = 2131297312;
        public static int tvStatus = 2131297364;
        public static int tvTimer = 2131297376;
        public static int tv_place_body = 2131297430;
        public static int tv_place_title = 2131297431;
        public static int tv_time = 2131297452;
        public static int tv_time_diff = 2131297453;
        public static int v_divider = 2131297479;
    }
}
