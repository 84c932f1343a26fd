// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5;

/**
 * Stand-in for the R class of the legacy Mapbox Navigation UI library (not served), for the
 * resource names the app reads through it. The resources live in the app's res/ (the animations)
 * or come from the app's R (the ids the {@link NavigationView} stand-in gives its views), so each
 * field takes the app's id.
 */
public final class R {

    private R() {
    }

    public static final class anim {
        public static int slide_down_top = com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.anim.slide_down_top;
        public static int slide_up_top = com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.anim.slide_up_top;

        private anim() {
        }
    }

    public static final class id {
        public static int feedbackFab = com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.id.feedbackFab;
        public static int summaryBottomSheet = com.dalvolia.swatdeliverydriver.android.swatbizstaging.R.id.summaryBottomSheet;

        private id() {
        }
    }
}
