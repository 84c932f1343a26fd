/*
 * Reframes the driving map whenever a location update arrives. The location is first stored on the
 * fragment as its current position. A camera update is then built so that the current position and
 * the last stop coordinate both fit in view. Its padding comes from the full screen size. Null
 * updates are ignored.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.content.res.Resources
import android.location.Location

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.GroupStopCoordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

class CameraToLocationFunction(
    private val fragment: DrivingDeliveryFragment, private val coordinates: List<GroupStopCoordinate>
) : (Location?) -> Unit {
    override fun invoke(p1: Location?) {
        // A null location does nothing, and the fragment keeps its previous currentLocationMap.
        p1?.let {
            //keep current location
            fragment.currentLocationMap = p1

            val listLatLng: MutableList<LatLng> = mutableListOf()

            listLatLng.add(LatLng(p1))
            // Only the final stop is framed, not every coordinate; an empty coordinates list makes
            // last() throw NoSuchElementException.
            listLatLng.add(coordinates.last().latLng)

            if (listLatLng.size > 1) {
                val latlngBounds = LatLngBounds.Builder()

                    .includes(listLatLng)
                    .build()


                // These metrics describe the whole device display, not the map view's own size.
                val  parentWidth: Int  = Resources.getSystem().displayMetrics.widthPixels


                val  parentHeight : Int = Resources.getSystem().displayMetrics.heightPixels

                // Worked example on a 1080x2400 screen: mapHeight is 1200, margin is 150 and
                // horizontal padding is 270, so the bottom padding is 1200 - 75 = 1125 and the
                // framed area sits in the upper part of the screen; integer division drops any
                // remainders.
                val mapHeight = parentHeight / 2


                // to make padding start from the center of screen
                val margin = mapHeight / 8
                val horizontalPaddingSpace = parentWidth / 4
                // The arguments after the bounds are bearing 45 degrees and tilt 0, followed by
                // left, top, right and bottom padding in pixels.
                val cu = CameraUpdateFactory.newLatLngBounds(
                    latlngBounds,
                    45.0,
                    0.0,
                    horizontalPaddingSpace,
                    margin,
                    horizontalPaddingSpace,
                    mapHeight - margin / 2
                )

                logD("move camera: renderAnnotations 1", "SWAT-CAMERA")
                fragment.moveCamera(cu)



            } else {
                val cameraPosition = fragment.calculateCameraPosition(

                    p1,
                    null
                )
                logD("move camera: renderAnnotations 2", "SWAT-CAMERA")
                fragment.moveCamera(cameraPosition, false)
            }
        }
    }
}
