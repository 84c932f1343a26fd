/*
 * Binds a small layout that pairs a MaterialButton with a circular progress indicator inside a
 * ConstraintLayout root. bind looks up the two children by id and reuses the root itself as the
 * clRoot reference, so clRoot and getRoot return the same object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ViewButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CircularProgressIndicator cpi;

  /**
   * Private, and reached only from bind once both children are found.
   */
  private ViewButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull ConstraintLayout clRoot, @NonNull CircularProgressIndicator cpi) {
    this.rootView = rootView;
    this.btn = btn;
    this.clRoot = clRoot;
    this.cpi = cpi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout, and adds it to parent only
    // on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only descendants
      // and would never return rootView itself. The cast throws if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cpi;
      CircularProgressIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      return new ViewButtonBinding((ConstraintLayout) rootView, btn, clRoot, cpi);
    }
    // Reached when btn or cpi is absent. id still holds that view's id, which is turned into its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
