/*
 * Marks a contact as sender (value 1) or recipient (value 2).
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

sealed class ContactType(val value: Int) {
    object Sender: ContactType(1)
    object Recipient: ContactType(2)
}
