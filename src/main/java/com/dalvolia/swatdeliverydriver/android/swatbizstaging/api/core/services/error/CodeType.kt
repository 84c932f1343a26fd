/*
 * Categories that SwatHttpManager.map assigns to HTTP status codes and passes to listeners.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error

enum class CodeType {
    UNAUTHORIZED,//401
    FORBIDDEN,//403
    BAD_REQUEST,
    INTERNAL_SERVER_ERROR,//500
    NOT_FOUND,//404
    UNKNOWN,
    SUCCESS
}
