/*
 * Draws a route stop's chip card with pickup, drop-off, redelivery and wheelchair counts, or a
 * start/end label, followed by an arrow. setup inflates the layout, reads the styleable
 * attributes, builds one view holder per chip, applies dark mode and can render a preview mode
 * with sample counts. setMode chooses which holders are visible for a LabelMode and writes their
 * counts. It then calls doWrapContentIfPossible, which either stacks drop-off under pickup or puts
 * back the layout params the holders captured when built. The holders read the companion's shared
 * whiteColor, and setup must run before anything touches the lateinit holders.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.copy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.zero

/**
 * Every constructor chains to the three-argument one, so each path inflates the layout and builds
 * the holders through setup before any other call.
 */
class SwatNodeMultiChipLabelsView : MaterialCardView {

    companion object {
        /**
         * Lives in the companion, so all instances share one value; each setup overwrites it from
         * R.color.white before any holder's dark-mode setter reads it.
         */
        private var whiteColor: Int = Color.WHITE
    }

    /**
     * Assigned only in setup; reading any of these lateinit holders before setup has run throws.
     */
    private lateinit var pickupViewHolder: PickupViewHolder
    private lateinit var dropOffViewHolder: DropOffViewHolder
    private lateinit var redeliveryViewHolder: RedeliveryViewHolder
    private lateinit var wheelchairPickupViewHolder: WheelchairViewHolder
    private lateinit var wheelchairDropOffViewHolder: WheelchairViewHolder
    private lateinit var pointViewHolder: PointViewHolder
    private lateinit var arrowViewHolder: ArrowViewHolder
    private lateinit var card: ConstraintLayout
    /**
     * Comes only from the XML attribute; holders are switched to dark once and nothing switches
     * them back.
     */
    private var isDarkMode: Boolean = false
    private var previewMode: LabelMode? = null
    /**
     * Current wrap flag, forced to false for point chips, while defaultWrapContent keeps the
     * attribute value so setMode can restore it.
     */
    private var wrapContent = false
    private var defaultWrapContent = false
    /**
     * Pixels; isChildExceedParent clamps it to the parent's width, so a value larger than the
     * parent makes the limit the parent's left edge.
     */
    private var wrapContentTrailingSpace = 0

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setup(context, attrs)
    }

    // True when the chip's right edge passes the parent's right edge minus the trailing space.
    private fun isChildExceedParent(childWidth: Int): Boolean {
        val parent = parentView()
        // Example: parent x=0, width=400, trailing space 48 gives a limit of 352, so a chip at
        // x=100 that is 300 wide reaches 400 and exceeds it. With no ViewGroup parent the limit is
        // 0, so any positive x plus width counts as exceeding.
        return (x + childWidth) > (parent?.x ?: 0f) + (parent?.width ?: 0) - (parent?.width ?: 0).coerceAtMost(wrapContentTrailingSpace)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after XML inflation; the check uses whatever x and width the view has at that
        // moment, and callers can call doWrapContentIfPossible again later.
        doWrapContentIfPossible()
    }

    fun doWrapContentIfPossible() {
        // isChildExceedParent is evaluated first even when wrapContent is false; either failing
        // condition falls through to the default layout.
        if (isChildExceedParent(this.width) && wrapContent) {
            doWrapContent()
        } else {
            resetToDefault()
        }
    }

    /**
     * Reassigns the params captured when the holders were built. The divider is not shown here;
     * only PickupViewHolder.isVisible set to true shows it again.
     */
    private fun resetToDefault() {
        pickupViewHolder.container.layoutParams = pickupViewHolder.defaultConstraintLayout
        dropOffViewHolder.container.layoutParams = dropOffViewHolder.defaultConstraintLayout
        arrowViewHolder.arrow.layoutParams = arrowViewHolder.defaultConstraintLayout
    }

    /**
     * Switches to a two-row layout: pickup drops its bottom constraint, drop-off is anchored under
     * pickup at the same start, and the arrow is centred vertically after the wider row.
     */
    private fun doWrapContent() {
        pickupViewHolder.apply {
            hideDivider()
            container.layoutParams = (container.layoutParams as ConstraintLayout.LayoutParams).copy().apply {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }

        dropOffViewHolder.container.layoutParams = (dropOffViewHolder.container.layoutParams as ConstraintLayout.LayoutParams).copy().apply {
            // Clears every anchor first, so no horizontal constraint from the default layout
            // competes with the new top and start anchors.
            resetConstraint(this)
            topToBottom = pickupViewHolder.container.id
            startToStart = pickupViewHolder.container.id
        }

        arrowViewHolder.arrow.layoutParams = (arrowViewHolder.arrow.layoutParams as ConstraintLayout.LayoutParams).copy().apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Uses current measured widths and a strict comparison: pickup 120 and drop-off 90
            // puts the arrow after pickup, while equal widths put it after drop-off.
            startToEnd = if (pickupViewHolder.container.width > dropOffViewHolder.container.width) pickupViewHolder.container.id else dropOffViewHolder.container.id
        }
    }

    /**
     * Unsets all eight side anchors; margins, sizes and other constraint fields are left as they
     * were.
     */
    private fun resetConstraint(lp: ConstraintLayout.LayoutParams) {
        lp.apply {
            topToTop = ConstraintLayout.LayoutParams.UNSET
            topToBottom = ConstraintLayout.LayoutParams.UNSET

            startToStart = ConstraintLayout.LayoutParams.UNSET
            startToEnd = ConstraintLayout.LayoutParams.UNSET

            endToStart = ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.UNSET

            bottomToTop = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }
    }

    private fun parentView(): ViewGroup? {
        // Null when detached or when the parent isn't a ViewGroup, which makes isChildExceedParent
        // treat the parent as zero-sized at x 0.
        return parent as? ViewGroup
    }

    private fun setup(context: Context, attrs: AttributeSet?) {
        // Must come before the holders are built and dark mode is set, because their setters read
        // the shared whiteColor.
        whiteColor = ContextCompat.getColor(context, R.color.white)

        // Default style attribute and resource are both 0, so only values set directly in XML or a
        // theme apply; the array must be recycled only after the last read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwatNodeMultiChipLabelStyle, 0, 0)
        isDarkMode = typedArray.getBoolean(R.styleable.SwatNodeMultiChipLabelStyle_isDarkMode, false)
        // Defaults to -1 when the attribute is absent; later indexing then fails and previewMode
        // becomes null.
        val previewModeValue = typedArray.getInt(R.styleable.SwatNodeMultiChipLabelStyle_previewMode, -1)

        // Inflates the layout with this card as root, so the returned view is this card and the
        // lookups below search its children.
        val view = inflate(context, R.layout.swat_node_multichip_label_layout, this)

        wrapContent = typedArray.getBoolean(R.styleable.SwatNodeMultiChipLabelStyle_wrapContent, false)
        defaultWrapContent = wrapContent
        wrapContentTrailingSpace = typedArray.getDimensionPixelSize(R.styleable.SwatNodeMultiChipLabelStyle_wrapContentTrailingSpace, 0)

        // Copies the card's content padding onto the inner btnChip layout, and the next line
        // zeroes the card's own, so the padding is applied only once.
        card = view.findViewById<ConstraintLayout>(R.id.btnChip).apply {
            setPadding(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom)
        }
        setContentPadding(0, 0, 0, 0)
        // Holders capture their containers' layout params in their constructors, so they must be
        // built after inflation; each container's params must be ConstraintLayout.LayoutParams or
        // the cast throws.
        pickupViewHolder = view.findViewById<LinearLayoutCompat>(R.id.llPu).let { container ->
            PickupViewHolder(
                container,
                view.findViewById(R.id.tvChipLabelPickup),
                view.findViewById(R.id.tvChipCountPickup),
                view.findViewById(R.id.vDividerWrapper)
            )
        }

        dropOffViewHolder = view.findViewById<LinearLayoutCompat>(R.id.llDO).let { container ->
            DropOffViewHolder(
                container,
                view.findViewById(R.id.tvChipLabelDropOff),
                view.findViewById(R.id.tvChipCountDropOff)
            )
        }

        redeliveryViewHolder = RedeliveryViewHolder(view.findViewById(R.id.tvChipCountRedelivery))
        wheelchairPickupViewHolder = WheelchairViewHolder(view.findViewById(R.id.tvChipCountWheelchairPickup))
        wheelchairDropOffViewHolder = WheelchairViewHolder(view.findViewById(R.id.tvChipCountWheelchairDropOff))
        pointViewHolder = PointViewHolder(view.findViewById(R.id.tvPointLabel))
        arrowViewHolder = ArrowViewHolder(view.findViewById(R.id.ivArrowRight))

        // Only true is propagated, and the holder setters act only on true, so false leaves the
        // layout's own colors untouched.
        if (isDarkMode) {
            pickupViewHolder.isDarkMode = true
            dropOffViewHolder.isDarkMode = true
            redeliveryViewHolder.isDarkMode = true
            wheelchairPickupViewHolder.isDarkMode = true
            wheelchairDropOffViewHolder.isDarkMode = true
            pointViewHolder.isDarkMode = true
            arrowViewHolder.isDarkMode = true
        }

        // Any failure, such as index -1 or an index past the last enum constant, gives null and so
        // no preview.
        previewMode = try {
            LabelMode.values()[previewModeValue]
        } catch (e: Exception) {
            null
        }

        // Runs before recycle, while typedArray is still open; with a null mode nothing is
        // rendered and the holders keep their initial state.
        renderPreviewMode(previewMode)

        typedArray.recycle()
    }

    /**
     * Replaces only the label text of the pickup and drop-off chips; counts and visibility stay as
     * they are.
     */
    fun setChipsLabel(@StringRes pickupLabel: Int, @StringRes dropOffLabel: Int) {
        pickupViewHolder.tvPickupLabel.setText(pickupLabel)
        dropOffViewHolder.tvDropOffLabel.setText(dropOffLabel)
    }

    private fun renderPreviewMode(labelMode: LabelMode?) {
        if (labelMode == null) return

        setMode(labelMode, chipsByLabelMode(labelMode))
    }

    /**
     * Sample counts used only for the XML preview. The when covers every LabelMode, and
     * START_POINT differs from END_POINT only in isEndPoint.
     */
    private fun chipsByLabelMode(labelMode: LabelMode) = when(labelMode) {
        LabelMode.PU_ONLY -> {
            ChipsDisplay(
                pickup = 12,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.DO_ONLY -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 11,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.PU_DO -> {
            ChipsDisplay(
                pickup = 1,
                dropOff = 12,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.WHEELCHAIR_IN_PU_ONLY -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 2,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.WHEELCHAIR_IN_DO_ONLY -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 2,
                isEndPoint = false
            )
        }
        LabelMode.PU_WHEELCHAIR -> {
            ChipsDisplay(
                pickup = 14,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 11,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.DO_WHEELCHAIR -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 1,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 15,
                isEndPoint = false
            )
        }
        LabelMode.REDELIVERY_ONLY -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 0,
                redelivery = 12,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.PU_REDELIVERY -> {
            ChipsDisplay(
                pickup = 15,
                dropOff = 0,
                redelivery = 12,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.DO_REDELIVERY -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 1,
                redelivery = 13,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.PU_DO_REDELIVERY -> {
            ChipsDisplay(
                pickup = 12,
                dropOff = 11,
                redelivery = 14,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = false
            )
        }
        LabelMode.PU_DO_WHEELCHAIR -> {
            ChipsDisplay(
                pickup = 14,
                dropOff = 12,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 18,
                isEndPoint = false
            )
        }
        LabelMode.PU_WHEELCHAIR_DO_WHEELCHAIR -> {
            ChipsDisplay(
                pickup = 23,
                dropOff = 12,
                redelivery = 0,
                wheelchairPickup = 10,
                wheelchairDropOff = 11,
                isEndPoint = false
            )
        }
        LabelMode.PU_WHEELCHAIR_IN_DO_ONLY -> {
            ChipsDisplay(
                pickup = 1,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 2,
                isEndPoint = false
            )
        }
        LabelMode.PU_WHEELCHAIR_DO -> {
            ChipsDisplay(
                pickup = 10,
                dropOff = 6,
                redelivery = 0,
                wheelchairPickup = 3,
                wheelchairDropOff = 0,
                isEndPoint = false,
            )
        }
        LabelMode.WHEELCHAIR_IN_PU_ONLY_WHEELCHAIR_IN_DO_ONLY -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 2,
                wheelchairDropOff = 2,
                isEndPoint = false,
            )
        }
        LabelMode.PU_WHEELCHAIR_WHEELCHAIR_IN_DO_ONLY -> {
            ChipsDisplay(
                pickup = 3,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 1,
                wheelchairDropOff = 3,
                isEndPoint = false,
            )
        }
        LabelMode.WHEELCHAIR_IN_PU_ONLY_DO_WHEELCHAIR -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 3,
                redelivery = 0,
                wheelchairPickup = 1,
                wheelchairDropOff = 2,
                isEndPoint = false,
            )
        }
        LabelMode.WHEELCHAIR_IN_PU_ONLY_DO -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 2,
                redelivery = 0,
                wheelchairPickup = 3,
                wheelchairDropOff = 0,
                isEndPoint = false,
            )
        }
        LabelMode.END_POINT -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = true,
            )
        }
        LabelMode.START_POINT -> {
            ChipsDisplay(
                pickup = 0,
                dropOff = 0,
                redelivery = 0,
                wheelchairPickup = 0,
                wheelchairDropOff = 0,
                isEndPoint = false,
            )
        }
    }

    /**
     * Control order matters: visibility per holder, then the divider decision, then the point
     * override, counts, the redelivery special case and finally the wrap check, which needs final
     * visibility.
     */
    fun setMode(labelMode: LabelMode, chipsDisplay: ChipsDisplay) {
        logD("mode: ${labelMode.name} | chipsNumber: $chipsDisplay", "SWAT-CHIPS")
        // Point modes appear in none of the chip lists below, so every count holder ends up hidden
        // for them.
        val isPointChip = labelMode in arrayOf(LabelMode.END_POINT, LabelMode.START_POINT)
        pointViewHolder.apply {
            isVisible = isPointChip
        }

        pickupViewHolder.apply {
            // Setting isVisible to true also re-shows the divider, so each call starts with the
            // divider visible before the rule below may hide it.
            isVisible = labelMode in arrayOf(
                LabelMode.PU_ONLY, LabelMode.PU_REDELIVERY,
                LabelMode.PU_DO_REDELIVERY, LabelMode.PU_DO,
                LabelMode.PU_WHEELCHAIR, LabelMode.PU_DO_WHEELCHAIR,
                LabelMode.PU_WHEELCHAIR_DO, LabelMode.PU_WHEELCHAIR_DO_WHEELCHAIR, 
                LabelMode.WHEELCHAIR_IN_PU_ONLY, LabelMode.WHEELCHAIR_IN_PU_ONLY_WHEELCHAIR_IN_DO_ONLY,
                LabelMode.PU_WHEELCHAIR_WHEELCHAIR_IN_DO_ONLY, LabelMode.WHEELCHAIR_IN_PU_ONLY_DO_WHEELCHAIR,
                LabelMode.WHEELCHAIR_IN_PU_ONLY_DO, LabelMode.PU_WHEELCHAIR_IN_DO_ONLY
            )
        }

        dropOffViewHolder.apply {
            isVisible = labelMode in arrayOf(
                LabelMode.DO_ONLY, LabelMode.DO_REDELIVERY,
                LabelMode.PU_DO_REDELIVERY, LabelMode.PU_DO,
                LabelMode.DO_WHEELCHAIR, LabelMode.PU_DO_WHEELCHAIR,
                LabelMode.PU_WHEELCHAIR_DO, LabelMode.PU_WHEELCHAIR_DO_WHEELCHAIR,
                LabelMode.WHEELCHAIR_IN_DO_ONLY, LabelMode.WHEELCHAIR_IN_PU_ONLY_WHEELCHAIR_IN_DO_ONLY,
                LabelMode.PU_WHEELCHAIR_WHEELCHAIR_IN_DO_ONLY, LabelMode.WHEELCHAIR_IN_PU_ONLY_DO_WHEELCHAIR,
                LabelMode.WHEELCHAIR_IN_PU_ONLY_DO, LabelMode.PU_WHEELCHAIR_IN_DO_ONLY
            )
        }

        // Only the four redelivery modes show this chip.
        redeliveryViewHolder.apply {
            isVisible = labelMode in arrayOf(
                LabelMode.REDELIVERY_ONLY, LabelMode.PU_REDELIVERY,
                LabelMode.DO_REDELIVERY, LabelMode.PU_DO_REDELIVERY
            )
        }

        // Wheelchair-in-pickup modes also show the pickup holder. WHEELCHAIR_IN_PU_ONLY's preview
        // has pickup 0, so the pickup label shows with its count blanked by setCount.
        wheelchairPickupViewHolder.apply {
            isVisible = labelMode in arrayOf(
                LabelMode.PU_WHEELCHAIR,
                LabelMode.PU_WHEELCHAIR_DO_WHEELCHAIR, LabelMode.PU_WHEELCHAIR_DO, 
                LabelMode.WHEELCHAIR_IN_PU_ONLY, LabelMode.WHEELCHAIR_IN_PU_ONLY_WHEELCHAIR_IN_DO_ONLY,
                LabelMode.PU_WHEELCHAIR_WHEELCHAIR_IN_DO_ONLY, LabelMode.WHEELCHAIR_IN_PU_ONLY_DO_WHEELCHAIR,
                LabelMode.WHEELCHAIR_IN_PU_ONLY_DO
            )
        }

        wheelchairDropOffViewHolder.apply {
            isVisible = labelMode in arrayOf(
                LabelMode.DO_WHEELCHAIR, LabelMode.PU_DO_WHEELCHAIR,
                LabelMode.PU_WHEELCHAIR_DO_WHEELCHAIR, LabelMode.WHEELCHAIR_IN_DO_ONLY, 
                LabelMode.WHEELCHAIR_IN_PU_ONLY_WHEELCHAIR_IN_DO_ONLY, LabelMode.PU_WHEELCHAIR_WHEELCHAIR_IN_DO_ONLY,
                LabelMode.WHEELCHAIR_IN_PU_ONLY_DO_WHEELCHAIR, LabelMode.PU_WHEELCHAIR_IN_DO_ONLY
            )
        }

        // The divider is only needed when the pickup chip is followed by another chip
        if (pickupViewHolder.isVisible && !(dropOffViewHolder.isVisible || redeliveryViewHolder.isVisible) || pointViewHolder.isVisible) {
            // Operator precedence makes this (pickup and neither drop-off nor redelivery) or
            // point: PU_ONLY hides the divider, while PU_REDELIVERY keeps it because redelivery is
            // visible at this point.
            pickupViewHolder.hideDivider()
        }

        // The holder setters already hid both containers for point modes; setting GONE again here
        // leaves them hidden whatever their earlier state.
        if (pointViewHolder.isVisible) {
            arrowViewHolder.isVisible = false
            pickupViewHolder.container.visibility = View.GONE
            dropOffViewHolder.container.visibility = View.GONE
            // Overwritten with the same value at the end of setMode, which always disables
            // wrapping for point chips.
            wrapContent = false

            pointViewHolder.setText(chipsDisplay.isEndPoint)
        } else {
            arrowViewHolder.isVisible = true
        }

        if (pickupViewHolder.isVisible) {
            // A count for which zero() holds leaves the text empty instead of showing a number.
            pickupViewHolder.setCount(chipsDisplay.pickup)
        }

        if (dropOffViewHolder.isVisible) {
            dropOffViewHolder.setCount(chipsDisplay.dropOff)
        }

        if (redeliveryViewHolder.isVisible) {
            redeliveryViewHolder.setCount(chipsDisplay.redelivery)
        }

        if (wheelchairPickupViewHolder.isVisible) {
            // The plus sign appears only when both counts are positive: PU_WHEELCHAIR's preview
            // (14, 11) shows "+ 11", while WHEELCHAIR_IN_PU_ONLY's (0, 2) shows "2".
            wheelchairPickupViewHolder.setCount(chipsDisplay.wheelchairPickup, chipsDisplay.pickup > 0 && chipsDisplay.wheelchairPickup > 0)
        }

        if (wheelchairDropOffViewHolder.isVisible) {
            wheelchairDropOffViewHolder.setCount(chipsDisplay.wheelchairDropOff, chipsDisplay.dropOff > 0 && chipsDisplay.wheelchairDropOff > 0)
        }

        // These two modes also show the drop-off chip with an empty count and redraw redelivery
        // without a plus: PU_REDELIVERY's preview first writes "+ 12", then "12". This comes after
        // the divider decision, so it does not change it.
        if (labelMode == LabelMode.PU_REDELIVERY || labelMode == LabelMode.REDELIVERY_ONLY) {
            dropOffViewHolder.apply {
                isVisible = true
                setCount(0)
            }
            redeliveryViewHolder.setCount(chipsDisplay.redelivery, false)
        }

        // Restores the attribute's wrap setting for every non-point mode, undoing a false left by
        // an earlier point-mode call.
        wrapContent = if (isPointChip) false else defaultWrapContent
        doWrapContentIfPossible()
        // Runs after the wrap check, which for point chips always ends in resetToDefault.
        if (isPointChip) adjustPaddingForPoint()
    }

    /**
     * Makes the right padding equal the left and the bottom equal the top: left 16, top 8, right
     * 20, bottom 4 becomes 16, 8, 16, 8. Calling it again changes nothing further.
     */
    private fun adjustPaddingForPoint() {
        val padding = card.paddingLeft
        card.setPadding(padding, card.paddingTop, padding, card.paddingTop)
    }

    /**
     * Wraps the pickup row: label, count and the divider wrapper that separates it from the next
     * chip.
     */
    private class PickupViewHolder(
        val container: LinearLayoutCompat,
        val tvPickupLabel: SwatTextView,
        val tvPickupCount: SwatTextView,
        val pickupDividerWrapper: View,
    ): SwatChipViewHolder() {
        /**
         * The params object in place when the holder was built; resetToDefault reassigns it to
         * undo doWrapContent.
         */
        val defaultConstraintLayout = container.layoutParams as ConstraintLayout.LayoutParams

        /**
         * Colors the text, its compound drawables and the vDivider inside the wrapper white; false
         * only stores the flag.
         */
        override var isDarkMode: Boolean = false
            set(value) {
                if (value) {
                    tvPickupLabel.setTextColor(whiteColor)
                    tvPickupLabel.drawableTintColor(whiteColor)
                    tvPickupCount.setTextColor(whiteColor)
                    tvPickupCount.drawableTintColor(whiteColor)
                    pickupDividerWrapper.findViewById<View>(R.id.vDivider).setBackgroundColor(whiteColor)
                }
                field = value
            }

        /**
         * Showing the pickup also shows the divider wrapper, undoing any earlier hideDivider.
         */
        override var isVisible: Boolean = true
            set(value) {
                tvPickupLabel.visibility = if (value) View.VISIBLE else View.GONE
                tvPickupCount.visibility = if (value) View.VISIBLE else View.GONE
                pickupDividerWrapper.visibility = if (value) View.VISIBLE else View.GONE
                container.visibility = if (!value) View.GONE else View.VISIBLE
                field = value
            }

        /**
         * Returns the holder through apply, so calls can be chained.
         */
        fun setCount(i: Int) = apply {
            if (i.zero()) {
                tvPickupCount.text = ""
            } else {
                tvPickupCount.text = i.toString()
            }
        }

        /**
         * Hides only the wrapper; container, label and count keep their visibility.
         */
        fun hideDivider() {
            pickupDividerWrapper.visibility = View.GONE
        }

    }

    /**
     * Same structure as the pickup holder, without a divider.
     */
    private class DropOffViewHolder(
        val container: LinearLayoutCompat,
        val tvDropOffLabel: SwatTextView,
        val tvDropOffCount: SwatTextView,
    ): SwatChipViewHolder() {
        /**
         * Captured at construction and restored by resetToDefault.
         */
        val defaultConstraintLayout = container.layoutParams as ConstraintLayout.LayoutParams

        override var isDarkMode: Boolean = false
            set(value) {
                if (value) {
                    tvDropOffLabel.setTextColor(whiteColor)
                    tvDropOffLabel.drawableTintColor(whiteColor)
                    tvDropOffCount.setTextColor(whiteColor)
                    tvDropOffCount.drawableTintColor(whiteColor)
                }
                field = value
            }

        override var isVisible: Boolean = true
            set(value) {
                tvDropOffLabel.visibility = if (value) View.VISIBLE else View.GONE
                tvDropOffCount.visibility = if (value) View.VISIBLE else View.GONE
                container.visibility = if (!value) View.GONE else View.VISIBLE
                field = value
            }

        fun setCount(i: Int) = apply {
            if (i.zero()) {
                tvDropOffCount.text = ""
            } else {
                tvDropOffCount.text = i.toString()
            }
        }
    }

    /**
     * As a data class its equality and hashCode use only the text view; isVisible and isDarkMode
     * are body properties and are not compared.
     */
    private data class RedeliveryViewHolder(
        val tvRedeliveryCount: SwatTextView,
    ): SwatChipViewHolder() {
        override var isDarkMode: Boolean = false
            set(value) {
                if (value) {
                    tvRedeliveryCount.setTextColor(whiteColor)
                    tvRedeliveryCount.drawableTintColor(whiteColor)
                }
                field = value
            }

        override var isVisible: Boolean = true
            set(value) {
                tvRedeliveryCount.visibility = if (value) View.VISIBLE else View.GONE
                field = value
            }

        /**
         * No zero handling: 5 gives "+ 5" with the default plus sign or "5" without it, and 0
         * gives "+ 0".
         */
        fun setCount(i: Int, plusSign: Boolean = true) = apply {
            if (plusSign) {
                tvRedeliveryCount.text = "+ $i"
            } else {
                tvRedeliveryCount.text = "$i"
            }
        }
    }

    /**
     * Used twice, once for wheelchair pickups and once for wheelchair drop-offs, with separate
     * text views.
     */
    private data class WheelchairViewHolder(
        val tvWheelchairCount: SwatTextView,
    ): SwatChipViewHolder() {
        override var isDarkMode: Boolean = false
            set(value) {
                if (value) {
                    tvWheelchairCount.setTextColor(whiteColor)
                    tvWheelchairCount.drawableTintColor(whiteColor)
                }
                field = value
            }

        override var isVisible: Boolean = true
            set(value) {
                tvWheelchairCount.visibility = if (value) View.VISIBLE else View.GONE
                field = value
            }

        /**
         * Formats like the redelivery count; setMode passes plusSign true only when the matching
         * pickup or drop-off count is also positive.
         */
        fun setCount(i: Int, plusSign: Boolean = true) = apply {
            if (plusSign) {
                tvWheelchairCount.text = "+ $i"
            } else {
                tvWheelchairCount.text = "$i"
            }
        }
    }

    /**
     * Dark mode colors only the text here; compound drawables are not tinted.
     */
    private data class PointViewHolder(
        val tvPointLabel: SwatTextView,
    )  : SwatChipViewHolder() {
        override var isDarkMode: Boolean = false
            set(value) {
                if (value) {
                    tvPointLabel.setTextColor(whiteColor)
                }
                field = value
            }

        override var isVisible: Boolean = true
            set(value) {
                tvPointLabel.visibility = if (value) View.VISIBLE else View.GONE
                field = value
            }

        /**
         * Picks one of two string resources, so the text follows the app's locale.
         */
        fun setText(isEndPoint: Boolean) {
            if (isEndPoint) {
                tvPointLabel.setText(R.string.labelendLocation)
            } else {
                tvPointLabel.setText(R.string.labelstartLocation)
            }
        }
    }

    /**
     * Dark mode tints the arrow image through imageTintList rather than a color filter.
     */
    private data class ArrowViewHolder(
        val arrow: AppCompatImageView,
    ): SwatChipViewHolder() {
        /**
         * Captured at construction; doWrapContent replaces the params and resetToDefault brings
         * these back.
         */
        val defaultConstraintLayout = arrow.layoutParams as ConstraintLayout.LayoutParams

        override var isDarkMode: Boolean = false
            set(value) {
                if (value) {
                    arrow.imageTintList = ColorStateList.valueOf(whiteColor)
                }
                field = value
            }

        override var isVisible: Boolean = true
            set(value) {
                arrow.visibility = if (value) View.VISIBLE else View.GONE
                field = value
            }
    }

    /**
     * Plain count values; setMode reads a count only when that chip's holder is visible for the
     * chosen mode, so the other counts are ignored.
     */
    data class ChipsDisplay(
        val pickup: Int,
        val dropOff: Int,
        val redelivery: Int = 0,
        val wheelchairPickup: Int = 0,
        val wheelchairDropOff: Int = 0,
        val isEndPoint: Boolean = false,
    ) {
        companion object {
            /**
             * All counts are zero, so only isEndPoint matters; setMode uses it with START_POINT or
             * END_POINT to pick the label.
             */
            fun createAsPointChip(isEndPoint: Boolean): ChipsDisplay {
                return ChipsDisplay(
                    pickup = 0,
                    dropOff = 0,
                    redelivery = 0,
                    wheelchairPickup = 0,
                    wheelchairDropOff = 0,
                    isEndPoint = isEndPoint
                )
            }
        }
    }

    /**
     * Subclasses override both constructor properties with their own backing fields and setters;
     * the base defaults are never seen through a subclass.
     */
    private open class SwatChipViewHolder(
        open var isVisible: Boolean = false,
        open var isDarkMode: Boolean = false,
    ) {
        /**
         * Member extension usable only inside holders; each drawable is mutated before the SRC_IN
         * filter is set, then recolored to the given color.
         */
        fun SwatTextView.drawableTintColor(color: Int) {
            compoundDrawablesRelative?.forEach { drawable: Drawable? ->
                drawable?.mutate()
                drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Order is significant: the previewMode XML integer indexes values(), so reordering or
     * inserting constants changes which preview an existing layout shows.
     */
    enum class LabelMode {
        PU_ONLY,
        DO_ONLY,
        PU_DO,
        PU_WHEELCHAIR,
        DO_WHEELCHAIR,
        REDELIVERY_ONLY,
        PU_REDELIVERY,
        DO_REDELIVERY,
        PU_DO_REDELIVERY,
        PU_DO_WHEELCHAIR,
        PU_WHEELCHAIR_DO_WHEELCHAIR,
        PU_WHEELCHAIR_DO,
        WHEELCHAIR_IN_PU_ONLY,
        WHEELCHAIR_IN_DO_ONLY,
        WHEELCHAIR_IN_PU_ONLY_WHEELCHAIR_IN_DO_ONLY,
        PU_WHEELCHAIR_WHEELCHAIR_IN_DO_ONLY,
        WHEELCHAIR_IN_PU_ONLY_DO_WHEELCHAIR,
        WHEELCHAIR_IN_PU_ONLY_DO,
        PU_WHEELCHAIR_IN_DO_ONLY,
        END_POINT,
        START_POINT,
    }

}
