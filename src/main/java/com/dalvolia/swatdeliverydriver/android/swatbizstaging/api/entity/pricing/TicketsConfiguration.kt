/*
 * Groups ticket items, a title map and section constraints read from JSON, and the list, each of
 * its elements and every property may be null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

data class TicketsConfiguration(
    @SerializedName("items")
    val items: List<Item?>?,
    @SerializedName("title")
    val title: Map<String, String>?,
    @SerializedName("section_constraints")
    val sectionConstraints: SectionConstraints?)
