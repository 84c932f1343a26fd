/*
 * Declares suspending reads of the current project's settings: numeric limits, feature flags, the
 * active Project and its socket, logistic and GPS settings. The only write, setProject, is not
 * suspending, so it can be called outside a coroutine. Companion constants give defaults of 30 and
 * 10 for two of the getters; the type states no units for them.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.GpsSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.LogisticSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.SocketSettings

interface ProjectRepository {
    suspend fun nodeGroupingThreshold(): Long
    suspend fun routeUpdateFrequency(): Int
    /**
     * Returns a Long, so the paired default constant below has to be declared as a Long too.
     */
    suspend fun getMaxETADifference(): Long
    suspend fun vehiclePaginationLimit(): Int
    suspend fun collectPaymentUponDropOffEnabled(): Boolean

    suspend fun isShowUpcomingTripsScreen(): Boolean

    /**
     * Nullable, so callers must handle having no project id.
     */
    suspend fun currentProjectId(): Int?

    suspend fun getSocketSettings(): SocketSettings?

    suspend fun hideBoardingPass(): Boolean

    suspend fun showServiceAreaBoundary(): Boolean

    /**
     * This suspending function is a separate member from UserRepository's non-suspending
     * isPassenger property.
     */
    suspend fun isPassenger(): Boolean

    /**
     * Nullable, so callers must handle having no active project.
     */
    suspend fun getCurrentActiveProject(): Project?

    suspend fun enableDriverPauseBooking(): Boolean

    suspend fun forceSelectFistDriver(): Boolean

    suspend fun getLogisticSettings(): LogisticSettings?

    suspend fun gpsSettings(): GpsSettings?

    suspend fun isHideVehiclesWithoutAssignments(): Boolean
    suspend fun isPreventConcurrentVehicleSessionEnabled(): Boolean

    suspend fun isPaxNumberAdjustmentEnabled(): Boolean


    fun setProject(project: Project)


    companion object {
        // An Int, matching the return type of routeUpdateFrequency.
        const val ROUTE_UPDATE_FREQUENCY_DEFAULT = 30
        // The explicit Long type is needed because the literal 10 would otherwise be an Int and
        // would not match getMaxETADifference.
        const val MAX_ETA_DIFFERENCE_DEFAULT: Long = 10
    }

}
