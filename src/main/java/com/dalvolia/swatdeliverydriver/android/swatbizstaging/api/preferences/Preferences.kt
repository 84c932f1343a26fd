/*
 * Declares the app's stored session state: login and user identity, driver and vehicle ids, trip
 * node and passenger data, pricing settings, the break session and the map theme. Most values are
 * read-write properties. User data is read-only from outside: it is exposed both as a StateFlow
 * and as a plain nullable value, and it is changed through the suspending setUserData.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.RoundingStrategy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.BreakTimeSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.passenger.PassengerData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.LoginData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.UserData
import kotlinx.coroutines.flow.StateFlow

interface Preferences {
    /**
     * Nullable properties like this one can hold null. The non-null String properties need an
     * implementation to return some value, such as an empty default, when nothing is stored.
     */
    var loginData: LoginData?

    val userData: StateFlow<UserData?>

    val directUserData: UserData?

    var isTablet: Boolean

    var basicAuth: String

    val userName: String?

    suspend fun setUserData(userData: UserData?)
    fun emitUserData()
    var userId: String

    var bacchusId: String

    var gpsLocation: GpsLocation?

    var driverId: String

    var vehicleId: String

    var vehicleDriverLoginSessionId: String

    var vehicleAgentId: String

    var project: Project?

    var startLocationPointNodeId: String

    var endLocationPointNodeId: String

    var driverNameCurrent: String


    var nodeData: NodeData?

    var passengerData: PassengerData?

    fun addTempBookingId(bookingId : String)

    fun clearTempBookingIds()

    var simulationId: String

    var navSimulationLocation: String

    var pricingId: String

    var pricingRoundingStrategy: RoundingStrategy?

    var pricingCurrency: String

    var breakTimeSession: BreakTimeSession?
    fun clearBreakSession()

    var mapThemeCode: String

    suspend fun clearAll()

    fun removeListener()
}
