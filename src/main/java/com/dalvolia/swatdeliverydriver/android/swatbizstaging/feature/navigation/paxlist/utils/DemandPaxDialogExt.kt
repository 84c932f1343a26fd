/*
 * Shows the demand editor dialog from a fragment. It builds the dialog with the given config and
 * listener and passes the fragment's childFragmentManager to build.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils

import androidx.fragment.app.Fragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandEditorDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandEditorConfig

fun Fragment.showEditDemandDialog(
    config: DemandEditorConfig,
    listener: DemandEditorDialog.OnDemandEditorListener
) {
    DemandEditorDialog.Builder()
        .setConfig(config)
        .setListener(listener)
        .build(childFragmentManager)
}
