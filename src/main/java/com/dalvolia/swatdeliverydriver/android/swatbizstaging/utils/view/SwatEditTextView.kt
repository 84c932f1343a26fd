/*
 * An AppCompatEditText that applies a Montserrat weight chosen by the fontType attribute and a
 * fallback text colour, following the same rules as SwatChip. All three constructors call setup
 * after the superclass has applied its own attributes, so the typeface and colour set here
 * override what the base style gave. A view created without attributes keeps those base defaults.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

class SwatEditTextView : AppCompatEditText {
    companion object {
        private const val DEFAULT_FONT = 0
    }

    constructor(context: Context) : super(context) {
        setup(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs)
    }

    private fun setup(context: Context?, attributeSet: AttributeSet?) {
        attributeSet?.apply {
            val attr = context?.obtainStyledAttributes(this, R.styleable.SwatTextAppearance, 0, 0)
            try {
                val fontStyle = attr?.getInt(R.styleable.SwatTextAppearance_fontType, DEFAULT_FONT) ?: DEFAULT_FONT
                // fontType 1, 2 and 3 choose bold, semibold and medium; anything else, including
                // the default 0, selects the regular font.
                val fontRes = when (fontStyle) {
                    1 -> R.font.montserrat_bold
                    2 -> R.font.montserrat_semibold
                    3 -> R.font.montserrat_medium
                    else -> R.font.montserrat
                }
                val typeFace = ResourcesCompat.getFont(context!!, fontRes)
                this@SwatEditTextView.typeface = typeFace
            } finally {
                // Recycled in finally so the TypedArray is released even if loading the font
                // throws.
                attr?.recycle()
            }
            // Only when no colour list exists does darkest_grey apply; a textColor from XML is
            // kept by setting the same list again.
            if (this@SwatEditTextView.textColors == null) this@SwatEditTextView.setTextColor(ContextCompat.getColor(context!!, R.color.darkest_grey))
            else setTextColor(this@SwatEditTextView.textColors)
        }
    }
}
