/*
 * Wraps the adapter_demand_editor_section layout, a header row, in typed fields. inflate builds
 * the tree and calls bind, which looks up the icon, title text and divider by id under the
 * LinearLayoutCompat root. bind can also take a view inflated elsewhere; it either returns a fully
 * populated binding or throws, never a partial one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterDemandEditorSectionBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatImageView ivIcon;
    public final SwatTextView tvTitle;
    public final View vDivider;

    private AdapterDemandEditorSectionBinding(LinearLayoutCompat rootView, AppCompatImageView ivIcon, SwatTextView tvTitle, View vDivider) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static AdapterDemandEditorSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterDemandEditorSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_demand_editor_section, parent, false);
        // Attaching here rather than inside the inflater call keeps inflate returning the new row
        // itself, not parent, so bind always receives the right root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterDemandEditorSectionBinding bind(View rootView) {
        // Holds the id currently being looked up, so the error names the missing view
        int ivIcon = R.id.ivIcon;
        // The order is icon, then title, then divider; the first null leaves that id in the
        // variable, so a missing divider yields a message naming vDivider.
        AppCompatImageView ivIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, ivIcon);
        if (ivIcon2 != null) {
            ivIcon = R.id.tvTitle;
            SwatTextView tvTitle = (SwatTextView) ViewBindings.findChildViewById(rootView, ivIcon);
            if (tvTitle != null) {
                ivIcon = R.id.vDivider;
                // The divider is kept as a plain View, so any view class with this id satisfies
                // the lookup.
                View vDivider = ViewBindings.findChildViewById(rootView, ivIcon);
                if (vDivider != null) {
                    // Casting rootView assumes the layout's top element is a LinearLayoutCompat; a
                    // root of another type throws ClassCastException here.
                    return new AdapterDemandEditorSectionBinding((LinearLayoutCompat) rootView, ivIcon2, tvTitle, vDivider);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(ivIcon);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
