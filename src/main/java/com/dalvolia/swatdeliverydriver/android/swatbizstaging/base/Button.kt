/*
 * Defines a compound button: a ConstraintLayout that inflates view_button and wraps a
 * MaterialButton with a circular progress indicator. The inflation, the lookup of the child views
 * and the reading of XML attributes happen in init only when an AttributeSet is given. The colors
 * set from code or XML are remembered, so enabling, disabling and select-state changes can switch
 * to gray and white and later restore them. showLoading and hideLoading swap the label for the
 * spinner and back. Their work depends on the text saved by showLoading.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.transitionseverywhere.Recolor

/**
 * BIG, value 0, is used when the XML does not set buttonType.
 */
private const val DEFAULT_BUTTON_TYPE = Button.ButtonType.BIG

class Button : ConstraintLayout {
    /**
     * Allowed buttonType values; only SMALL changes layout, by shrinking vertical padding.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(ButtonType.BIG, ButtonType.SMALL)
    annotation class ButtonType {
        companion object {
            //default padding
            const val BIG = 0

            //small vertical padding
            const val SMALL = 1
        }
    }

    @get:ButtonType
    private var buttonType = 0
    /**
     * Label stored by showLoading and put back by hideLoading.
     */
    private var savedText: String? = null
    /**
     * Colors recorded whenever a setter runs with saveColor true; they are the ones restored on
     * enable or select.
     */
    private var savedTextColor = 0
    private var savedBackgroundColor = 0
    private lateinit var btn: MaterialButton
    private lateinit var clRoot: ConstraintLayout
    private lateinit var loading: CircularProgressIndicator

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.Button, 0, 0)
            try {
                // Read before inflation, so the padding change below can apply to the inflated
                // button.
                buttonType = ta.getInt(R.styleable.Button_buttonType, DEFAULT_BUTTON_TYPE)
                inflate(context, R.layout.view_button, this)
                btn = findViewById(R.id.btn)
                loading = findViewById(R.id.cpi)
                clRoot = findViewById(R.id.clRoot)

                if (buttonType == ButtonType.SMALL) {
                    // Keeps the horizontal padding and replaces only top and bottom with
                    // button_small_padding_vertical.
                    btn.setPadding(
                        btn.paddingLeft,
                        context.resources.getDimensionPixelSize(R.dimen.button_small_padding_vertical),
                        btn.paddingRight,
                        context.resources.getDimensionPixelSize(R.dimen.button_small_padding_vertical)
                    )
                }


                proceedAttributes(ta)

            } finally {
                // Recycling in finally returns the TypedArray even if inflation or attribute
                // parsing throws.
                ta.recycle()
            }
        }
    }

    private fun proceedAttributes(a: TypedArray) {
        text = a.getString(R.styleable.Button_title).orEmpty()
        setTextColor(a.getColor(R.styleable.Button_titleColor, ContextCompat.getColor(context, R.color.white)))
        // A missing backgroundColor gives 0, which setCustomBackgroundColor treats as "no tint".
        setCustomBackgroundColor(a.getColor(R.styleable.Button_backgroundColor, 0))
        setStroke(a.getBoolean(R.styleable.Button_isStroke, false))
        // Set last because setEnabled reads the saved colors. If it ran earlier, a
        // disabled-then-enabled button would restore 0 instead of the XML colors.
        isEnabled = a.getBoolean(R.styleable.Button_enabled, true)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Forwarded to the inner button, since it is the view that receives the touches.
        btn.setOnClickListener(l)
    }

    var text: String
        get() = btn.text.toString()
        set(value) {
            btn.text = value
        }

    fun setTextColor(@ColorInt color: Int, saveColor: Boolean = true) {
        if (saveColor) savedTextColor = color
        btn.setTextColor(color)
    }

    fun setCustomBackgroundColor(@ColorInt color: Int, saveColor: Boolean = true) {
        if (saveColor) savedBackgroundColor = color
        // Color 0 clears the tint list, so the button's own background tint shows.
        btn.setBackgroundTintList(if (color != 0) ColorStateList.valueOf(color) else null)
    }

    fun setStroke(isStroke: Boolean) {
        // False does nothing; a stroke set earlier stays.
        if (isStroke) {
            btn.strokeWidth = 2.convertDpToPx()
            btn.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        }
    }

    fun setSelectState(select: Boolean) {
        // Recolor animates the color change instead of jumping.
        TransitionManager.beginDelayedTransition(this, Recolor())
        // saveColor false keeps gray and white out of the saved values, so selecting again
        // restores the original colors.
        setCustomBackgroundColor(if (select) savedBackgroundColor else ContextCompat.getColor(context, R.color.gray), false)
        setTextColor(if (select) savedTextColor else resources.getColor(R.color.white), false)
    }

    override fun setEnabled(enabled: Boolean) {
        btn.isEnabled = enabled
        TransitionManager.beginDelayedTransition(this, Recolor())
        setCustomBackgroundColor(if (enabled) savedBackgroundColor else ContextCompat.getColor(context, R.color.gray), false)
        setTextColor(if (enabled) savedTextColor else resources.getColor(R.color.white), false)
        // Besides graying out, a disabled button is drawn at 75% opacity.
        alpha = if (enabled) 1f else 0.75f
    }

    fun showLoading(disable: Boolean = true) {
        if (disable) {
            // Saved before clearing so hideLoading can restore it; with disable false nothing
            // changes at all.
            savedText = text
            isEnabled = false

            btn.text = ""
            loading.visibility = View.VISIBLE
        }
    }

    fun hideLoading(enable: Boolean = true) {
        if (enable) {
            isEnabled = true

            loading.visibility = View.GONE
            // If showLoading never saved a label, the current text is left as it is.
            savedText?.let {
                btn.text = it
            }
        }
    }
}
