/*
 * Shows a drawable through a matrix made of two parts: a fit that centres the whole image in the
 * view, and a user transform that pinch, double tap and drag change. Touch callbacks update zoom
 * and userMatrix, then call applyMatrix, which combines both parts, shifts the image back inside
 * the view and sets imageMatrix. A new drawable or a new size rebuilds the fit and drops any zoom.
 * The listener hears each crossing between fitted and zoomed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view for the full-screen preview: the image is fitted to the view, pinch or double tap
 * zooms it (up to MAX_ZOOM), and a zoomed image can be dragged. The listener hears when the zoom
 * state changes and about single taps.
 */
class SwatTouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnEventListener {
        /**
         * zoomed is true once the image is larger than its fitted size.
         */
        fun onZoomChanged(zoomed: Boolean?)
        fun onSingleTap()
    }

    private var listener: OnEventListener? = null

    /**
     * The image matrix is the fitted matrix followed by the zoom in userMatrix.
     */
    private val fitMatrix = Matrix()
    private val userMatrix = Matrix()
    private val drawMatrix = Matrix()
    /**
     * Scale relative to the fitted size, kept between 1 and MAX_ZOOM.
     */
    private var zoom = 1f
    /**
     * The superclass constructor can set a drawable from XML before this class's properties are
     * initialized; ready stays false until init, so that early call skips resetZoom.
     */
    private var ready = false

    val isZoomed: Boolean
        get() = zoom > 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // When zoomed, factor 1/zoom brings zoom back to exactly 1; when fitted, zoom becomes
            // 2.5 around the tap.
            if (isZoomed) zoomBy(1f / zoom, e.x, e.y) else zoomBy(DOUBLE_TAP_ZOOM, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!isZoomed) return false
            // distanceX and distanceY are the previous position minus the new one, so negating
            // them moves the image with the finger; applyMatrix then pulls it back to the edges.
            userMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    fun setOnZoomChangedListener(listener: OnEventListener?) {
        this.listener = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed the view keeps the gesture, so a pager around it does not swipe.
        parent?.requestDisallowInterceptTouchEvent(isZoomed)
        return true
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        val wasZoomed = isZoomed
        // Example: zoom 3 with factor 2 gives target 4 (6 clamped), so the matrix is scaled by
        // 4/3, not by 2.
        val target = (zoom * factor).coerceIn(1f, MAX_ZOOM)
        val applied = target / zoom
        zoom = target
        userMatrix.postScale(applied, applied, focusX, focusY)
        // Back at 1, the whole user transform is cleared, so no leftover offset or rounding
        // remains and the image is exactly fitted again.
        if (!isZoomed) userMatrix.reset()
        applyMatrix()
        if (wasZoomed != isZoomed) listener?.onZoomChanged(isZoomed)
    }

    private fun resetZoom() {
        val wasZoomed = isZoomed
        zoom = 1f
        userMatrix.reset()
        fitMatrix.reset()
        val d = drawable
        if (d != null && width > 0 && height > 0 && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            fitMatrix.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        applyMatrix()
        if (wasZoomed) listener?.onZoomChanged(false)
    }

    /**
     * Keeps a zoomed image covering the view: it cannot be dragged past its edges.
     */
    private fun applyMatrix() {
        drawMatrix.set(fitMatrix)
        drawMatrix.postConcat(userMatrix)
        val d = drawable
        if (d != null) {
            val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.mapRect(bounds)
            val dx = correction(bounds.left, bounds.right, width.toFloat())
            val dy = correction(bounds.top, bounds.bottom, height.toFloat())
            // The shift also goes into userMatrix, so the next gesture starts from the corrected
            // position.
            if (dx != 0f || dy != 0f) {
                userMatrix.postTranslate(dx, dy)
                drawMatrix.postTranslate(dx, dy)
            }
        }
        imageMatrix = drawMatrix
    }

    private fun correction(start: Float, end: Float, size: Float): Float {
        val length = end - start
        return when {
            // With size 1000, a span of 100..700 is shorter, so it moves by 200 − 100 = 100 and
            // ends up centred at 200..800; a span of 200..2200 moves by −200, so its left edge
            // meets the view's.
            length <= size -> (size - length) / 2f - start
            start > 0f -> -start
            end < size -> size - end
            else -> 0f
        }
    }

    companion object {
        private const val MAX_ZOOM = 4f
        private const val DOUBLE_TAP_ZOOM = 2.5f
    }
}
