/*
 * View binding for the fragment_item_image_preview layout, whose ConstraintLayout root holds one
 * required child, ivImage, a SwatTouchImageView. The inflate overloads inflate the layout,
 * optionally attach it, and end in bind. bind throws a NullPointerException naming the id when
 * ivImage is absent; otherwise it returns a binding that wraps both views.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTouchImageView;

public final class FragmentItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwatTouchImageView ivImage;

  private FragmentItemImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwatTouchImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      SwatTouchImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentItemImagePreviewBinding((ConstraintLayout) rootView, ivImage);
    }
    // Reached only when the lookup failed. id is still R.id.ivImage, so the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
