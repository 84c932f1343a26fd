/*
 * Process-wide singleton: map classifies status codes, and notifyError forwards a category to the
 * single stored listener, doing nothing while none is set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error

object SwatHttpManager {

    private var errorListener: SwatHttpErrorListener? = null

    /**
     * Exact codes match first, then ranges; for example, 503 gives INTERNAL_SERVER_ERROR, while
     * 400 and 207 give UNKNOWN.
     */
    fun map(code: Int) : CodeType {
        return when (code) {
            401 -> CodeType.UNAUTHORIZED
            403 -> CodeType.FORBIDDEN
            404 -> CodeType.NOT_FOUND
            in 200..206 -> CodeType.SUCCESS
            in 500..509 -> CodeType.INTERNAL_SERVER_ERROR
            else -> CodeType.UNKNOWN
        }
    }

    fun notifyError(code: CodeType) {
        errorListener?.onHttpError(code)
    }

    /**
     * Replaces any earlier listener instead of adding another.
     */
    fun addListener(listener: SwatHttpErrorListener) {
        errorListener = listener
    }

    fun removeAll() {
        errorListener = null
    }
}
