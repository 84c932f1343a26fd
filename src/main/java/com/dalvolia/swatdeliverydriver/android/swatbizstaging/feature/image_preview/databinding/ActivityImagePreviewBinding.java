/*
 * View binding for the activity_image_preview layout that holds the root ConstraintLayout and
 * seven child views in final fields. Both inflate overloads end in bind. bind looks the children
 * up by id in a fixed order and throws at the first one that is absent, so a constructed binding
 * never has a null view field. getRoot returns the view that was passed to bind.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btClose;

  @NonNull
  public final ConstraintLayout contentHeader;

  @NonNull
  public final View guideline2;

  @NonNull
  public final SwatTextView tvIndicator;

  @NonNull
  public final SwatTextView tvSubtitle;

  @NonNull
  public final SwatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btClose, @NonNull ConstraintLayout contentHeader,
      @NonNull View guideline2, @NonNull SwatTextView tvIndicator,
      @NonNull SwatTextView tvSubtitle, @NonNull SwatTextView tvTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.contentHeader = contentHeader;
    this.guideline2 = guideline2;
    this.tvIndicator = tvIndicator;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout's root is inflated without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given. The parent only supplies
    // layout params, and the root is added by hand below when asked. A true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path, with id still holding the
    // id that was searched last.
    missingId: {
      id = R.id.btClose;
      // The first lookup that returns null ends the search, so views later in the order are never
      // checked.
      AppCompatImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.contentHeader;
      ConstraintLayout contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.guideline2;
      View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      SwatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SwatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // raises ClassCastException.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, btClose, contentHeader,
          guideline2, tvIndicator, tvSubtitle, tvTitle, viewPager2);
    }
    // Turns the failing id into its resource name for the message. For example, a missing title
    // view reports the resource name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
