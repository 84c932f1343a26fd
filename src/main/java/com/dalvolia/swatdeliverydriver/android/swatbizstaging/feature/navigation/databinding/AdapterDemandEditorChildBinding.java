/*
 * Wraps the adapter_demand_editor_child layout in typed view fields. inflate builds the view tree
 * and hands it to bind, which finds the number stepper and three text views by id and stores them
 * with the LinearLayoutCompat root. Code that already holds an inflated row can call bind
 * directly. An instance is built only inside bind, after every lookup succeeds, so each public
 * field is non-null on any instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNumberStepperView;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView;

public final class AdapterDemandEditorChildBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final SwatNumberStepperView stepper;
    public final SwatTextView tvSubtitle;
    public final SwatTextView tvSubtitle2;
    public final SwatTextView tvTitle;

    private AdapterDemandEditorChildBinding(LinearLayoutCompat rootView, SwatNumberStepperView stepper, SwatTextView tvSubtitle, SwatTextView tvSubtitle2, SwatTextView tvTitle) {
        this.rootView = rootView;
        this.stepper = stepper;
        this.tvSubtitle = tvSubtitle;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static AdapterDemandEditorChildBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and carries no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    public static AdapterDemandEditorChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // parent while attaching stays a separate step; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.adapter_demand_editor_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterDemandEditorChildBinding bind(View rootView) {
        // Holds the id currently being looked up, so the error names the missing view
        int stepper = R.id.stepper;
        // Lookups stop at the first null, so only one missing view is ever named. If tvSubtitle2
        // is absent, the held id is R.id.tvSubtitle2 and tvTitle is not searched.
        SwatNumberStepperView stepper2 = (SwatNumberStepperView) ViewBindings.findChildViewById(rootView, stepper);
        if (stepper2 != null) {
            stepper = R.id.tvSubtitle;
            SwatTextView tvSubtitle = (SwatTextView) ViewBindings.findChildViewById(rootView, stepper);
            if (tvSubtitle != null) {
                stepper = R.id.tvSubtitle2;
                SwatTextView tvSubtitle2 = (SwatTextView) ViewBindings.findChildViewById(rootView, stepper);
                if (tvSubtitle2 != null) {
                    stepper = R.id.tvTitle;
                    SwatTextView tvTitle = (SwatTextView) ViewBindings.findChildViewById(rootView, stepper);
                    if (tvTitle != null) {
                        return new AdapterDemandEditorChildBinding((LinearLayoutCompat) rootView, stepper2, tvSubtitle, tvSubtitle2, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(stepper);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
