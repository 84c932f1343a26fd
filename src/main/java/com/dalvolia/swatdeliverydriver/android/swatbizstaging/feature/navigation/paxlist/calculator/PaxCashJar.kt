/*
 * Collects per-id amounts, sums them through a rounding operation and hands the total to
 * PaxCashFormatter for display. Amounts stay in the map until removed. outputLocalized recomputes
 * the total on every call, so it reflects the map at that moment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator

import android.text.SpannableString
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.RoundingStrategyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import java.util.HashMap
import java.util.Locale

class PaxCashJar(
    costFormatConfigs: Map<String, String>,
    locale: Locale = SwatLocalizeHelper.getSmartLocale(),
    defaultCurrency: String? = null,
    roundingStrategy: RoundingStrategyDisplay? = null,
) {
    /**
     * Keyed by id, so adding an existing id replaces its amount. A zero amount is ignored and so
     * leaves any earlier amount for that id in place.
     */
    private val cost: HashMap<Int, Double> = hashMapOf()
    private val roundingAdapter: RoundingOperation by lazy {
        RoundingOperationAdapter(
            roundingStrategy
        )
    }
    private var totalCost: Double = 0.0
    private var paxFormatter: PaxCashFormatter? = PaxCashFormatter(
        costFormatConfigs,
        defaultCurrency,
        locale
    )

    fun addCost(id: Int, amount: Double) {
        if (amount != 0.0) {
            cost[id] = amount
        }
    }

    fun addAll(cost: Map<Int, Double>) {
        cost.forEach {
            addCost(it.key, it.value)
        }
    }

    fun removeCost(id: Int) {
        cost.remove(id)
    }

    fun removeAll() {
        cost.clear()
    }

    private fun calculate() {
        // The adapter divides the sum, so amounts are expected in the strategy's minimal unit:
        // with cents, 1250 and 300 sum to 1550 and give 15.5.
        totalCost = cost.entries.sumOf { it.value }
            .let(roundingAdapter::calculate)
    }

    fun size(): Int {
        return cost.size
    }

    fun outputLocalized(): String {
        calculate()
        return paxFormatter?.outputLocalized(totalCost).orEmpty()
    }

    fun isSymbolExist(source: String): Boolean {
        return paxFormatter?.isSymbolExist(source) ?: false
    }

    fun prettySpanned(source: String): SpannableString {
        return paxFormatter?.prettySpanned(source) ?: SpannableString(source)
    }
}
