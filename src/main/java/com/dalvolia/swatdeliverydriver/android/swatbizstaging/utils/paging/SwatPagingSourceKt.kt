/*
 * Lets UI code tell the paging sources' empty-list and empty-search errors apart from other
 * LoadState errors.
 */
@file:JvmName("SwatPagingSourceKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging

import androidx.paging.LoadState

fun LoadState.isEmpty(): Boolean = this is LoadState.Error && error is EmptyListException

fun LoadState.isEmptySearchResult(): Boolean =
    this is LoadState.Error && error is SearchNotFoundException
