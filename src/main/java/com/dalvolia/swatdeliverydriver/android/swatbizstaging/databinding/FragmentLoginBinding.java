/*
 * Holds typed references to the views of the fragment_login layout, including the username and
 * password fields with their input layouts, the login button, a progress indicator, an error text,
 * several text views and two frame layouts. Both inflate methods produce the view tree and hand it
 * to bind, which checks each required child in a fixed order. A missing child ends in a
 * NullPointerException naming it, while the space view is optional. Two fields, rootView and
 * container, refer to the same root object.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final FrameLayout ffSplash;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CircularProgressIndicator loading;

  /**
   * Nullable because bind accepts its absence, so callers must check it before use.
   */
  @Nullable
  public final Space space;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final MaterialTextView tvErrorLogin;

  @NonNull
  public final SwatTextView tvSelectCompany;

  @NonNull
  public final TextView tvSignupUrl;

  @NonNull
  public final TextView tvTermsAndPolicy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; bind is the only caller and it has already checked every argument except space.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull ConstraintLayout container,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etUsername,
      @NonNull FrameLayout ffSplash, @NonNull FrameLayout flLogin, @NonNull ImageView ivLogo,
      @NonNull CircularProgressIndicator loading, @Nullable Space space,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilUsername,
      @NonNull MaterialTextView tvErrorLogin, @NonNull SwatTextView tvSelectCompany,
      @NonNull TextView tvSignupUrl, @NonNull TextView tvTermsAndPolicy,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.container = container;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ffSplash = ffSplash;
    this.flLogin = flLogin;
    this.ivLogo = ivLogo;
    this.loading = loading;
    this.space = space;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvErrorLogin = tvErrorLogin;
    this.tvSelectCompany = tvSelectCompany;
    this.tvSignupUrl = tvSignupUrl;
    this.tvTermsAndPolicy = tvTermsAndPolicy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added by hand when attachToParent is true;
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are checked in the order below, so if both etPassword and tvVersion are missing
   * the exception names etPassword.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id_2.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Cast here, after btnLogin is found but before the other lookups, so a root of another type
      // throws ClassCastException before any further ids are checked. It does not change id, since
      // this step cannot end in a missing view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id_2.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id_2.etUsername;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id_2.ffSplash;
      FrameLayout ffSplash = ViewBindings.findChildViewById(rootView, id);
      if (ffSplash == null) {
        break missingId;
      }

      id = R.id_2.flLogin;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id_2.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id_2.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      Space space = ViewBindings.findChildViewById(rootView, R.id_2.space);

      // The space lookup above never assigns id, so a null space cannot reach the exception, and
      // id moves on from loading to tilPassword.
      id = R.id_2.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id_2.tilUsername;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id_2.tvErrorLogin;
      MaterialTextView tvErrorLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLogin == null) {
        break missingId;
      }

      id = R.id_2.tvSelectCompany;
      SwatTextView tvSelectCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCompany == null) {
        break missingId;
      }

      id = R.id_2.tvSignupUrl;
      TextView tvSignupUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupUrl == null) {
        break missingId;
      }

      id = R.id_2.tvTermsAndPolicy;
      TextView tvTermsAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndPolicy == null) {
        break missingId;
      }

      id = R.id_2.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView, while container is the same object, so both
      // fields hold one reference.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, container, etPassword,
          etUsername, ffSplash, flLogin, ivLogo, loading, space, tilPassword, tilUsername,
          tvErrorLogin, tvSelectCompany, tvSignupUrl, tvTermsAndPolicy, tvVersion);
    }
    // id is that of the first required lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
