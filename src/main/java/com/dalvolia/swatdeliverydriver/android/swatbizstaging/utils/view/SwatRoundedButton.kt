/*
 * Wraps an inflated MaterialButton in a layout that adds a loading overlay and a separate click
 * gate. Construction reads the XML attributes once: text, height, colors, stroke, enabled flag,
 * text size and font. Background, text and stroke colors are kept in saved fields so that a
 * temporary look from disableButton can be undone by resetButtonState. Being enabled here only
 * decides whether clicks reach the listener passed to setOnClickListener. showLoading and
 * hideLoading toggle the overlay together with that flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

class SwatRoundedButton : ConstraintLayout {

    /**
     * Values match the integer read from the buttonType attribute; any value other than SMALL gets
     * the BIG height.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ButtonType {
        companion object {
            const val BIG = 0
            const val SMALL = 1
            const val DEFAULT_BUTTON_TYPE = BIG
        }
    }

    companion object {
        /**
         * Heights in dp, converted to pixels only when the btnHeight attribute is absent.
         */
        private const val BUTTON_HEIGHT_BIG = 66
        private const val BUTTON_HEIGHT_SMALL = 56
        // Ordinal of the default SwatTextView.FontType
        private const val DEFAULT_FONT = 2
    }

    private lateinit var btn: MaterialButton
    private lateinit var loading: CircularProgressIndicator
    private lateinit var loadingFrame: ViewGroup
    private var savedText: String? = null

    /**
     * Read at click time by the wrapper installed in setOnClickListener; the view's own enabled
     * state is not touched.
     */
    private var enableClick: Boolean = true
    /**
     * Starting values; init replaces the background with the mid_night resource before attributes
     * are read.
     */
    private var savedBackgroundColor = Color.parseColor("#2B303A")
    private var savedTextColor = Color.parseColor("#2B303A")
    private var savedStrokeColor = Color.parseColor("#FFFFFF")

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Views are always inflated; without attributes the defaults are applied and the font
     * type is left as inflated.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // The mid_night color is stored first so that it becomes the fallback when the
        // backgroundColor attribute is missing.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0)
        savedBackgroundColor = ContextCompat.getColor(context, R.color.mid_night)
        try {
            inflate(context, R.layout.view_button, this)
            btn = findViewById(R.id.btn)
            // The button's current elevation is kept in its tag.
            btn.tag = btn.elevation
            loading = findViewById(R.id.cpi)
            loadingFrame = findViewById(R.id.loadingFrame)
            loadingFrame.visibility = View.GONE
            // Must run after the child views are looked up, since every setter it calls writes to
            // btn, loading or loadingFrame.
            proceedAttributes(attributes)
            if (attrs != null) {
                setFontType(attrs)
            }
        } finally {
            attributes.recycle()
        }
    }

    /**
     * The order matters: setStroke draws with savedStrokeColor, and the strokeColor attribute then
     * replaces both the saved and the drawn color.
     */
    private fun proceedAttributes(attributes: TypedArray) {
        // A missing or empty text attribute becomes "", which keeps the non-null text property
        // valid.
        text = attributes.getString(R.styleable.Button_text).let { if (it.isNullOrEmpty()) "" else it }
        val defaultTextColor = ContextCompat.getColor(context, R.color.white)
        val buttonType = attributes.getInt(R.styleable.Button_buttonType, ButtonType.DEFAULT_BUTTON_TYPE)
        val buttonSize = if (buttonType == ButtonType.SMALL) BUTTON_HEIGHT_SMALL else BUTTON_HEIGHT_BIG
        setButtonHeight(attributes, buttonSize)
        setTextColor(attributes.getColor(R.styleable.Button_textColor, defaultTextColor))
        setCustomBackgroundColor(attributes.getColor(R.styleable.Button_backgroundColor, savedBackgroundColor))
        val isStroke = attributes.getBoolean(R.styleable.Button_isStroke, false)
        setStroke(isStroke)
        val strokeColor = attributes.getColor(R.styleable.Button_strokeColor, savedStrokeColor)
        setStrokeColor(strokeColor)
        val buttonEnabled = attributes.getBoolean(R.styleable.Button_buttonEnabled, true)
        setEnabled(buttonEnabled)
        // A size of 0 means no attribute was given; setTextSize then keeps the size from the
        // layout.
        val textSize = attributes.getDimension(R.styleable.Button_textSize, 0f)
        setTextSize(textSize)
        setLoadingIndicatorColor()
    }

    private fun setButtonHeight(attributes: TypedArray, defaultHeightDp: Int) {
        // An explicit btnHeight is already in pixels; otherwise SMALL gives 56 dp converted to
        // pixels, or 66 dp for BIG.
        val height = attributes.getDimension(R.styleable.Button_btnHeight, defaultHeightDp.convertDpToPx().toFloat())
        // The params are reassigned rather than only mutated, so the view goes through
        // setLayoutParams and is laid out again.
        btn.layoutParams = btn.layoutParams.apply {
            this.height = height.toInt()
        }
    }

    var text: String
        get() = btn.text.toString()
        set(value) {
            savedText = value
            btn.text = value
        }

    private fun setFontType(attrs: AttributeSet) {
        val context = context
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SwatTextAppearance, 0, 0)
        try {
            // An ordinal outside the FontType range throws, is caught below, and leaves the
            // inflated typeface in place.
            val fontOrdinal = attributes.getInt(R.styleable.SwatTextAppearance_fontType, DEFAULT_FONT)
            val fontType = SwatTextView.FontType.values()[fontOrdinal]
            val isItalic = fontType == SwatTextView.FontType.MONSERRAT_ITALIC
            // The italic type and any unlisted type fall to the semibold font; italic is then
            // applied as a style on top of it.
            val typeFace = when (fontType) {
                SwatTextView.FontType.MONSERRAT -> ResourcesCompat.getFont(context, R.font.montserrat)
                SwatTextView.FontType.MONSERRAT_BOLD -> ResourcesCompat.getFont(context, R.font.montserrat_bold)
                SwatTextView.FontType.MONSERRAT_SEMI_BOLD -> ResourcesCompat.getFont(context, R.font.montserrat_semibold)
                SwatTextView.FontType.MONSERRAT_MEDIUM -> ResourcesCompat.getFont(context, R.font.montserrat_medium)
                else -> ResourcesCompat.getFont(context, R.font.montserrat_semibold)
            }
            if (!isItalic) {
                btn.typeface = typeFace
            } else {
                btn.setTypeface(typeFace, Typeface.ITALIC)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            attributes.recycle()
        }
    }

    /**
     * saveColor false shows a color without changing what resetButtonState restores.
     */
    fun setTextColor(textColor: Int, saveColor: Boolean = true) {
        if (saveColor) {
            savedTextColor = textColor
        }
        btn.setTextColor(textColor)
    }

    fun setStrokeColor(strokeColor: Int, saveColor: Boolean = true) {
        if (saveColor) {
            savedStrokeColor = strokeColor
        }
        btn.strokeColor = ColorStateList.valueOf(strokeColor)
    }

    fun setCustomBackgroundColor(backgroundColor: Int, saveColor: Boolean = true) {
        if (saveColor) {
            savedBackgroundColor = backgroundColor
        }
        // A color of 0 clears the tint instead of applying a fully transparent one.
        btn.backgroundTintList = if (backgroundColor != 0) ColorStateList.valueOf(backgroundColor) else null
    }

    /**
     * Arguments are color resource ids and are resolved here; neither color is saved.
     */
    fun disableButton(withBgColor: Int? = null, withTextColor: Int? = null) {
        withBgColor?.let {
            setCustomBackgroundColor(ContextCompat.getColor(context, it), false)
        }
        withTextColor?.let {
            setTextColor(ContextCompat.getColor(context, it), false)
        }
        isEnabled = false
    }

    fun resetButtonState() {
        isEnabled = true
        setTextColor(savedTextColor)
        setCustomBackgroundColor(savedBackgroundColor)
    }

    /**
     * With darkMode true the indicator is white on a mid_night frame; with false the two colors
     * swap.
     */
    fun setLoadingIndicatorColor(darkMode: Boolean = true) {
        val indicatorColor = if (darkMode) R.color.white else R.color.mid_night
        val backgroundColor = if (darkMode) R.color.mid_night else R.color.white
        val colorIndicator = ContextCompat.getColor(context, indicatorColor)
        val colorBackground = ContextCompat.getColor(context, backgroundColor)
        loading.setIndicatorColor(colorIndicator)
        loadingFrame.backgroundTintList = ColorStateList.valueOf(colorBackground)
    }

    private fun setStroke(isStroke: Boolean) {
        // With false nothing changes, so the button keeps its inflated stroke width.
        if (isStroke) {
            btn.strokeWidth = 2.convertDpToPx()
            btn.strokeColor = ColorStateList.valueOf(savedStrokeColor)
        }
    }

    /**
     * super is not called, so this only records the click gate and logs it; the views keep their
     * enabled look.
     */
    override fun setEnabled(enabled: Boolean) {
        enableClick = enabled
        logD("setEnabled: $enabled", "SWAT-ROUNDED-BUTTON")
    }

    /**
     * With disable false the call does nothing: the overlay stays hidden and clicks stay allowed.
     */
    fun showLoading(disable: Boolean = true) {
        if (disable) {
            isEnabled = false
            loadingFrame.visibility = View.VISIBLE
        }
    }

    fun hideLoading(enable: Boolean = true) {
        if (enable) {
            isEnabled = true
            loadingFrame.visibility = View.GONE
        }
    }

    /**
     * Clicks come from the inner button, so the listener receives btn rather than this layout;
     * null removes the inner listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        listener?.let { clickListener ->
            btn.setOnClickListener { view ->
                // Clicks are only forwarded while the button is logically enabled
                if (enableClick) {
                    clickListener.onClick(view)
                }
            }
        } ?: run {
            btn.setOnClickListener(null)
        }
    }

    /**
     * The size is in pixels, as returned by getDimension.
     */
    private fun setTextSize(size: Float) {
        if (size == 0f) return
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

}
