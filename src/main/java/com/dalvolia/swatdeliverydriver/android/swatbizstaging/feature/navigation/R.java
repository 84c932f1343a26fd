package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int adapter_demand_editor_child = 2131492901;
        public static int adapter_demand_editor_section = 2131492902;
        public static int adapter_in_app_info_items = 2131492903;
        public static int adapter_in_app_info_items_too_early = 2131492904;
        public static int demand_editor_calculating_layout = 2131492936;
        public static int demand_editor_editmode_disabled_layout = 2131492937;
        public static int demand_editor_editmode_enabled_layout = 2131492938;
        public static int fragment_demand_editor = 2131492989;
        public static int fragment_demand_review = 2131492990;
        public static int fragment_hot_standby = 2131492997;
        public static int fragment_inappnavigation_passenger = 2131492998;
        public static int fragment_pax_list = 2131493006;
        public static int fragment_stop_review = 2131493012;
        public static int item_pax = 2131493033;
        public static int item_pax_drop_off = 2131493034;
        public static int item_pax_pick_up = 2131493035;
        public static int layout_stop_review_collected_cash = 2131493054;
        public static int layout_stop_review_failed_to_board = 2131493055;
        public static int layout_tablet_hotstandby = 2131493056;

        private layout() {
        }
    }

    public static final class id {
        public static int action_from_in_app_navigation_passenger_screen_to_preview_map_routes = 2131296351;
        public static int action_from_in_app_navigation_passenger_screen_to_trip_list_screen = 2131296352;
        public static int action_from_in_app_navigation_passenger_screen_to_trip_review_screen = 2131296353;
        public static int action_in_app_navigation_passenger_to_connectPassengerFragment = 2131296358;
        public static int action_mapbox_navigation_screen_to_connectPassengerFragment = 2131296359;
        public static int anchor = 2131296397;
        public static int animView = 2131296400;
        public static int appBarLayout = 2131296405;
        public static int badgeTag = 2131296419;
        public static int bannerBookingPaused = 2131296427;
        public static int bannerNotif = 2131296428;
        public static int bannerRoute = 2131296429;
        public static int barrier = 2131296430;
        public static int bottomContainer = 2131296438;
        public static int bt_open_google_map = 2131296460;
        public static int btnAction = 2131296465;
        public static int btnArrived = 2131296471;
        public static int btnBack = 2131296472;
        public static int btnClose = 2131296478;
        public static int btnCompletedPickup = 2131296479;
        public static int btnConfirm = 2131296480;
        public static int btnEdit = 2131296482;
        public static int btnEndBreak = 2131296484;
        public static int btnFailedBoard = 2131296485;
        public static int btnPaid = 2131296491;
        public static int btnRecenter = 2131296493;
        public static int btnReturn = 2131296494;
        public static int btnSubmit = 2131296498;
        public static int btnTabletClose = 2131296499;
        public static int calculatingAnimation = 2131296506;
        public static int cb = 2131296513;
        public static int chips = 2131296533;
        public static int clButtons = 2131296539;
        public static int clLoading = 2131296548;
        public static int clMain = 2131296550;
        public static int clSubmit = 2131296555;
        public static int close = 2131296569;
        public static int collapsingToolbarLayout = 2131296572;
        public static int collected = 2131296573;
        public static int connect_passenger_fragment = 2131296579;
        public static int container = 2131296582;
        public static int contentButton = 2131296586;
        public static int cpi = 2131296598;
        public static int div = 2131296634;
        public static int divHorizontal = 2131296635;
        public static int divVerticalShape = 2131296636;
        public static int divVerticalTwo = 2131296637;
        public static int divider = 2131296639;
        public static int failedBoard = 2131296685;
        public static int flLoading = 2131296708;
        public static int frameLayout = 2131296719;
        public static int gl = 2131296725;
        public static int gl2 = 2131296726;
        public static int gl_end = 2131296727;
        public static int gl_start = 2131296728;
        public static int guideline2 = 2131296738;
        public static int guideline3 = 2131296739;
        public static int header1 = 2131296744;
        public static int header2 = 2131296745;
        public static int invisibleLineGuideline = 2131296784;
        public static int ivCar = 2131296792;
        public static int ivClose = 2131296797;
        public static int ivIcon = 2131296802;
        public static int ivJar = 2131296805;
        public static int ivLuggage = 2131296808;
        public static int ivMenu = 2131296809;
        public static int ivNote = 2131296810;
        public static int ivWheelchair = 2131296822;
        public static int iv_arrow = 2131296825;
        public static int iv_status = 2131296844;
        public static int llAddress = 2131296870;
        public static int llCommentContainer = 2131296874;
        public static int llHeader = 2131296881;
        public static int llIcons = 2131296882;
        public static int llStatus = 2131296893;
        public static int llTitle = 2131296894;
        public static int ll_bottom_sheet = 2131296897;
        public static int ll_number_drop_off = 2131296905;
        public static int ll_number_pick_up = 2131296906;
        public static int ll_time = 2131296911;
        public static int ll_waypoints_info = 2131296913;
        public static int navigationView = 2131297000;
        public static int paxChips = 2131297041;
        public static int preview_map_routes = 2131297051;
        public static int rvDemandList = 2131297087;
        public static int rvNavigationInfo = 2131297090;
        public static int rvPaxlist = 2131297093;
        public static int stepper = 2131297194;
        public static int swatTextView = 2131297210;
        public static int swatTextView2 = 2131297211;
        public static int swatTextView3 = 2131297212;
        public static int tabletHotStandbyViewPassenger = 2131297219;
        public static int tabletLoading = 2131297220;
        public static int tl_choose_pu_do = 2131297264;
        public static int toolbar = 2131297268;
        public static int trip_list_screen = 2131297284;
        public static int trip_review_screen = 2131297285;
        public static int tvAddress = 2131297290;
        public static int tvAddressLocation = 2131297291;
        public static int tvCollected = 2131297302;
        public static int tvCommentBody = 2131297303;
        public static int tvCommentHeader = 2131297304;
        public static int tvDescription = 2131297310;
        public static int tvDriverLabel = 2131297311;
        public static int tvDriverName = 2131297312;
        public static int tvDriverSchedule = 2131297313;
        public static int tvDriverScheduleLabel = 2131297314;
        public static int tvDrivingLabel = 2131297315;
        public static int tvDropOffNumberOf = 2131297316;
        public static int tvError = 2131297317;
        public static int tvGpsStatus = 2131297324;
        public static int tvLoading = 2131297329;
        public static int tvName = 2131297332;
        public static int tvNewTag = 2131297333;
        public static int tvNote = 2131297334;
        public static int tvNothingFound = 2131297336;
        public static int tvPickupNumberOf = 2131297344;
        public static int tvPrice = 2131297348;
        public static int tvSchedule = 2131297356;
        public static int tvServerStatus = 2131297358;
        public static int tvStatus = 2131297364;
        public static int tvStatusLabel = 2131297365;
        public static int tvSubtitle = 2131297366;
        public static int tvSubtitle2 = 2131297367;
        public static int tvTime = 2131297372;
        public static int tvTimeDiff = 2131297373;
        public static int tvTimer = 2131297376;
        public static int tvTimerLabel = 2131297377;
        public static int tvTimerOnStandby = 2131297378;
        public static int tvTitle = 2131297379;
        public static int tvTotal = 2131297380;
        public static int tvTotalAmount = 2131297381;
        public static int tvTotalCost = 2131297384;
        public static int tvTotalCostLabel = 2131297385;
        public static int tv_place_body = 2131297430;
        public static int tv_place_title = 2131297431;
        public static int tv_time = 2131297452;
        public static int tv_time_diff = 2131297453;
        public static int tv_title_drop_off = 2131297457;
        public static int tv_title_pick_up = 2131297458;
        public static int vDivider = 2131297477;
        public static int v_divider = 2131297479;
        public static int v_drag = 2131297485;
        public static int vertical_divider = 2131297490;
        public static int viewFlipper = 2131297495;
        public static int warning = 2131297508;

        private id() {
        }
    }

    public static final class drawable {
        public static int collect_money_illustration = 2131165461;
        public static int collect_money_illustration_less_attention = 2131165463;

        private drawable() {
        }
    }
}
