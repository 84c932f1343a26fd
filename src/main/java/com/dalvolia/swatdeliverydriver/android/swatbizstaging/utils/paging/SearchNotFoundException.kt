/*
 * Error raised by the paging sources when a search's first page is empty.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging

class SearchNotFoundException : Exception("search not found")
