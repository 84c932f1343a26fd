/*
 * Binds the demand_editor_calculating_layout, whose LinearLayoutCompat root holds one required
 * animation view, calculatingAnimation. Inflating hands the tree to bind, which returns a binding
 * or throws a NullPointerException naming the id when the animation view is absent.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;

public final class DemandEditorCalculatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView calculatingAnimation;

  private DemandEditorCalculatingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView calculatingAnimation) {
    this.rootView = rootView;
    this.calculatingAnimation = calculatingAnimation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandEditorCalculatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandEditorCalculatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent afterwards, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.demand_editor_calculating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandEditorCalculatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block reduces to one null check; id is still set first so
    // the message below can name it.
    missingId: {
      id = R.id.calculatingAnimation;
      LottieAnimationView calculatingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (calculatingAnimation == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; FragmentDemandEditorBinding depends on this when it
      // binds its included animView.
      return new DemandEditorCalculatingLayoutBinding((LinearLayoutCompat) rootView,
          calculatingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
