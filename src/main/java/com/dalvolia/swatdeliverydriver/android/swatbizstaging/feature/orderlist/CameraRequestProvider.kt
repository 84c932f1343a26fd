/*
 * Supplies a new CameraPermissionRequest on every call, as a function object that takes no
 * arguments.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.CameraPermissionRequest

private object CameraRequestProvider : () -> CameraPermissionRequest{
    override fun invoke(): CameraPermissionRequest = CameraPermissionRequest()
}
