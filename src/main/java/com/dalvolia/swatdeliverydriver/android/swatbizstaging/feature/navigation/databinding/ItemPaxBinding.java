/*
 * Binds the views of the item_pax layout to fields for callers that fill in its content. The root
 * comes either from inflate or from an existing view passed to bind, which looks up each id under
 * that root. Nine fields are optional: bind stores their lookup result as is, so they are null
 * wherever the inflated layout lacks them. The eleven required views must be present, or bind
 * throws naming the first one that is missing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatPaxChipsView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class ItemPaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final View anchor;

  /**
   * An optional text view; it is null when the inflated layout has no btnEdit.
   */
  @Nullable
  public final SwatTextView btnEdit;

  @NonNull
  public final MaterialButton btnPaid;

  @NonNull
  public final AppCompatImageButton cb;

  @NonNull
  public final View divider;

  /**
   * gl is the only guideline that bind requires. The other four guidelines, gl2, glEnd, glStart
   * and guideline3, are optional.
   */
  @NonNull
  public final Guideline gl;

  @Nullable
  public final Guideline gl2;

  @Nullable
  public final Guideline glEnd;

  @Nullable
  public final Guideline glStart;

  @Nullable
  public final Guideline guideline3;

  @Nullable
  public final View invisibleLineGuideline;

  /**
   * A required view; bind throws if the layout has no llCommentContainer.
   */
  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final SwatPaxChipsView paxChips;

  @NonNull
  public final SwatTextView tvCommentBody;

  @NonNull
  public final SwatTextView tvCommentHeader;

  @Nullable
  public final SwatTextView tvDescription;

  @NonNull
  public final SwatTextView tvPrice;

  @NonNull
  public final SwatTextView tvSubtitle;

  @NonNull
  public final SwatTextView tvTitle;

  @Nullable
  public final View verticalDivider;

  private ItemPaxBinding(@NonNull ConstraintLayout rootView, @Nullable View anchor,
      @Nullable SwatTextView btnEdit, @NonNull MaterialButton btnPaid,
      @NonNull AppCompatImageButton cb, @NonNull View divider, @NonNull Guideline gl,
      @Nullable Guideline gl2, @Nullable Guideline glEnd, @Nullable Guideline glStart,
      @Nullable Guideline guideline3, @Nullable View invisibleLineGuideline,
      @NonNull LinearLayout llCommentContainer, @NonNull SwatPaxChipsView paxChips,
      @NonNull SwatTextView tvCommentBody, @NonNull SwatTextView tvCommentHeader,
      @Nullable SwatTextView tvDescription, @NonNull SwatTextView tvPrice,
      @NonNull SwatTextView tvSubtitle, @NonNull SwatTextView tvTitle,
      @Nullable View verticalDivider) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.btnEdit = btnEdit;
    this.btnPaid = btnPaid;
    this.cb = cb;
    this.divider = divider;
    this.gl = gl;
    this.gl2 = gl2;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.guideline3 = guideline3;
    this.invisibleLineGuideline = invisibleLineGuideline;
    this.llCommentContainer = llCommentContainer;
    this.paxChips = paxChips;
    this.tvCommentBody = tvCommentBody;
    this.tvCommentHeader = tvCommentHeader;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only supplies layout params, and the root stays detached. When attachToParent
    // is true the root is added to parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaxBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Optional lookups leave id unchanged, so on a break id holds the required view that failed.
    // If anchor or btnEdit is missing nothing breaks, and btnPaid is the first id checked.
    missingId: {
      // Lookups with the id written inline are optional: there is no null check and no update of
      // id.
      View anchor = ViewBindings.findChildViewById(rootView, R.id.anchor);

      SwatTextView btnEdit = ViewBindings.findChildViewById(rootView, R.id.btnEdit);

      id = R.id.btnPaid;
      MaterialButton btnPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnPaid == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatImageButton cb = ViewBindings.findChildViewById(rootView, id);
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

      // The four guidelines and invisibleLineGuideline are looked up together as optional views.
      // The ids gl_end and gl_start map to the fields glEnd and glStart.
      Guideline gl2 = ViewBindings.findChildViewById(rootView, R.id.gl2);
      Guideline glEnd = ViewBindings.findChildViewById(rootView, R.id.gl_end);
      Guideline glStart = ViewBindings.findChildViewById(rootView, R.id.gl_start);
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);
      View invisibleLineGuideline = ViewBindings.findChildViewById(rootView, R.id.invisibleLineGuideline);

      id = R.id.llCommentContainer;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.paxChips;
      SwatPaxChipsView paxChips = ViewBindings.findChildViewById(rootView, id);
      if (paxChips == null) {
        break missingId;
      }

      id = R.id.tvCommentBody;
      SwatTextView tvCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBody == null) {
        break missingId;
      }

      id = R.id.tvCommentHeader;
      SwatTextView tvCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHeader == null) {
        break missingId;
      }

      // tvDescription is optional, even though its neighbours tvPrice, tvSubtitle and tvTitle are
      // required.
      SwatTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);

      id = R.id.tvPrice;
      SwatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // The id vertical_divider maps to the optional field verticalDivider.
      View verticalDivider = ViewBindings.findChildViewById(rootView, R.id.vertical_divider);

      // The cast requires the root of item_pax to be a ConstraintLayout. Optional views are passed
      // as found, possibly null.
      return new ItemPaxBinding((ConstraintLayout) rootView, anchor, btnEdit, btnPaid, cb, divider,
          gl, gl2, glEnd, glStart, guideline3, invisibleLineGuideline, llCommentContainer, paxChips,
          tvCommentBody, tvCommentHeader, tvDescription, tvPrice, tvSubtitle, tvTitle,
          verticalDivider);
    }
    // Example: if paxChips is absent, btnPaid through llCommentContainer pass, id is
    // R.id.paxChips, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
