/*
 * Holds typed references to the views of one inflated adapter_item_photo_pod_empty layout: a
 * LinearLayout root, two LinearLayout children and a Space child. Both inflate overloads lead to
 * bind. bind looks up each child by id and then either builds the binding or throws. The
 * constructor is private and is called only after every lookup succeeds, so an instance never has
 * a null field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R;

public final class AdapterItemPhotoPodEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnAddProofIfEmpty;

  @NonNull
  public final LinearLayout llBtnAddSignatureIfEmpty;

  @NonNull
  public final Space llSpacer;

  private AdapterItemPhotoPodEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnAddProofIfEmpty, @NonNull LinearLayout llBtnAddSignatureIfEmpty,
      @NonNull Space llSpacer) {
    this.rootView = rootView;
    this.llBtnAddProofIfEmpty = llBtnAddProofIfEmpty;
    this.llBtnAddSignatureIfEmpty = llBtnAddSignatureIfEmpty;
    this.llSpacer = llSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPhotoPodEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPhotoPodEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, even when the caller asks to attach.
    // The parent is still passed so the root gets layout params that suit that parent. bind
    // therefore receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.adapter_item_photo_pod_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPhotoPodEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it holding the id
    // that was not found. For example, if llBtnAddProofIfEmpty is found but
    // llBtnAddSignatureIfEmpty is not, the exception names llBtnAddSignatureIfEmpty.
    missingId: {
      id = R.id.llBtnAddProofIfEmpty;
      LinearLayout llBtnAddProofIfEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAddProofIfEmpty == null) {
        break missingId;
      }

      id = R.id.llBtnAddSignatureIfEmpty;
      LinearLayout llBtnAddSignatureIfEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llBtnAddSignatureIfEmpty == null) {
        break missingId;
      }

      id = R.id.llSpacer;
      Space llSpacer = ViewBindings.findChildViewById(rootView, id);
      if (llSpacer == null) {
        break missingId;
      }

      return new AdapterItemPhotoPodEmptyBinding((LinearLayout) rootView, llBtnAddProofIfEmpty,
          llBtnAddSignatureIfEmpty, llSpacer);
    }
    // getResourceName turns the numeric id into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
