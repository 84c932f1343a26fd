/*
 * Binds a settings section header. inflate expands adapter_settings_menu_section, bind finds its
 * single title text below the LinearLayoutCompat root, and the constructor keeps it as a public
 * field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

/**
 * View binding for adapter_settings_menu_section.xml
 */
public final class AdapterSettingsMenuSectionBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final SwatTextView tvTitle;

    private AdapterSettingsMenuSectionBinding(LinearLayoutCompat rootView, SwatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSettingsMenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSettingsMenuSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent layout params. The
        // addView that follows is the only attachment and needs a non-null parent.
        View view = inflater.inflate(R.layout.adapter_settings_menu_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterSettingsMenuSectionBinding bind(@NonNull View rootView) {
        int id = R.SettingsViewIds.tvTitle;
        // The search covers only views below rootView. A title id set on the root itself would not
        // be found, and this would throw.
        SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // This line is reached only when tvTitle exists, so the returned binding never has a null
        // title.
        return new AdapterSettingsMenuSectionBinding((LinearLayoutCompat) rootView, tvTitle);
    }
}
