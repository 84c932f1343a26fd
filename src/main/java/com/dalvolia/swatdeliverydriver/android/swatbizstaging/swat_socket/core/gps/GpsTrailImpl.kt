/*
 * Polls the device location every five seconds in a coroutine, saves each fix to preferences and
 * sends it to the analytics repository, then reports a GPS status to an optional listener.
 * beginTracing starts the loop and endTracing stops it, and both go through dispose. The status
 * combines the system location setting with a GPSTrailRecorder that is told of each arrival of
 * socket GPS data.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps

import android.content.Context
import android.location.Location

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatGpsTrailListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GpsTrailImpl @Inject constructor(
  @ApplicationContext private val context: Context,

  private val analyticsRepository: AnalyticsRepository,
  private val projectRepository: ProjectRepository,
  private val preferences: Preferences,
  private val swatFusedLocation: SwatFusedLocation,
  private val gpsLocationServiceManager: GPSLocationServiceManager
) : GpsTrail {

  private var gpsJob: Job? = null
  /**
   * Holds the last set status; gpsStatus returns it unchanged whenever no recorder exists, such as
   * after dispose.
   */
  private val gpsState = AtomicReference<SwatGpsState>(SwatGpsState.Initial)
  internal var socketGpsListener: SwatGpsTrailListener? = null
  internal var recorder: GPSTrailRecorder? = null
  private var lastKnownLocation: Location? = null

  override suspend fun requestImmediateLocation(): Result<Location> =
    swatFusedLocation.getLocation()

  override fun beginTracing(coroutineScope: CoroutineScope) {

    // Cancels any earlier loop and recorder before a new one starts, but keeps a listener set
    // before tracing began.
    dispose(stopListening = false)

    gpsJob = coroutineScope.launch {

      val vehicleId = preferences.vehicleId

      // An empty vehicle id ends the job here, before any recorder is made; the id must also parse
      // as an Int for sendToServer below.
      if (vehicleId.isEmpty()) {
        throw IllegalAccessException("please check again why vehicle_id is empty in preferences")
      }

      val vehicleAgentId = preferences.vehicleAgentId

      initRecorder()

      withContext(Dispatchers.IO) {

        // Poll the location every 5 seconds while the job is active
        while (isActive) {

          // Reread on each pass so changed project GPS settings apply; the default of 30 seconds
          // gives 30000 ms.
          recorder?.timeDiffThresholdInMillis = diffThresholdInSeconds() * 1000

          val locationResult = requestImmediateLocation()

          val location = locationResult.getOrNull()
          val locationEnabled = gpsLocationServiceManager.isLocationServiceEnabled()

          if (locationResult.isSuccess && location != null) {
            saveLocation(location)
            sendToServer(
              location,
              vehicleId = vehicleId.toInt(),
              vehicleAgentId
            )
          }

          // Off is stored here, but gpsStatus below recomputes the state whenever a recorder
          // exists.
          if (locationResult.isFailure || !locationEnabled) {
            setGpsStatus(SwatGpsState.Off)
          }
          // The listener gets the state on every pass, even when it didn't change.
          socketGpsListener?.onGpsStatusChanged(gpsStatus())
          delay(5000)
        }

      }

    }

  }

  private suspend fun initRecorder() {
    // Creates a recorder only when none exists; dispose clears it, so each beginTracing starts
    // with a fresh one.
    if (recorder == null)
      recorder = GPSTrailRecorder(
        diffThresholdInSeconds() * 1000
      )
  }

  /**
   * The recorder's isLastUpdateExpired result drives the choice between Connected and Failed in
   * gpsStatus.
   */
  override fun socketGPSDataHasBeenReceived() {
    setGpsStatus(SwatGpsState.Connected)
    recorder?.recordSuccess()
  }

  override fun endTracing() {
    dispose()
  }

  private fun dispose(
    stopListening: Boolean = true
  ) {
    // Without a recorder, gpsStatus falls back to the Off stored just below.
    recorder = null
    gpsJob?.cancel(CancellationException("end tracing"))
    setGpsStatus(SwatGpsState.Off)
    // beginTracing passes false so a restart keeps the listener, while endTracing clears it.
    if (stopListening) {
      socketGpsListener = null
    }
    gpsJob = null
  }

  override fun gpsStatus(): SwatGpsState {

    val recorder = recorder
    if (recorder == null) {
      return gpsState.get()
    }

    when {
      // Off when system GPS is disabled; otherwise Connected if the recorder's last update is
      // within its threshold, Failed if it has expired.
      !gpsExist() -> setGpsStatus(SwatGpsState.Off)
      !recorder.isLastUpdateExpired() && gpsExist() -> setGpsStatus(
        SwatGpsState.Connected
      )
      recorder.isLastUpdateExpired() && gpsExist() -> setGpsStatus(
        SwatGpsState.Failed
      )
      else -> {
        setGpsStatus(SwatGpsState.Connected)
      }
    }

    return gpsState.get()
  }

  override val gpsLastLocation: Location?
    get() = lastKnownLocation

  override fun setListener(listener: SwatGpsTrailListener?) {
    this.socketGpsListener = listener
  }

  internal fun setGpsStatus(swatGpsState: SwatGpsState) {
    gpsState.set(swatGpsState)
  }

  internal suspend fun sendToServer(
    location: Location?,
    vehicleId: Int,
    vehicleAgentId: String
  ): Boolean {
    location ?: return false
    val data = GpsTrail.makeGeoData(location, vehicleId, vehicleAgentId)
    return analyticsRepository.sendGeoData(data)
  }

  internal fun saveLocation(location: Location?) {
    location ?: return
    lastKnownLocation = location
    // Only latitude and longitude persist; the full Location stays in memory for gpsLastLocation.
    preferences.gpsLocation = GpsLocation(
      lat = location.latitude,
      long = location.longitude
    )
  }

  private fun gpsExist() = GpsUtils.gpsLocationEnabled(context)

  /**
   * Falls back to 30 seconds when the settings or the interval are null.
   */
  internal suspend fun diffThresholdInSeconds() =
    projectRepository.gpsSettings()?.gpsUpdatesIndicatorMinimalInterval ?: 30L

}
