/*
 * Binds the activity_main layout, a DrawerLayout root holding navigation, menu and text views, to
 * typed fields. inflate creates the tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all of them are found. The root
 * doubles as drawerLayout, so getRoot and drawerLayout return the same view. A missing child stops
 * binding with an exception that names that id's resource.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayoutCompat llNames;

  @NonNull
  public final FragmentContainerView navFragment;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwatTextView tvLogOut;

  @NonNull
  public final SwatTextView tvSettings;

  @NonNull
  public final SwatTextView tvSubtitle;

  @NonNull
  public final SwatTextView tvTitle;

  @NonNull
  public final SwatTextView tvVersion;

  /**
   * Private, so instances come only from bind, after every child view has been found and checked
   * against null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout clMenu,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayoutCompat llNames,
      @NonNull FragmentContainerView navFragment, @NonNull NavigationView navView,
      @NonNull SwatTextView tvLogOut, @NonNull SwatTextView tvSettings,
      @NonNull SwatTextView tvSubtitle, @NonNull SwatTextView tvTitle,
      @NonNull SwatTextView tvVersion) {
    this.rootView = rootView;
    this.clMenu = clMenu;
    this.drawerLayout = drawerLayout;
    this.llNames = llNames;
    this.navFragment = navFragment;
    this.navView = navView;
    this.tvLogOut = tvLogOut;
    this.tvSettings = tvSettings;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the DrawerLayout itself rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The labelled block lets any failed lookup break out to the single error path below while id
    // still holds the view that was not found; for example, if llNames is absent, id equals
    // R.id.llNames and the message names that resource.
    missingId: {
      id = R.id.clMenu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      // The drawer is the root view itself, so it is cast rather than searched for; a root that is
      // not a DrawerLayout throws a ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.llNames;
      LinearLayoutCompat llNames = ViewBindings.findChildViewById(rootView, id);
      if (llNames == null) {
        break missingId;
      }

      id = R.id.navFragment;
      FragmentContainerView navFragment = ViewBindings.findChildViewById(rootView, id);
      if (navFragment == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      SwatTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      // This layout id is tv_settings, unlike the camel-case ids of the other views, so the field
      // name and the layout id differ.
      id = R.id.tv_settings;
      SwatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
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

      id = R.id.tvVersion;
      SwatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeeded, so every field passed to the
      // constructor is non-null.
      return new ActivityMainBinding((DrawerLayout) rootView, clMenu, drawerLayout, llNames,
          navFragment, navView, tvLogOut, tvSettings, tvSubtitle, tvTitle, tvVersion);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
