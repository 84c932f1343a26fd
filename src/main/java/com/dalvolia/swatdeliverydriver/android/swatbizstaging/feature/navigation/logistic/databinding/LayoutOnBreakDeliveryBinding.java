/*
 * Gives typed access to the views of the layout_on_break_delivery layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind can also be called on
 * an existing root, as FragmentDrivingDeliveryBinding does for its layoutOnBreak view. bind looks
 * up each child by id and builds the binding through the private constructor. Every field is
 * required, so a binding exists only when all eight child views were found.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class LayoutOnBreakDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwatRoundedButton btnEndBreak;

  @NonNull
  public final SwatRoundedButton btnViewFullRoute;

  /**
   * The same object as rootView, because bind assigns the root itself rather than finding a child.
   */
  @NonNull
  public final LinearLayout contentOnBreak;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final SwatTextView tvBreakDuration;

  @NonNull
  public final SwatTextView tvDriverName;

  @NonNull
  public final SwatTextView tvStatus;

  @NonNull
  public final SwatTextView tvTimer;

  /**
   * Private, so a binding is built only after bind has checked every lookup.
   */
  private LayoutOnBreakDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull SwatRoundedButton btnEndBreak, @NonNull SwatRoundedButton btnViewFullRoute,
      @NonNull LinearLayout contentOnBreak, @NonNull AppCompatImageView ivIndicator,
      @NonNull AppCompatImageView ivMenu, @NonNull SwatTextView tvBreakDuration,
      @NonNull SwatTextView tvDriverName, @NonNull SwatTextView tvStatus,
      @NonNull SwatTextView tvTimer) {
    this.rootView = rootView;
    this.btnEndBreak = btnEndBreak;
    this.btnViewFullRoute = btnViewFullRoute;
    this.contentOnBreak = contentOnBreak;
    this.ivIndicator = ivIndicator;
    this.ivMenu = ivMenu;
    this.tvBreakDuration = tvBreakDuration;
    this.tvDriverName = tvDriverName;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnBreakDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnBreakDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_on_break_delivery, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnBreakDeliveryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Checks run in field order and stop at the first null. If both tvStatus and tvTimer are
    // missing, only R.id.tvStatus is reported.
    missingId: {
      id = R.id.btnEndBreak;
      SwatRoundedButton btnEndBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnEndBreak == null) {
        break missingId;
      }

      id = R.id.btnViewFullRoute;
      SwatRoundedButton btnViewFullRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFullRoute == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it is given, so the root cannot be found by
      // id and is taken directly. This cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentOnBreak = (LinearLayout) rootView;

      id = R.id.ivIndicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // Looked up only beneath this root, so it resolves to this layout's own ivMenu.
      id = R.id.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvBreakDuration;
      SwatTextView tvBreakDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakDuration == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      SwatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      SwatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      SwatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null, which is why every field can be
      // non-null.
      return new LayoutOnBreakDeliveryBinding((LinearLayout) rootView, btnEndBreak, btnViewFullRoute,
          contentOnBreak, ivIndicator, ivMenu, tvBreakDuration, tvDriverName, tvStatus, tvTimer);
    }
    // Reached only through a break; id names the failed lookup, and getResourceName turns it into
    // a readable "package:id/name" string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
