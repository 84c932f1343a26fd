/*
 * Builds a Balloon pop-up menu from a layout whose root must be a LinearLayoutCompat, turning each
 * direct child of that root into a menu item. Clicking an item passes that child's view id to
 * onClickItemMenu and then dismisses the pop-up. Before the Balloon is returned, the optional
 * bookings item is switched between pause and resume, the ids from hideId are hidden, and
 * dismissal is forwarded to onDismissed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawableStart

object SwatInAppMenuUtils {

    fun createBalloonPopUpMenu(
        fragment: Fragment,
       @LayoutRes layoutId: Int,
        isPause: Boolean = false,
        hideId: () -> IntArray,
        onClickItemMenu: (id: Int) -> Unit,
        onDismissed: () -> Unit = {},
    ) : Balloon {
        // The layout is inflated with no parent, so it is not attached to anything until the
        // Balloon takes it as its content.
        val layout = View.inflate(fragment.requireContext(), layoutId, null)

        val builder = Balloon.Builder(fragment.requireContext())
        builder.setLayout(layout)
        builder.setIsVisibleArrow(false)
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
        builder.setCornerRadius(16f)
        // The balloon is bound to the fragment's view lifecycle, not to the fragment itself.
        builder.setLifecycleOwner(fragment.viewLifecycleOwner)
        builder.setElevation(4)


        builder.setMarginBottom(16)
        builder.setMarginRight(16)
        builder.setMinWidth(242)
        builder.setMaxWidth(242)
        val popUpWindow = builder.build()
        val container = layout as? LinearLayoutCompat
        // A root of any other type makes this throw, even though the Balloon has already been
        // built.
        container?: throw IllegalAccessException("your root must implement LinearLayoutCompat")
        // Only direct children get listeners, so a tap on a nested view reports the id of the
        // child that contains it.
        for (i in 0 until container.childCount) {
            container.getChildAt(i).setOnClickListener { child ->
                onClickItemMenu(child.id)
                popUpWindow.dismiss()
            }
        }
        // This step is skipped when the layout has no tv_bookings. When isPause is true, the item
        // shows the play icon and the resume text.
        container.findViewById<AppCompatTextView>(R.id.tv_bookings)?.let{ tv ->
            tv.drawableStart(if(isPause) R.drawable.ic_play_black else R.drawable.ic_pause_bookings)
            tv.text = if(isPause) fragment.getString(R.string.buttonresumeBookings) else fragment.getString(R.string.buttonpauseBookings)

        }

        hideId().forEach { id ->
            val v: View = container.findViewById(id)
            // GONE removes the item from the container's layout, so no empty space is left where
            // it was.
            v.visibility = View.GONE
        }
        popUpWindow.setOnBalloonDismissListener {
            onDismissed()
        }

        return popUpWindow
    }



}
