/*
 * Shows and hides a single draggable icon drawn over other apps through WindowManager, kept in a
 * process-wide singleton. initFloatingView works as a toggle: it adds the overlay when none is
 * shown and removes it otherwise. Tapping the icon opens the app's launch activity and runs the
 * caller's callback, while dragging moves the window. Showing and removing also set the foreground
 * flag in ForegroundCheckUtils to true and false.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.services.ForegroundCheckUtils

@SuppressLint("ClickableViewAccessibility")
class FloatingViewHelper private constructor() {
    /**
     * Set when the view is added; removeView only touches it while floatingView is non-null, so it
     * is never read before being set.
     */
    lateinit var windowManager: WindowManager

    /**
     * Non-null exactly while the overlay is attached, so it doubles as the shown flag.
     */
    var floatingView: View? = null

    companion object {
        private val holder: FloatingViewHelper by lazy { FloatingViewHelper() }

        fun getInstance(): FloatingViewHelper = holder

        fun initFloatingView(context: Context, onClick: () -> Unit) {
            getInstance().initFloatingView(context, onClick)
        }

        fun removeView() {
            getInstance().removeView()
        }
    }

    private fun initFloatingView(context: Context, onClick: () -> Unit) {
        // A second call while the icon is shown hides it, and that call's onClick is never
        // registered.
        if (floatingView != null) {
            removeView()
            return
        }

        floatingView = View.inflate(context, R.layout.layout_floating, null)

        // TYPE_APPLICATION_OVERLAY draws above other apps, and FLAG_NOT_FOCUSABLE leaves key input
        // to the windows underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        params.apply {
            // With top-start gravity, x and y are offsets from the top-left corner, so the icon
            // starts 100 px down at the left edge.
            gravity = Gravity.TOP or Gravity.START
            x = 0
            y = 100
        }
        windowManager = (context.getSystemService(Context.WINDOW_SERVICE)) as WindowManager
        windowManager.addView(floatingView, params)

        val imageViewIcon: AppCompatImageView = floatingView?.findViewById(R.id.iv_icon)!!

        imageViewIcon.setOnTouchListener(object : View.OnTouchListener {
            // lastAction is how a release is told apart as a tap or the end of a drag.
            var lastAction = 0
            var initialX = 0
            var initialY = 0
            var initialTouchX = 0f
            var initialTouchY = 0f

            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Remembers the window and finger positions so each move can be applied as
                        // an offset from the start.
                        initialX = params.x
                        initialY = params.y
                        initialTouchX = motionEvent.rawX
                        initialTouchY = motionEvent.rawY
                        lastAction = motionEvent.action
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // A release without a drag in between counts as a click
                        if (lastAction == MotionEvent.ACTION_DOWN) {
                            val packageManager = context.packageManager

                            val launchIntent: Intent? =
                                packageManager.getLaunchIntentForPackage(context.packageName)
                            context.startActivity(launchIntent)
                            onClick()
                        }
                        lastAction = motionEvent.action
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The window follows the finger's total travel; for example, starting at x
                        // 0 with rawX 200, a move to rawX 260 gives newX 60.
                        val newX = initialX + (motionEvent.rawX - initialTouchX).toInt()
                        val newY = initialY + (motionEvent.rawY - initialTouchY).toInt()
                        // lastAction only becomes MOVE when the position really changes, so
                        // sub-pixel jitter still ends in a tap.
                        if (params.x != newX || params.y != newY) {
                            params.x = newX
                            params.y = newY

                            floatingView?.let {
                                windowManager.updateViewLayout(it, params)
                            }

                            lastAction = motionEvent.action
                        }
                        return true
                    }
                    else -> return false
                }
            }
        })

        // Marks the overlay as active for other code that checks ForegroundCheckUtils.
        ForegroundCheckUtils.setIsForegroundActive(true)
    }

    private fun removeView() {
        floatingView?.apply {
            try {
                // A failed removal is only logged, and finally still clears the reference so the
                // next init builds a fresh view.
                windowManager.removeView(this)
            } catch (e: Exception) {
                logError(e, "FLOATING")
            } finally {
                floatingView = null
            }
        }

        // Cleared even when no view was shown.
        ForegroundCheckUtils.setIsForegroundActive(false)
    }
}
