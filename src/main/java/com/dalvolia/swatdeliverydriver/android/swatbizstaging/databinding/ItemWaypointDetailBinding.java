/*
 * Binds the item_waypoint_detail layout to typed references for thirteen children of a
 * ConstraintLayout root: one plain View, two image views, a LinearLayout, a MaterialCardView, a
 * RecyclerView and seven text views. Inflation through either inflate method ends in bind, which
 * resolves all thirteen IDs in a fixed order before building the holder, so a returned binding
 * never has a null field. The fields are final, so a binding stays tied to the views it was built
 * from, and binding a different inflated view needs a new bind call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemWaypointDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final AppCompatImageView ivOrderType;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout llAddPod;

  @NonNull
  public final MaterialCardView llRemark;

  /**
   * The RecyclerView is only located here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvImagesPod;

  @NonNull
  public final AppCompatTextView tvHeaderRemarks;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRedeliveryMark;

  @NonNull
  public final AppCompatTextView tvRemarks;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvUnitDescription;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Takes the views bind has already resolved; because the constructor is private, every instance
   * has passed bind's null checks.
   */
  private ItemWaypointDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull AppCompatImageView ivOrderType, @NonNull AppCompatImageView ivStatus,
      @NonNull LinearLayout llAddPod, @NonNull MaterialCardView llRemark,
      @NonNull RecyclerView rvImagesPod, @NonNull AppCompatTextView tvHeaderRemarks,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvRedeliveryMark,
      @NonNull AppCompatTextView tvRemarks, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvUnitDescription, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.div = div;
    this.ivOrderType = ivOrderType;
    this.ivStatus = ivStatus;
    this.llAddPod = llAddPod;
    this.llRemark = llRemark;
    this.rvImagesPod = rvImagesPod;
    this.tvHeaderRemarks = tvHeaderRemarks;
    this.tvPhone = tvPhone;
    this.tvRedeliveryMark = tvRedeliveryMark;
    this.tvRemarks = tvRemarks;
    this.tvUnit = tvUnit;
    this.tvUnitDescription = tvUnitDescription;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaypointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaypointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only supplies layout params; when attachToParent
    // is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waypoint_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaypointDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      // Lookups run in the same order as the fields are declared: if tv_phone and tv_user_name are
      // both absent, tv_phone fails first and is reported, and tv_user_name is never searched.
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      AppCompatImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_add_pod;
      LinearLayout llAddPod = ViewBindings.findChildViewById(rootView, id);
      if (llAddPod == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      // findChildViewById returns a generic type, so the type check happens at this assignment.
      // The ll_remark element must be a MaterialCardView or a subclass, or a ClassCastException is
      // thrown instead of the missing-view error.
      MaterialCardView llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rv_images_pod;
      RecyclerView rvImagesPod = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesPod == null) {
        break missingId;
      }

      id = R.id.tv_header_remarks;
      AppCompatTextView tvHeaderRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRemarks == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_redelivery_mark;
      AppCompatTextView tvRedeliveryMark = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeliveryMark == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      AppCompatTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_description;
      AppCompatTextView tvUnitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast further requires the layout's
      // root element to be a ConstraintLayout.
      return new ItemWaypointDetailBinding((ConstraintLayout) rootView, div, ivOrderType, ivStatus,
          llAddPod, llRemark, rvImagesPod, tvHeaderRemarks, tvPhone, tvRedeliveryMark, tvRemarks,
          tvUnit, tvUnitDescription, tvUserName);
    }
    // The resource name, not the raw int, goes into the message, so the error says which of the
    // thirteen IDs the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
