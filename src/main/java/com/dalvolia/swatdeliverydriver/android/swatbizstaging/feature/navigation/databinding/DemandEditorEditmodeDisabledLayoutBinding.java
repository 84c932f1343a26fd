/*
 * Binds the demand_editor_editmode_disabled_layout, a ConstraintLayout holding an edit button, a
 * name label and a drag view, all required. bind checks them in that order and throws a
 * NullPointerException naming the first absent id. FragmentDemandReviewBinding uses it for its
 * included header1.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DemandEditorEditmodeDisabledLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final SwatTextView tvName;

  /**
   * Filled from the view with id v_drag; the field name is not the id, so search the layout for
   * v_drag.
   */
  @NonNull
  public final View vDrag;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private DemandEditorEditmodeDisabledLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEdit, @NonNull SwatTextView tvName, @NonNull View vDrag) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.tvName = tvName;
    this.vDrag = vDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandEditorEditmodeDisabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandEditorEditmodeDisabledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demand_editor_editmode_disabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandEditorEditmodeDisabledLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it holds the id that was not
    // found.
    missingId: {
      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      SwatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If this lookup fails, the message names v_drag rather than vDrag, because it is built from
      // the resource name.
      id = R.id.v_drag;
      View vDrag = ViewBindings.findChildViewById(rootView, id);
      if (vDrag == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DemandEditorEditmodeDisabledLayoutBinding((ConstraintLayout) rootView, btnEdit,
          tvName, vDrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
