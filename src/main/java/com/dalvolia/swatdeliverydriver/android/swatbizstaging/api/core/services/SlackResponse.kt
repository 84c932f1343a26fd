/*
 * Reply from sendMessage, reduced to the ok flag Slack returns.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

data class SlackResponse(
    val ok: Boolean
)
