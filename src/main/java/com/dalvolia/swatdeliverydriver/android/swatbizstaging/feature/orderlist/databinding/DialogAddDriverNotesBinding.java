/*
 * Holds typed references to 22 views inside one inflated dialog_add_driver_notes layout, which has
 * a ConstraintLayout root. The views include several ConstraintLayout sections, a
 * NestedScrollView, two RecyclerViews, a FrameLayout with a ProgressBar, image views, text views
 * and an edit field. The inflate overloads create the view, and bind resolves every child id in a
 * fixed order. bind calls the private constructor only when all 22 lookups succeed; otherwise it
 * throws naming the first missing id. Fields are public and final, so callers read them directly,
 * and none of them is null once a binding exists.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatEditTextView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DialogAddDriverNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final SwatTextView btnDone;

  @NonNull
  public final ConstraintLayout clAdditionalNote;

  @NonNull
  public final ConstraintLayout contentBody;

  @NonNull
  public final ConstraintLayout contentRecipient;

  @NonNull
  public final ConstraintLayout contentVia;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final AppCompatImageView ivNote;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvNewPickupItems;

  @NonNull
  public final RecyclerView rvPickupItems;

  /**
   * The only tv-prefixed field typed as SwatEditTextView rather than SwatTextView.
   */
  @NonNull
  public final SwatEditTextView tvAdditionalNotes;

  @NonNull
  public final SwatTextView tvExternalId;

  @NonNull
  public final SwatTextView tvPickupItems;

  @NonNull
  public final SwatTextView tvRecipientName;

  @NonNull
  public final SwatTextView tvViaSubtitle;

  @NonNull
  public final SwatTextView tvViaTitle;

  /**
   * Takes the root plus 22 children in the order bind finds them. Several parameters share a type
   * (six SwatTextView, four AppCompatImageView, four ConstraintLayout), so swapping two same-typed
   * arguments would still compile but would wire a field to the wrong view.
   */
  private DialogAddDriverNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView btnBack,
      @NonNull SwatTextView btnDone, @NonNull ConstraintLayout clAdditionalNote,
      @NonNull ConstraintLayout contentBody, @NonNull ConstraintLayout contentRecipient,
      @NonNull ConstraintLayout contentVia, @NonNull View divider, @NonNull FrameLayout flLoading,
      @NonNull AppCompatImageView ivClearText, @NonNull AppCompatImageView ivNote,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvNewPickupItems,
      @NonNull RecyclerView rvPickupItems, @NonNull SwatEditTextView tvAdditionalNotes,
      @NonNull SwatTextView tvExternalId, @NonNull SwatTextView tvPickupItems,
      @NonNull SwatTextView tvRecipientName, @NonNull SwatTextView tvViaSubtitle,
      @NonNull SwatTextView tvViaTitle) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.clAdditionalNote = clAdditionalNote;
    this.contentBody = contentBody;
    this.contentRecipient = contentRecipient;
    this.contentVia = contentVia;
    this.divider = divider;
    this.flLoading = flLoading;
    this.ivClearText = ivClearText;
    this.ivNote = ivNote;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.nestedScrollView = nestedScrollView;
    this.progressLoading = progressLoading;
    this.rvNewPickupItems = rvNewPickupItems;
    this.rvPickupItems = rvPickupItems;
    this.tvAdditionalNotes = tvAdditionalNotes;
    this.tvExternalId = tvExternalId;
    this.tvPickupItems = tvPickupItems;
    this.tvRecipientName = tvRecipientName;
    this.tvViaSubtitle = tvViaSubtitle;
    this.tvViaTitle = tvViaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDriverNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDriverNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent is passed only so the root gets
    // matching layout params, and attachment, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_add_driver_notes, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDriverNotesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so whichever lookup fails leaves its own id behind
    // for the message below. For example, if the first eight views are found but flLoading is
    // absent, the break leaves id as R.id.flLoading and no later view is checked.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      SwatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clAdditionalNote;
      ConstraintLayout clAdditionalNote = ViewBindings.findChildViewById(rootView, id);
      if (clAdditionalNote == null) {
        break missingId;
      }

      id = R.id.contentBody;
      ConstraintLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.contentRecipient;
      ConstraintLayout contentRecipient = ViewBindings.findChildViewById(rootView, id);
      if (contentRecipient == null) {
        break missingId;
      }

      id = R.id.contentVia;
      ConstraintLayout contentVia = ViewBindings.findChildViewById(rootView, id);
      if (contentVia == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is taken as a plain View, so a view of any class with this id passes the check. If
      // two views inside the root share an id, the lookup returns whichever one the search reaches
      // first.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivNote;
      AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The layout id is progress_loading while the field is progressLoading, so the id to search
      // for in layouts differs from the field name.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvNewPickupItems;
      RecyclerView rvNewPickupItems = ViewBindings.findChildViewById(rootView, id);
      if (rvNewPickupItems == null) {
        break missingId;
      }

      id = R.id.rvPickupItems;
      RecyclerView rvPickupItems = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupItems == null) {
        break missingId;
      }

      id = R.id.tvAdditionalNotes;
      SwatEditTextView tvAdditionalNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalNotes == null) {
        break missingId;
      }

      id = R.id.tvExternalId;
      SwatTextView tvExternalId = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalId == null) {
        break missingId;
      }

      id = R.id.tvPickupItems;
      SwatTextView tvPickupItems = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupItems == null) {
        break missingId;
      }

      id = R.id.tvRecipientName;
      SwatTextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tvViaSubtitle;
      SwatTextView tvViaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViaSubtitle == null) {
        break missingId;
      }

      id = R.id.tvViaTitle;
      SwatTextView tvViaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViaTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after all 22
      // children were found.
      return new DialogAddDriverNotesBinding((ConstraintLayout) rootView, appCompatImageView2,
          btnBack, btnDone, clAdditionalNote, contentBody, contentRecipient, contentVia, divider,
          flLoading, ivClearText, ivNote, linearLayoutCompat2, nestedScrollView, progressLoading,
          rvNewPickupItems, rvPickupItems, tvAdditionalNotes, tvExternalId, tvPickupItems,
          tvRecipientName, tvViaSubtitle, tvViaTitle);
    }
    // Reached only by a break from the labeled block. The exception is a NullPointerException
    // whose message carries the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
