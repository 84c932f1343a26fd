/*
 * Maps a Retrofit HttpException to a HandOverExceptionType, preferring the "error" message from
 * the server's JSON body.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

import org.json.JSONObject

import retrofit2.HttpException

fun HttpException.toHandoverException(): HandOverExceptionType {
    return try {
        // parse error for "error" message response
        if (this.code() != 200) {
            val errorResponse = this.response()
                ?.errorBody()?.string()

            // A missing body becomes an empty string, which JSONObject rejects, so that case and a
            // body without an "error" key both land in the catch and yield HandOverException.
            val errorString = JSONObject(errorResponse ?: "")
            val parsedErrorMessage = errorString.getString("error")

            HandOverHttpException(
                parsedErrorMessage ?: errorResponse ?: "Unknown parsed error"
            )
        } else {
            HandOverException()
        }
    } catch (e: Exception) {
        HandOverException()
    }
}
