/*
 * Holds stateless Android helpers: tinting the navigation-bar area behind a dialog, launching
 * dial, map and share intents, and building coloured status text. Both status builders work the
 * same way. They append a label, then a space and a status word, and colour only that status part
 * green or red. getGpsStatus takes its on/off flag from getGpsEnableOrDisable. The methods share
 * no state and can be called in any order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import java.util.Locale

object DeviceUtils {

    fun setNavigationBarColorForDialog(
        dialog: Dialog,
        @ColorInt color: Int
    ) {
        // Does nothing when the dialog has no window.
        val window = dialog.window ?: return
        val metrics = DisplayMetrics()

        // Fills metrics from the window's default display, and heightPixels becomes the inset for
        // the coloured layer below.
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val emptyBackground = GradientDrawable()

        val colorBackground = GradientDrawable()
        colorBackground.shape = GradientDrawable.RECTANGLE
        colorBackground.setColor(color)

        // The first layer has no colour set, so it paints nothing, and the rest of the dialog
        // background stays clear.
        val drawables = arrayOf(emptyBackground as Drawable?, colorBackground as Drawable?)
        val layerDrawable = LayerDrawable(drawables)
        // The coloured layer starts one display height down, so only the part of the window past
        // that height gets the colour. For example, with heightPixels 2000 and a 2130px-tall
        // window, a 130px band at the bottom is painted.
        layerDrawable.setLayerInsetTop(1, metrics.heightPixels)

        window.setBackgroundDrawable(layerDrawable)
    }

    fun dialNumber(context: Context, phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // phone text goes into the tel: URI as given.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun getConnectStatus(context: Context, isConnect: Boolean): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.vehicleSessionstatusserver))
        if (isConnect) {
            val green = ContextCompat.getColor(context, R.color.green)
            val greenSpan = ForegroundColorSpan(green)
            // The start is captured before the append, so the span covers only the " connected"
            // text, including its leading space, and not the label. With INCLUSIVE_EXCLUSIVE, text
            // later inserted at the span's start takes the colour, and text inserted at its end
            // does not.
            val start = builder.length
            builder.append(" " + context.getString(R.string.vehicleSessionstatusconnected))
            builder.setSpan(greenSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            val red = ContextCompat.getColor(context, R.color.red)
            val redSpan = ForegroundColorSpan(red)
            val start = builder.length
            builder.append(" " + context.getString(R.string.vehicleSessionstatusdisconnected))
            builder.setSpan(redSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * "GPS" followed by " On" in green or " Off" in red, from getGpsEnableOrDisable, in the form
     * of getConnectStatus.
     */
    fun getGpsStatus(context: Context): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.vehicleSessionstatusgps))
        val isEnabled = getGpsEnableOrDisable(context)
        val color = ContextCompat.getColor(context, if (isEnabled) R.color.green else R.color.red)
        val status = if (isEnabled) R.string.vehicleSessionstatuson else R.string.vehicleSessionstatusoff
        val span = ForegroundColorSpan(color)
        val start = builder.length
        builder.append(" " + context.getString(status))
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun getGpsEnableOrDisable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // On API 28 and up, the result is true if either the master location switch or the GPS
        // provider is on. Below that, any LOCATION_MODE other than 0 counts as on, and a missing
        // setting defaults to 0, which counts as off.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0) != 0
        }
    }

    /**
     * Silently does nothing when no installed app resolves the geo intent.
     */
    fun openMap(context: Context, lat: Double, lnt: Double) {
        // Locale.US keeps a dot as the decimal separator, and %f gives six decimals, so 1.5 and
        // 103.25 become "geo:1.500000,103.250000".
        val uri = String.format(Locale.US, "geo:%f,%f", lat, lnt)
        val gmmIntentUri = uri.toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW)
        mapIntent.data = gmmIntentUri
        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(mapIntent)
        }
    }

    fun share(context: Context?, textToShare: String?) {
        // A null context or null or empty text returns without starting anything.
        if (context == null || textToShare.isNullOrEmpty()) return
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
        sendIntent.type = "text/plain"
        // The chooser gets a null title.
        context.startActivity(Intent.createChooser(sendIntent, null))
    }
}
