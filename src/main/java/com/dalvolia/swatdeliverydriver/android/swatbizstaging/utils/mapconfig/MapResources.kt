package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.mapconfig

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

/**
 * The map look shared by the map screens: the marker images a style is built with, the symbols
 * drawn for the stops and the layer that draws the route lines of the "route_source_id" source.
 */
object MapResources {

    private const val ICON_MARKER_ACTIVE = "ICON_MARKER_ACTIVE"
    private const val ICON_MARKER_SUCCESSFUL = "ICON_MARKER_SUCCESSFUL"
    private const val ICON_MARKER_POINT = "ICON_MARKER_POINT"
    private const val ICON_BREAK_INCOMPLETE = "ICON_BREAK_INCOMPLETE"
    private const val ICON_BREAK_INCOMPLETE_SELECTED = "ICON_BREAK_INCOMPLETE_SELECTED"
    private const val ICON_BREAK_COMPLETED = "ICON_BREAK_COMPLETED"
    private const val ICON_BREAK_COMPLETED_SELECTED = "ICON_BREAK_COMPLETED_SELECTED"
    private const val ICON_MARKER_SUCCESSFUL_BITMAP_ID = "ICON_MARKER_SUCCESSFUL_BITMAP_ID_"

    private const val ROUTE_SOURCE_ID = "route_source_id"
    private const val ROUTE_LAYER_ID = "route_layer_id"

    private const val ICON_SIZE = 1.2f
    private const val ICON_SIZE_SELECTED = 1.6f
    private const val BREAK_ICON_SIZE = 1.0f
    private const val BREAK_ICON_SIZE_SELECTED = 1.3f
    private const val TEXT_SIZE = 12f
    private const val TEXT_SIZE_SELECTED = 14f
    private const val SUCCESS_MARKER_SIZE_DP = 28

    private val textFont = arrayOf("Montserrat Bold")

    /**
     * Options of the symbol manager's source; a higher tolerance simplifies the geometry more.
     */
    fun geoJsonOptions(tolerance: Float): GeoJsonOptions = GeoJsonOptions().withTolerance(tolerance)

    /**
     * A style from the uri holding every marker image the stop symbols use.
     */
    fun swatMapBoxStyleBuilder(uri: String, context: Context): Style.Builder {
        val builder = Style.Builder().fromUri(uri)
        markerImages().forEach { (id, drawableRes) ->
            ContextCompat.getDrawable(context, drawableRes)?.let { builder.withImage(id, it) }
        }
        return builder
    }

    /**
     * As above, with the given drawable as the plain point marker.
     */
    fun swatMapBoxStyleBuilder(context: Context, uri: String, pointDrawable: Drawable): Style.Builder =
        swatMapBoxStyleBuilder(uri, context).withImage(ICON_MARKER_POINT, pointDrawable)

    /**
     * Adds the line layer over the "route_source_id" source, which the screens add to the style
     * once it is loaded and fill with the route lines.
     */
    fun addSwatRouteLayer(context: Context, styleBuilder: Style.Builder) {
        styleBuilder.withLayer(
            LineLayer(ROUTE_LAYER_ID, ROUTE_SOURCE_ID).withProperties(
                PropertyFactory.lineColor(ContextCompat.getColor(context, R.color.blue)),
                PropertyFactory.lineWidth(5f),
                PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND)
            )
        )
    }

    /**
     * The image of a stop marker. isOnLeftSide is true for a completed stop; a selected break
     * stop is drawn orange.
     */
    fun symbolIconMarker(isOnLeftSide: Boolean, hasSelected: Boolean, isBreak: Boolean): String =
        when {
            isBreak && isOnLeftSide -> if (hasSelected) ICON_BREAK_COMPLETED_SELECTED else ICON_BREAK_COMPLETED
            isBreak -> if (hasSelected) ICON_BREAK_INCOMPLETE_SELECTED else ICON_BREAK_INCOMPLETE
            isOnLeftSide -> ICON_MARKER_SUCCESSFUL
            else -> ICON_MARKER_ACTIVE
        }

    fun symbolIconSize(hasSelected: Boolean, isBreak: Boolean): Float = when {
        isBreak -> if (hasSelected) BREAK_ICON_SIZE_SELECTED else BREAK_ICON_SIZE
        else -> if (hasSelected) ICON_SIZE_SELECTED else ICON_SIZE
    }

    fun symbolTextSize(hasSelected: Boolean = false): Float =
        if (hasSelected) TEXT_SIZE_SELECTED else TEXT_SIZE

    /**
     * The style image name of the completed-stop marker that shows this number.
     */
    fun generateBitmapImageName(number: Int): String = "$ICON_MARKER_SUCCESSFUL_BITMAP_ID$number"

    /**
     * A green round marker with the number written in white, for a completed stop. It is added to
     * the style under generateBitmapImageName(number).
     */
    fun successMarkerBitmap(number: Int): Bitmap {
        val density = Resources.getSystem().displayMetrics.density
        val size = (SUCCESS_MARKER_SIZE_DP * density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val radius = size / 2f
        val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF43A047") }
        canvas.drawCircle(radius, radius, radius, circle)
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = TEXT_SIZE * density
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        // The baseline sits half the text height below the centre.
        val baseline = radius - (text.descent() + text.ascent()) / 2
        canvas.drawText(number.toString(), radius, baseline, text)
        return bitmap
    }

    /**
     * A stop marker showing textValue; dimmed markers are drawn half transparent.
     */
    fun swatSymbol(
        latLng: LatLng,
        dimmed: Boolean,
        textValue: String,
        textColor: String,
        symbolSortKey: Float,
        isBreakSymbol: Boolean
    ): SymbolOptions = SymbolOptions()
        .withLatLng(latLng)
        .withIconImage(symbolIconMarker(isOnLeftSide = false, hasSelected = false, isBreak = isBreakSymbol))
        .withIconSize(symbolIconSize(hasSelected = false, isBreak = isBreakSymbol))
        .withIconOpacity(if (dimmed) 0.5f else 1f)
        .withTextField(textValue)
        .withTextColor(textColor)
        .withTextSize(symbolTextSize())
        .withTextFont(textFont)
        .withSymbolSortKey(symbolSortKey)

    private fun markerImages(): Map<String, Int> = mapOf(
        ICON_MARKER_ACTIVE to R.drawable.pin_map_point_active,
        ICON_MARKER_SUCCESSFUL to R.drawable.pin_map_point_successful,
        ICON_MARKER_POINT to R.drawable.shape_map_point,
        ICON_BREAK_INCOMPLETE to R.drawable.ic_map_break_incomplete_black,
        ICON_BREAK_INCOMPLETE_SELECTED to R.drawable.ic_map_break_incomplete_orange,
        ICON_BREAK_COMPLETED to R.drawable.ic_map_break_completed_grey,
        ICON_BREAK_COMPLETED_SELECTED to R.drawable.ic_map_break_completed_orange
    )
}
