/*
 * Requests a route for the given points from the route proxy through the use case and posts the
 * first returned route, wrapped with route options, as a success result. When the proxy returns
 * null, it falls back to getRouteOsrm with the same context, start point, points, settings and
 * passengers, so observers hear the outcome through postDirectionRoutes on either path.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm

import android.content.Context

import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.InAppNavRoutesResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.utils.InAppNavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.routeEngineSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toListCoordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

internal suspend fun InAppNavigationPassengerViewModel.getRouteCoroutine(
  points: List<LatLng>,
  engineSettings: RoutingEngineSettingsDisplay,
  vehicleId: Int,
  context: Context,
  startPoint: LatLng,
  pax: List<PaxListDisplay>
) {
  // The vehicle id goes to the proxy as a string, and the points and engine settings are first
  // converted to the proxy's own types.
  useCase.routeProxy(
    vehicleId.toString(),
    points.toListCoordinate(),
    engineSettings.routeEngineSettings()
  )?.also { patialRoute ->

    patialRoute.routes().first().also { route ->
      val routeWithOptions = InAppNavUtils.getRouteWithOptions(route)
      logD("Route Proxy Success", "SWAT-CALL-ROUTE")

      postDirectionRoutes(
        InAppNavRoutesResult.Success(
          routeWithOptions
        )
      )
    }
  } ?: run {
    logD("Route Proxy FAILED ==> USE OSRM", "SWAT-CALL-ROUTE")
    // Only a null proxy response reaches this fallback.
    getRouteOsrm(
      context,
      startPoint,
      points,
      engineSettings,
      pax
    )
  }
}
