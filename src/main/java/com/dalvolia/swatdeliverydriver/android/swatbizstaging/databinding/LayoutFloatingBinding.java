/*
 * Wraps the layout_floating layout, whose root is itself the icon image, so getRoot and ivIcon
 * return the same AppCompatImageView. inflate builds the view and hands it to bind, which checks
 * for null and casts the root without looking up any children.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class LayoutFloatingBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  private LayoutFloatingBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    // Returns the same object as the public ivIcon field.
    return rootView;
  }

  @NonNull
  public static LayoutFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_floating, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: a root that is not an AppCompatImageView throws ClassCastException
    // here, not the missing-id NullPointerException used by the other bindings.
    AppCompatImageView ivIcon = (AppCompatImageView) rootView;

    return new LayoutFloatingBinding((AppCompatImageView) rootView, ivIcon);
  }
}
