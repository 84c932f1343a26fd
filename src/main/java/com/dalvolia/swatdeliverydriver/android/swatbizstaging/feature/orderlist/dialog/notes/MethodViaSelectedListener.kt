/*
 * Applies a method chosen in NodeDeliveryMethodViaDialog to the notes dialog. It stores the
 * method, updates the subtitle, then refreshes the fields and button.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

internal class MethodViaSelectedListener(private val dialog: NodeDeliveryAddDriverNotesDialog): NodeDeliveryMethodViaDialog.OnMethodSelectedListener {
    override fun onSelected(method: String) {
        // Stored before the subtitle and refresh steps run.
        dialog.currentMethodVia = method
        dialog.binding.tvViaSubtitle.setText(dialog.setSuccessMethodViaSubtitleText(method))
        dialog.invalidateAllFieldsAndButton(true)
    }
}
