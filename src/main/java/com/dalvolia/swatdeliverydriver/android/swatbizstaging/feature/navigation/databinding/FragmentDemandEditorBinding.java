/*
 * Binds the fragment_demand_editor layout, a ConstraintLayout root whose fields include a list, a
 * confirm button, a total text, a frame container and two included sub-layouts wrapped in their
 * own bindings. bind walks the ids in field order and stops at the first absent required view with
 * a NullPointerException naming it. For each include it finds the include's root by id and calls
 * the nested binding's bind on it, so a view missing inside the include raises that nested
 * binding's exception instead. btnTabletClose and guideline2 are looked up but may be null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentDemandEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included calculating layout rather than a plain view; its root and
   * calculatingAnimation are reached through this object.
   */
  @NonNull
  public final DemandEditorCalculatingLayoutBinding animView;

  @NonNull
  public final SwatRoundedButton btnConfirm;

  @Nullable
  public final SwatRoundedButton btnTabletClose;

  @NonNull
  public final ConstraintLayout contentButton;

  @Nullable
  public final Guideline guideline2;

  /**
   * Binding of the included header in its edit-enabled form; its own close and swatTextView3
   * fields may be null.
   */
  @NonNull
  public final DemandEditorEditmodeEnabledLayoutBinding header2;

  @NonNull
  public final RecyclerView rvDemandList;

  @NonNull
  public final SwatTextView swatTextView2;

  @NonNull
  public final SwatTextView tvTotal;

  @NonNull
  public final FrameLayout viewFlipper;

  private FragmentDemandEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DemandEditorCalculatingLayoutBinding animView,
      @NonNull SwatRoundedButton btnConfirm, @Nullable SwatRoundedButton btnTabletClose,
      @NonNull ConstraintLayout contentButton, @Nullable Guideline guideline2,
      @NonNull DemandEditorEditmodeEnabledLayoutBinding header2,
      @NonNull RecyclerView rvDemandList, @NonNull SwatTextView swatTextView2,
      @NonNull SwatTextView tvTotal, @NonNull FrameLayout viewFlipper) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnConfirm = btnConfirm;
    this.btnTabletClose = btnTabletClose;
    this.contentButton = contentButton;
    this.guideline2 = guideline2;
    this.header2 = header2;
    this.rvDemandList = rvDemandList;
    this.swatTextView2 = swatTextView2;
    this.tvTotal = tvTotal;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_demand_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animView;
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }
      // Runs only once the include root was found; the nested bind casts it to LinearLayoutCompat
      // and requires calculatingAnimation inside it, and its exception propagates straight out of
      // this method, so the message then names the inner id, not animView.
      DemandEditorCalculatingLayoutBinding binding_animView = DemandEditorCalculatingLayoutBinding.bind(animView);

      id = R.id.btnConfirm;
      SwatRoundedButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // btnTabletClose is optional in this layout
      id = R.id.btnTabletClose;
      // The result is passed on without a null check, so btnTabletClose stays null when the layout
      // lacks it.
      SwatRoundedButton btnTabletClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.contentButton;
      ConstraintLayout contentButton = ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }

      // guideline2 is optional in this layout
      id = R.id.guideline2;
      // As with btnTabletClose, a null Guideline is stored as is.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.header2;
      View header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }
      // The nested bind requires the header2 root to be a ConstraintLayout and checks ivNote,
      // tvName, tvNote and warning inside it before this method continues.
      DemandEditorEditmodeEnabledLayoutBinding binding_header2 = DemandEditorEditmodeEnabledLayoutBinding.bind(header2);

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

      id = R.id.viewFlipper;
      FrameLayout viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Receives the nested bindings, not the include root views; the root cast requires a
      // ConstraintLayout.
      return new FragmentDemandEditorBinding((ConstraintLayout) rootView, binding_animView,
          btnConfirm, btnTabletClose, contentButton, guideline2, binding_header2, rvDemandList,
          swatTextView2, tvTotal, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
