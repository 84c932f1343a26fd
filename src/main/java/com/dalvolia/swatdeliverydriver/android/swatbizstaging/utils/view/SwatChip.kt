/*
 * A Material Chip that, when created with XML attributes, picks a Montserrat weight from the
 * fontType attribute and makes sure the text has a colour. Each constructor funnels into setup.
 * The single-context constructor passes no attributes, so chips built in code keep the Chip's own
 * typeface and colours.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

class SwatChip : Chip {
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

    /**
     * Everything here is skipped when attributeSet is null; the styled attributes are read with no
     * default style attribute or resource, so only the XML values and theme count.
     */
    private fun setup(context: Context?, attributeSet: AttributeSet?) {
        attributeSet?.apply {
            val attr = context?.obtainStyledAttributes(this, R.styleable.SwatTextAppearance, 0, 0)
            try {
                val fontStyle = attr?.getInt(R.styleable.SwatTextAppearance_fontType, DEFAULT_FONT) ?: DEFAULT_FONT
                // Mapping of fontType: 1 is bold, 2 semibold, 3 medium; 0, a missing attribute or
                // any other number falls back to regular montserrat.
                val fontRes = when (fontStyle) {
                    1 -> R.font.montserrat_bold
                    2 -> R.font.montserrat_semibold
                    3 -> R.font.montserrat_medium
                    else -> R.font.montserrat
                }
                val typeFace = ResourcesCompat.getFont(context!!, fontRes)
                this@SwatChip.typeface = typeFace
            } finally {
                attr?.recycle()
            }
            // A null colour list gets darkest_grey; otherwise the existing colour list is set
            // again unchanged.
            if (this@SwatChip.textColors == null) this@SwatChip.setTextColor(ContextCompat.getColor(context!!, R.color.darkest_grey))
            else setTextColor(this@SwatChip.textColors)
        }
    }
}
