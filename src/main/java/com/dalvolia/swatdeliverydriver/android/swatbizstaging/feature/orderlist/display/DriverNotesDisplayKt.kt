/*
 * Builds a pickup item list holding a single add-item button entry.
 */
@file:JvmName("DriverNotesDisplayKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

fun generateAddPickupButtonItems(): List<PickupItemDisplay> = listOf(
    NewItemViewPickupButton()
)
