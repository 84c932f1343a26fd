/*
 * Lists the two flow values that Logger.Builder.flow can record.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core.logger

enum class AppFlow { PASSENGER, LOGISTIC }
