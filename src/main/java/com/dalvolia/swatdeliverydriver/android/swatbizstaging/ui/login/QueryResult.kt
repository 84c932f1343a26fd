/*
 * Outcome of a query: a success payload, or an error string resource id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login

data class QueryResult(val success: Any? = null, val error: Int? = null)
