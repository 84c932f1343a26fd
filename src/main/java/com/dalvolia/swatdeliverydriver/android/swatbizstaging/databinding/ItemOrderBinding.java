/*
 * Keeps direct references to the views of the order item layout so callers can use them without
 * repeated lookups. A caller gets an instance through inflate, which builds the layout and passes
 * its root to bind, or by calling bind on a root view it already holds. bind looks up each of the
 * thirteen required child ids in a fixed order and builds the object only when all are found. The
 * first absent id stops the search and raises an exception that names it. The references are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhotos;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivTypeOrder;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCommentBody;

  @NonNull
  public final TextView tvCommentHeader;

  @NonNull
  public final TextView tvOrderAddressTitle;

  @NonNull
  public final TextView tvOrderAddressValue;

  @NonNull
  public final TextView tvOrderHeader1;

  @NonNull
  public final TextView tvOrderHeader2;

  @NonNull
  public final TextView tvRedelivery;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores the references.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPhotos,
      @NonNull ImageView ivCheck, @NonNull ImageView ivTypeOrder, @NonNull LinearLayout llAddPhoto,
      @NonNull LinearLayout llCommentContainer, @NonNull RecyclerView rvPhotos,
      @NonNull TextView tvCommentBody, @NonNull TextView tvCommentHeader,
      @NonNull TextView tvOrderAddressTitle, @NonNull TextView tvOrderAddressValue,
      @NonNull TextView tvOrderHeader1, @NonNull TextView tvOrderHeader2,
      @NonNull TextView tvRedelivery) {
    this.rootView = rootView;
    this.clPhotos = clPhotos;
    this.ivCheck = ivCheck;
    this.ivTypeOrder = ivTypeOrder;
    this.llAddPhoto = llAddPhoto;
    this.llCommentContainer = llCommentContainer;
    this.rvPhotos = rvPhotos;
    this.tvCommentBody = tvCommentBody;
    this.tvCommentHeader = tvCommentHeader;
    this.tvOrderAddressTitle = tvOrderAddressTitle;
    this.tvOrderAddressValue = tvOrderAddressValue;
    this.tvOrderHeader1 = tvOrderHeader1;
    this.tvOrderHeader2 = tvOrderHeader2;
    this.tvRedelivery = tvRedelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off so the inflater can still build layout params from
    // it, and the returned view is the item root rather than the parent. Attaching happens on the
    // next line. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.clPhotos;
      // findChildViewById searches only the descendants of rootView and returns null when none
      // matches. A null jumps past the constructor to the error below.
      ConstraintLayout clPhotos = ViewBindings.findChildViewById(rootView, id);
      if (clPhotos == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivTypeOrder;
      ImageView ivTypeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOrder == null) {
        break missingId;
      }

      id = R.id.llAddPhoto;
      LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.llCommentContainer;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvCommentBody;
      TextView tvCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBody == null) {
        break missingId;
      }

      id = R.id.tvCommentHeader;
      TextView tvCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHeader == null) {
        break missingId;
      }

      id = R.id.tvOrderAddressTitle;
      TextView tvOrderAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderAddressValue;
      TextView tvOrderAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddressValue == null) {
        break missingId;
      }

      id = R.id.tvOrderHeader1;
      TextView tvOrderHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHeader1 == null) {
        break missingId;
      }

      id = R.id.tvOrderHeader2;
      TextView tvOrderHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHeader2 == null) {
        break missingId;
      }

      id = R.id.tvRedelivery;
      TextView tvRedelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvRedelivery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemOrderBinding((ConstraintLayout) rootView, clPhotos, ivCheck, ivTypeOrder,
          llAddPhoto, llCommentContainer, rvPhotos, tvCommentBody, tvCommentHeader,
          tvOrderAddressTitle, tvOrderAddressValue, tvOrderHeader1, tvOrderHeader2, tvRedelivery);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string, so a missing tvRedelivery is reported as ending in :id/tvRedelivery, and the message
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
