package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.DriverSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverReceiverDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog.HandoverSenderDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.R as OrderListR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/**
 * Handing orders over: alex hands vehicle 1001's orders (bookings 5001, 5002) over to vehicle
 * 1004. The other side of each handover is a second driver's phone, played here by its calls to
 * the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HandoverJobsTest {

    @get:Rule
    val session = DriverSession()

    @Test
    fun senderGetsACodeWithCountdownAndSeesTheHandoverCommitted() {
        session.login()
        val sender = openSenderDialog()

        session.tap(sender.binding.btnHandover)
        // A code counts as shown only when the success panel is visible and the code text is
        // non-empty. Either one alone does not pass.
        assertTrue("code shown", Host.runUntil { sender.binding.clGenerateCodeSuccess.isVisible && sender.binding.tvCode.text.isNotEmpty() })
        val code = sender.binding.tvCode.text.toString()
        val countdown = sender.binding.tvCountDown.text.toString()
        // The countdown text is captured once and must change within 5 s, which proves it ticks
        // rather than just being drawn once.
        assertTrue("countdown runs", Host.runUntil(5_000) { sender.binding.tvCountDown.text.toString() != countdown })

        val accepted = peerAction("action_type" to "bookings_handover_accept", "token" to code,
            "recipient_driver_id" to 11, "recipient_vehicle_id" to 1004)
        assertEquals("accepted", accepted.get("state").asString)

        assertTrue("sender sees the handover done", Host.runUntil(20_000) { sender.binding.clHandoverSuccess.isVisible })
        // single() also requires that exactly one handover record exists. A second record from a
        // repeated tap would fail here.
        assertEquals("committed", session.server.records("bookinghandover").single().get("state").asString)
        // Node 7001's assigned_vehicle must now reference vehicle 1004, so the handover moved the
        // stop itself and did not just change the record's state.
        assertEquals("/api/v2/vehicle/1004", session.server.record("node", 7001)!!.get("assigned_vehicle").asString)
    }

    @Test
    fun receiverEntersTheCodeAndItsStopsReload() {
        session.login()
        // Here the peer starts the handover as the source side for bookings 5001 and 5002, and the
        // token in its response becomes the code the receiver types.
        val code = peerAction("action_type" to "bookings_handover_init", "source_driver_id" to 11,
            "source_vehicle_id" to 1001, "bookings_ids" to listOf(5001, 5002)).get("token").asString
        val connect = openReceiverDialogOn1004()
        // single() throws if the receive link opened no receiver dialog or opened more than one.
        val receiver = connect.childFragmentManager.fragments.filterIsInstance<HandoverReceiverDialog>().single()

        receiver.binding.etHandoverCode.setText(code)
        session.tap(receiver.binding.btnHandover)
        assertTrue("receiver sees the handover done", Host.runUntil(20_000) { receiver.binding.clHandoverSuccess.isVisible })
        assertEquals("committed", session.server.records("bookinghandover").single().get("state").asString)

        // The same button is tapped again from its success state. Only after that must the connect
        // screen's view model list node 7001, the handed-over stop, among its waypoints' nodes.
        session.tap(receiver.binding.btnHandover)
        val viewModel = ViewModelProvider(connect)[ConnectDeliveryViewModel::class.java]
        assertTrue("received stops shown", Host.runUntil(10_000) {
            viewModel.waypoints.value.orEmpty().flatMap { it.nodes }.any { it.id == 7001 }
        })
    }

    @Test
    fun aWrongCodeShowsTheIncorrectCodeState() {
        session.login()
        val connect = openReceiverDialogOn1004()
        val receiver = connect.childFragmentManager.fragments.filterIsInstance<HandoverReceiverDialog>().single()

        // No handover was started in this test, so any code is wrong. The test then expects the
        // error text, the entry panel still visible and no handover record at all.
        receiver.binding.etHandoverCode.setText("000000")
        session.tap(receiver.binding.btnHandover)
        assertTrue("incorrect code", Host.runUntil(10_000) { receiver.binding.tvErrorCode.isVisible })
        assertTrue(receiver.binding.clEnterCode.isVisible)
        assertTrue(session.server.records("bookinghandover").isEmpty())
    }

    /** Online on 1001, Arrived at the first stop, and "Transfer orders" in the order list's options. */
    private fun openSenderDialog(): HandoverSenderDialog {
        val driving = session.goOnline(1001)
        assertTrue("route to the first stop", Host.runUntil(15_000) { session.server.requests("vehicle_route_proxy/1001").isNotEmpty() })
        // Tapping Arrived is what adds the order list as a child of the driving fragment. The !!
        // fails if this layout lacks the button.
        session.tap(driving.binding.btArrived!!)
        val orders = awaitChild<NodeDeliveryPointContainerFragment>(driving)
        session.tap(orders.requireView().findViewById(OrderListR.id.btnMenu))
        assertTrue("options shown", Host.runUntil { shadowOf(session.app).latestPopupWindow?.isShowing == true })
        // Safe to dereference here only because the previous step waited until the popup was
        // showing.
        session.tap(shadowOf(session.app).latestPopupWindow.contentView.findViewById<View>(OrderListR.id.tvTrfOrders))
        return awaitChild(orders)
    }

    /** Vehicle 1004's connect screen and its "Receive order transfer" link. */
    private fun openReceiverDialogOn1004(): ConnectDeliveryFragment {
        val connect = session.openVehicle(1004)
        val viewModel = ViewModelProvider(connect)[ConnectDeliveryViewModel::class.java]
        assertTrue("receive link", Host.runUntil(15_000) { viewModel.waypoints.value != null && connect.binding.btReceiveOrderLinkView.isVisible })
        // Gives the screen one more second of main-looper time after the link became visible, as
        // goOnline does before its tap.
        Host.runFor(1000)
        session.tap(connect.binding.btReceiveOrderLinkView)
        awaitChild<HandoverReceiverDialog>(connect)
        return connect
    }

    /**
     * Polls up to 15 s for a child fragment of type T that already has a view. If several match,
     * the first in the manager's list is taken. The assertion message names the type that never
     * appeared.
     */
    private inline fun <reified T : Fragment> awaitChild(parent: Fragment): T {
        var child: T? = null
        assertTrue("${T::class.java.simpleName} shown", Host.runUntil(15_000) {
            child = parent.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            child?.view != null
        })
        return child!!
    }

    /** A driver action sent by the other driver's phone, as alex@demo; returns its "response". */
    private fun peerAction(vararg action: Pair<String, Any>): JsonObject {
        // Gson turns the pairs into the body {"action": {...}}, so each pair becomes one field of
        // the action.
        val body = com.google.gson.Gson().toJson(mapOf("action" to mapOf(*action)))
        // Basic auth with the credentials the session logs in with, so the peer's calls are made
        // under the same account.
        val auth = Base64.getEncoder().encodeToString("alex@demo:alex-pass".toByteArray())
        val request = Request.Builder()
            .url("https://api.prod.example/api/v2/microservices/driver/action")
            .header("Authorization", "Basic $auth")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // A separate OkHttpClient makes a blocking call, and use closes the response even when
        // check throws.
        OkHttpClient().newCall(request).execute().use { response ->
            val text = response.body!!.string()
            // A non-2xx answer fails the test with its status code and body.
            check(response.isSuccessful) { "${response.code} $text" }
            // Only the "response" object is returned. Callers read state or token from it.
            return JsonParser.parseString(text).asJsonObject.getAsJsonObject("response")
        }
    }
}
