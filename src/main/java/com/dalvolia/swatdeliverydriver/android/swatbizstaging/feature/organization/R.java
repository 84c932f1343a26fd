package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization;

public final class R {
    private R() {
    }

    public static final class OrganizationViewIds {

        public static int clContent = 2131296540;
        public static int clRoot = 2131296554;
        public static int cpi = 2131296598;
        public static int etSearch = 2131296675;
        public static int ivClose = 2131296797;
        public static int rvCompany = 2131297085;
        public static int tvTitle = 2131297379;

        private OrganizationViewIds() {
        }
    }

    public static final class layout {

        public static int dialog_select_company = 2131492969;
        public static int item_company = 2131493030;

        private layout() {
        }
    }
}
