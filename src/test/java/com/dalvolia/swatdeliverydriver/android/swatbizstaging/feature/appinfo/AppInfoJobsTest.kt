/*
 * Checks the app info dialog reached from the driving screen's menu. It logs in, goes online on
 * vehicle 1001 and waits for the first route request. It then opens the menu popup and picks its
 * app info row. Last, it finds the dialog in the navigation host and reads its version, server and
 * GPS lines.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.DriverSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R as AppR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.R as LogisticR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * App info from the driving screen's menu, online on vehicle 1001.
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

        session.tap(driving.requireView().findViewById(LogisticR.id.ivMenu))
        var menu: View? = null
        // The menu is the content of the latest popup window, but only once that popup is showing.
        // The loop keeps polling until then.
        assertTrue(Host.runUntil { menu = shadowOf(session.app).latestPopupWindow?.takeIf { it.isShowing }?.contentView; menu != null })
        session.tap(menu!!.findViewById(AppR.id.tv_view_app_info))
        // The dialog is looked up in the child fragment manager of the driving screen's parent,
        // the NavHostFragment, so it has to be added there rather than under the driving fragment.
        val host = driving.parentFragment as NavHostFragment
        var info: AppInfoDialogFragment? = null
        assertTrue(Host.runUntil {
            info = host.childFragmentManager.fragments.filterIsInstance<AppInfoDialogFragment>().firstOrNull()
            info?.view != null
        })
        val view = info!!.requireView()
        // The expected status is read from the utils module's string resource rather than written
        // as a literal, so a change of wording or locale changes both sides together.
        val connected = session.app.getString(UtilsR.string.vehicleSessionstatusconnected)
        assertEquals("2.7.31 595", view.findViewById<TextView>(R.id.tv_version_app).text.toString())
        // Only the ending is compared, so whatever label comes before the status is not checked.
        // GPS can read as connected because the session's before() granted location permissions
        // and simulated a fix.
        assertTrue(view.findViewById<TextView>(R.id.tv_server_status).text.endsWith(connected))
        assertTrue(view.findViewById<TextView>(R.id.tv_gps_status).text.endsWith(connected))
    }
}
