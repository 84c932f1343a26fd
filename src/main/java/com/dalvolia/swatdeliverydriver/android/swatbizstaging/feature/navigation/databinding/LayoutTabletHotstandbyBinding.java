/*
 * Holds typed references to the eleven views of the layout_tablet_hotstandby layout, whose root is
 * a ScrollView. These views are a button, a divider, a loading frame and eight SwatTextView
 * labels. Both inflate overloads inflate the layout and pass the root to bind. bind resolves the
 * views by id one after another and builds the holder only when every one is found. The first id
 * that cannot be resolved ends binding with a NullPointerException naming that id. After
 * construction the fields never change, and callers reach the views only through them and getRoot.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class LayoutTabletHotstandbyBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so getRoot hands callers the scrolling container instead of a generic
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwatRoundedButton btnEndBreak;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Must be a FrameLayout in the layout; a different class at this id would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final FrameLayout tabletLoading;

  @NonNull
  public final SwatTextView tvDriverLabel;

  @NonNull
  public final SwatTextView tvDriverName;

  @NonNull
  public final SwatTextView tvDriverSchedule;

  @NonNull
  public final SwatTextView tvDriverScheduleLabel;

  @NonNull
  public final SwatTextView tvStatus;

  @NonNull
  public final SwatTextView tvStatusLabel;

  @NonNull
  public final SwatTextView tvTimerLabel;

  @NonNull
  public final SwatTextView tvTimerOnStandby;

  private LayoutTabletHotstandbyBinding(@NonNull ScrollView rootView,
      @NonNull SwatRoundedButton btnEndBreak, @NonNull View divider,
      @NonNull FrameLayout tabletLoading, @NonNull SwatTextView tvDriverLabel,
      @NonNull SwatTextView tvDriverName, @NonNull SwatTextView tvDriverSchedule,
      @NonNull SwatTextView tvDriverScheduleLabel, @NonNull SwatTextView tvStatus,
      @NonNull SwatTextView tvStatusLabel, @NonNull SwatTextView tvTimerLabel,
      @NonNull SwatTextView tvTimerOnStandby) {
    this.rootView = rootView;
    this.btnEndBreak = btnEndBreak;
    this.divider = divider;
    this.tabletLoading = tabletLoading;
    this.tvDriverLabel = tvDriverLabel;
    this.tvDriverName = tvDriverName;
    this.tvDriverSchedule = tvDriverSchedule;
    this.tvDriverScheduleLabel = tvDriverScheduleLabel;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTimerOnStandby = tvTimerOnStandby;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabletHotstandbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must place the returned ScrollView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabletHotstandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent contributes only layout params; the
    // explicit addView performs the one attach and throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_tablet_hotstandby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabletHotstandbyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    // Lookups run in the order the fields are declared. For example, if tvStatus, the eighth
    // lookup, and tvTimerLabel, the tenth, are both absent, only tvStatus is reported.
    missingId: {
      id = R.id.btnEndBreak;
      SwatRoundedButton btnEndBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnEndBreak == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the local is a plain View, this check fails only when no view has the id at all,
      // not when its class differs.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabletLoading;
      FrameLayout tabletLoading = ViewBindings.findChildViewById(rootView, id);
      if (tabletLoading == null) {
        break missingId;
      }

      id = R.id.tvDriverLabel;
      SwatTextView tvDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLabel == null) {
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

      id = R.id.tvDriverScheduleLabel;
      SwatTextView tvDriverScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverScheduleLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      SwatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      SwatTextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvTimerLabel;
      SwatTextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.tvTimerOnStandby;
      SwatTextView tvTimerOnStandby = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOnStandby == null) {
        break missingId;
      }

      // The bound view must be a ScrollView, or this cast throws ClassCastException after all
      // eleven lookups have succeeded.
      return new LayoutTabletHotstandbyBinding((ScrollView) rootView, btnEndBreak, divider,
          tabletLoading, tvDriverLabel, tvDriverName, tvDriverSchedule, tvDriverScheduleLabel,
          tvStatus, tvStatusLabel, tvTimerLabel, tvTimerOnStandby);
    }
    // getResourceName yields the package:type/entry form, so a missing standby timer is reported
    // with a name ending in id/tvTimerOnStandby.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
