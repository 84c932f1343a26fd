/*
 * Binds the fragment_demand_review layout, whose LinearLayoutCompat root holds an action button, a
 * close button, a button container, a list, two text views and an included header. bind checks all
 * seven ids in field order and has no optional views, so any absent one ends in a
 * NullPointerException naming the first missing id. The header is wrapped by
 * DemandEditorEditmodeDisabledLayoutBinding.bind, which enforces that layout's own required views.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentDemandReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ConstraintLayout contentButton;

  /**
   * Binding of the included header in its edit-disabled form, so its btnEdit, tvName and vDrag are
   * reached through this field.
   */
  @NonNull
  public final DemandEditorEditmodeDisabledLayoutBinding header1;

  @NonNull
  public final RecyclerView rvDemandList;

  @NonNull
  public final SwatTextView swatTextView2;

  @NonNull
  public final SwatTextView tvTotal;

  /**
   * Private, and every argument is non-null because bind breaks out on each failed lookup before
   * calling it.
   */
  private FragmentDemandReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAction, @NonNull AppCompatButton btnClose,
      @NonNull ConstraintLayout contentButton,
      @NonNull DemandEditorEditmodeDisabledLayoutBinding header1,
      @NonNull RecyclerView rvDemandList, @NonNull SwatTextView swatTextView2,
      @NonNull SwatTextView tvTotal) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.contentButton = contentButton;
    this.header1 = header1;
    this.rvDemandList = rvDemandList;
    this.swatTextView2 = swatTextView2;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_demand_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contentButton;
      ConstraintLayout contentButton = ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.header1;
      View header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }
      // Exceptions from the nested bind, whether for a missing id inside the header or a root that
      // is not a ConstraintLayout, propagate unchanged; id still holds header1 but is not used in
      // that case.
      DemandEditorEditmodeDisabledLayoutBinding binding_header1 = DemandEditorEditmodeDisabledLayoutBinding.bind(header1);

      id = R.id.rvDemandList;
      RecyclerView rvDemandList = ViewBindings.findChildViewById(rootView, id);
      if (rvDemandList == null) {
        break missingId;
      }

      id = R.id.swatTextView2;
      SwatTextView swatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (swatTextView2 == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      SwatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast; unlike the editor fragment, this root
      // is not a ConstraintLayout.
      return new FragmentDemandReviewBinding((LinearLayoutCompat) rootView, btnAction, btnClose,
          contentButton, binding_header1, rvDemandList, swatTextView2, tvTotal);
    }
    // Reached only through a break, so id always holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
