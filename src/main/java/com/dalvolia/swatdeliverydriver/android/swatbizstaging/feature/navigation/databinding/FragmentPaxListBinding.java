/*
 * Binds the views of the fragment_pax_list layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * every child by id, stops at the first required view it cannot find, and throws with that view's
 * resource name. Otherwise it builds an instance whose fields never change afterwards. Fields
 * marked @Nullable are looked up without a check, so they hold null when the inflated layout has
 * no view with that id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

/**
 * Holds one reference per looked-up view plus the root. Every field is final and set once by the
 * private constructor, so a binding always describes exactly the view tree it was built from.
 */
public final class FragmentPaxListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed root to ConstraintLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwatRoundedButton btnSubmit;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CircularProgressIndicator cpi;

  @NonNull
  public final View div;

  @NonNull
  public final Guideline guideline2;

  /**
   * One of three optional views here, along with llIcons and llTitle. bind stores whatever the
   * lookup returns, so callers must check for null before using it.
   */
  @Nullable
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLuggage;

  @NonNull
  public final AppCompatImageView ivWheelchair;

  /**
   * Nullable like guideline3 and llTitle; null means the inflated layout has no view with this id.
   */
  @Nullable
  public final LinearLayoutCompat llIcons;

  @Nullable
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView rvPaxlist;

  @NonNull
  public final TabLayout tlChoosePuDo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwatTextView tvAddress;

  @NonNull
  public final SwatTextView tvLoading;

  @NonNull
  public final SwatTextView tvNothingFound;

  @NonNull
  public final SwatTextView tvSchedule;

  @NonNull
  public final SwatTextView tvSubtitle;

  @NonNull
  public final SwatTextView tvTotalCost;

  @NonNull
  public final SwatTextView tvTotalCostLabel;

  private FragmentPaxListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SwatRoundedButton btnSubmit,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clSubmit,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CircularProgressIndicator cpi, @NonNull View div, @NonNull Guideline guideline2,
      @Nullable Guideline guideline3, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLuggage, @NonNull AppCompatImageView ivWheelchair,
      @Nullable LinearLayoutCompat llIcons, @Nullable LinearLayoutCompat llTitle,
      @NonNull RecyclerView rvPaxlist, @NonNull TabLayout tlChoosePuDo, @NonNull Toolbar toolbar,
      @NonNull SwatTextView tvAddress, @NonNull SwatTextView tvLoading,
      @NonNull SwatTextView tvNothingFound, @NonNull SwatTextView tvSchedule,
      @NonNull SwatTextView tvSubtitle, @NonNull SwatTextView tvTotalCost,
      @NonNull SwatTextView tvTotalCostLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.clLoading = clLoading;
    this.clSubmit = clSubmit;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.cpi = cpi;
    this.div = div;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivClose = ivClose;
    this.ivLuggage = ivLuggage;
    this.ivWheelchair = ivWheelchair;
    this.llIcons = llIcons;
    this.llTitle = llTitle;
    this.rvPaxlist = rvPaxlist;
    this.tlChoosePuDo = tlChoosePuDo;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvLoading = tvLoading;
    this.tvNothingFound = tvNothingFound;
    this.tvSchedule = tvSchedule;
    this.tvSubtitle = tvSubtitle;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalCostLabel = tvTotalCostLabel;
  }

  /**
   * Returns the root that bind was given, typed as ConstraintLayout because the cast in bind
   * guarantees that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaxListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while keeping the root unattached. Attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent that a true flag would return.
    View root = inflater.inflate(R.layout.fragment_pax_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView; parent
    // may be null only when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaxListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Each required lookup first stores its id, so on a break the id variable names exactly the
    // view that failed. Checks run in field order and only the first missing view is reported.
    // Example: if clLoading is absent, appBarLayout and btnSubmit pass, id becomes R.id.clLoading,
    // and the break jumps straight to the throw below.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views under rootView. Its result is assigned with an
      // inferred type, so a view of another class under this id fails with a ClassCastException
      // here instead of producing null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      SwatRoundedButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.clSubmit;
      ConstraintLayout clSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.cpi;
      CircularProgressIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // This lookup is optional: the id is passed inline and the id variable is left unchanged,
      // because a null result is allowed and never reported.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLuggage;
      AppCompatImageView ivLuggage = ViewBindings.findChildViewById(rootView, id);
      if (ivLuggage == null) {
        break missingId;
      }

      id = R.id.ivWheelchair;
      AppCompatImageView ivWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (ivWheelchair == null) {
        break missingId;
      }

      LinearLayoutCompat llIcons = ViewBindings.findChildViewById(rootView, R.id.llIcons);

      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, R.id.llTitle);

      id = R.id.rvPaxlist;
      RecyclerView rvPaxlist = ViewBindings.findChildViewById(rootView, id);
      if (rvPaxlist == null) {
        break missingId;
      }

      // The resource id is tl_choose_pu_do, while the field that callers use is tlChoosePuDo.
      id = R.id.tl_choose_pu_do;
      TabLayout tlChoosePuDo = ViewBindings.findChildViewById(rootView, id);
      if (tlChoosePuDo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      SwatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      SwatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      SwatTextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      SwatTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SwatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCost;
      SwatTextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tvTotalCostLabel;
      SwatTextView tvTotalCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCostLabel == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The three optional views go in exactly
      // as found, possibly null.
      return new FragmentPaxListBinding((ConstraintLayout) rootView, appBarLayout, btnSubmit,
          clLoading, clSubmit, collapsingToolbarLayout, cpi, div, guideline2, guideline3, ivClose,
          ivLuggage, ivWheelchair, llIcons, llTitle, rvPaxlist, tlChoosePuDo, toolbar, tvAddress,
          tvLoading, tvNothingFound, tvSchedule, tvSubtitle, tvTotalCost, tvTotalCostLabel);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so a missing
    // rvPaxlist yields a message ending in id/rvPaxlist. The block label and this local variable
    // can share the name missingId because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind
    // time, instead of later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
