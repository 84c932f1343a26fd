/*
 * Binds the settings menu screen, whose layout root is itself the RecyclerView. bind casts the
 * root and stores it both as the private root and as the public recyclerView field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R;

/**
 * View binding for fragment_settings_menu.xml
 */
public final class FragmentSettingsMenuBinding implements ViewBinding {

    private final RecyclerView rootView;

    /**
     * Same object as rootView, exposed under the list's name.
     */
    public final RecyclerView recyclerView;

    private FragmentSettingsMenuBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only. attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_settings_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSettingsMenuBinding bind(@NonNull View rootView) {
        // There is no child lookup, so the only checks are this null test, which throws with the
        // message rootView, and the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new FragmentSettingsMenuBinding(recyclerView, recyclerView);
    }
}
