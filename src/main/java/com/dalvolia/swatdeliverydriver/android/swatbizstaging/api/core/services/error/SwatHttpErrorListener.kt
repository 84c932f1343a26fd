/*
 * Callback through which SwatHttpManager reports the category of an HTTP error.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error

interface SwatHttpErrorListener {
    fun onHttpError(errorType: CodeType)
}
