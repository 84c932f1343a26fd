package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview;

public final class R {
    private R() {
    }

    public static final class RouteOverviewViewIds {

        public static int bottomSheetView = 2131296439;
        public static int btnActionBack = 2131296466;
        public static int btnActionLeft = 2131296467;
        public static int btnActionRight = 2131296468;
        public static int btnBack = 2131296472;
        public static int btnChip = 2131296475;
        public static int btnMenu = 2131296488;
        public static int btnOptions = 2131296490;
        public static int chip = 2131296525;
        public static int container = 2131296582;
        public static int frame = 2131296718;
        public static int hDivider = 2131296740;
        public static int header = 2131296743;
        public static int headerButtons = 2131296746;
        public static int ivCheck = 2131296793;
        public static int ivIcon = 2131296802;
        public static int nestedScrollView = 2131297008;
        public static int recyclerView = 2131297063;
        public static int tvAddress = 2131297290;
        public static int tvChipCountDropOff = 2131297293;
        public static int tvChipCountPickup = 2131297294;
        public static int tvChipCountRedelivery = 2131297295;
        public static int tvChipLabelDropOff = 2131297298;
        public static int tvChipLabelPickup = 2131297299;
        public static int tvDescription = 2131297310;
        public static int tvNumber = 2131297337;
        public static int tvReceiveOrders = 2131297351;
        public static int tvSettings = 2131297362;
        public static int tvTimeStamp = 2131297374;
        public static int tvTitle = 2131297379;
        public static int tvTrfOrders = 2131297389;
        public static int vDivider = 2131297477;
        public static int v_drag = 2131297485;
        public static int verticalIndicator = 2131297487;
        public static int verticalLineBottom = 2131297488;
        public static int verticalLineTop = 2131297489;

        private RouteOverviewViewIds() {
        }
    }

    public static final class layout {

        public static int adapter_item_route_overview = 2131492912;
        public static int adapter_item_route_overview_break_node_view = 2131492913;
        public static int adapter_item_route_overview_end_route_label = 2131492914;
        public static int fragment_route_overview = 2131493008;
        public static int not_in_use_tablet_fragment_route_overview = 2131493110;
        public static int popup_route_overview_logistics = 2131493124;
        public static int route_overview_chip_button = 2131493126;

        private layout() {
        }
    }

    public static final class id {
        private id() {}

        public static int tvChipCountDropOff = 2131297293;
        public static int tvChipCountPickup = 2131297294;
        public static int tvChipCountRedelivery = 2131297295;
        public static int tvChipLabelDropOff = 2131297298;
        public static int tvChipLabelPickup = 2131297299;
        public static int tvReceiveOrders = 2131297351;
        public static int tvSettings = 2131297362;
        public static int tvTrfOrders = 2131297389;
        public static int vDivider = 2131297477;
    }
}
