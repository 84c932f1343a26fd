/*
 * Binds the mock map location dialog. inflate expands dialog_swat_mock_map_location, bind finds
 * the cancel and select cards and the Mapbox MapView below the ConstraintLayout root, and the
 * constructor keeps them as public fields. clRoot and the private root are the same object, so
 * either reference reaches the dialog's top view.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R;

/**
 * View binding for dialog_swat_mock_map_location.xml
 */
public final class DialogSwatMockMapLocationBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CardView btnCancel;
    public final CardView btnSelect;
    /**
     * Holds the same ConstraintLayout as rootView. bind takes it by casting the root, not by id
     * lookup.
     */
    public final ConstraintLayout clRoot;
    public final MapView mapView;

    private DialogSwatMockMapLocationBinding(
            ConstraintLayout rootView,
            CardView btnCancel,
            CardView btnSelect,
            ConstraintLayout clRoot,
            MapView mapView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSelect = btnSelect;
        this.clRoot = clRoot;
        this.mapView = mapView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwatMockMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwatMockMapLocationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params for the root. attachToParent true adds the view
        // afterwards and needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_swat_mock_map_location, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSwatMockMapLocationBinding bind(@NonNull View rootView) {
        int id = R.SettingsViewIds.btnCancel;
        CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.SettingsViewIds.btnSelect;
        CardView btnSelect = ViewBindings.findChildViewById(rootView, id);
        if (btnSelect == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // clRoot comes from casting the root, not from findChildViewById. That search covers only
        // views below rootView and would miss an id on the root itself.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        id = R.SettingsViewIds.mapView;
        // The MapView is only looked up and stored here. Nothing in this binding calls its
        // lifecycle methods.
        MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast twice to the same ConstraintLayout: once as the root and once as
        // clRoot.
        return new DialogSwatMockMapLocationBinding((ConstraintLayout) rootView, btnCancel, btnSelect, clRoot, mapView);
    }
}
