/*
 * Lets upload code report the number of proofs uploaded so far.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.loading

interface NodeSubmitLoadingDialogContract {
    fun uploadedProof(current: Int)
}
