/*
 * Builds the navigation map use case from stored preferences and several repositories. The reload
 * methods turn any failure into null or an empty list. getGeofence reports failures through Result
 * instead. To get the geofence it first checks the boundary setting, then uses the simulation id
 * from preferences to load a simulation, and then loads that simulation's geofence.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase.InAppNavigationPassengerUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.GeofenceRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import dagger.Reusable
import javax.inject.Inject

/**
 * Dagger may cache or recreate this instance; that is harmless because the class holds no mutable
 * state.
 */
@Reusable
class NavigationMapBoxUseCaseImpl @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val nodeRepository: NodeRepository,
    private val projectRepository: ProjectRepository,
    private val preferences: Preferences,
    private val simulationRepository: SimulationRepository,
    private val geofenceRepository: GeofenceRepository,
    private val driverRepository: DriverRepository,
    private val useCase: InAppNavigationPassengerUseCase
) : NavigationMapBoxUseCase {

    override suspend fun reloadVehicle(vehicleId: String): VehicleDisplay? {
        var result: VehicleDisplay? = null
        // toInt runs outside getOrNull, so an id like "abc" throws NumberFormatException to the
        // caller, while "12" looks up vehicle 12.
        val response =
            vehicleRepository.getVehicle(vehicleId.toInt()).getOrNull()
        // A failed repository call leaves result null rather than throwing.
        if (response != null) result = response.toDisplay()
        return result
    }

    override suspend fun reloadNodesGrouped(vehicleId: String, performDb: Boolean): List<NodeGroup> {
        var result = listOf<NodeGroup>()
        // performDb is passed through unchanged; a non-numeric id throws here just as in
        // reloadVehicle.
        val response =
            nodeRepository.getAssignedNodesGroupedOnlyRemote(vehicleId.toInt(), performDb)
                .getOrNull()
        if (response != null) result = response

        return result
    }

    override fun getDriverName(defaultName: String): String {
        return driverRepository.getDriverName(defaultName)
    }

    override suspend fun getGeofence(): Result<Geofence> {
        return try {
            // This return leaves the function from inside try, so a disabled setting becomes a
            // failure without any repository call.
            if (!showServiceAreaBoundary())
                return Result.failure(NullPointerException("service boundary area not available -> setting is disabled"))

            val simulation = simulationRepository.getSimulationDetail(preferences.simulationId.toInt()).getOrNull()
            // Both !! here and toInt above throw inside try, so a missing simulation, a missing
            // geofence or a bad id ends up as Result.failure.
            val geofence = geofenceRepository.getGeofence(simulation!!.geofence_id).getOrNull()
            // Only the first geofence object is used; an empty list throws NoSuchElementException,
            // which the catch turns into a failure.
            return Result.success(geofence!!.objects.first())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun showServiceAreaBoundary(): Boolean {
        return projectRepository.showServiceAreaBoundary()
    }

    override suspend fun goOnline(
        vehicleId: Int,
        currentLocation: GpsLocation
    ): Boolean {
        // A non-numeric driver id becomes null instead of throwing, but a bad simulation id on the
        // next line throws out of goOnline.
        val driverId = preferences.driverId.toIntOrNull()
        val simulationId = preferences.simulationId.toInt()
        val result = driverRepository.goOnline(
            driverId = driverId,
            vehicleId = vehicleId,
            simulationId = simulationId,
            location = currentLocation
        )
        // Callers get only the success flag; any error detail is dropped.
        return result.isSuccess
    }
}
