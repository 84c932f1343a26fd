package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.DriverSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragmentDirections
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J24: app info from the driving screen, online on vehicle 1001. The driving screen's menu has no
 * entry that opens it yet (see the report), so the test takes the screen's navigation action the
 * entry would take.
 */
@RunWith(RobolectricTestRunner::class)
class AppInfoJobsTest {

    @get:Rule
    val session = DriverSession()

    @Test
    fun appInfoShowsVersionServerAndGpsState() {
        session.login()
        val driving = session.goOnline(1001)
        assertTrue(Host.runUntil(15_000) { session.server.requests("vehicle_route_proxy/1001").isNotEmpty() })

        // What the driving screen's menu entry "App info" does.
        driving.findNavController().navigate(DrivingDeliveryFragmentDirections.actionDrivingDeliveryScreenToAppInfoDialog())
        val host = driving.parentFragment as NavHostFragment
        var info: AppInfoDialogFragment? = null
        assertTrue(Host.runUntil {
            info = host.childFragmentManager.fragments.filterIsInstance<AppInfoDialogFragment>().firstOrNull()
            info?.view != null
        })
        val view = info!!.requireView()
        val connected = session.app.getString(UtilsR.string.vehicleSessionstatusconnected)
        assertEquals("1.0.0 1", view.findViewById<TextView>(R.id.tv_version_app).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tv_server_status).text.endsWith(connected))
        assertTrue(view.findViewById<TextView>(R.id.tv_gps_status).text.endsWith(connected))
    }
}
