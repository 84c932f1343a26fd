/*
 * Binds the item_project layout, which exposes a single required text view under a
 * ConstraintLayout root. inflate delegates to bind, and bind throws if that text view cannot be
 * found.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProjectHeader1;

  private ItemProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProjectHeader1) {
    this.rootView = rootView;
    this.tvProjectHeader1 = tvProjectHeader1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure always reports the tvProjectHeader1 id.
    missingId: {
      id = R.id.tvProjectHeader1;
      TextView tvProjectHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectHeader1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search used above does not match
      // the root view itself.
      return new ItemProjectBinding((ConstraintLayout) rootView, tvProjectHeader1);
    }
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching failures must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
