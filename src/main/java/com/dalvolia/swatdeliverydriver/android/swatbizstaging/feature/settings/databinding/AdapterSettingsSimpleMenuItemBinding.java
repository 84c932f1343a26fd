/*
 * Binds a simple selectable menu row. inflate expands adapter_settings_simple_menu_item, bind
 * finds the divider, check icon and title below the FrameLayout root, and the constructor stores
 * them as public fields. The lookups run divider, ivCheck, tvTitle and stop at the first missing
 * view; its full resource name goes into the NullPointerException.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

/**
 * View binding for adapter_settings_simple_menu_item.xml
 */
public final class AdapterSettingsSimpleMenuItemBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final View divider;
    public final AppCompatImageView ivCheck;
    public final SwatTextView tvTitle;

    private AdapterSettingsSimpleMenuItemBinding(
            FrameLayout rootView,
            View divider,
            AppCompatImageView ivCheck,
            SwatTextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivCheck = ivCheck;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSettingsSimpleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSettingsSimpleMenuItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching. attachToParent true then adds the
        // view and needs a non-null parent.
        View view = inflater.inflate(R.layout.adapter_settings_simple_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterSettingsSimpleMenuItemBinding bind(@NonNull View rootView) {
        int id = R.SettingsViewIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.ivCheck;
        // A view with this id of a type other than AppCompatImageView throws ClassCastException at
        // this assignment rather than giving null.
        AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
        if (ivCheck == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.tvTitle;
        SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast to FrameLayout only after all three children were found, so a returned
        // binding has no null fields.
        return new AdapterSettingsSimpleMenuItemBinding((FrameLayout) rootView, divider, ivCheck, tvTitle);
    }
}
