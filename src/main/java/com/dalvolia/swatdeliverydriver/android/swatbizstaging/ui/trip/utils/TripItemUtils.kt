package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

object TripItemUtils {
    /**
     * Extension function to highlight text in a TextView
     *
     * @param textToHighlight The text to be highlighted
     * @param highlightColorRes Color resource ID for the highlight background
     * @param ignoreCase Whether to ignore case when matching text
     */
    internal fun TextView.setHighLightedText(
        textToHighlight: String,
        @ColorRes highlightColorRes: Int = R.color.text_search_highlighted,
        ignoreCase: Boolean = true
    ) {
        // Blank queries stop here. With an empty query, indexOf would match at currentIndex with
        // length zero, and the loop would never advance.
        if (textToHighlight.isBlank()) return

        val fullText = text.toString()
        val searchText = if (ignoreCase) textToHighlight.lowercase() else textToHighlight
        // Offsets found in contentText are applied to fullText, so they line up only while
        // lowercase() keeps the string length.
        val contentText = if (ignoreCase) fullText.lowercase() else fullText

        val spannableString: Spannable = SpannableString(fullText)
        val highlightColor = ContextCompat.getColor(context, highlightColorRes)

        var currentIndex = 0

        // Find and highlight all occurrences
        while (currentIndex < contentText.length) {
            val foundIndex = contentText.indexOf(searchText, currentIndex)
            if (foundIndex == -1) break

            spannableString.setSpan(
                BackgroundColorSpan(highlightColor),
                foundIndex,
                foundIndex + searchText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Jumping past the match keeps hits from overlapping: "aa" in "aaa" highlights only
            // 0..2.
            currentIndex = foundIndex + searchText.length
        }

        text = spannableString
    }
}
