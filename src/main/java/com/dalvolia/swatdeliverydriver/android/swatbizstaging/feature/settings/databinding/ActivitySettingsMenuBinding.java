/*
 * Wraps the view tree of activity_settings_menu. inflate builds the views, bind finds the
 * container frame and the toolbar below the LinearLayout root, and the constructor stores them as
 * fields so callers need no lookups of their own. Both inflate overloads end in bind, so every
 * instance holds non-null views, or the factory throws first.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R;

/**
 * View binding for activity_settings_menu.xml
 */
public final class ActivitySettingsMenuBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout container;
    public final Toolbar toolbar;

    private ActivitySettingsMenuBinding(
            LinearLayout rootView,
            FrameLayout container,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params sized for it. Attaching is left
        // to the next step, and attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_settings_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySettingsMenuBinding bind(@NonNull View rootView) {
        int id = R.SettingsViewIds.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        // A missing view fails here with the resource's full name. A layout edit that drops or
        // renames container therefore shows up at bind time, not later as a null field.
        if (container == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout. Any other root type throws ClassCastException here,
        // after both child checks have passed.
        return new ActivitySettingsMenuBinding((LinearLayout) rootView, container, toolbar);
    }
}
