package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_handover_receiver = 2131492965;
        public static int dialog_handover_sender = 2131492966;
    }

    public static final class id {
        private id() {
        }

        public static int btnBack = 2131296472;
        public static int btnHandover = 2131296486;
        public static int clButtonView = 2131296538;
        public static int clEnterCode = 2131296542;
        public static int clGenerateCodeConfirm = 2131296543;
        public static int clGenerateCodeSuccess = 2131296544;
        public static int clHandoverFailed = 2131296545;
        public static int clHandoverSuccess = 2131296546;
        public static int clHeader = 2131296547;
        public static int clProcessingTransfer = 2131296553;
        public static int clTransferCode = 2131296557;
        public static int etHandoverCode = 2131296671;
        public static int handOverAnimationView = 2131296741;
        public static int ivClearText = 2131296796;
        public static int tvCode = 2131297301;
        public static int tvConfirmTitle = 2131297305;
        public static int tvCountDown = 2131297308;
        public static int tvErrorCode = 2131297318;
        public static int tvTotalBookingReceived = 2131297382;
        public static int tvTotalBookingTransferred = 2131297383;
        public static int tvTransferDesc = 2131297386;
        public static int tvTransferSuccessDesc = 2131297387;
        public static int tvTransferTitle = 2131297388;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_light_blue_rounded_8dp = 2131165421;
        public static int ic_clear_circle_gray = 2131165545;
        public static int ic_failed_handover = 2131165564;
        public static int ic_generate_code_success = 2131165567;
        public static int ic_success_handover = 2131165694;
        public static int image_generate_code_confirm = 2131165711;
    }
}
