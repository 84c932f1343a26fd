package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.webkit.URLUtil
import androidx.annotation.ColorInt
import java.util.UUID

/**
 * replaces the first {param} or {{ param }} placeholder with [arg],
 * call it once per argument : "a {0} b {1}".formatParenthesisArgs(x).formatParenthesisArgs(y)
 *
 */
fun String.formatParenthesisArgs(arg: Any): String {
    // A Map is rejected; formatParenthesisMap handles maps.
    if (arg is Map<*, *>) {
        throw IllegalArgumentException("cannot parse argument with type of Map<*, *>")
    }

    val pattern = """\{\{\s*(\w+)\s*\}\}|\{\s*(\w+)\s*\}""" // Matches both {param} and {{ param }}
    val regex = Regex(pattern)

    // With no placeholder left, the string is returned unchanged.
    val res = regex.find(this) ?: return this

    // The matched text is replaced once, e.g. "a {0} b {1}" with x gives "a x b {1}". If arg's
    // text holds a placeholder, the next call finds that one first.
    return this.replaceFirst(res.value, arg.toString())
}

/**
 * replace the placeholders with their values, use this :
 * sampleString.formatParenthesisMap(
 *     mapOf(
 *         "name" to "Alex",
 *         "date" to currentDate,
 *         ...
 *     )
 * )
 *
 * on above example, you can define key using {name}, {{name}}, {{ name }}, {{ name}}, or {{name }}
 */
fun String.formatParenthesisMap(args: Map<String, Any>): String {
    var result = this
    // The {{ }} forms are replaced before {key}, because "{key}" sits inside "{{key}}" and would
    // otherwise leave "{value}". Keys missing from args stay as they are.
    args.forEach { (key, value) ->
        // Ensure the actual value is replaced, not the key
        result = result.replace("{{$key}}", "$value")
            .replace("{{ $key }}", "$value")
            .replace("{{$key }}", "$value")
            .replace("{{ $key}}", "$value")
            .replace("{$key}", "$value") // Handles {key}
    }
    return result
}

/**
 * use this for mark mandatory field in form
 * ex : "first name *".recolorAsterisk(Color.Red.toArgb())
 */
fun String.recolorAsterisk(
    @ColorInt color: Int
): SpannableString {
    val spannable = SpannableString(this)
    var index = indexOf("*")
    while (index != -1) {
        val spanColor = ForegroundColorSpan(color)
        spannable.setSpan(spanColor, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Searching from index + 1 gives every asterisk its own one-character span.
        index = indexOf("*", index + 1)
    }
    return spannable
}

fun String.spanBold(target: String?): SpannableString {
    val spannable = SpannableString(this)
    if (target == null) return spannable

    // Only the first occurrence is bolded; an absent target leaves plain text.
    val start = this.indexOf(target)
    val end = start + target.length
    if (start >= 0) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

fun String.toSentenceCased(): String {
    return this.trim()
        .let {
            if (it.isEmpty()) return@let ""
            // Splits on single spaces and drops empty pieces, so "  hELLO   wORLD " becomes "Hello
            // World".
            it.split(" ").filter { word -> word.isNotEmpty() }.joinToString(" ") { word ->
                word[0].toString().uppercase()
                    .plus(word.substring(1).lowercase())
            }.trim()
        }
}

fun String?.isValidUUID(): Boolean {
    // Null or malformed text gives false, since fromString throws for both.
    return try {
        UUID.fromString(this)
        true
    } catch (ex: Exception) {
        false
    }
}

fun String?.isNetworkUrl(): Boolean {
    return URLUtil.isNetworkUrl(this)
}


fun String.isEmptyOrBlank(): Boolean {
    return isEmpty() || isBlank()
}

fun String?.isNullOrEmptyOrBlank(): Boolean {
    return this.isNullOrEmpty() || this.isNullOrBlank()
}

fun String.toIntSafely(): Int {
    return try {
        this.toInt()
    } catch (e: Exception) {
        // Non-numeric or out-of-Int-range text gives 0.
        0
    }
}

fun String.toIntClamped(): Int {
    // Values outside the Int range are capped, e.g. "3000000000" gives 2147483647. Non-numeric
    // text gives 0.
    return this.toLongOrNull()
        ?.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong())
        ?.toInt() ?: 0
}

fun Uri?.isNullOrEmptyUri(): Boolean {
    return this == null
}
