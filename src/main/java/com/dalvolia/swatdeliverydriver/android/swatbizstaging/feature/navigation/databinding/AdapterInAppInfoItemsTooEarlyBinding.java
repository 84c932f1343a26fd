/*
 * Holds direct references to the nine named views of the adapter_in_app_info_items_too_early
 * layout so callers skip repeated lookups. Both inflate paths build the view tree and pass it to
 * bind. bind looks up each required id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find; otherwise it hands all views to the private constructor. Since only
 * bind reaches that constructor, every public field of an instance is non-null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterInAppInfoItemsTooEarlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCompletedPickup;

  @NonNull
  public final MaterialButton btnFailedBoard;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View divVerticalShape;

  @NonNull
  public final View divVerticalTwo;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final SwatTextView tvSubtitle;

  @NonNull
  public final SwatTextView tvTitle;

  /**
   * Private, so instances come only from bind after each view has been found; it stores the
   * references and does no checks of its own.
   */
  private AdapterInAppInfoItemsTooEarlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCompletedPickup, @NonNull MaterialButton btnFailedBoard,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clMain,
      @NonNull View divVerticalShape, @NonNull View divVerticalTwo,
      @NonNull LinearLayoutCompat llHeader, @NonNull SwatTextView tvSubtitle,
      @NonNull SwatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCompletedPickup = btnCompletedPickup;
    this.btnFailedBoard = btnFailedBoard;
    this.clButtons = clButtons;
    this.clMain = clMain;
    this.divVerticalShape = divVerticalShape;
    this.divVerticalTwo = divVerticalTwo;
    this.llHeader = llHeader;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's XML layout attributes are not turned into
   * layout params, and whoever adds the view later must supply them.
   */
  @NonNull
  public static AdapterInAppInfoItemsTooEarlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInAppInfoItemsTooEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred: the parent is passed only so the inflater can build fitting
    // layout params, and addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_in_app_info_items_too_early, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInAppInfoItemsTooEarlyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out of this labeled block on null, so the code
    // after the block knows which id failed; checks run in field order, so when several views are
    // missing only the first one is reported.
    missingId: {
      id = R.id.btnCompletedPickup;
      MaterialButton btnCompletedPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletedPickup == null) {
        break missingId;
      }

      id = R.id.btnFailedBoard;
      MaterialButton btnFailedBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnFailedBoard == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.divVerticalShape;
      View divVerticalShape = ViewBindings.findChildViewById(rootView, id);
      if (divVerticalShape == null) {
        break missingId;
      }

      id = R.id.divVerticalTwo;
      View divVerticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (divVerticalTwo == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SwatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; any other root type fails
      // here with ClassCastException even if every child id was found.
      return new AdapterInAppInfoItemsTooEarlyBinding((ConstraintLayout) rootView,
          btnCompletedPickup, btnFailedBoard, clButtons, clMain, divVerticalShape, divVerticalTwo,
          llHeader, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tvTitle gives
    // a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
