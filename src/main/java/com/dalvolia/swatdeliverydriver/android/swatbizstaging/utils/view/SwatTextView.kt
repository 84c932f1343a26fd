/*
 * Extends the AppCompat text view so that XML attributes pick a Montserrat face, an optional
 * underline and a colored badge substring. Every constructor calls setup, which first records the
 * starting paint flags. Only when attributes are given does it then apply font, link mode, text
 * color and badge color, in that order. The badge step runs last because it rebuilds the text as a
 * span string. setFontType stays public so code can switch the face later.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

class SwatTextView : AppCompatTextView {

    companion object {
        private const val DEFAULT_FONT = 0
    }

    enum class FontType {
        MONSERRAT,
        MONSERRAT_BOLD,
        MONSERRAT_SEMI_BOLD,
        MONSERRAT_MEDIUM,
        MONSERRAT_ITALIC
    }

    /**
     * Paint flags as they were before link mode changed them; -1 only until setup runs. Keeping
     * them lets the underline be added or removed without stacking.
     */
    private var defaultPaintFlags = -1

    constructor(context: Context) : super(context) {
        setup(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs)
    }

    private fun setup(context: Context, attrs: AttributeSet?) {
        defaultPaintFlags = paintFlags
        attrs?.let { attributes ->
            val attr = context.obtainStyledAttributes(attributes, R.styleable.SwatTextAppearance, 0, 0)
            try {
                val fontTypeIndex = attr.getInt(R.styleable.SwatTextAppearance_fontType, DEFAULT_FONT)
                val badgeChars = attr.getString(R.styleable.SwatTextAppearance_badgeFromChars) ?: ""
                val badgeColor = attr.getColor(
                    R.styleable.SwatTextAppearance_badgeTextColor,
                    ContextCompat.getColor(context, R.color.orange)
                )

                // The attribute is used as an ordinal into FontType: 0 gives MONSERRAT and 4 gives
                // MONSERRAT_ITALIC.
                setFontType(FontType.values()[fontTypeIndex])
                setLinkMode(attr)
                // With no color from XML the view falls back to darkest_grey; otherwise the
                // existing color list is set again.
                if (textColors == null) {
                    setTextColor(ContextCompat.getColor(context, R.color.darkest_grey))
                } else {
                    setTextColor(textColors)
                }
                setBadgeCharsAtEnd(badgeChars, badgeColor)
            } finally {
                attr.recycle()
            }
        }
    }

    private fun setBadgeCharsAtEnd(chars: String, color: Int) {
        // Only the first match is colored: for text "New 12" and chars "12", startIndex is 4 and
        // the span covers 4 up to 6. No match leaves the text unchanged.
        if (chars.isBlank()) return
        val text = this.text.toString()
        val startIndex = text.indexOf(chars)
        if (startIndex == -1) return
        val endIndex = startIndex + chars.length

        val spannableString = SpannableString(text)
        val style = ForegroundColorSpan(color)
        spannableString.setSpan(style, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = spannableString
    }

    fun setFontType(fontType: FontType) {
        // 2 is the value of Typeface.ITALIC; italic reuses the regular Montserrat file and asks
        // for the style on top of it.
        val style = if (fontType == FontType.MONSERRAT_ITALIC) 2 else 0
        val typeface: Typeface? = when (fontType) {
            FontType.MONSERRAT -> ResourcesCompat.getFont(context, R.font.montserrat)
            FontType.MONSERRAT_BOLD -> ResourcesCompat.getFont(context, R.font.montserrat_bold)
            FontType.MONSERRAT_SEMI_BOLD -> ResourcesCompat.getFont(context, R.font.montserrat_semibold)
            FontType.MONSERRAT_MEDIUM -> ResourcesCompat.getFont(context, R.font.montserrat_medium)
            else -> ResourcesCompat.getFont(context, R.font.montserrat)
        }

        if (style == 0) {
            setTypeface(typeface)
        } else {
            setTypeface(typeface, style)
        }
    }

    private fun setLinkMode(attr: TypedArray) {
        paintFlags = if (attr.getBoolean(R.styleable.SwatTextAppearance_link_mode, false)) {
            defaultPaintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            defaultPaintFlags
        }
        // Assigning the text to itself makes the view lay out and draw again with the new flags.
        text = text // re-draw
    }
}
