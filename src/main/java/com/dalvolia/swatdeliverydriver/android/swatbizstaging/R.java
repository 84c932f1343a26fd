package com.dalvolia.swatdeliverydriver.android.swatbizstaging;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int action_capture_photo_screen_to_gallery_screen = 2131296341;

    public static int action_capture_photo_screen_to_image_preview = 2131296342;

    public static int action_connectDeliveryFragment_to_driving_delivery_screen = 2131296343;

    public static int action_driving_delivery_screen_to_app_info_dialog = 2131296348;

    public static int action_driving_delivery_screen_to_node_delivery_point_container_screen = 2131296349;

    public static int action_driving_delivery_screen_to_trip_list_screen = 2131296350;

    public static int action_from_in_app_navigation_passenger_screen_to_preview_map_routes = 2131296351;

    public static int action_from_in_app_navigation_passenger_screen_to_trip_list_screen = 2131296352;

    public static int action_from_in_app_navigation_passenger_screen_to_trip_review_screen = 2131296353;

    public static int action_gallery_screen_to_image_preview_screen = 2131296356;

    public static int action_gallery_screen_to_submit_photo_screen = 2131297760;

    public static int action_in_app_navigation_passenger_to_connectPassengerFragment = 2131296358;

    public static int action_mapbox_navigation_screen_to_connectPassengerFragment = 2131296359;

    public static int action_node_delivery_point_container_screen_to_capture_photo_screen = 2131296365;

    public static int action_node_delivery_point_container_screen_to_image_preview_screen = 2131296366;

    public static int action_node_delivery_point_container_screen_to_route_overview_screen = 2131296367;

    public static int action_projects_screen_to_connect_delivery_screen = 2131296368;

    public static int action_projects_screen_to_connect_passenger_screen = 2131296369;

    public static int action_projects_screen_to_services_screen = 2131296370;

    public static int action_projects_screen_to_trips_list_screen = 2131296371;

    public static int action_route_overview_to_node_delivery_point = 2131296372;

    public static int action_services_screen_to_project_screen = 2131296373;

    public static int action_services_screen_to_trip_screen = 2131296374;

    public static int action_to_driving_screen = 2131296376;

    public static int action_to_route_overview = 2131296377;

    public static int action_to_trip_list_screen = 2131296378;

    public static int action_trip_list_screen_to_connectDeliveryFragment = 2131296379;

    public static int action_trip_list_screen_to_connectPassengerFragment = 2131296380;

    public static int action_trip_screen_to_projects_screen = 2131296381;

    public static int action_trip_screen_to_services_screen = 2131296382;

    public static int alternativeTextview = 2131296395;

    public static int appCompatImageView = 2131296406;

    public static int app_bar = 2131296408;

    public static int bannerBookingPaused = 2131296427;

    public static int bannerRoute = 2131296429;

    public static int barrier = 2131296430;

    public static int bottom = 2131296437;

    public static int bottomContainer = 2131296438;

    public static int btNext = 2131296450;

    public static int btReceiveOrderLinkView = 2131296451;

    public static int bt_arrived = 2131296452;

    public static int bt_back = 2131296453;

    public static int bt_capture = 2131296454;

    public static int bt_close = 2131296455;

    public static int bt_done = 2131296456;

    public static int bt_go_online = 2131296457;

    public static int bt_go_to_next_stop = 2131296458;

    public static int bt_menu = 2131296459;

    public static int bt_open_google_map = 2131296460;

    public static int bt_option = 2131296461;

    public static int bt_view_route = 2131296462;

    public static int bt_zoom = 2131296463;

    public static int btnAdd = 2131296469;

    public static int btnArrived = 2131296471;

    public static int btnCompletedPickup = 2131296479;

    public static int btnEnd = 2131296483;

    public static int btnFailedBoard = 2131296485;

    public static int btnLogin = 2131296487;

    public static int btnRecenter = 2131296493;

    public static int capture_photo_screen = 2131296509;

    public static int chips = 2131296533;

    public static int clBottomDone = 2131296537;

    public static int clBottomSheet = 2131297761;

    public static int clButtons = 2131296539;

    public static int clCustomReason = 2131296541;

    public static int clLocationBetweenContainer = 2131296549;

    public static int clMain = 2131296550;

    public static int clMenu = 2131296551;

    public static int clPopupContainer = 2131297762;

    public static int clTripContent = 2131296558;

    public static int clWaypoints = 2131296559;

    public static int cl_action = 2131296560;

    public static int cl_container = 2131296561;

    public static int cl_group_button_offline = 2131296562;

    public static int cl_view_status = 2131296563;

    public static int cl_warning = 2131296564;

    public static int connect_delivery_fragment = 2131296578;

    public static int connect_passenger_fragment = 2131296579;

    public static int container = 2131296582;

    public static int content = 2131296584;

    public static int cpi = 2131296598;

    public static int cpiBottom = 2131296599;

    public static int cpiTop = 2131296600;

    public static int cpiTrip = 2131296601;

    public static int cv_image = 2131296606;

    public static int cv_toolbar = 2131296607;

    public static int cwProjects = 2131296608;

    public static int cwService = 2131296609;

    public static int dialog_app_info = 2131296623;

    public static int div = 2131296634;

    public static int divHorizontal = 2131296635;

    public static int divVerticalShape = 2131296636;

    public static int divVerticalTwo = 2131296637;

    public static int div_info_and_bt = 2131296638;

    public static int divider = 2131296639;

    public static int drawer_layout = 2131296649;

    public static int driving_delivery_screen = 2131296650;

    public static int dropOffInfo = 2131297763;

    public static int etCustomReason = 2131296670;

    public static int etPassword = 2131296673;

    public static int etUsername = 2131296677;

    public static int et_custom_reason = 2131296678;

    public static int fcv_view_route = 2131296686;

    public static int ffSplash = 2131296694;

    public static int flLoading = 2131296708;

    public static int flLogin = 2131296709;

    public static int fl_error_max_photos = 2131296711;

    public static int fl_filter_image = 2131296712;

    public static int fragment_container = 2131296716;

    public static int frameLayout = 2131296719;

    public static int gallery_screen = 2131296722;

    public static int gl = 2131296725;

    public static int gl_end = 2131296727;

    public static int gl_start = 2131296728;

    public static int ibClosePreview = 2131296756;

    public static int image_preview_screen = 2131296765;

    public static int indicator = 2131296772;

    public static int ivAddressCheck = 2131296789;

    public static int ivArrow = 2131297764;

    public static int ivBack = 2131296791;

    public static int ivCheckCustomReason = 2131296794;

    public static int ivConfirmReason = 2131296798;

    public static int ivFail = 2131296801;

    public static int ivImage = 2131296803;

    public static int ivLocationBetween = 2131296806;

    public static int ivLogo = 2131296807;

    public static int ivMenu = 2131296809;

    public static int ivPhoto = 2131296812;

    public static int ivPointEnd = 2131296813;

    public static int ivPointStart = 2131296814;

    public static int ivPreviewPhoto = 2131296815;

    public static int ivRecipientCheck = 2131296816;

    public static int ivRemarks = 2131296817;

    public static int ivRemove = 2131296818;

    public static int ivShowPaxlist = 2131296819;

    public static int ivSuccess = 2131296820;

    public static int ivTypeOrder = 2131296821;

    public static int ivWheelchair = 2131296822;

    public static int iv_all_successful = 2131296824;

    public static int iv_check_custom_reason = 2131296826;

    public static int iv_check_incorrect_address = 2131296827;

    public static int iv_check_order_is_damaged = 2131296828;

    public static int iv_check_order_is_missing = 2131296829;

    public static int iv_check_reason_recipient = 2131296830;

    public static int iv_choice = 2131296831;

    public static int iv_close_warning = 2131296832;

    public static int iv_custom_reason_done = 2131296833;

    public static int iv_fail = 2131296834;

    public static int iv_flash = 2131296835;

    public static int iv_gallery = 2131296836;

    public static int iv_icon = 2131296837;

    public static int iv_image = 2131296838;

    public static int iv_is_has_drop_off = 2131296839;

    public static int iv_is_has_pick_up = 2131296840;

    public static int iv_order_type = 2131296841;

    public static int iv_show_info = 2131296842;

    public static int iv_show_info_pick_up = 2131296843;

    public static int iv_status = 2131296844;

    public static int iv_success = 2131296845;

    public static int iv_warning = 2131296846;

    public static int iv_zoom = 2131296847;

    public static int lav_logo = 2131296853;

    public static int line_bottom = 2131296862;

    public static int line_top = 2131296863;

    public static int llEmptyWaypoints = 2131296877;

    public static int llEmptyWaypointsDelivery = 2131296878;

    public static int llEmptyWaypointsPassenger = 2131296879;

    public static int llInfoIcons = 2131296884;

    public static int llLoadingWaypoints = 2131296885;

    public static int llNames = 2131296887;

    public static int llStatus = 2131296893;

    public static int llTripInfo = 2131296895;

    public static int ll_add_pod = 2131296896;

    public static int ll_failed_to_deliver = 2131296898;

    public static int ll_failed_to_pick_up = 2131296899;

    public static int ll_fill_reason = 2131296900;

    public static int ll_info = 2131296901;

    public static int ll_info_drop_off = 2131296902;

    public static int ll_info_pick_up = 2131296903;

    public static int ll_loading = 2131296904;

    public static int ll_remark = 2131296907;

    public static int ll_success_picked_up = 2131296908;

    public static int ll_successfully_delivered = 2131296909;

    public static int ll_swat_loading = 2131296910;

    public static int ll_timer = 2131296912;

    public static int loading = 2131296914;

    public static int mapView = 2131296924;

    public static int miClose = 2131296950;

    public static int mobile_navigation = 2131296954;

    public static int navFragment = 2131296991;

    public static int navView = 2131296992;

    public static int navigationView = 2131297000;

    public static int node_delivery_point_container_screen = 2131297015;

    public static int nothingFoundView = 2131297019;

    public static int pickUpInfo = 2131297765;

    public static int preview_map_routes = 2131297051;

    public static int progressBar = 2131297052;

    public static int progress_loading = 2131297055;

    public static int projects_screen = 2131297056;

    public static int pt__in_app_navigation_graph = 2131297057;

    public static int pv_camera = 2131297058;

    public static int redirect_to_settings = 2131297066;

    public static int route_overview_screen = 2131297082;

    public static int rvList = 2131297089;

    public static int rvNavigationInfo = 2131297090;

    public static int rvWaypoints = 2131297098;

    public static int rv_delivery_points = 2131297099;

    public static int rv_images = 2131297100;

    public static int rv_images_pod = 2131297101;

    public static int rv_waypoints = 2131297102;

    public static int searchResultNumber = 2131297115;

    public static int searchResultNumberTextView = 2131297116;

    public static int services_screen = 2131297130;

    public static int space = 2131297169;

    public static int spacer = 2131297170;

    public static int srlRefresh = 2131297183;

    public static int sv_container = 2131297207;

    public static int sv_info = 2131297208;

    public static int swatTextView2 = 2131297211;

    public static int swatTextView3 = 2131297212;

    public static int swatTextView4 = 2131297213;

    public static int tabletHotStandbyView = 2131297218;

    public static int tb_gallery = 2131297234;

    public static int textView = 2131297246;

    public static int tilPassword = 2131297257;

    public static int tilUsername = 2131297258;

    public static int to_in_app_nav_passenger = 2131297265;

    public static int to_mapbox_navigation = 2131297266;

    public static int toolbar = 2131297268;

    public static int toolbarPreview = 2131297269;

    public static int toolbar_map = 2131297271;

    public static int trip_list_screen = 2131297284;

    public static int trip_review_screen = 2131297285;

    public static int tvAddress = 2131297290;

    public static int tvAddressLocation = 2131297291;

    public static int tvClearSelect = 2131297300;

    public static int tvCost = 2131297306;

    public static int tvCountOrder = 2131297309;

    public static int tvDrivingLabel = 2131297315;

    public static int tvError = 2131297317;

    public static int tvErrorLogin = 2131297319;

    public static int tvFailedDelivery = 2131297322;

    public static int tvFailedMessage = 2131297323;

    public static int tvGpsStatus = 2131297324;

    public static int tvIncorrectAddress = 2131297326;

    public static int tvLogOut = 2131297330;

    public static int tvNumbers = 2131297338;

    public static int tvOrderName = 2131297339;

    public static int tvPlaceBody = 2131297345;

    public static int tvPlaceTitle = 2131297346;

    public static int tvProjectHeader1 = 2131297349;

    public static int tvReason = 2131297350;

    public static int tvRecipient = 2131297352;

    public static int tvRoute = 2131297766;

    public static int tvSelectCompany = 2131297357;

    public static int tvServerStatus = 2131297358;

    public static int tvServiceHeader1 = 2131297359;

    public static int tvServiceHeader2 = 2131297360;

    public static int tvServiceHeader3 = 2131297361;

    public static int tvSignupUrl = 2131297363;

    public static int tvSubtitle = 2131297366;

    public static int tvSuccessDelivery = 2131297369;

    public static int tvTapToEdit = 2131297370;

    public static int tvTermsAndPolicy = 2131297371;

    public static int tvTime = 2131297372;

    public static int tvTimeDiff = 2131297373;

    public static int tvTimeTrip = 2131297375;

    public static int tvTimer = 2131297376;

    public static int tvTitle = 2131297379;

    public static int tvTripHeader1 = 2131297390;

    public static int tvTripHeader2 = 2131297391;

    public static int tvTripHeader3 = 2131297392;

    public static int tvTripHeader4 = 2131297393;

    public static int tvTripLocationBetweenTitle = 2131297394;

    public static int tvTripLocationEndTime = 2131297395;

    public static int tvTripLocationEndTitle = 2131297396;

    public static int tvTripLocationStartTime = 2131297397;

    public static int tvTripLocationStartTitle = 2131297398;

    public static int tvVersion = 2131297402;

    public static int tv_address_location = 2131297406;

    public static int tv_address_name = 2131297407;

    public static int tv_cancel = 2131297409;

    public static int tv_choice = 2131297410;

    public static int tv_clear_select = 2131297411;

    public static int tv_count_waypoints_drop_off = 2131297412;

    public static int tv_count_waypoints_pick_up = 2131297413;

    public static int tv_display_name = 2131297414;

    public static int tv_driver_desc = 2131297415;

    public static int tv_driver_title = 2131297416;

    public static int tv_driving = 2131297417;

    public static int tv_driving_desc = 2131297418;

    public static int tv_driving_title = 2131297419;

    public static int tv_error_max_photos = 2131297420;

    public static int tv_fail_delivery = 2131297421;

    public static int tv_fail_pick_up = 2131297422;

    public static int tv_gps_status = 2131297424;

    public static int tv_header_remarks = 2131297425;

    public static int tv_is_has_redelivery = 2131297426;

    public static int tv_location_name = 2131297427;

    public static int tv_log_out = 2131297428;

    public static int tv_phone = 2131297429;

    public static int tv_reason = 2131297432;

    public static int tv_reason_failed_to_delivery = 2131297433;

    public static int tv_reason_failed_to_pick_up = 2131297434;

    public static int tv_reason_incorrect_address = 2131297435;

    public static int tv_reason_order_is_damaged = 2131297436;

    public static int tv_reason_order_is_missing = 2131297437;

    public static int tv_reason_recipient = 2131297438;

    public static int tv_redelivery_mark = 2131297439;

    public static int tv_remarks = 2131297440;

    public static int tv_schedule_desc = 2131297441;

    public static int tv_schedule_title = 2131297442;

    public static int tv_scheduled_ts = 2131297443;

    public static int tv_settings = 2131297445;

    public static int tv_status_desc = 2131297446;

    public static int tv_status_server = 2131297447;

    public static int tv_status_title = 2131297448;

    public static int tv_success_delivery = 2131297449;

    public static int tv_success_pick_up = 2131297450;

    public static int tv_tap_photo = 2131297451;

    public static int tv_time = 2131297452;

    public static int tv_timer_desc = 2131297454;

    public static int tv_timer_title = 2131297455;

    public static int tv_title = 2131297456;

    public static int tv_unit = 2131297459;

    public static int tv_unit_description = 2131297460;

    public static int tv_user_name = 2131297461;

    public static int tv_view_app_info = 2131297464;

    public static int tv_view_route = 2131297465;

    public static int tv_warning = 2131297466;

    public static int tv_waypoint_name = 2131297467;

    public static int v_divider_horizontal = 2131297480;

    public static int v_divider_is_selected = 2131297481;

    public static int v_divider_point = 2131297482;

    public static int v_divider_status = 2131297483;

    public static int v_divider_vertical = 2131297484;

    public static int v_drag = 2131297485;

    public static int v_map = 2131297486;

    public static int viewDragger = 2131297494;

    public static int view_drag = 2131297498;

    public static int SelectionProject = 2131297513;

    public static int action_connect_screen_to_mapbox_navigation_screen = 2131297514;

    public static int action_mapbox_navigation_screen_to_connect_screen = 2131297515;

    public static int btn = 2131296464;

    public static int btnBack = 2131296472;

    public static int btnComplete = 2131297519;

    public static int btnDropOff = 2131297520;

    public static int btnGoOnline = 2131297521;

    public static int btnNavigation = 2131297522;

    public static int btnPickUp = 2131297523;

    public static int btnSubmit = 2131296498;

    public static int btnViewRoute = 2131297524;

    public static int cb = 2131296513;

    public static int clConnect = 2131297525;

    public static int clLoading = 2131296548;

    public static int clPhotos = 2131297526;

    public static int clRoot = 2131296554;

    public static int clStatus = 2131297527;

    public static int feedbackFab = 2131297528;

    public static int instructionView = 2131297700;

    public static int ivArrowNextOrder = 2131297529;

    public static int ivCheck = 2131296793;

    public static int ivClose = 2131296797;

    public static int llAddPhoto = 2131297530;

    public static int llCommentContainer = 2131296874;

    public static int llTripHeaderContainer = 2131297531;

    public static int mapbox_navigation_screen = 2131296925;

    public static int navigate = 2131296995;

    public static int orders_screen = 2131297532;

    public static int rvOrders = 2131297533;

    public static int rvPaxlist = 2131297093;

    public static int rvPhotos = 2131297534;

    public static int soundFab = 2131297701;

    public static int submit_photo_screen = 2131297535;

    public static int summaryBottomSheet = 2131297536;

    public static int tilSelectionProject = 2131297537;

    public static int topDivider = 2131297538;

    public static int tvCommentBody = 2131297303;

    public static int tvCommentHeader = 2131297304;

    public static int tvLoading = 2131297329;

    public static int tvNothingFound = 2131297336;

    public static int tvOrderAddressTitle = 2131297539;

    public static int tvOrderAddressValue = 2131297540;

    public static int tvOrderHeader1 = 2131297541;

    public static int tvOrderHeader2 = 2131297542;

    public static int tvRedelivery = 2131297354;

    public static int tvScheduleTitle = 2131297543;

    public static int tvScheduleValue = 2131297544;

    public static int tvStatusTitle = 2131297545;

    public static int tvStatusValue = 2131297546;

    public static int tvUserCount = 2131297547;

    public static int tvUserDescription = 2131297548;

    public static int tvVehicleTitle = 2131297549;

    public static int tvVehicleValue = 2131297550;

    public static int tvWaypointHeader1 = 2131297551;

    public static int tvWaypointHeader2 = 2131297552;

    public static int tvWaypointTime = 2131297553;
  }

  public static final class layout {
    private layout() {}

    public static int activity_capture_photo = 2131492892;

    public static int activity_main = 2131492895;

    public static int base_footer_loading_adapter = 2131492929;

    public static int dialog_failed_status_drop_off_waypoint = 2131492962;

    public static int dialog_failed_status_pick_up_waypoint = 2131492963;

    public static int dialog_failure_reason = 2131492964;

    public static int dialog_photo_preview = 2131492968;

    public static int dialog_show_status_waypoint = 2131492970;

    public static int dialog_status_delivery = 2131492971;

    public static int dialog_status_drop_off_waypoint = 2131492972;

    public static int dialog_status_pick_up_waypoint = 2131492973;

    public static int dialog_swat_loading = 2131492974;

    public static int fragment_capture_photo = 2131492984;

    public static int fragment_connect_delivery = 2131492985;

    public static int fragment_connect_mapbox = 2131492986;

    public static int fragment_connect_passenger = 2131492987;

    public static int fragment_delivery_point = 2131492988;

    public static int fragment_driving_waypoints = 2131492992;

    public static int fragment_empty = 2131492993;

    public static int fragment_gallery = 2131492994;

    public static int fragment_gallery_tablet = 2131492995;

    public static int fragment_go_online_mapbox = 2131492996;

    public static int fragment_list_trip = 2131493000;

    public static int fragment_login = 2131493001;

    public static int fragment_mapbox = 2131493002;

    public static int fragment_mapbox_navigation = 2131493003;

    public static int fragment_projects = 2131493007;

    public static int fragment_services = 2131493009;

    public static int fragment_submit_photo = 2131493013;

    public static int fragment_trip_review = 2131493014;

    public static int fragment_view_only_delivery_point = 2131493015;

    public static int fragment_view_route_delivery = 2131493016;

    public static int item_add_photo_order = 2131493026;

    public static int item_all_success_waypoints_view_route = 2131493027;

    public static int item_camera = 2131493028;

    public static int item_capture_photo = 2131493029;

    public static int item_gallery = 2131493031;

    public static int item_mapbox_trip = 2131493032;

    public static int item_photo_order = 2131493036;

    public static int item_project = 2131493037;

    public static int item_service = 2131493038;

    public static int item_trip = 2131493039;

    public static int item_trip_footer = 2131493040;

    public static int item_view_only_photo_waypoint = 2131493041;

    public static int item_waypoint_address = 2131493042;

    public static int item_waypoint_button = 2131493043;

    public static int item_waypoint_detail = 2131493044;

    public static int item_waypoint_driving_delivery = 2131493045;

    public static int item_waypoint_driving_delivery_end = 2131493046;

    public static int item_waypoint_driving_delivery_first = 2131493047;

    public static int item_waypoint_info_panel = 2131493048;

    public static int item_waypoint_info_panel_navigation = 2131493049;

    public static int item_waypoint_mapbox_navigation = 2131493050;

    public static int item_waypoints_view_route = 2131493051;

    public static int layout_floating = 2131493052;

    public static int popup_delivery_route_options = 2131493119;

    public static int popup_navigation_delivery_for_tablet = 2131493122;

    public static int activity_login = 2131493163;

    public static int balloon_option_menu = 2131492927;

    public static int fragment_connect = 2131493164;

    public static int fragment_ordes = 2131493165;

    public static int fragment_paxlist = 2131493166;

    public static int item_order = 2131493167;

    public static int item_pax = 2131493033;

    public static int item_waypoint = 2131493168;

    public static int view_button = 2131493162;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 2131558400;

    public static int main = 2131558401;

    public static int menu_empty = 2131558402;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_foreground = 2131623936;

    public static int ic_launcher = 2131623937;

    public static int ic_launcher_background = 2131623938;

    public static int ic_launcher_foreground = 2131623939;

    public static int ic_launcher_round = 2131623940;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 2131689472;

    public static int pt__in_app_navigation_graph = 2131689473;
  }

  public static final class string {
    private string() {}

    public static int com_crashlytics_android_build_id = 2131886294;

    public static int default_web_client_id = 2131886316;

    public static int firebase_database_url = 2131886342;

    public static int gcm_defaultSenderId = 2131886343;

    public static int google_api_key = 2131886344;

    public static int google_app_id = 2131886345;

    public static int google_crash_reporting_api_key = 2131886346;

    public static int google_storage_bucket = 2131886347;

    public static int project_id = 2131886872;

    public static int alertaskForPodMessage = 2131886116;

    public static int alertcreateVehicleSessionFailedMessage = 2131886124;

    public static int alertendJob = 2131886130;

    public static int alertendJobTitle = 2131886131;

    public static int alertendJobWithFTD = 2131886132;

    public static int alertendJobWithFTDTitle = 2131886133;

    public static int alerterror = 2131886137;

    public static int alertgpsIsDisabledMessage = 2131886141;

    public static int alertgpsIsDisabledTitile = 2131886142;

    public static int alertnoLocationTitle = 2131886175;

    public static int alertnoVehicleError = 2131886176;

    public static int alertremovePodFor = 2131886181;

    public static int alertuncheckedItemsMessage = 2131886190;

    public static int buttoncancel = 2131886213;

    public static int buttoncontinue = 2131886220;

    public static int buttonendJob = 2131886227;

    public static int buttonendTrip = 2131886229;

    public static int buttongoToNextStop = 2131886236;

    public static int buttonok = 2131886251;

    public static int buttonremove = 2131886256;

    public static int buttonreturn = 2131886260;

    public static int buttonsettings = 2131886265;

    public static int eta_format = 2131886924;

    public static int labelalertDriverConflictMessage = 2131886387;

    public static int labelalertDriverConflictTitle = 2131886388;

    public static int labeldropoffAddress = 2131886435;

    public static int labelfailedLog = 2131886459;

    public static int labelloading = 2131886499;

    public static int labelmarkAs = 2131886506;

    public static int labelmarkedAs = 2131886509;

    public static int labelnoDeliveryRoutesAvailable = 2131886523;

    public static int labelnothingFound = 2131886541;

    public static int labelpickupAddress = 2131886565;

    public static int labelstopsCountSuffix = 2131886620;

    public static int labelsuccessfulLog = 2131886624;

    public static int labeltripCompleteTitle = 2131886634;

    public static int labeltripCompletionMessage = 2131886636;

    public static int logInerrorsinvalidCredentialsMessageShort = 2131886669;

    public static int logInerrorsnoDriverMessage = 2131886673;

    public static int logInerrorsnoDriverTitle = 2131886674;

    public static int logInerrorsunknownMessage = 2131886677;

    public static int vehicleSessiondropoffCount = 2131886901;

    public static int vehicleSessionpickupCount = 2131886906;

    public static int vehicleSessionstatusconnected = 2131886909;

    public static int vehicleSessionstatusdisconnected = 2131886910;

    public static int vehicleSessionstatusfailed = 2131886911;

    public static int vehicleSessionstatusgps = 2131886912;

    public static int vehicleSessionstatusoff = 2131886913;

    public static int vehicleSessionstatusserver = 2131886915;

    public static int vehicleSessionticketconcession = 2131886918;

    public static int vehicleSessionticketstandard = 2131886920;
  }

  public static final class xml {
    private xml() {}

    public static int backup_descriptor = 2132082688;

    public static int file_paths = 2132082689;

    public static int network_security_config = 2132082692;

    public static int remote_config_defaults = 2132082694;
  }

  public static final class anim {
    private anim() {}

    public static int blink_once = 2130903069;

    public static int slide_down_top = 2130903114;

    public static int slide_up_top = 2130903115;
  }

  public static final class attr {
    private attr() {}

    public static int enabled = 2130773305;

    public static int title = 2130773306;

    public static int titleColor = 2130773307;
  }

  public static final class color {
    private color() {}

    public static int black = 2131034147;

    public static int gray = 2131034246;

    public static int green = 2131034249;

    public static int green_darker = 2131034252;

    public static int red = 2131034803;

    public static int white = 2131034839;

    public static int white_50 = 2131034842;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_small_padding_vertical = 2131099740;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_arrow_bottom = 2131165506;

    public static int ic_arrow_up = 2131165514;

    public static int ic_back = 2131165516;

    public static int ic_checked = 2131165536;

    public static int ic_fail_delivery = 2131165563;

    public static int ic_menu = 2131165636;

    public static int ic_unchecked = 2131165700;

    public static int ic_user_pax = 2131165706;

    public static int ic_wheelchair = 2131165708;

    public static int shape_mapbox_info_panel = 2131165793;

    public static int shape_rounded_gray_transparent = 2131165800;
  }

  public static final class id_2 {
    private id_2() {}

    public static int action_orders_screen_to_capture_photo_screen = 2131297516;

    public static int action_orders_screen_to_navigation_screen = 2131297517;

    public static int action_orders_screen_to_trip_list_screen = 2131297518;

    public static int action_projects_screen_to_connect_delivery_screen = 2131296368;

    public static int action_projects_screen_to_connect_passenger_screen = 2131296369;

    public static int action_projects_screen_to_services_screen = 2131296370;

    public static int action_projects_screen_to_trips_list_screen = 2131296371;

    public static int action_services_screen_to_project_screen = 2131296373;

    public static int action_services_screen_to_trip_screen = 2131296374;

    public static int alternativeTextview = 2131296395;

    public static int appCompatImageView = 2131296406;

    public static int bannerBookingPaused = 2131296427;

    public static int bannerRoute = 2131296429;

    public static int barrier = 2131296430;

    public static int bottomContainer = 2131296438;

    public static int bt_arrived = 2131296452;

    public static int bt_close = 2131296455;

    public static int bt_done = 2131296456;

    public static int bt_open_google_map = 2131296460;

    public static int btnAdd = 2131296469;

    public static int btnArrived = 2131296471;

    public static int btnCompletedPickup = 2131296479;

    public static int btnEnd = 2131296483;

    public static int btnFailedBoard = 2131296485;

    public static int btnLogin = 2131296487;

    public static int btnRecenter = 2131296493;

    public static int chips = 2131296533;

    public static int clBottomDone = 2131296537;

    public static int clButtons = 2131296539;

    public static int clMain = 2131296550;

    public static int cpi = 2131296598;

    public static int cpiBottom = 2131296599;

    public static int cpiTop = 2131296600;

    public static int cpiTrip = 2131296601;

    public static int cv_toolbar = 2131296607;

    public static int cwProjects = 2131296608;

    public static int cwService = 2131296609;

    public static int divHorizontal = 2131296635;

    public static int divVerticalShape = 2131296636;

    public static int divVerticalTwo = 2131296637;

    public static int etPassword = 2131296673;

    public static int etUsername = 2131296677;

    public static int ffSplash = 2131296694;

    public static int flLoading = 2131296708;

    public static int flLogin = 2131296709;

    public static int frameLayout = 2131296719;

    public static int gl = 2131296725;

    public static int ivBack = 2131296791;

    public static int ivLogo = 2131296807;

    public static int ivMenu = 2131296809;

    public static int ivPhoto = 2131296812;

    public static int ivRemarks = 2131296817;

    public static int ivShowPaxlist = 2131296819;

    public static int ivTypeOrder = 2131296821;

    public static int ivWheelchair = 2131296822;

    public static int iv_is_has_drop_off = 2131296839;

    public static int iv_is_has_pick_up = 2131296840;

    public static int iv_show_info = 2131296842;

    public static int iv_show_info_pick_up = 2131296843;

    public static int llStatus = 2131296893;

    public static int ll_info_drop_off = 2131296902;

    public static int ll_info_pick_up = 2131296903;

    public static int loading = 2131296914;

    public static int mapView = 2131296924;

    public static int navigationView = 2131297000;

    public static int nothingFoundView = 2131297019;

    public static int progressBar = 2131297052;

    public static int progress_loading = 2131297055;

    public static int rvList = 2131297089;

    public static int rvNavigationInfo = 2131297090;

    public static int rvWaypoints = 2131297098;

    public static int rv_images = 2131297100;

    public static int searchResultNumber = 2131297115;

    public static int searchResultNumberTextView = 2131297116;

    public static int space = 2131297169;

    public static int srlRefresh = 2131297183;

    public static int sv_info = 2131297208;

    public static int swatTextView2 = 2131297211;

    public static int swatTextView3 = 2131297212;

    public static int swatTextView4 = 2131297213;

    public static int tabletHotStandbyView = 2131297218;

    public static int tb_gallery = 2131297234;

    public static int tilPassword = 2131297257;

    public static int tilUsername = 2131297258;

    public static int toolbar = 2131297268;

    public static int tvAddress = 2131297290;

    public static int tvAddressLocation = 2131297291;

    public static int tvCost = 2131297306;

    public static int tvCountOrder = 2131297309;

    public static int tvDrivingLabel = 2131297315;

    public static int tvError = 2131297317;

    public static int tvErrorLogin = 2131297319;

    public static int tvFailedMessage = 2131297323;

    public static int tvGpsStatus = 2131297324;

    public static int tvNumbers = 2131297338;

    public static int tvSelectCompany = 2131297357;

    public static int tvServerStatus = 2131297358;

    public static int tvSignupUrl = 2131297363;

    public static int tvTermsAndPolicy = 2131297371;

    public static int tvTime = 2131297372;

    public static int tvTimeDiff = 2131297373;

    public static int tvTimer = 2131297376;

    public static int tvVersion = 2131297402;

    public static int tv_address_location = 2131297406;

    public static int tv_address_name = 2131297407;

    public static int tv_cancel = 2131297409;

    public static int tv_count_waypoints_drop_off = 2131297412;

    public static int tv_count_waypoints_pick_up = 2131297413;

    public static int tv_is_has_redelivery = 2131297426;

    public static int tv_time = 2131297452;

    public static int tv_title = 2131297456;

    public static int v_divider_horizontal = 2131297480;

    public static int v_divider_point = 2131297482;

    public static int v_divider_vertical = 2131297484;

    public static int v_map = 2131297486;
  }

  public static final class style {
    private style() {}

    public static int AlertDialogOrangeButtonTheme = 2131951620;

    public static int AlertDialogTheme = 2131951621;

    public static int DialogStyle = 2131951911;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] Button = {2130772043, 2130772108, 2130772115, 2130772124, 2130772363, 2130772522, 2130773081, 2130773136, 2130773180, 2130773198, 2130773305, 2130773306, 2130773307};

    public static int Button_backgroundColor = 0;

    public static int Button_buttonType = 3;

    public static int Button_enabled = 10;

    public static int Button_isStroke = 5;

    public static int Button_title = 11;

    public static int Button_titleColor = 12;
  }
}
