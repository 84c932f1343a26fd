package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist;

public final class R {

  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_close_circle_gray = 2131165548;
  }

  public static final class layout {
    private layout() {}

    public static int activity_order_list = 2131492897;

    public static int adapter_item_node_contact_detail = 2131492905;

    public static int adapter_item_node_delivery_point = 2131492906;

    public static int adapter_item_option = 2131492907;

    public static int adapter_item_photo_pod = 2131492908;

    public static int adapter_item_photo_pod_add = 2131492909;

    public static int adapter_item_photo_pod_empty = 2131492910;

    public static int adapter_item_photo_pod_view = 2131492911;

    public static int adapter_pickup_items = 2131492915;

    public static int adapter_pickup_items_add_new = 2131492916;

    public static int adapter_pickup_items_add_new_button = 2131492917;

    public static int dialog_add_driver_notes = 2131492955;

    public static int dialog_bottom_sheet_method_via = 2131492957;

    public static int dialog_bottom_sheet_node_contact_details = 2131492958;

    public static int dialog_bottom_sheet_node_status_failed = 2131492959;

    public static int dialog_bottom_sheet_node_status_maker = 2131492960;

    public static int dialog_e_signature_pad = 2131492961;

    public static int dialog_node_submit_loading = 2131492967;

    public static int fragment_node_delivery_point_container = 2131493004;

    public static int fragment_node_object_delivery_point = 2131493005;

    public static int no_delivery_layout = 2131493109;

    public static int popup_order_list_logistic = 2131493123;
  }

  public static final class id {
    private id() {}

    public static int alternativeTextview = 2131296395;

    public static int appBarLayout = 2131296405;

    public static int appCompatImageView = 2131296406;

    public static int appCompatImageView2 = 2131296407;

    public static int btnAddNote = 2131296470;

    public static int btnBack = 2131296472;

    public static int btnCall = 2131296473;

    public static int btnClear = 2131296476;

    public static int btnClearText = 2131296477;

    public static int btnDone = 2131296481;

    public static int btnMenu = 2131296488;

    public static int btnMinus = 2131296489;

    public static int btnSms = 2131296497;

    public static int btnSubmit = 2131296498;

    public static int cardAddNotes = 2131296511;

    public static int chipFailed = 2131296529;

    public static int chipNoStatus = 2131296530;

    public static int chipSuccess = 2131296531;

    public static int clAdditionalNote = 2131296536;

    public static int clParent = 2131296552;

    public static int clToolbar = 2131296556;

    public static int collapsingToolbarLayout = 2131296572;

    public static int container = 2131296582;

    public static int containerEt = 2131296583;

    public static int contentBody = 2131296585;

    public static int contentRecipient = 2131296591;

    public static int contentVia = 2131296592;

    public static int divider = 2131296639;

    public static int etCustomMethodVia = 2131296669;

    public static int etCustomReason = 2131296670;

    public static int etItemName = 2131296672;

    public static int etQty = 2131296674;

    public static int etSigneedBy = 2131296676;

    public static int flLoading = 2131296708;

    public static int ivCheckCustomReason = 2131296794;

    public static int ivChecked = 2131296795;

    public static int ivClearText = 2131296796;

    public static int ivCustomReasonDone = 2131296799;

    public static int ivDoneArrow = 2131296800;

    public static int ivIcon = 2131296802;

    public static int ivImage = 2131296803;

    public static int ivNote = 2131296810;

    public static int ivRemove = 2131296818;

    public static int iv_image = 2131296838;

    public static int labelSignature = 2131296850;

    public static int labelSignedBy = 2131296851;

    public static int linearLayoutCompat = 2131296865;

    public static int linearLayoutCompat2 = 2131296866;

    public static int llAddProof = 2131296869;

    public static int llBtnAddProofIfEmpty = 2131296871;

    public static int llBtnAddSignatureIfEmpty = 2131296872;

    public static int llChips = 2131296873;

    public static int llEdit = 2131296876;

    public static int llFailed = 2131296880;

    public static int llInfo = 2131296883;

    public static int llMethodVia = 2131296886;

    public static int llNotes = 2131296888;

    public static int llPhone = 2131296889;

    public static int llSms = 2131296891;

    public static int llSpacer = 2131296892;

    public static int ll_fill_reason = 2131296900;

    public static int loadingAnimation = 2131296915;

    public static int nestedScrollView = 2131297008;

    public static int no_delivery_ui = 2131297014;

    public static int pbUploadProof = 2131297042;

    public static int progress_loading = 2131297055;

    public static int recyclerView = 2131297063;

    public static int rvContacts = 2131297086;

    public static int rvNewPickupItems = 2131297091;

    public static int rvPOD = 2131297092;

    public static int rvPickupItems = 2131297094;

    public static int rvReasons = 2131297095;

    public static int rvViaList = 2131297097;

    public static int signaturePad = 2131297152;

    public static int spacer = 2131297170;

    public static int spacerBottom = 2131297171;

    public static int spacer_v = 2131297172;

    public static int tabLayout = 2131297214;

    public static int textView5 = 2131297247;

    public static int toolbar = 2131297268;

    public static int tvAddItem = 2131297288;

    public static int tvAdditionalNotes = 2131297289;

    public static int tvAddress = 2131297290;

    public static int tvDescription = 2131297310;

    public static int tvError = 2131297317;

    public static int tvExternalId = 2131297320;

    public static int tvFailed = 2131297321;

    public static int tvHeader = 2131297325;

    public static int tvLabel = 2131297328;

    public static int tvName = 2131297332;

    public static int tvNote = 2131297334;

    public static int tvNoteDescription = 2131297335;

    public static int tvOwner = 2131297340;

    public static int tvOwnerTitle = 2131297341;

    public static int tvPickupItems = 2131297343;

    public static int tvReason = 2131297350;

    public static int tvRecipient = 2131297352;

    public static int tvRecipientName = 2131297353;

    public static int tvRedelivery = 2131297354;

    public static int tvRemarks = 2131297355;

    public static int tvSuccess = 2131297368;

    public static int tvTime = 2131297372;

    public static int tvTitle = 2131297379;

    public static int tvTrfOrders = 2131297389;

    public static int tvUnitNumber = 2131297399;

    public static int tvUnitTitle = 2131297400;

    public static int tvUploadProgress = 2131297401;

    public static int tvViaSubtitle = 2131297403;

    public static int tvViaTitle = 2131297404;

    public static int tv_clear_select = 2131297411;

    public static int v_drag = 2131297485;

    public static int viewContact = 2131297493;

    public static int viewPager = 2131297496;

    public static int view_drag = 2131297498;
  }

  public static final class ViewId {
    private ViewId() {}

    public static int btnBack = 2131296472;

    public static int btnClear = 2131296476;

    public static int btnClearText = 2131296477;

    public static int btnDone = 2131296481;

    public static int containerEt = 2131296583;

    public static int divider = 2131296639;

    public static int etCustomMethodVia = 2131296669;

    public static int etCustomReason = 2131296670;

    public static int etSigneedBy = 2131296676;

    public static int ivCheckCustomReason = 2131296794;

    public static int ivChecked = 2131296795;

    public static int ivCustomReasonDone = 2131296799;

    public static int ivDoneArrow = 2131296800;

    public static int labelSignature = 2131296850;

    public static int labelSignedBy = 2131296851;

    public static int linearLayoutCompat2 = 2131296866;

    public static int llFailed = 2131296880;

    public static int llMethodVia = 2131296886;

    public static int ll_fill_reason = 2131296900;

    public static int loadingAnimation = 2131296915;

    public static int pbUploadProof = 2131297042;

    public static int rvContacts = 2131297086;

    public static int rvReasons = 2131297095;

    public static int rvViaList = 2131297097;

    public static int signaturePad = 2131297152;

    public static int tvAddress = 2131297290;

    public static int tvFailed = 2131297321;

    public static int tvHeader = 2131297325;

    public static int tvLabel = 2131297328;

    public static int tvReason = 2131297350;

    public static int tvRecipient = 2131297352;

    public static int tvSuccess = 2131297368;

    public static int tvUploadProgress = 2131297401;

    public static int tv_clear_select = 2131297411;

    public static int v_drag = 2131297485;

    public static int view_drag = 2131297498;
  }
}
