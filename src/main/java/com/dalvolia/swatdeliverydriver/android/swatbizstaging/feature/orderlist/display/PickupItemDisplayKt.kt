/*
 * Type-check shorthands for the PickupItemsErrorType cases and for spotting the add-item button
 * row; JvmName fixes the class name that Java callers use.
 */
@file:JvmName("PickupItemDisplayKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

fun PickupItemsErrorType.emptyFields() = this is PickupItemsErrorType.FillEmpty

fun PickupItemsErrorType.noError() = this is PickupItemsErrorType.None

fun PickupItemsErrorType.qtyError() = this is PickupItemsErrorType.ErrorQty

fun PickupItemsErrorType.nameError() = this is PickupItemsErrorType.ErrorName

fun PickupItemDisplay.isAddNewItemButton() = this is NewItemViewPickupButton
