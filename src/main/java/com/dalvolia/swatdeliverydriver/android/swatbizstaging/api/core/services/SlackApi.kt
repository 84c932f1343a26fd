/*
 * Posts a chat message to Slack's chat.postMessage endpoint.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface SlackApi {

    /**
     * The absolute URL overrides the base URL; passing any headers map replaces both defaults,
     * including Content-Type.
     */
    @POST("https://slack.com/api/chat.postMessage")
    suspend fun sendMessage(
        @HeaderMap headers: Map<String, String> = mapOf(
            "Authorization" to "Bearer something bot token",
            "Content-Type" to "application/json"
        ),
        @Body body: SlackData
    ): SlackResponse?
}
