/*
 * Binds the login screen's layout (R.layout.activity_login) to typed view fields. inflate loads
 * the layout and hands its root to bind. bind looks up each child by id, stops at the first
 * required view that is absent, and otherwise builds the binding through the private constructor.
 * SelectionProject, space and tilSelectionProject are fetched without a check and may be null;
 * every other field is non-null once bind returns. The root also fills the container field, so
 * both refer to the same ConstraintLayout.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

/**
 * The constructor is private, so bind is the only way to get an instance. The fields are final, so
 * a binding keeps the views it found at bind time.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, the method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use;
   * the same holds for space and tilSelectionProject.
   */
  @Nullable
  public final TextInputEditText SelectionProject;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Same object as rootView, because bind casts the root instead of searching its children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CircularProgressIndicator loading;

  @Nullable
  public final Space space;

  @NonNull
  public final TextInputLayout tilPassword;

  @Nullable
  public final TextInputLayout tilSelectionProject;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final MaterialTextView tvErrorLogin;

  @NonNull
  public final TextView tvSignupUrl;

  @NonNull
  public final TextView tvTermsAndPolicy;

  @NonNull
  public final TextView tvVersion;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextInputEditText SelectionProject, @NonNull MaterialButton btnLogin,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etUsername, @NonNull FrameLayout flLogin,
      @NonNull ImageView ivLogo, @NonNull CircularProgressIndicator loading, @Nullable Space space,
      @NonNull TextInputLayout tilPassword, @Nullable TextInputLayout tilSelectionProject,
      @NonNull TextInputLayout tilUsername, @NonNull MaterialTextView tvErrorLogin,
      @NonNull TextView tvSignupUrl, @NonNull TextView tvTermsAndPolicy,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.SelectionProject = SelectionProject;
    this.btnLogin = btnLogin;
    this.container = container;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.flLogin = flLogin;
    this.ivLogo = ivLogo;
    this.loading = loading;
    this.space = space;
    this.tilPassword = tilPassword;
    this.tilSelectionProject = tilSelectionProject;
    this.tilUsername = tilUsername;
    this.tvErrorLogin = tvErrorLogin;
    this.tvSignupUrl = tvSignupUrl;
    this.tvTermsAndPolicy = tvTermsAndPolicy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent during inflation and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root itself is returned; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Optional lookup with the id written inline and no null check. It leaves id untouched, so a
      // missing view simply passes null through.
      TextInputEditText SelectionProject = ViewBindings.findChildViewById(rootView, R.id.SelectionProject);

      // id is set before each required lookup so that a break reports exactly that view; with
      // btnLogin absent, the exception names R.id.btnLogin.
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this only happens
      // after btnLogin was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.flLogin;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      Space space = ViewBindings.findChildViewById(rootView, R.id.space);

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      TextInputLayout tilSelectionProject = ViewBindings.findChildViewById(rootView, R.id.tilSelectionProject);

      id = R.id.tilUsername;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tvErrorLogin;
      MaterialTextView tvErrorLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLogin == null) {
        break missingId;
      }

      id = R.id.tvSignupUrl;
      TextView tvSignupUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupUrl == null) {
        break missingId;
      }

      id = R.id.tvTermsAndPolicy;
      TextView tvTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndPolicy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve required lookups succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, SelectionProject, btnLogin,
          container, etPassword, etUsername, flLogin, ivLogo, loading, space, tilPassword,
          tilSelectionProject, tilUsername, tvErrorLogin, tvSignupUrl, tvTermsAndPolicy, tvVersion);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. The local may share the block label's name because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result: callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
