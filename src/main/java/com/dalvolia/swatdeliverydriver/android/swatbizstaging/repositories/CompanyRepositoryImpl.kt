/*
 * Checks whether the running app version is current against the latest version that ApiCompany
 * reports, returning one of three RequireUpdateStatus values. versionStatus reads the required
 * major, minor and patch, splits the string from versionName into three integers, and passes all
 * six to checkLatestVersion. The required flag only matters once that comparison says the app is
 * behind.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.RequireUpdateStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Repository implementation for the Company product
 */
@Singleton
class CompanyRepositoryImpl @Inject constructor(
    private val api: ApiCompany
) : CompanyRepository {

    /**
     * Any exception other than cancellation while fetching or parsing is logged and the check
     * falls back to LATEST, so a failed lookup never forces an update.
     */
    override suspend fun versionStatus(): RequireUpdateStatus {
        try {
            val version = api.fetchVersionRequire("swat_driver_2_android")
            // Missing fields default to 0 and required to false, so a null response compares
            // against 0.0.0. Any parsed version is at least 0.0.0, so this yields LATEST.
            val majorRequire = version?.data?.latest?.major ?: 0
            val minorRequire = version?.data?.latest?.minor ?: 0
            val patchRequire = version?.data?.latest?.patch ?: 0
            val required = version?.data?.latest?.required ?: false

            // The trailing dot lets the loop consume the last segment too. For example, "2.7.31."
            // yields 2, then 7, then 31, leaving an empty string.
            var s = versionName() + "."
            // A value of -1 marks a component not yet filled. Segments past the third are ignored,
            // and a non-numeric segment becomes 0.
            var major  = -1
            var minor = -1
            var patch = -1
            // If the string has fewer than three segments, the rest stay -1. For example, "2.7"
            // gives patch -1, which is below a required patch of 0, so the check reports the app
            // as behind.
            while(s.indexOf(".") != -1) {
                val integer = s.substringBefore(".").toIntOrNull() ?: 0
                if(major == -1) major = integer
                else if(minor == -1) minor = integer
                else if(patch == -1) patch = integer
                s = s.substringAfter(".")
            }


            // When the app is not at least the required version, the server's required flag
            // chooses between forcing and offering the update.
            return if(checkLatestVersion(major, minor, patch, majorRequire, minorRequire, patchRequire)) {
                RequireUpdateStatus.LATEST
            } else if(required) {
                RequireUpdateStatus.UPDATE_REQUIRE
            } else {
                RequireUpdateStatus.UPDATE_AVAILABLE
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation reach the caller instead of
            // being turned into a LATEST result.
            if (e is CancellationException) throw e
            Timber.e("Call api: $e")
        }
        return RequireUpdateStatus.LATEST
    }

    // App version name without the release candidate marker
    private fun versionName() : String {
        val versionName = "2.7.31"
        // The result feeds the dot-separated parse in versionStatus, so only "RC-" is removed and
        // any other suffix stays in the segment.
        return if(versionName.contains("RC")) {
            versionName.replace("RC-", "")
        } else versionName
    }

    /**
     * Compares component by component, and the first one that differs decides. For example, 2.7.31
     * against 2.8.0 stops at minor, because 7 < 8 gives false.
     */
    private fun checkLatestVersion(
        major: Int,
        minor: Int,
        patch: Int,
        majorRequire : Int,
        minorRequire : Int,
        patchRequire : Int
    ) : Boolean {
        if(major > majorRequire) {
            return true
        }
        else if(major < majorRequire) return false
        if(minor > minorRequire) {
            return true
        }
        else if(minor < minorRequire) return false
        if(patch > patchRequire) {
            return true
        }
        else if(patch < patchRequire) return false
        // All three components are equal, and an exact match counts as up to date.
        return true
    }

}
