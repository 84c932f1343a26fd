/*
 * Error raised by the paging sources when an unsearched first page is empty.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging

class EmptyListException : Exception("list is empty")
