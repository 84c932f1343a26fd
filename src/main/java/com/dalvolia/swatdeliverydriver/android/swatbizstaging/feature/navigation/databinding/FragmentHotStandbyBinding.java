/*
 * Wraps the inflated fragment_hot_standby layout and holds typed references to its views, so
 * callers reach them without repeated lookups. Either inflate path builds the view tree and hands
 * the root to bind. bind looks up nineteen ids under the root, stops at the first one that is
 * absent, and only then calls the private constructor. The root must be a FrameLayout, and the
 * container field is that same root object. An instance keeps no state beyond these final
 * references, all fixed when it is bound.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

@SuppressWarnings("all")
public final class FragmentHotStandbyBinding implements ViewBinding {
  /**
   * The layout root that bind received; getRoot returns it, and container refers to the same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwatTextView badgeTag;

  @NonNull
  public final SwatTextView bannerBookingPaused;

  @NonNull
  public final SwatBannerNotification bannerNotif;

  @NonNull
  public final SwatRoundedButton btnAction;

  @NonNull
  public final SwatNodeMultiChipLabelsView chips;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so it is identical to rootView
   * and to what getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llBottomSheet;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final LinearLayoutCompat llWaypointsInfo;

  @NonNull
  public final SwatTextView tvDriverName;

  @NonNull
  public final SwatTextView tvDriverSchedule;

  @NonNull
  public final SwatTextView tvPlaceBody;

  @NonNull
  public final SwatTextView tvPlaceTitle;

  @NonNull
  public final SwatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeDiff;

  @NonNull
  public final View vDivider;

  /**
   * Private, so an instance can only come from bind, after every reference has been found
   * non-null; the constructor itself stores them without checking.
   */
  private FragmentHotStandbyBinding(@NonNull FrameLayout rootView, @NonNull SwatTextView badgeTag,
      @NonNull SwatTextView bannerBookingPaused, @NonNull SwatBannerNotification bannerNotif,
      @NonNull SwatRoundedButton btnAction, @NonNull SwatNodeMultiChipLabelsView chips,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayoutCompat llBottomSheet, @NonNull LinearLayoutCompat llTime,
      @NonNull LinearLayoutCompat llWaypointsInfo, @NonNull SwatTextView tvDriverName,
      @NonNull SwatTextView tvDriverSchedule, @NonNull SwatTextView tvPlaceBody,
      @NonNull SwatTextView tvPlaceTitle, @NonNull SwatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeDiff,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.badgeTag = badgeTag;
    this.bannerBookingPaused = bannerBookingPaused;
    this.bannerNotif = bannerNotif;
    this.btnAction = btnAction;
    this.chips = chips;
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivMenu = ivMenu;
    this.ivStatus = ivStatus;
    this.llBottomSheet = llBottomSheet;
    this.llTime = llTime;
    this.llWaypointsInfo = llWaypointsInfo;
    this.tvDriverName = tvDriverName;
    this.tvDriverSchedule = tvDriverSchedule;
    this.tvPlaceBody = tvPlaceBody;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeDiff = tvTimeDiff;
    this.vDivider = vDivider;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout that bind received; no new view is
   * created here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root's layout params from XML are not applied and the
   * root is not attached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentHotStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and done by hand below, so the inflated root, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.fragment_hot_standby, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null and
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotStandbyBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one names the id in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared throw below,
    // and id always holds the last id tried, so it names the missing view. Lookups run in this
    // fixed order, so if both chips and tvStatus were absent, only chips would be reported.
    missingId: {
      id = R.id.badgeTag;
      SwatTextView badgeTag = ViewBindings.findChildViewById(rootView, id);
      if (badgeTag == null) {
        break missingId;
      }

      id = R.id.bannerBookingPaused;
      SwatTextView bannerBookingPaused = ViewBindings.findChildViewById(rootView, id);
      if (bannerBookingPaused == null) {
        break missingId;
      }

      id = R.id.bannerNotif;
      SwatBannerNotification bannerNotif = ViewBindings.findChildViewById(rootView, id);
      if (bannerNotif == null) {
        break missingId;
      }

      id = R.id.btnAction;
      SwatRoundedButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.chips;
      SwatNodeMultiChipLabelsView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup; if rootView is not a FrameLayout this
      // cast throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayoutCompat llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_waypoints_info;
      LinearLayoutCompat llWaypointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWaypointsInfo == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      SwatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverSchedule;
      SwatTextView tvDriverSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSchedule == null) {
        break missingId;
      }

      id = R.id.tv_place_body;
      SwatTextView tvPlaceBody = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceBody == null) {
        break missingId;
      }

      id = R.id.tv_place_title;
      SwatTextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      SwatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_diff;
      AppCompatTextView tvTimeDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDiff == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every argument is non-null, as the
      // NonNull annotations on the fields promise.
      return new FragmentHotStandbyBinding((FrameLayout) rootView, badgeTag, bannerBookingPaused,
          bannerNotif, btnAction, chips, container, ivArrow, ivMenu, ivStatus, llBottomSheet,
          llTime, llWaypointsInfo, tvDriverName, tvDriverSchedule, tvPlaceBody, tvPlaceTitle,
          tvStatus, tvTime, tvTimeDiff, vDivider);
    }
    // getResourceName turns the integer id into its full resource name; e.g. a missing
    // R.id.tv_time yields a message ending in "<package>:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
