/*
 * Holds typed references to the views of the company-selection dialog so callers do not repeat id
 * lookups. Both inflate overloads build the view tree from the dialog layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent, reporting its resource name. The root view serves as both rootView and clRoot, so
 * those two fields point at the same ConstraintLayout.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.R;

/**
 * Instances come only from bind, after every lookup has succeeded, so each public field refers to
 * a view that exists in the inflated layout.
 */
public final class DialogSelectCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CircularProgressIndicator cpi;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvCompany;

    @NonNull
    public final TextView tvTitle;

    private DialogSelectCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
                                       @NonNull ConstraintLayout clRoot, @NonNull CircularProgressIndicator cpi,
                                       @NonNull EditText etSearch, @NonNull ImageView ivClose,
                                       @NonNull RecyclerView rvCompany, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clRoot = clRoot;
        this.cpi = cpi;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.rvCompany = rvCompany;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it. Attaching is done
        // separately with addView, so attachToParent true needs a non-null parent, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_select_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCompanyBinding bind(@NonNull View rootView) {
        // The id is declared outside the labelled block so that, after a break, it still holds the
        // id of the view that was not found.
        int id;
        missingId:
        {
            id = R.OrganizationViewIds.clContent;
            final ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // clRoot is the root view cast directly rather than a child lookup, so it cannot be
            // missing. A root that is not a ConstraintLayout throws ClassCastException here
            // instead of the missing-view error.
            final ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.OrganizationViewIds.cpi;
            final CircularProgressIndicator cpi = ViewBindings.findChildViewById(rootView, id);
            if (cpi == null) {
                break missingId;
            }

            id = R.OrganizationViewIds.etSearch;
            final EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.OrganizationViewIds.ivClose;
            final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.OrganizationViewIds.rvCompany;
            final RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
            if (rvCompany == null) {
                break missingId;
            }

            id = R.OrganizationViewIds.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSelectCompanyBinding((ConstraintLayout) rootView, clContent, clRoot, cpi, etSearch, ivClose, rvCompany, tvTitle);
        }
        // This point is reached only through a break. getResourceName turns the numeric id into
        // its resource name for the message, so a missing search field is reported by its etSearch
        // entry rather than by a bare number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
