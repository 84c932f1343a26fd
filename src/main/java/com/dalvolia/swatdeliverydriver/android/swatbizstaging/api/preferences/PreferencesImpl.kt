/*
 * Keeps the driver app's session and settings in one private SharedPreferences file, exposed as
 * delegated properties: some are plain strings or booleans, and some are objects stored by key
 * through ObjectPreference. The signed-in user is saved as Gson JSON under USER_DATA and mirrored
 * into a StateFlow. setUserData writes that JSON, and both that call and a change listener re-read
 * it through emitUserData. clearAll resets the session fields in one pass, and booking ids are
 * kept as a PassengerData object that is rebuilt on every add.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.preference.ObjectPreference
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.passenger.PassengerData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.UserData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Singleton
class PreferencesImpl @Inject constructor(context: Context) : Preferences {

    private val pref: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Held in a field because SharedPreferences keeps only weak references to registered
     * listeners, so an unreferenced lambda could stop firing. Only a change to USER_DATA refreshes
     * the flow.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == Key.USER_DATA) {
            emitUserData()
        }
    }

    private val _userData = MutableStateFlow<UserData?>(null)
    override val userData: StateFlow<UserData?> = _userData

    /**
     * Registering before the first emit means later writes to USER_DATA are seen, while the
     * initial emit loads any user already saved in the file.
     */
    init {
        pref.registerOnSharedPreferenceChangeListener(listener)
        emitUserData()
    }

    override var project by ObjectPreference(
        pref,
        klass = com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project::class.java,
        key = Key.PROJECT,
        defaultValue = ""
    )

    override var loginData by ObjectPreference(
        pref,
        klass = com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.LoginData::class.java,
        key = Key.LOGIN_DATA,
        defaultValue = ""
    )

    override var basicAuth by pref.string(Key.BASIC_AUTH)
    override var simulationId by pref.string(Key.SIMULATION_ID)
    override var pricingId by pref.string(Key.PRICING_ID)
    override var pricingCurrency by pref.string(Key.PRICING_CURRENCY)
    override var vehicleId by pref.string(Key.VEHICLE_ID, "")
    override var vehicleAgentId by pref.string(Key.VEHICLE_AGENT_ID)
    override var vehicleDriverLoginSessionId by pref.string(Key.VEHICLE_DRIVER_LOGIN_SESSION_ID)

    override var nodeData by ObjectPreference(
        pref,
        klass = com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData::class.java,
        key = Key.NODE_DATA,
        defaultValue = ""
    )

    override var pricingRoundingStrategy by ObjectPreference(
        pref,
        klass = com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.RoundingStrategy::class.java,
        key = Key.PRICING_ROUNDING_STRATEGY,
        defaultValue = ""
    )

    override var driverId by pref.string(Key.DRIVER_DATA, "")
    override var driverNameCurrent by pref.string(Key.DRIVER_NAME, "")
    override var isTablet by pref.boolean(Key.IS_TABLET)

    override var gpsLocation by ObjectPreference(
        pref,
        klass = com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation::class.java,
        key = Key.GPS_LOCATION,
        defaultValue = ""
    )

    override var bacchusId by pref.string(Key.BACCHUS_ID, "")
    override var userId by pref.string(Key.USER_ID)

    override var endLocationPointNodeId by pref.string(Key.KEY_IS_END_LOCATION_POINT_ID)
    override var startLocationPointNodeId by pref.string(Key.KEY_IS_START_LOCATION_POINT_ID)

    override var breakTimeSession by ObjectPreference(
        pref,
        klass = com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.BreakTimeSession::class.java,
        key = Key.BREAK_TIME_LAST_RECORD,
        defaultValue = ""
    )

    override var mapThemeCode by pref.string(Key.KEY_MAP_THEME_CODE)
    override var navSimulationLocation by pref.string(Key.KEY_NAV_SIMULATION_LOCATION)

    override var passengerData by ObjectPreference(
        pref, PassengerData::class.java, Key.PASSENGER_DATA, defaultValue = ""
    )

    //    SESSION MANAGEMENT
    override suspend fun setUserData(userData: UserData?) {
        // A null user is written as an empty string rather than removed, and emitUserData treats
        // that blank value as no user.
        val userDataJsonString =
            if (userData == null) "" else Gson().toJson(userData)
        // Example: a nested id of 42 is saved as "42", while a null user or a missing id saves "".
        this.userId = userData?.data?.id?.toString() ?: ""
        pref.edit {
            putString(Key.USER_DATA, userDataJsonString)
            apply()
        }
        // Emitting right after the write lets collectors see the new user without waiting for the
        // listener, which may also fire for the same change.
        emitUserData()
    }

    override fun emitUserData() {
        _userData.update {
            // Example: after setUserData(null) the stored value is "", which is blank, so the flow
            // becomes null and Gson is not asked to parse it.
            val jsonUserData = pref.getString(Key.USER_DATA, null)
            when {
                jsonUserData.isNullOrBlank() -> null
                else -> Gson().fromJson(jsonUserData, UserData::class.java)
            }
        }
    }

    /**
     * Parses the stored JSON again on every access without going through the flow. Any exception
     * from parsing is caught and reported as null.
     */
    override val directUserData: UserData?
        get() {
            return try {
                Gson().fromJson(pref.getString(Key.USER_DATA, null), UserData::class.java)
            } catch (e: Exception) {
                null
            }
        }

    override val userName: String?
        get() = directUserData?.name

    /**
     * Only the fields listed here are reset. pricingCurrency, pricingRoundingStrategy, isTablet,
     * mapThemeCode and navSimulationLocation keep their stored values across this call.
     */
    override suspend fun clearAll() {
        project = null
        loginData = null
        // Going through setUserData clears USER_DATA and also pushes null to the flow, so
        // observers see no user right away.
        setUserData(null)
        userId = ""
        basicAuth = ""
        simulationId = ""
        pricingId = ""
        vehicleId = ""
        vehicleAgentId = ""
        nodeData = null
        driverId = ""
        driverNameCurrent = ""
        bacchusId = ""
        gpsLocation = null
        vehicleDriverLoginSessionId = ""
        endLocationPointNodeId = ""
        startLocationPointNodeId = ""
        breakTimeSession = null
        clearTempBookingIds()
    }

    override fun clearBreakSession() {
        breakTimeSession = null
    }

    override fun addTempBookingId(bookingId: String) {
        // Covers both a missing PassengerData and one with an empty list; in either case the
        // result holds just this id.
        if (passengerData?.bookingIds.isNullOrEmpty()) {
            passengerData = PassengerData(bookingIds = mutableListOf(bookingId))
            return
        }
        // Each read of passengerData deserializes a fresh copy, so keep the list that gets the new id
        val bookingIds = passengerData!!.bookingIds
        // Example: with stored ids [A] and new id B, the list read is [A], it becomes [A, B], and
        // it is saved back as a new PassengerData.
        bookingIds.add(bookingId)
        passengerData = PassengerData(bookingIds = bookingIds)
    }

    override fun clearTempBookingIds() {
        passengerData = null
    }

    /**
     * After this, writes to USER_DATA from elsewhere no longer update the flow, though setUserData
     * still emits directly.
     */
    override fun removeListener() {
        pref.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object {

        const val PREFS = "PREFS"

        /**
         * Built by getInstance through the constructor, so this object and any other instance each
         * hold their own flow and listener over the same file.
         */
        private var instance: Preferences? = null

        private fun setInstance(context: Context) {
            instance = PreferencesImpl(context)
        }

        /**
         * Creates the instance on the first call only; the context passed on later calls is
         * ignored.
         */
        fun getInstance(context: Context): Preferences {
            if (instance == null) {
                PreferencesImpl.setInstance(context)
            }
            return instance!!
        }

        /**
         * The string values are the stored key names, so changing one leaves data saved under the
         * old name unread. The two location constants store their names without the KEY_IS_
         * prefix, and driverId is kept under DRIVER_DATA.
         */
        object Key {
            const val BASIC_AUTH = "BASIC_AUTH"
            const val VEHICLE_ID = "VEHICLE_ID"
            const val VEHICLE_AGENT_ID = "VEHICLE_AGENT_ID"
            const val SIMULATION_ID = "SIMULATION_ID"
            const val PRICING_ID = "PRICING_ID"
            const val PRICING_CURRENCY = "PRICING_CURRENCY"
            const val PRICING_ROUNDING_STRATEGY = "PRICING_ROUNDING_STRATEGY"
            const val DRIVER_DATA = "DRIVER_DATA"
            const val IS_TABLET = "IS_TABLET"
            const val BACCHUS_ID = "BACCHUS_ID"
            const val DRIVER_NAME = "DRIVER_NAME"
            const val KEY_IS_END_LOCATION_POINT_ID = "END_LOCATION_POINT_ID"
            const val KEY_IS_START_LOCATION_POINT_ID = "START_LOCATION_POINT_ID"
            const val KEY_MAP_THEME_CODE = "MAP_THEME_CODE"
            const val KEY_NAV_SIMULATION_LOCATION = "NAV_SIMULATION_LOCATION"

            const val PROJECT = "PROJECT"
            const val LOGIN_DATA = "LOGIN_DATA"
            const val USER_DATA = "USER_DATA"
            const val USER_ID = "USER_ID"

            const val VEHICLE_DRIVER_LOGIN_SESSION_ID = "VEHICLE_DRIVER_LOGIN_SESSION_ID"
            const val NODE_DATA = "NODE_DATA"
            const val GPS_LOCATION = "GPS_LOCATION"
            const val BREAK_TIME_LAST_RECORD = "BREAK_TIME_LAST_RECORD"

            const val PASSENGER_DATA = "PASSENGER_DATA"
        }
    }
}
