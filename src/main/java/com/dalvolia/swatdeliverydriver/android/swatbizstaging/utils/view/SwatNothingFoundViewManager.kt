/*
 * Drives a shared empty-state view. It fills the title and an optional description from string
 * resources, shows or hides the whole view, and lets callers swap the image, title or subtitle
 * through chained calls. It can also restore the state captured at construction. The child views
 * are looked up lazily from the root and cached on first use.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

class SwatNothingFoundViewManager(
    @StringRes private val titleRes: Int,
    private var nothingView: View?,
    @StringRes private val descRes: Int? = null
) {
    private val tvTitle: SwatTextView? by lazy { nothingView?.findViewById(R.id.tvTitle) }
    private val tvDesc: SwatTextView? by lazy { nothingView?.findViewById(R.id.tvDescription) }
    private val ivNothingFound: ImageView? by lazy { nothingView?.findViewById(R.id.ivNothingFound) }
    private var defaultImage: Drawable? = null
    private var defaultTitle: CharSequence? = null
    private var defaultSubtitle: CharSequence? = null

    var isVisible: Boolean = false
        set(value) {
            nothingView?.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * bind runs before the defaults are read, so the saved title is the titleRes text rather than
     * the layout's own text; the view also starts hidden.
     */
    init {
        bind()
        isVisible = false
        defaultImage = ivNothingFound?.drawable
        defaultTitle = tvTitle?.text
        if (descRes != null) defaultSubtitle = tvDesc?.resources?.getString(descRes)
    }

    private fun bind() {
        tvTitle?.setText(titleRes)
        tvDesc?.visibility = if (descRes == null) View.GONE else View.VISIBLE
        if (descRes != null) tvDesc?.setText(descRes)
    }

    fun dispose() {
        nothingView = null
        defaultImage = null
    }

    fun withImage(@DrawableRes id: Int): SwatNothingFoundViewManager {
        ivNothingFound?.setImageResource(id)
        return this
    }

    fun withTitle(@StringRes id: Int): SwatNothingFoundViewManager {
        tvTitle?.setText(id)
        return this
    }

    /**
     * Forces the description visible even when no descRes was given; resetInitial hides it again
     * in that case.
     */
    fun withSubtitle(@StringRes id: Int): SwatNothingFoundViewManager {
        tvDesc?.setText(id)
        tvDesc?.visibility = View.VISIBLE
        return this
    }

    /**
     * Restores what init captured; with no descRes the saved subtitle stays null.
     */
    fun resetInitial() {
        ivNothingFound?.setImageDrawable(defaultImage)
        tvTitle?.text = defaultTitle
        tvDesc?.text = defaultSubtitle
        tvDesc?.visibility = if (descRes == null) View.GONE else View.VISIBLE
    }
}
