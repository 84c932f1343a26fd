/*
 * Binds the switch variant of a settings child row. inflate expands
 * adapter_settings_menu_child_switch, bind finds the title, divider and SwitchCompat below the
 * FrameLayout root, and the constructor stores them as public fields. This row has no subtitle,
 * arrow or spacer, so binding it with the plain child-row binding would fail on the missing
 * childSubtitle.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

/**
 * View binding for adapter_settings_menu_child_switch.xml
 */
public final class AdapterSettingsMenuChildSwitchBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final SwatTextView childTitle;
    public final View divider;
    public final SwitchCompat swButton;

    private AdapterSettingsMenuChildSwitchBinding(
            FrameLayout rootView,
            SwatTextView childTitle,
            View divider,
            SwitchCompat swButton) {
        this.rootView = rootView;
        this.childTitle = childTitle;
        this.divider = divider;
        this.swButton = swButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSettingsMenuChildSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSettingsMenuChildSwitchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. attachToParent true adds the view
        // afterwards and then needs a non-null parent.
        View view = inflater.inflate(R.layout.adapter_settings_menu_child_switch, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterSettingsMenuChildSwitchBinding bind(@NonNull View rootView) {
        int id = R.SettingsViewIds.childTitle;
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

        id = R.SettingsViewIds.swButton;
        // If the layout declares swButton as a type other than SwitchCompat, this assignment
        // throws ClassCastException instead of returning null.
        SwitchCompat swButton = ViewBindings.findChildViewById(rootView, id);
        if (swButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This line is reached only after all three views were found, so no public field of a
        // returned binding is null.
        return new AdapterSettingsMenuChildSwitchBinding((FrameLayout) rootView, childTitle, divider, swButton);
    }
}
