/*
 * Gives typed access to the title TextView of one company list item. The item layout is inflated
 * and its root passed to bind, which checks that the title exists before any instance is created.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.R;

public final class ItemCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;
    private ItemCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;  
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;   
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);   
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_company, parent, false);   
        if (attachToParent) {
            parent.addView(root);   
        }

        return bind(root);   
    }

    @NonNull
    public static ItemCompanyBinding bind(@NonNull View rootView) {
        
        // This is kept outside the labelled block so the id of the missing view survives the break
        // and can be used for the error message.
        int id;  

        missingId: {  
            id = R.OrganizationViewIds.tvTitle;  
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {  
                break missingId;  
            }

            // The root is cast without a check, so a root of any other type raises
            // ClassCastException rather than the missing-view error.
            return new ItemCompanyBinding((ConstraintLayout) rootView, tvTitle);  
        } 

        // This point is reached only when tvTitle is absent. The id is turned into its resource
        // name so the exception names the view instead of giving a number.
        final String findResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(findResourceName));  
    }

}
