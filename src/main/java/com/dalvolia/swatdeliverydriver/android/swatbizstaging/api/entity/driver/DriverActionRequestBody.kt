/*
 * Wraps any ActionRequest under an action key to form the request body.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

import com.google.gson.annotations.SerializedName

class DriverActionRequestBody(@SerializedName("action") val action: ActionRequest)
