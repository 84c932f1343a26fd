/*
 * Opens the upload progress dialog from any fragment under its childFragmentManager, returning the
 * instance for later uploadedProof calls.
 */
@file:JvmName("NodeSubmitLoadingDialogKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.loading

import androidx.fragment.app.Fragment

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeSubmitLoadingDisplay

internal fun Fragment.nodeSubmitLoadingDialogShow(
    data: NodeSubmitLoadingDisplay
): NodeSubmitLoadingDialog = NodeSubmitLoadingDialog.show(
    childFragmentManager, data
)
