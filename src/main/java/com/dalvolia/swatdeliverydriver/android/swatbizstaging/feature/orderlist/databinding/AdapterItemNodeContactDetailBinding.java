/*
 * Holds typed references to the children of the contact-detail item layout: two ImageButtons, four
 * LinearLayoutCompat containers and two SwatTextViews under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It either returns a
 * binding with every field filled or throws, so each public field is non-null once construction
 * succeeds. Callers read the fields directly, and the class keeps no other state.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterItemNodeContactDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final ImageButton btnSms;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayoutCompat llSms;

  @NonNull
  public final SwatTextView tvOwner;

  @NonNull
  public final SwatTextView tvOwnerTitle;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument it
   * passes in.
   */
  private AdapterItemNodeContactDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCall, @NonNull ImageButton btnSms,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat llInfo,
      @NonNull LinearLayoutCompat llPhone, @NonNull LinearLayoutCompat llSms,
      @NonNull SwatTextView tvOwner, @NonNull SwatTextView tvOwnerTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnSms = btnSms;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llInfo = llInfo;
    this.llPhone = llPhone;
    this.llSms = llSms;
    this.tvOwner = tvOwner;
    this.tvOwnerTitle = tvOwnerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNodeContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the addView branch is not reached from this
    // overload and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNodeContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. False keeps inflate
    // returning the new view rather than the parent.
    View root = inflater.inflate(R.layout.adapter_item_node_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNodeContactDetailBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it holds exactly the id that was not
      // found. For example, a missing llPhone leaves id at R.id.llPhone even though btnCall,
      // btnSms, linearLayoutCompat and llInfo were found.
      id = R.id.btnCall;
      // If a view with this id exists but is not an ImageButton, the assignment from the generic
      // lookup throws ClassCastException instead of breaking out.
      ImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnSms;
      ImageButton btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayoutCompat llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llSms;
      LinearLayoutCompat llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      SwatTextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerTitle;
      SwatTextView tvOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new AdapterItemNodeContactDetailBinding((ConstraintLayout) rootView, btnCall, btnSms,
          linearLayoutCompat, llInfo, llPhone, llSms, tvOwner, tvOwnerTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends with an entry such as
    // id/tvOwner. Only the first missing view is named, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
