/*
 * Steps a page counter and a matching item offset for offset-based fetching, and reset restores
 * the starting values.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging

class Pagination(
    val initialPage: Int = 0,
    val initialOffset: Int = 0,
    private val itemPerPage: Int,
) {
    private var currentPage = initialPage
    private var currentOffset = initialOffset

    fun nextPage(): Pagination {
        // The offset comes from the page before the increment. At 20 per page from page 0, the
        // first call gives offset 0 and the second gives 20.
        currentOffset = itemPerPage * currentPage
        currentPage += 1
        return this
    }

    fun offset(): Int = currentOffset

    fun currentPage(): Int = currentPage

    fun itemPerPage(): Int = itemPerPage

    fun reset() {
        currentPage = initialPage
        currentOffset = initialOffset
    }
}
