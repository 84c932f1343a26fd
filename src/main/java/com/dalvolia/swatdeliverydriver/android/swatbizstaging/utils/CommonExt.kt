/*
 * Extension helpers for RecyclerView, View, Context and Activity: a single divider, styled short
 * snackbars, dark-mode and tablet checks, MM:SS formatting and a one-shot delayed layout callback.
 * The functions share no state. applyAppTheme and logoutAndRelaunch cast the application object,
 * so it must implement ThemeUtility and AppUtility or the cast throws.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.AppUtility
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.ThemeUtility
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.DividerItemDecorator

fun RecyclerView.setDivider() {
    // Adds the divider only when the list has no decoration at all, so repeated calls don't stack
    // dividers; any other decoration already present also blocks it.
    if ( this.itemDecorationCount == 0 ) {
        this.addItemDecoration( DividerItemDecorator(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.divider,
                null
            )
        ) )
    }
}

fun Long.secondsFormatToMMSS(): String {
    // Example: 125 gives "02:05". Minutes are not capped at 59, so 3725 gives "62:05".
    return String.format( SwatLocalizeHelper.smartLocale, "%02d:%02d", this / 60, this % 60 )
}

fun View.getRectBound(): Rect {
    // Coordinates are screen-global, and the visibility result of getGlobalVisibleRect is
    // discarded.
    return Rect().apply { this@getRectBound.getGlobalVisibleRect( this ) }
}

fun View.shortSnackBar( @StringRes textResId: Int, anchor: View? = null ) {
    val _snackBar = Snackbar.make( this, textResId, Snackbar.LENGTH_SHORT )
    // Restyles the snackbar's own text view with the app font and white text before it is shown.
    val _textView = _snackBar.view.findViewById<TextView>( com.google.android.material.R.id.snackbar_text ).apply {
        typeface = ResourcesCompat.getFont( this@shortSnackBar.context, R.font.montserrat )
        setTextColor( ContextCompat.getColor( this@shortSnackBar.context, R.color.white ) )
    }

    _snackBar.apply {
        view.setBackgroundResource( R.drawable.bg_snackbar_info )
        // A null anchor leaves the snackbar at its default position.
        setAnchorView( anchor )
        show()
    }
}

fun View.shortErrorSnackBar( @StringRes textResId: Int ) {
    val _snackBar = Snackbar.make( this, textResId, Snackbar.LENGTH_SHORT )
    val _textView = _snackBar.view.findViewById<TextView>( com.google.android.material.R.id.snackbar_text ).apply {
        typeface = ResourcesCompat.getFont( this@shortErrorSnackBar.context, R.font.montserrat )
        setTextColor( ContextCompat.getColor( this@shortErrorSnackBar.context, R.color.white ) )
    }

    _snackBar.apply {
        // Same styling as shortSnackBar, with the error background and no anchor option.
        view.setBackgroundResource( R.drawable.bg_snackbar_error )
        show()
    }
}

fun Context.isDarkThemeEnabled(): Boolean {
    val modeManager = getSystemService( Context.UI_MODE_SERVICE ) as UiModeManager
    // From API 29 on, the system UiModeManager setting is read rather than the app's
    // configuration; older versions read the night bits of the current configuration.
    return if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
        modeManager.nightMode == UiModeManager.MODE_NIGHT_YES
    } else {
        ( resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ) == Configuration.UI_MODE_NIGHT_YES
    }
}

fun Activity.applyAppTheme( themeCode: Int? = null ) {
    ( application as ThemeUtility ).applyTheme( themeCode )
}

fun Activity.logoutAndRelaunch() {
    ( application as AppUtility ).relaunch( this )
}

fun Context.isTablet(): Boolean {
    // The value comes from a bool resource, so resource qualifiers decide it per device.
    return resources.getBoolean( R.bool.isTablet )
}

fun View.onLayoutObserver( onChanged: () -> Unit ) {
    viewTreeObserver.addOnGlobalLayoutListener( object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself on the first layout pass, so onChanged runs once, posted
            // 300 ms later on the view's queue.
            viewTreeObserver.removeOnGlobalLayoutListener( this )
            postDelayed( { onChanged() }, 300L )
        }
    } )
}
