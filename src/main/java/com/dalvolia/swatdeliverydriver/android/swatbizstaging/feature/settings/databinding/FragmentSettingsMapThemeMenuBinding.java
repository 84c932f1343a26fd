/*
 * Binds the map theme menu screen. inflate expands fragment_settings_map_theme_menu, bind finds
 * the RecyclerView and toolbar below the ConstraintLayout root, and the constructor keeps them as
 * public fields. The list is checked before the toolbar, so when both are missing the error names
 * recyclerView.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R;

/**
 * View binding for fragment_settings_map_theme_menu.xml
 */
public final class FragmentSettingsMapThemeMenuBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private FragmentSettingsMapThemeMenuBinding(
            ConstraintLayout rootView,
            RecyclerView recyclerView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsMapThemeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsMapThemeMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only sizes the root here. Attaching is done by the addView below, which needs
        // a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_settings_map_theme_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSettingsMapThemeMenuBinding bind(@NonNull View rootView) {
        int id = R.SettingsViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        // When the layout lacks the toolbar, this throws NullPointerException naming its resource,
        // so a caller never receives a binding with a null toolbar.
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after both
        // children passed their checks.
        return new FragmentSettingsMapThemeMenuBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
}
