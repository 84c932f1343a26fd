/*
 * Turns a total into display text from a per-language template, chosen once by the locale's
 * language, and shrinks the currency part of such text. outputLocalized takes the fraction digits
 * from the template and formats the number with NumberFormat. It then fills a placeholder or
 * places a currency marker. prettySpanned finds that marker again through isSymbolExist and
 * getCurrencyInFormatConfig.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PaxCashFormatter(
    costFormatConfigs: Map<String, String>,
    private val defaultCurrency: String?,
    private val locale: Locale = SwatLocalizeHelper.getSmartLocale()
) {

    companion object {
        private const val DEFAULT_FRACTION_DIGITS = 1
        private val VALUE_PATTERN = Regex(
            """\{value(?:\.(\d+)f)?\}"""
        )
    }

    private var formatConfig: String? = costFormatConfigs[locale.language]
    private var hasSymbol = false

    init {
        println("configs: $costFormatConfigs, lang: ${locale.language}, active configs: $formatConfig")
    }

    fun outputLocalized(totalCost: Double): String {
        // Without a template, 12.5 and "SGD" give "12.5 SGD", and a null default currency shows as
        // "?".
        val output = formatConfig ?: return String.format(
            "%s %s",
            totalCost,
            defaultCurrency ?: "?"
        )
        val digitFraction = getDigitsFraction(output)
        val finalTotalCost = finalize(
            totalCost = totalCost,
            digitFraction = digitFraction
        )
        val finalOutput = if (!output.contains("{value")) {
            // Currency.getInstance(locale) throws IllegalArgumentException when the locale has no
            // supported country.
            val currencySymbol = if (isSymbolExist(output)) {
                // Use the locale's currency symbol when the config contains a symbol.
                Currency.getInstance(locale).symbol
            } else {
                // Use the currency code taken from the format config.
                getCurrencyInFormatConfig(output)
            }
            if (isSymbolExist(output)) {
                "${currencySymbol}${finalTotalCost}"
            } else {
                "${finalTotalCost} ${currencySymbol}"
            }
        } else {
            if (output.contains("{value:.")) {
                // The lambda form inserts the number literally, so a "$" in it is not read as a
                // group reference; "S$ {value:.2f}" with 3.0 gives "S$ 3.00".
                Regex("""\{value:\.(\d+)f\}""").replace(output) { finalTotalCost }
            } else {
                Regex("""\{value\}""").replace(output) { finalTotalCost }
            }
        }
        return finalOutput
    }

    private fun finalize(
        totalCost: Double,
        digitFraction: Int
    ): String {
        val numberFormat = NumberFormat.getNumberInstance(locale)
        // Equal minimum and maximum fix the digit count: in an English locale, 1234.5 with 2
        // digits gives "1,234.50".
        numberFormat.minimumFractionDigits = digitFraction
        numberFormat.maximumFractionDigits = digitFraction
        return numberFormat.format(totalCost)
    }

    private fun getCurrencyInFormatConfig(formatConfig: String): String {
        // Strips both placeholder forms and all whitespace, so "S $ {value}" yields "S$".
        val removeUnnecessary = """\{value(?::\.\d+f)?\}|\s"""
        return formatConfig.replace(Regex(removeUnnecessary), "")
    }

    /**
     * "{value:.2f}" gives 2, a "{value:." form that does not parse gives 0, and anything else
     * gives 1.
     */
    private fun getDigitsFraction(f: String): Int {
        return if (f.contains("{value:.")) {
            Regex("""\{value:\.(\d+)f\}""")
                .find(f)
                ?.groupValues
                ?.get(1)
                ?.toIntOrNull()
                ?: 0
        } else {
            DEFAULT_FRACTION_DIGITS
        }
    }

    fun isSymbolExist(source: String): Boolean {
        // The colon form "{value:.2f}" is not removed here, but all its characters are in the
        // allowed set below, so it never counts as a symbol.
        val cleanText = source.replace(VALUE_PATTERN, "")
        // Matches characters that are not letters, digits, whitespace, "$" or common punctuation (e.g. €, £).
        val pattern = Regex("[^{}.*@!?,a-zA-Z0-9:$\\s]+")
        val matchResult = pattern.find(cleanText)

        // A symbol exists if the text contains "$" or any other matched currency symbol.
        return if (cleanText.contains('$')) {
            true
        } else {
            !matchResult?.value.isNullOrBlank()
        }.also {
            hasSymbol = it
        }
    }

    /**
     * For "$" templates the text before "{", e.g. "S$", is shrunk only when source starts with it,
     * and other symbol templates stay unstyled. Code templates shrink the first occurrence of the
     * code and leave source unchanged if it is absent.
     */
    fun prettySpanned(source: String): SpannableString {
        val output = formatConfig ?: return SpannableString(source)
        if (isSymbolExist(output)) {
            return if (output.contains("$")) {
                val currency = output.substringBefore('{').trim()
                val spanned = SpannableString(source)
                if (
                    currency.isNotEmpty() && source.startsWith(currency)
                ) {
                    spanned.setSpan(
                        RelativeSizeSpan(0.7f),
                        0,
                        currency.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spanned
            } else {
                SpannableString(source)
            }
        }
        val needFind = getCurrencyInFormatConfig(output)
        val spanned = SpannableString(source)
        val start = source.indexOf(needFind)
        if (start < 0) return spanned
        spanned.setSpan(
            RelativeSizeSpan(0.7f),
            start,
            start + needFind.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanned
    }
}
