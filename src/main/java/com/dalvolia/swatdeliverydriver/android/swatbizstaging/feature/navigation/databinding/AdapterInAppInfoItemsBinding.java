/*
 * Wraps the adapter_in_app_info_items layout, a ConstraintLayout row holding address text, times,
 * a chip row, action buttons and dividers, in typed fields. inflate builds the tree and delegates
 * to bind. bind runs seventeen id lookups in a fixed nested order and calls the private
 * constructor only when all of them are found, so an instance never holds a null field. When a
 * lookup fails, control falls through the nesting to one shared throw, which names the id last
 * assigned to the tracking variable. The constructor and getRoot only store and return what bind
 * found.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterInAppInfoItemsBinding implements ViewBinding {
    /**
     * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it, so
     * removing it from the layout makes every bind fail.
     */
    public final Barrier barrier;
    /**
     * It is looked up by R.id.bt_open_google_map; the field name and the id are spelled
     * differently, so search by the id when tracing this view in the layout.
     */
    public final LinearLayout btOpenGoogleMap;
    /**
     * Typed SwatRoundedButton, while the other two action buttons are MaterialButton; each cast in
     * bind must match the class declared in the layout, or bind throws ClassCastException.
     */
    public final SwatRoundedButton btnArrived;
    public final MaterialButton btnCompletedPickup;
    public final MaterialButton btnFailedBoard;
    public final SwatNodeMultiChipLabelsView chips;
    public final ConstraintLayout clButtons;
    public final ConstraintLayout clMain;
    public final View divHorizontal;
    public final View divVerticalShape;
    public final View divVerticalTwo;
    public final LinearLayoutCompat llAddress;
    /**
     * Unlike the other fields it is private; callers reach the root only through getRoot, which
     * returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final SwatTextView tvAddress;
    public final SwatTextView tvAddressLocation;
    public final SwatTextView tvNewTag;
    public final SwatTextView tvTime;
    public final SwatTextView tvTimeDiff;

    /**
     * It only stores references; bind has already checked every argument for null.
     */
    private AdapterInAppInfoItemsBinding(ConstraintLayout rootView, Barrier barrier, LinearLayout btOpenGoogleMap, SwatRoundedButton btnArrived, MaterialButton btnCompletedPickup, MaterialButton btnFailedBoard, SwatNodeMultiChipLabelsView chips, ConstraintLayout clButtons, ConstraintLayout clMain, View divHorizontal, View divVerticalShape, View divVerticalTwo, LinearLayoutCompat llAddress, SwatTextView tvAddress, SwatTextView tvAddressLocation, SwatTextView tvNewTag, SwatTextView tvTime, SwatTextView tvTimeDiff) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btOpenGoogleMap = btOpenGoogleMap;
        this.btnArrived = btnArrived;
        this.btnCompletedPickup = btnCompletedPickup;
        this.btnFailedBoard = btnFailedBoard;
        this.chips = chips;
        this.clButtons = clButtons;
        this.clMain = clMain;
        this.divHorizontal = divHorizontal;
        this.divVerticalShape = divVerticalShape;
        this.divVerticalTwo = divVerticalTwo;
        this.llAddress = llAddress;
        this.tvAddress = tvAddress;
        this.tvAddressLocation = tvAddressLocation;
        this.tvNewTag = tvNewTag;
        this.tvTime = tvTime;
        this.tvTimeDiff = tvTimeDiff;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AdapterInAppInfoItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterInAppInfoItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new row itself rather than parent, which bind
        // needs. parent still supplies the layout params, and attaching, if asked, happens right
        // after.
        View root = inflater.inflate(R.layout.adapter_in_app_info_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterInAppInfoItemsBinding bind(View rootView) {
        // Holds the id currently being looked up, so the error names the missing view
        int barrier = R.id.barrier;
        // The lookups run from barrier first to tvTimeDiff last, and each success moves the
        // tracking variable to the next id. For example, if clMain is missing, the seven lookups
        // before it succeed, the variable holds R.id.clMain, and the views after it are never
        // searched.
        Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, barrier);
        if (barrier2 != null) {
            barrier = R.id.bt_open_google_map;
            LinearLayout btOpenGoogleMap = (LinearLayout) ViewBindings.findChildViewById(rootView, barrier);
            if (btOpenGoogleMap != null) {
                barrier = R.id.btnArrived;
                SwatRoundedButton btnArrived = (SwatRoundedButton) ViewBindings.findChildViewById(rootView, barrier);
                if (btnArrived != null) {
                    barrier = R.id.btnCompletedPickup;
                    MaterialButton btnCompletedPickup = (MaterialButton) ViewBindings.findChildViewById(rootView, barrier);
                    if (btnCompletedPickup != null) {
                        barrier = R.id.btnFailedBoard;
                        MaterialButton btnFailedBoard = (MaterialButton) ViewBindings.findChildViewById(rootView, barrier);
                        if (btnFailedBoard != null) {
                            barrier = R.id.chips;
                            // A custom chip view, cast directly like the others, so a view of a
                            // different class with this id fails here at bind time rather than
                            // later in the adapter.
                            SwatNodeMultiChipLabelsView chips = (SwatNodeMultiChipLabelsView) ViewBindings.findChildViewById(rootView, barrier);
                            if (chips != null) {
                                barrier = R.id.clButtons;
                                ConstraintLayout clButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, barrier);
                                if (clButtons != null) {
                                    barrier = R.id.clMain;
                                    ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, barrier);
                                    if (clMain != null) {
                                        barrier = R.id.divHorizontal;
                                        // The three dividers are plain Views with no cast, so
                                        // their class in the layout can change without affecting
                                        // bind.
                                        View divHorizontal = ViewBindings.findChildViewById(rootView, barrier);
                                        if (divHorizontal != null) {
                                            barrier = R.id.divVerticalShape;
                                            View divVerticalShape = ViewBindings.findChildViewById(rootView, barrier);
                                            if (divVerticalShape != null) {
                                                barrier = R.id.divVerticalTwo;
                                                View divVerticalTwo = ViewBindings.findChildViewById(rootView, barrier);
                                                if (divVerticalTwo != null) {
                                                    barrier = R.id.llAddress;
                                                    LinearLayoutCompat llAddress = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, barrier);
                                                    if (llAddress != null) {
                                                        barrier = R.id.tvAddress;
                                                        SwatTextView tvAddress = (SwatTextView) ViewBindings.findChildViewById(rootView, barrier);
                                                        if (tvAddress != null) {
                                                            barrier = R.id.tvAddressLocation;
                                                            SwatTextView tvAddressLocation = (SwatTextView) ViewBindings.findChildViewById(rootView, barrier);
                                                            if (tvAddressLocation != null) {
                                                                barrier = R.id.tvNewTag;
                                                                SwatTextView tvNewTag = (SwatTextView) ViewBindings.findChildViewById(rootView, barrier);
                                                                if (tvNewTag != null) {
                                                                    barrier = R.id.tvTime;
                                                                    SwatTextView tvTime = (SwatTextView) ViewBindings.findChildViewById(rootView, barrier);
                                                                    if (tvTime != null) {
                                                                        barrier = R.id.tvTimeDiff;
                                                                        SwatTextView tvTimeDiff = (SwatTextView) ViewBindings.findChildViewById(rootView, barrier);
                                                                        if (tvTimeDiff != null) {
                                                                            // Only reached once all seventeen children are
                                                                            // found. The root cast assumes the layout's top
                                                                            // element is a ConstraintLayout; a root of another
                                                                            // class throws ClassCastException here.
                                                                            return new AdapterInAppInfoItemsBinding((ConstraintLayout) rootView, barrier2, btOpenGoogleMap, btnArrived, btnCompletedPickup, btnFailedBoard, chips, clButtons, clMain, divHorizontal, divVerticalShape, divVerticalTwo, llAddress, tvAddress, tvAddressLocation, tvNewTag, tvTime, tvTimeDiff);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the held id into a name of the
        // form package:id/entry, so the message ends with the missing view's entry, such as clMain
        // in the example above.
        String missingId = rootView.getResources().getResourceName(barrier);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
