/*
 * Joins both hook sets and adds the user id attached to reports.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core

interface LeviathanLogger: LeviathanBaseLogger, LeviathanFragmentBaseLogger {

    fun setUserId(id: Int?)

}
