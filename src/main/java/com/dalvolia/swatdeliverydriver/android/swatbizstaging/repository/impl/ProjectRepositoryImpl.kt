/*
 * Keeps the active project in Preferences and answers settings questions by reading it back on
 * each call. When the project, its data or a nested setting is missing, each getter falls back to
 * a fixed default. setProject writes the project and, if it has a time zone, passes that zone to
 * SwatLocalizeHelper. Every getter goes through getCurrentActiveProject, so they all report
 * whatever Preferences currently holds, with no copy cached in this class.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.GpsSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.LogisticSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.SocketSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProjectRepositoryImpl @Inject constructor(
    private val preferences: Preferences
) : ProjectRepository {

    /**
     * The project is stored first, so getters called afterwards see it; a null timeZone leaves
     * SwatLocalizeHelper untouched rather than clearing it.
     */
    override fun setProject(project: Project) {
        preferences.project = project
        project.timeZone?.let {
            SwatLocalizeHelper.setProjectTimeZone(it)
        }
    }

    /**
     * Reads Preferences on every call, so a later setProject is seen by the next query.
     */
    override suspend fun getCurrentActiveProject(): Project? {
        return preferences.project
    }

    override suspend fun currentProjectId(): Int {
        // Returns -1 when no project is stored, so callers can tell "no project" apart from a real
        // id.
        return getCurrentActiveProject()?.id ?: -1
    }

    override suspend fun isPassenger(): Boolean {
        return getCurrentActiveProject()?.isPassenger ?: false
    }

    override suspend fun isHideVehiclesWithoutAssignments(): Boolean {
        return getCurrentActiveProject()?.isHideVehiclesWithoutAssignments ?: false
    }

    override suspend fun nodeGroupingThreshold(): Long {
        // Any null in the project, data or settings chain yields a threshold of 0.
        return getCurrentActiveProject()?.data?.settings?.nodeGroupingThreshold ?: 0
    }

    override suspend fun getSocketSettings(): SocketSettings {
        // Only this getter guards the read with try/catch; any exception is treated like a missing
        // value and yields default SocketSettings.
        return try {
            getCurrentActiveProject()?.data?.socketSettings ?: SocketSettings()
        } catch (ex: Exception) {
            SocketSettings()
        }
    }

    override suspend fun routeUpdateFrequency(): Int {
        // With no stored project or setting, the default is 30.
        return getCurrentActiveProject()?.data?.settings?.routeUpdateFrequency ?: 30
    }

    override suspend fun gpsSettings(): GpsSettings {
        return getCurrentActiveProject()?.data?.gpsSettings ?: GpsSettings()
    }

    override suspend fun enableDriverPauseBooking(): Boolean {
        return getCurrentActiveProject()?.data?.settings?.enableDriverPauseBooking ?: false
    }

    override suspend fun isPaxNumberAdjustmentEnabled(): Boolean {
        return getCurrentActiveProject()?.data?.settings?.paxNumberAdjustmentEnabled ?: false
    }

    override suspend fun hideBoardingPass(): Boolean {
        return getCurrentActiveProject()?.isHideBoardingPass ?: false
    }

    override suspend fun showServiceAreaBoundary(): Boolean {
        return getCurrentActiveProject()?.data?.settings?.showServiceAreaBoundary
            ?: false
    }

    override suspend fun vehiclePaginationLimit(): Int {
        // Like routeUpdateFrequency, a missing value gives 30.
        return getCurrentActiveProject()?.data?.settings?.vehiclePaginationLimit ?: 30
    }

    override suspend fun collectPaymentUponDropOffEnabled(): Boolean {
        return getCurrentActiveProject()?.data?.settings?.collectPaymentUponDropOff ?: false
    }

    override suspend fun getMaxETADifference(): Long {
        // A missing maxEtaDifference gives 10.
        return getCurrentActiveProject()?.data?.settings?.maxEtaDifference ?: 10
    }

    override suspend fun getLogisticSettings(): LogisticSettings {
        return getCurrentActiveProject()?.data?.logisticSettings ?: LogisticSettings()
    }

    override suspend fun isShowUpcomingTripsScreen(): Boolean {
        return getCurrentActiveProject()?.isShowUpcomingTripsScreen ?: false
    }

    override suspend fun isPreventConcurrentVehicleSessionEnabled(): Boolean {
        return getCurrentActiveProject()?.data?.settings?.preventConcurrentVehicleSession ?: false
    }

    override suspend fun forceSelectFistDriver(): Boolean {
        // False unless the stored settings explicitly enable it.
        return getCurrentActiveProject()?.data?.settings?.forceSelectFirstDriver ?: false
    }
}
