/*
 * Binds the pax item layout by resolving thirteen child views once and holding them in final
 * public fields under a ConstraintLayout root. Both inflate overloads end in bind, so a freshly
 * inflated tree and an existing one are checked in the same way. bind checks ids in a set order
 * and either returns a complete binding or throws for the first missing id, so a caller never sees
 * a partly filled object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemPaxBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * Typed as plain View, so bind accepts any widget class that carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCommentBody;

  @NonNull
  public final TextView tvCommentHeader;

  @NonNull
  public final TextView tvOrderAddressTitle;

  @NonNull
  public final TextView tvOrderAddressValue;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvUserDescription;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemPaxBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull View divider, @NonNull Guideline gl, @NonNull LinearLayout llCommentContainer,
      @NonNull Space space, @NonNull TextView tvCommentBody, @NonNull TextView tvCommentHeader,
      @NonNull TextView tvOrderAddressTitle, @NonNull TextView tvOrderAddressValue,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvUserCount,
      @NonNull TextView tvUserDescription) {
    this.rootView = rootView;
    this.cb = cb;
    this.divider = divider;
    this.gl = gl;
    this.llCommentContainer = llCommentContainer;
    this.space = space;
    this.tvCommentBody = tvCommentBody;
    this.tvCommentHeader = tvCommentHeader;
    this.tvOrderAddressTitle = tvOrderAddressTitle;
    this.tvOrderAddressValue = tvOrderAddressValue;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
    this.tvUserDescription = tvUserDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the method always returns the item root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaxBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report exactly which id was absent.
    int id;
    missingId: {
      id = R.id.cb;
      // The lookup's result type is taken from the assigned variable, so a view with this id but a
      // different class fails with ClassCastException here rather than returning null.
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.llCommentContainer;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tvUserDescription;
      TextView tvUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescription == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast fails if item_pax has a
      // root other than a ConstraintLayout.
      return new ItemPaxBinding((ConstraintLayout) rootView, cb, divider, gl, llCommentContainer,
          space, tvCommentBody, tvCommentHeader, tvOrderAddressTitle, tvOrderAddressValue,
          tvSubtitle, tvTitle, tvUserCount, tvUserDescription);
    }
    // Converts the last attempted id to its resource name, for example one ending in :id/cb when
    // the checkbox is absent, and throws a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
