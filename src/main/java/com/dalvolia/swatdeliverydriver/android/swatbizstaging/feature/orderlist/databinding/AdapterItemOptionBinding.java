/*
 * Wraps the option item layout, which is a single SwatTextView with no children, so the root view
 * also serves as the tvReason field. Both inflate overloads end in bind, which needs only a null
 * check and a cast because there is nothing to look up.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterItemOptionBinding implements ViewBinding {
  @NonNull
  private final SwatTextView rootView;

  @NonNull
  public final SwatTextView tvReason;

  private AdapterItemOptionBinding(@NonNull SwatTextView rootView, @NonNull SwatTextView tvReason) {
    this.rootView = rootView;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public SwatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemOptionBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no child lookup, nothing else would reject a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. A root of any other type fails this cast with ClassCastException.
    SwatTextView tvReason = (SwatTextView) rootView;

    return new AdapterItemOptionBinding((SwatTextView) rootView, tvReason);
  }
}
