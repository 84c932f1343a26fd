/*
 * Holds typed references to the 24 children of the delivery-point card layout, all under a
 * CardView root: status chips, note and proof containers, a RecyclerView, spacer and divider
 * views, and many SwatTextViews. Both inflate overloads route through bind. bind resolves the
 * children in one fixed order and builds the binding only if all are present, so callers can use
 * any public field without null checks. The fields are final and set once, so a binding stays tied
 * to the views it was built from. A new root needs a new call to bind.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatChip;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterItemNodeDeliveryPointBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final SwatTextView btnAddNote;

  @NonNull
  public final MaterialCardView cardAddNotes;

  @NonNull
  public final SwatChip chipFailed;

  /**
   * Typed as SwatTextView, unlike chipFailed and chipSuccess, which are SwatChip. Code that
   * handles the three together can only use members both types share.
   */
  @NonNull
  public final SwatTextView chipNoStatus;

  @NonNull
  public final SwatChip chipSuccess;

  /**
   * divider, spacer and spacerV are held as plain View, so only View members are available on them
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat llAddProof;

  @NonNull
  public final LinearLayoutCompat llChips;

  @NonNull
  public final LinearLayoutCompat llNotes;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvPOD;

  @NonNull
  public final View spacer;

  /**
   * Bound from R.id.spacer_v. The field name drops the underscore, so searches for the layout id
   * must use spacer_v.
   */
  @NonNull
  public final View spacerV;

  @NonNull
  public final SwatTextView textView5;

  @NonNull
  public final SwatTextView tvError;

  @NonNull
  public final SwatTextView tvExternalId;

  @NonNull
  public final SwatTextView tvNote;

  @NonNull
  public final SwatTextView tvNoteDescription;

  @NonNull
  public final SwatTextView tvRecipientName;

  @NonNull
  public final SwatTextView tvRedelivery;

  /**
   * The only text child typed as plain TextView rather than SwatTextView.
   */
  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final SwatTextView tvUnitNumber;

  @NonNull
  public final SwatTextView tvUnitTitle;

  @NonNull
  public final SwatTextView viewContact;

  /**
   * Takes the root plus all 24 children in the same order bind resolves them. Every parameter is a
   * view, so arguments passed in the wrong order can still compile wherever neighbouring types
   * match, for instance in the run of SwatTextViews from textView5 to tvRedelivery.
   */
  private AdapterItemNodeDeliveryPointBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull SwatTextView btnAddNote,
      @NonNull MaterialCardView cardAddNotes, @NonNull SwatChip chipFailed,
      @NonNull SwatTextView chipNoStatus, @NonNull SwatChip chipSuccess, @NonNull View divider,
      @NonNull LinearLayoutCompat llAddProof, @NonNull LinearLayoutCompat llChips,
      @NonNull LinearLayoutCompat llNotes, @NonNull RecyclerView rvPOD, @NonNull View spacer,
      @NonNull View spacerV, @NonNull SwatTextView textView5, @NonNull SwatTextView tvError,
      @NonNull SwatTextView tvExternalId, @NonNull SwatTextView tvNote,
      @NonNull SwatTextView tvNoteDescription, @NonNull SwatTextView tvRecipientName,
      @NonNull SwatTextView tvRedelivery, @NonNull TextView tvRemarks,
      @NonNull SwatTextView tvUnitNumber, @NonNull SwatTextView tvUnitTitle,
      @NonNull SwatTextView viewContact) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnAddNote = btnAddNote;
    this.cardAddNotes = cardAddNotes;
    this.chipFailed = chipFailed;
    this.chipNoStatus = chipNoStatus;
    this.chipSuccess = chipSuccess;
    this.divider = divider;
    this.llAddProof = llAddProof;
    this.llChips = llChips;
    this.llNotes = llNotes;
    this.rvPOD = rvPOD;
    this.spacer = spacer;
    this.spacerV = spacerV;
    this.textView5 = textView5;
    this.tvError = tvError;
    this.tvExternalId = tvExternalId;
    this.tvNote = tvNote;
    this.tvNoteDescription = tvNoteDescription;
    this.tvRecipientName = tvRecipientName;
    this.tvRedelivery = tvRedelivery;
    this.tvRemarks = tvRemarks;
    this.tvUnitNumber = tvUnitNumber;
    this.tvUnitTitle = tvUnitTitle;
    this.viewContact = viewContact;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNodeDeliveryPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The card gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNodeDeliveryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params. False keeps the returned view as the card itself,
    // and attachToParent is handled by addView below.
    View root = inflater.inflate(R.layout.adapter_item_node_delivery_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNodeDeliveryPointBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order. If several children are absent, only the earliest in this
      // sequence is reported; for example, appCompatImageView is named before btnAddNote.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btnAddNote;
      SwatTextView btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.cardAddNotes;
      MaterialCardView cardAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardAddNotes == null) {
        break missingId;
      }

      id = R.id.chipFailed;
      SwatChip chipFailed = ViewBindings.findChildViewById(rootView, id);
      if (chipFailed == null) {
        break missingId;
      }

      id = R.id.chipNoStatus;
      SwatTextView chipNoStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipNoStatus == null) {
        break missingId;
      }

      id = R.id.chipSuccess;
      SwatChip chipSuccess = ViewBindings.findChildViewById(rootView, id);
      if (chipSuccess == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llAddProof;
      LinearLayoutCompat llAddProof = ViewBindings.findChildViewById(rootView, id);
      if (llAddProof == null) {
        break missingId;
      }

      id = R.id.llChips;
      LinearLayoutCompat llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayoutCompat llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.rvPOD;
      RecyclerView rvPOD = ViewBindings.findChildViewById(rootView, id);
      if (rvPOD == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The resource id is spacer_v while the local and the field are spacerV, so a missing view
      // here is reported under the spacer_v name.
      id = R.id.spacer_v;
      View spacerV = ViewBindings.findChildViewById(rootView, id);
      if (spacerV == null) {
        break missingId;
      }

      id = R.id.textView5;
      SwatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvError;
      SwatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvExternalId;
      SwatTextView tvExternalId = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalId == null) {
        break missingId;
      }

      id = R.id.tvNote;
      SwatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteDescription;
      SwatTextView tvNoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDescription == null) {
        break missingId;
      }

      id = R.id.tvRecipientName;
      SwatTextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tvRedelivery;
      SwatTextView tvRedelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvRedelivery == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      // If the view with this id is not a TextView, the assignment from the generic lookup throws
      // ClassCastException rather than yielding null.
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvUnitNumber;
      SwatTextView tvUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNumber == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      SwatTextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.viewContact;
      SwatTextView viewContact = ViewBindings.findChildViewById(rootView, id);
      if (viewContact == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The CardView cast throws ClassCastException if
      // the layout root is some other type.
      return new AdapterItemNodeDeliveryPointBinding((CardView) rootView, appCompatImageView,
          btnAddNote, cardAddNotes, chipFailed, chipNoStatus, chipSuccess, divider, llAddProof,
          llChips, llNotes, rvPOD, spacer, spacerV, textView5, tvError, tvExternalId, tvNote,
          tvNoteDescription, tvRecipientName, tvRedelivery, tvRemarks, tvUnitNumber, tvUnitTitle,
          viewContact);
    }
    // id still holds the failing lookup's id. For a missing tvRemarks, the message ends with
    // id/tvRemarks after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
