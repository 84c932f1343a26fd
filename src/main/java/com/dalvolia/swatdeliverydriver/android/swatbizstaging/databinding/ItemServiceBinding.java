/*
 * Binds the item_service layout, giving typed access to three text views inside a FrameLayout
 * root. Callers inflate through either inflate overload or bind an existing view. bind checks the
 * three ids in numeric-suffix order and throws on the first one missing, so a returned object
 * always has all three views.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvServiceHeader1;

  @NonNull
  public final TextView tvServiceHeader2;

  @NonNull
  public final TextView tvServiceHeader3;

  private ItemServiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvServiceHeader1, @NonNull TextView tvServiceHeader2,
      @NonNull TextView tvServiceHeader3) {
    this.rootView = rootView;
    this.tvServiceHeader1 = tvServiceHeader1;
    this.tvServiceHeader2 = tvServiceHeader2;
    this.tvServiceHeader3 = tvServiceHeader3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only to create layout params; addView below adds
    // the view to the parent, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block is the only path to the throw below, and it leaves id
    // set to the failed lookup. For example, if tvServiceHeader2 is missing, tvServiceHeader3 is
    // never looked up and the message names tvServiceHeader2.
    missingId: {
      id = R.id.tvServiceHeader1;
      TextView tvServiceHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHeader1 == null) {
        break missingId;
      }

      id = R.id.tvServiceHeader2;
      TextView tvServiceHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHeader2 == null) {
        break missingId;
      }

      id = R.id.tvServiceHeader3;
      TextView tvServiceHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHeader3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with ClassCastException
      // rather than the missing-view exception.
      return new ItemServiceBinding((FrameLayout) rootView, tvServiceHeader1, tvServiceHeader2,
          tvServiceHeader3);
    }
    // The resource name is used in the message so the failing view can be identified without
    // mapping raw integer ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
