/*
 * Binds the settings footer. inflate expands adapter_settings_menu_footer, bind finds its title
 * and subtitle texts below the LinearLayoutCompat root, and the constructor keeps both as public
 * fields. Each lookup throws on a missing view, so a returned binding always has both texts.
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
 * View binding for adapter_settings_menu_footer.xml
 */
public final class AdapterSettingsMenuFooterBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final SwatTextView tvSubtitle;
    public final SwatTextView tvTitle;

    private AdapterSettingsMenuFooterBinding(
            LinearLayoutCompat rootView,
            SwatTextView tvSubtitle,
            SwatTextView tvTitle) {
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSettingsMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent. The root then gets no parent layout params and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSettingsMenuFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params for the root. Attaching is done
        // separately below and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.adapter_settings_menu_footer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterSettingsMenuFooterBinding bind(@NonNull View rootView) {
        // The subtitle is checked before the title, so when both are missing the error names
        // tvSubtitle.
        int id = R.SettingsViewIds.tvSubtitle;
        SwatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSubtitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.tvTitle;
        SwatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast to LinearLayoutCompat runs last and throws ClassCastException if the layout
        // root is another type.
        return new AdapterSettingsMenuFooterBinding((LinearLayoutCompat) rootView, tvSubtitle, tvTitle);
    }
}
