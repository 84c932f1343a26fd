/*
 * Inflates the dialog_bottom_sheet_node_contact_details layout and binds its ConstraintLayout root
 * to final fields, together with a RecyclerView, a SwatTextView and a plain View found inside it.
 * Both inflate overloads end in bind. bind searches for each view by id, in field order, and calls
 * the private constructor only when all three are present, so any instance it returns holds every
 * view.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DialogBottomSheetNodeContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SwatTextView tvLabel;

  @NonNull
  public final View viewDrag;

  /**
   * Private, so bind alone creates instances and the four references stay fixed for the binding's
   * lifetime.
   */
  private DialogBottomSheetNodeContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContacts, @NonNull SwatTextView tvLabel, @NonNull View viewDrag) {
    this.rootView = rootView;
    this.rvContacts = rvContacts;
    this.tvLabel = tvLabel;
    this.viewDrag = viewDrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetNodeContactDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetNodeContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that root is the inflated layout rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_node_contact_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetNodeContactDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Trace: if rvContacts and tvLabel exist but view_drag does not, id equals R.ViewId.view_drag
    // at the break, and the exception message ends with that id's resource name.
    missingId: {
      id = R.ViewId.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.ViewId.tvLabel;
      SwatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewId.view_drag;
      View viewDrag = ViewBindings.findChildViewById(rootView, id);
      if (viewDrag == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new DialogBottomSheetNodeContactDetailsBinding((ConstraintLayout) rootView, rvContacts,
          tvLabel, viewDrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
