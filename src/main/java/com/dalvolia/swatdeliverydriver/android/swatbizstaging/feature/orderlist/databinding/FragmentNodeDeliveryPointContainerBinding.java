/*
 * Gives typed access to the views of fragment_node_delivery_point_container. inflate builds the
 * view tree with the parent used only for layout params, attaches it if asked, and passes the root
 * to bind. bind looks up the twelve child views by id in a fixed order and constructs the binding
 * only when every one is found; otherwise it throws a NullPointerException naming the first id
 * that was missing. getRoot returns the CoordinatorLayout root.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_node_delivery_point_container: the collapsing header with the stop
 * address and time, the tab bar and pager of the node lists, the submit button and the loading
 * overlay.
 */
public final class FragmentNodeDeliveryPointContainerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and assigned once by bind after a non-null lookup, so none of
   * them is ever null on a built binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SwatTextView tvAddress;

  @NonNull
  public final SwatTextView tvTime;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final SwatTextView tvTitle;

  @NonNull
  public final SwatTextView alternativeTextview;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final SwatRoundedButton btnSubmit;

  @NonNull
  public final FrameLayout flLoading;

  private FragmentNodeDeliveryPointContainerBinding(@NonNull CoordinatorLayout rootView, @NonNull
      AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull
      SwatTextView tvAddress, @NonNull SwatTextView tvTime, @NonNull AppCompatImageView btnBack,
      @NonNull SwatTextView tvTitle, @NonNull SwatTextView alternativeTextview, @NonNull
      AppCompatImageView btnMenu, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull SwatRoundedButton btnSubmit, @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.alternativeTextview = alternativeTextview;
    this.btnMenu = btnMenu;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.btnSubmit = btnSubmit;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNodeDeliveryPointContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and its layout_ attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNodeDeliveryPointContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's own root,
    // which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_node_delivery_point_container, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call below
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNodeDeliveryPointContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still holds the
    // id that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      SwatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Example: if the layout has no tvTime, the first three lookups succeed, id becomes
      // R.id.tvTime, this lookup returns null and the break skips the remaining eight lookups.
      id = R.id.tvTime;
      SwatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.alternativeTextview;
      SwatTextView alternativeTextview = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTextview == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      SwatRoundedButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new FragmentNodeDeliveryPointContainerBinding((CoordinatorLayout) rootView,
          appBarLayout, collapsingToolbarLayout, tvAddress, tvTime, btnBack, tvTitle,
          alternativeTextview, btnMenu, tabLayout, viewPager, btnSubmit, flLoading);
    }
    // getResourceName returns the full package:type/name form, so a missing tvTime is reported by
    // a name ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
