package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings;

/**
 * Resource IDs for the Settings Menu feature.
 */
public final class R {
    private R() {
    }

    public static final class SettingsViewIds {
        private SettingsViewIds() {
        }

        public static int btnCancel = 2131296474;
        public static int btnSelect = 2131296496;
        public static int childSubtitle = 2131296523;
        public static int childTitle = 2131296524;
        public static int clRoot = 2131296554;
        public static int container = 2131296582;
        public static int divider = 2131296639;
        public static int ivArrowRight = 2131296790;
        public static int ivCheck = 2131296793;
        public static int mapView = 2131296924;
        public static int recyclerView = 2131297063;
        public static int spacer = 2131297170;
        public static int swButton = 2131297209;
        public static int toolbar = 2131297268;
        public static int tvSubtitle = 2131297366;
        public static int tvTitle = 2131297379;

        public static int settings_nav_graph = 2131297136;

        public static int settings_child_map_theme = 2131297133;
        public static int settings_child_gps = 2131297131;
        public static int settings_child_server = 2131297134;
        public static int settings_child_logout = 2131297132;

        public static int settings_submenu_light_theme = 2131297142;
        public static int settings_submenu_dark_theme = 2131297141;
        public static int settings_submenu_navigation_simulation = 2131297143;
        public static int settings_submenu_system_theme = 2131297144;

        public static int settings_section_status_information = 2131297140;
        public static int settings_section_navigation_preference = 2131297139;
        public static int settings_section_exit = 2131297137;
        public static int settings_section_footer = 2131297138;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_settings_menu = 2131492900;
        public static int adapter_settings_menu_child = 2131492918;
        public static int adapter_settings_menu_child_switch = 2131492919;
        public static int adapter_settings_menu_footer = 2131492920;
        public static int adapter_settings_menu_section = 2131492921;
        public static int adapter_settings_simple_menu_item = 2131492922;
        public static int dialog_swat_mock_map_location = 2131492975;
        public static int fragment_settings_menu = 2131493011;
        public static int fragment_settings_map_theme_menu = 2131493010;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int settings_nav_graph = 2131689474;
    }

    public static final class id {
        private id() {}

        public static int container = 2131296582;

        public static int settings_child_gps = 2131297131;

        public static int settings_child_logout = 2131297132;

        public static int settings_child_map_theme = 2131297133;

        public static int settings_child_server = 2131297134;

        public static int settings_section_exit = 2131297137;

        public static int settings_section_navigation_preference = 2131297139;

        public static int settings_section_status_information = 2131297140;

        public static int settings_submenu_dark_theme = 2131297141;

        public static int settings_submenu_light_theme = 2131297142;

        public static int settings_submenu_navigation_simulation = 2131297143;

        public static int settings_submenu_system_theme = 2131297144;
    }
}
