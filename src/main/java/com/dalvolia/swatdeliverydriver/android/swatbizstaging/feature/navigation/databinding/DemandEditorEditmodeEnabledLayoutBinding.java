/*
 * Binds the demand_editor_editmode_enabled_layout, a ConstraintLayout root with a note icon and
 * note text, a name label, a warning container and two views that may be absent. bind looks up six
 * ids in field order. A missing required view breaks out to a NullPointerException naming its id,
 * while close and swatTextView3 are stored as null when not found. FragmentDemandEditorBinding
 * binds this layout for its included header2.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class DemandEditorEditmodeEnabledLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null whenever the bound layout has no view with id close, so callers must check it before use.
   */
  @Nullable
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView ivNote;

  /**
   * May be null for the same reason as close, since bind stores whatever the lookup returns
   * without checking it.
   */
  @Nullable
  public final SwatTextView swatTextView3;

  @NonNull
  public final SwatTextView tvName;

  @NonNull
  public final SwatTextView tvNote;

  @NonNull
  public final LinearLayoutCompat warning;

  /**
   * The two optional views arrive as nullable; all others have already been checked non-null by
   * bind, the only caller.
   */
  private DemandEditorEditmodeEnabledLayoutBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppCompatImageView close, @NonNull AppCompatImageView ivNote,
      @Nullable SwatTextView swatTextView3, @NonNull SwatTextView tvName, @NonNull SwatTextView tvNote,
      @NonNull LinearLayoutCompat warning) {
    this.rootView = rootView;
    this.close = close;
    this.ivNote = ivNote;
    this.swatTextView3 = swatTextView3;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandEditorEditmodeEnabledLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandEditorEditmodeEnabledLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demand_editor_editmode_enabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandEditorEditmodeEnabledLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close is optional in this layout
      id = R.id.close;
      // A null result is kept rather than reported, and id is overwritten by the next step, so
      // close can never be the id named in the exception message.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivNote;
      AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      // swatTextView3 is optional in this layout
      id = R.id.swatTextView3;
      // As with close, no break follows, so a missing swatTextView3 neither stops binding nor
      // appears in the message.
      SwatTextView swatTextView3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvName;
      SwatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      SwatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayoutCompat warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Reached only when ivNote, tvName, tvNote and warning were all found; the root must still
      // be a ConstraintLayout for the cast to pass.
      return new DemandEditorEditmodeEnabledLayoutBinding((ConstraintLayout) rootView, close, ivNote,
          swatTextView3, tvName, tvNote, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
