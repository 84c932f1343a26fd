/*
 * Shows a count between plus and minus buttons, clamps it to a min/max range and reports taps to a
 * listener. Each change goes through render, which clamps the count, writes it to the text, and
 * sets the buttons' enabled state and visibility from the limits and the edit flag. Taps do
 * nothing until setPlusMinusButtonClickListener is called.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

class SwatNumberStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var hasInitMaxAndMinValues : Boolean = false
    private var listener: OnStepperListener? = null
    private var isEditable: Boolean = false
    var currentCount: Int = 0
    private var limitMin = 0
    private var limitMax = 0
    private lateinit var btnMinus : View
    private lateinit var btnPlus : View
    private lateinit var tvCount : SwatTextView

    init {
        setup(context)
    }

    fun setup(context: Context) {
        // Inflating with this as the root attaches the layout, so the lateinit views exist once
        // init finishes.
        val buttons = FrameLayout.inflate(context, R.layout.swat_number_stepper_view_layout, this)
        btnMinus = buttons.findViewById(R.id.btnMinus)
        btnPlus = buttons.findViewById(R.id.btnPlus)
        tvCount = buttons.findViewById(R.id.tvCount)
    }

    private fun reduce() {
        currentCount -= 1
        render()
        listener?.onReduced(this, currentCount)
    }

    private fun increase() {
        currentCount += 1
        render()
        // The listener is notified after render, so it sees the clamped value. For example, at
        // limitMax 5 an increase gives 6, which is clamped back to 5, and 5 is reported.
        listener?.onIncreased(this, currentCount)
    }

    fun setPlusMinusButtonClickListener() {
        btnMinus.setOnClickListener { reduce() }
        btnPlus.setOnClickListener { increase() }
    }

    /**
     * Only the first call takes effect. Until it is made, both limits are 0, so render clamps any
     * count to 0.
     */
    fun initMaxAndMin(limitMin: Int, limitMax: Int) {
        if (!hasInitMaxAndMinValues) {
            this.limitMin = limitMin
            this.limitMax = limitMax
            hasInitMaxAndMinValues = true
        }
    }

    fun setNumber(currentCount: Int) {
        this.currentCount = currentCount
        render()
    }

    private fun render() {
        // Clamps to limitMin..limitMax. With limits 1 and 5, setNumber(9) shows 5 and
        // setNumber(-2) shows 1.
        currentCount = minOf(maxOf(currentCount, limitMin), limitMax)
        tvCount.text = currentCount.toString()
        btnMinus.isEnabled = currentCount > limitMin && isEditable
        btnPlus.isEnabled = currentCount < limitMax && isEditable
        tvCount.text = "$currentCount"
        // When not editable, the minus button becomes INVISIBLE and keeps its space, while plus
        // becomes GONE.
        btnMinus.visibility = if (isEditable) View.VISIBLE else View.INVISIBLE
        btnPlus.visibility = if (!isEditable) View.GONE else View.VISIBLE
    }

    fun editEnable(enabled: Boolean) {
        isEditable = enabled
        render()
    }

    /**
     * Overrides the computed enabled state only until the next render.
     */
    fun enableMinusButton(enable: Boolean) {
        btnMinus.isEnabled = enable
    }

    fun enablePlusButton(enable: Boolean) {
        btnPlus.isEnabled = enable
    }

    fun setListener(listener: OnStepperListener) {
        this.listener = listener
    }

    interface OnStepperListener {
        fun onIncreased(stepperView: SwatNumberStepperView, count: Int)
        fun onReduced(stepperView: SwatNumberStepperView, count: Int)
    }

    data class SpecialCase(
        val enableMinusButton: Boolean = true,
        val enablePlusButton: Boolean = true
    )
}
