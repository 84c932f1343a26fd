/*
 * Masks password input in a Compose text field by drawing every character as maskCharacter, except
 * the last character right after the text grows, which stays readable for revealDuration
 * milliseconds. Fields kept between filter calls tell whether the text grew or shrank, so one
 * instance must see each text in turn. The output has the same length as the input, so offsets map
 * one to one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PeekPasswordVisualTransformation(
    private val maskCharacter: Char = '•',
    private val revealDuration: Long = 1000L
) : VisualTransformation {
    private var lastChangeTimestamp: Long = 0
    private var previousText: String = ""
    private var lastAddedCharPosition: Int = -1

    override fun filter(text: AnnotatedString): TransformedText {
        // A longer text counts as a keystroke: going from 3 to 4 characters restarts the timer and
        // marks index 3.
        if (text.text.length > previousText.length) {
            lastChangeTimestamp = System.currentTimeMillis()
            lastAddedCharPosition = text.text.length - 1
        } else if (text.text.length < previousText.length) {
            // Shrinking clears the mark so nothing shows, while an equal length keeps the old mark
            // and timer.
            lastAddedCharPosition = -1
        }
        previousText = text.text


        // The reveal is decided only when filter runs, and only for an index still inside the
        // current text.
        val shouldRevealLastChar = (System.currentTimeMillis() - lastChangeTimestamp) < revealDuration && lastAddedCharPosition >= 0 && lastAddedCharPosition < text.length


        val maskedText = buildString {
            for (i in 0 until text.length) {
                if (!shouldRevealLastChar || i != lastAddedCharPosition) {
                    append(maskCharacter)
                } else {
                    append(text[i])
                }
            }
        }


        return if (shouldRevealLastChar) {
            val chars = maskedText.toCharArray()
            chars[lastAddedCharPosition] = text[lastAddedCharPosition]
            val display = String(chars)
            TransformedText(AnnotatedString(display), OffsetMapping.Identity)
        } else {
            TransformedText(AnnotatedString(maskedText), OffsetMapping.Identity)
        }
    }
}
