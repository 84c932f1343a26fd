/*
 * Binds one settings child row. inflate expands adapter_settings_menu_child, bind finds its two
 * texts, divider, right arrow and spacer below the FrameLayout root, and the private constructor
 * keeps them as public fields. The lookups run in a fixed order and stop at the first missing
 * view, so the error names only that one. Callers hold the binding and reach each view as a field
 * instead of searching the tree again.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

/**
 * View binding for adapter_settings_menu_child.xml
 */
public final class AdapterSettingsMenuChildBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Both titles are SwatTextView, so the assignment in bind throws ClassCastException if the
     * layout puts a plain TextView under that id.
     */
    public final SwatTextView childSubtitle;
    public final SwatTextView childTitle;
    public final View divider;
    public final AppCompatImageView ivArrowRight;
    public final Space spacer;

    private AdapterSettingsMenuChildBinding(
            FrameLayout rootView,
            SwatTextView childSubtitle,
            SwatTextView childTitle,
            View divider,
            AppCompatImageView ivArrowRight,
            Space spacer) {
        this.rootView = rootView;
        this.childSubtitle = childSubtitle;
        this.childTitle = childTitle;
        this.divider = divider;
        this.ivArrowRight = ivArrowRight;
        this.spacer = spacer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSettingsMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params. Attaching stays off because
        // there is nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSettingsMenuChildBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching sizes the root for that parent. The optional
        // addView below does the actual attaching and needs a non-null parent.
        View view = inflater.inflate(R.layout.adapter_settings_menu_child, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterSettingsMenuChildBinding bind(@NonNull View rootView) {
        // id is reused for each lookup, so the error message below always names the view that was
        // just found missing.
        int id = R.SettingsViewIds.childSubtitle;
        SwatTextView childSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (childSubtitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.childTitle;
        SwatTextView childTitle = ViewBindings.findChildViewById(rootView, id);
        if (childTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.ivArrowRight;
        AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowRight == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.spacer;
        Space spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast to FrameLayout last, so a wrong root type shows up only after all five
        // children were found.
        return new AdapterSettingsMenuChildBinding((FrameLayout) rootView, childSubtitle, childTitle, divider, ivArrowRight, spacer);
    }
}
