/*
 * Each test builds a fresh Driver, which logs in, goes online and taps Arrived through
 * arriveAtFirstStop. The test then works on the stop's order list with Driver's helpers. It checks
 * three places: the cards on screen, the node rows in the app's local database through row, and
 * the requests and records the backend kept. Every card lookup here passes tab 0, the pickups.
 * Helpers wait for dialogs by their class name, so steps must run in the order a driver would take
 * them.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.exifinterface.media.ExifInterface
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.ImagePreviewActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview.databinding.ActivityImagePreviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.Driver.Companion.tap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.Driver.Companion.texts
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemNodeContactDetailBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemPhotoPodBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemPhotoPodEmptyBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterPickupItemsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogAddDriverNotesBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogBottomSheetNodeContactDetailsBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.FragmentNodeDeliveryPointContainerBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The jobs at a stop, from the app's start against the stand-in backend: the driver goes online
 * on LOG-1 and taps Arrived at the first stop, Central Warehouse, with the pickups ORD-5001
 * (Orchid Florist) and ORD-5002 (Book Corner). The phone is a tall one: the driver notes list
 * their pickup items below a long form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StopJobsTest {

    /**
     * Driver's init calls Host.newProcess, and JUnit creates a new test instance for each test
     * method, so every test starts with its own Driver and process.
     */
    private val driver = Driver()

    /** Arrived opens the stop's pickups and signals the arrival of each of its nodes. */
    @Test
    fun arrivedOpensTheStopsOrdersAndSignalsArrival() {
        // Returns only once tab 0 or tab 1 shows at least one card, so the list has loaded before
        // the assertions run.
        val orders = driver.arriveAtFirstStop()

        assertEquals("Central Warehouse", FragmentNodeDeliveryPointContainerBinding.bind(orders.requireView()).tvAddress.text.toString())
        // cards scrolls each adapter position into view and drops views with no recipient name, so
        // this is the order cards in adapter order.
        assertEquals(listOf("ID: ORD-5001", "ID: ORD-5002"), driver.cards(orders, 0).map { it.tvExternalId.text.toString() })
        // Exactly two vehicle_arrival requests are expected, node 7001 first, each carrying its
        // node_id under data.
        assertEquals(listOf(7001, 7002), driver.server.requests("microservices/vehicle_arrival").map { it.json!!.asJsonObject["data"].asJsonObject["node_id"].asInt })
        // The server's node records must carry the arrival timestamp as well, not only the request
        // log.
        assertTrue(listOf(7001, 7002).all { driver.server.record("node", it)!!.has("arrived_to_location_ts") })
    }

    /** An order picked up, with a photo chosen from the app's pictures folder and a signature. */
    @Test
    fun pickedUpWithPhotoAndSignature() {
        // Written before the app starts, so the gallery finds the photo when it lists the pictures
        // folder.
        val photo = driver.photoInPicturesFolder()
        val orders = driver.arriveAtFirstStop()

        // markPickedUp taps Success, closes the driver notes with Done and answers the confirm
        // alert if the notes stay open.
        driver.markPickedUp(orders, "ORD-5001")
        // Before any proof the card has only the empty slot; single fails on zero or several
        // slots.
        val empty = AdapterItemPhotoPodEmptyBinding.bind(driver.proofs(driver.card(orders, 0, "ORD-5001")).single())
        driver.addPhotoFromGallery(empty.llBtnAddProofIfEmpty)
        // After the photo, the last slot is the empty one again, and tapping it opens the
        // e-signature pad that sign waits for.
        tap(driver.proofs(driver.card(orders, 0, "ORD-5001")).last())
        driver.sign("Mr Orchid")

        // Fetched again so the checks read the card as it shows after the signature.
        val card = driver.card(orders, 0, "ORD-5001")
        assertTrue(card.chipSuccess.isShown)
        // Only filled slots have a remove icon: two means the photo and the signature, with the
        // empty slot not counted.
        assertEquals(2, driver.proofs(card).count { it.findViewById<View>(R.id.ivRemove) != null })
        val row = driver.row(7001)
        assertEquals("completed", row["action_status"])
        // With one photo the column holds exactly that file's absolute path.
        assertEquals(photo.absolutePath, row["proof_of_delivery_urls"])
        // Only the end of the file name is checked; the folder part is not asserted.
        assertTrue(row["proof_of_signature_urls"]!!.endsWith("ORD-5001_PU_signature.jpg"))
        assertEquals("Mr Orchid", row["signature_signee"])
    }

    /** An order failed with one of the project's pickup failure reasons. */
    @Test
    fun failedWithAReasonFromTheProject() {
        val orders = driver.arriveAtFirstStop()

        // Failed is tapped by hand, not through markFailed, so the sheet's reasons can be checked
        // before one is picked.
        tap(driver.card(orders, 0, "ORD-5002").chipFailed)
        val sheet = driver.dialog("NodeStatusFailedDialog")
        // containsAll lets the sheet show other texts as well.
        assertTrue(texts(sheet.requireView()).containsAll(listOf("Parcel not ready", "Shop closed")))
        // pick also waits until the sheet is no longer added, so the checks below see the saved
        // choice.
        driver.pick(sheet, "Parcel not ready")

        val card = driver.card(orders, 0, "ORD-5002")
        assertTrue(card.chipFailed.isShown)
        assertEquals("Parcel not ready", card.tvNoteDescription.text.toString())
        // row runs a new query on each call, so both reads see the database after the pick.
        assertEquals("failed", driver.row(7002)["action_status"])
        assertEquals("Parcel not ready", driver.row(7002)["failed_reason"])
    }

    /**
     * The driver notes of a pickup: an item count, the pickup method and a note. A system back
     * press on the edited notes asks before discarding them.
     */
    @Test
    fun driverNotesWithPickupItemsAndMethodVia() {
        val orders = driver.arriveAtFirstStop()

        // The lambda runs while the notes dialog is open, before markPickedUp taps Done.
        driver.markPickedUp(orders, "ORD-5001") { notes ->
            val parcel = (0 until notes.rvPickupItems.childCount).map { AdapterPickupItemsBinding.bind(notes.rvPickupItems.getChildAt(it)) }
                .first { it.tvName.text.toString() == "parcel" }
            // Only parcel gets a count; the other items stay 0, as the JSON below shows.
            Driver.type(parcel.etQty, "2")
            tap(notes.contentVia)
            // The method-via sheet opens over the notes; pick taps "loading bay" and waits for the
            // sheet to close.
            driver.pick(driver.dialog("NodeDeliveryMethodViaDialog"), "loading bay")
            Driver.type(notes.tvAdditionalNotes, "Left at the counter")
            // Noted so that alert waits for a new dialog rather than returning this one.
            val before = ShadowDialog.getLatestDialog()
            // The back press goes to the notes dialog's own Dialog, as the system back key would.
            driver.dialog("NodeDeliveryAddDriverNotesDialog").requireDialog().onBackPressed()
            // button2 is the alert's negative button; tapping it keeps the edited notes open,
            // which the next line checks.
            tap(driver.alert(before).findViewById(android.R.id.button2))
            assertTrue(driver.showing("NodeDeliveryAddDriverNotesDialog"))
        }

        // The note line joins the count and item name, the method and the note, each separated by
        // a comma and a space.
        assertEquals("2 parcel, loading bay, Left at the counter", driver.card(orders, 0, "ORD-5001").tvNoteDescription.text.toString())
        val row = driver.row(7001)
        // Every pickup item gets a key, 0 for those left untouched, in the order parcel, document,
        // box.
        assertEquals("""{"parcel":2,"document":0,"box":0}""", row["custom_pickup_items"])
        assertEquals("loading bay", row["selected_method_via"])
        assertEquals("Left at the counter", row["driver_additional_notes"])
        // Saving the notes leaves the node's status at assigned.
        assertEquals("assigned", row["status"])
    }

    /**
     * A method-via sheet or signature pad that the system re-creates has no one to hand the
     * driver's choice to: it closes, and the driver picks again.
     */
    @Test
    fun reCreatedMethodViaSheetAndSignaturePadClose() {
        // The photo is needed in the second half, where one is added before the signature pad.
        driver.photoInPicturesFolder()
        var orders = driver.arriveAtFirstStop()
        // Success is tapped directly, not through markPickedUp, so the notes dialog stays open
        // across the re-creation.
        tap(driver.card(orders, 0, "ORD-5001").chipSuccess)
        tap(DialogAddDriverNotesBinding.bind(driver.dialog("NodeDeliveryAddDriverNotesDialog").requireView()).contentVia)
        // Waits until the sheet shows, so that the re-creation happens with it on screen.
        driver.dialog("NodeDeliveryMethodViaDialog")

        // recreate rebuilds MainActivity through its controller, runs the host for 1000 ms and
        // points main at the new activity.
        driver.recreate()
        assertFalse(driver.showing("NodeDeliveryMethodViaDialog"))
        // The notes dialog survives the re-creation; it is looked up again because its view is
        // new.
        val notes = DialogAddDriverNotesBinding.bind(driver.dialog("NodeDeliveryAddDriverNotesDialog").requireView())
        tap(notes.contentVia)
        driver.pick(driver.dialog("NodeDeliveryMethodViaDialog"), "loading bay")
        val before = ShadowDialog.getLatestDialog()
        tap(notes.btnDone)
        // Done may leave the notes open behind a confirm alert; button1, the positive button, goes
        // on, as in markPickedUp.
        if (driver.showing("NodeDeliveryAddDriverNotesDialog")) tap(driver.alert(before).findViewById(android.R.id.button1))
        // Polls the database until the chosen method is saved.
        assertTrue(Host.runUntil { driver.row(7001)["selected_method_via"] == "loading bay" })

        // The old fragment belongs to the destroyed activity; orders finds the list on the new
        // main screen.
        orders = checkNotNull(driver.orders())
        driver.markPickedUp(orders, "ORD-5001")
        driver.addPhotoFromGallery(AdapterItemPhotoPodEmptyBinding.bind(driver.proofs(driver.card(orders, 0, "ORD-5001")).single()).llBtnAddProofIfEmpty)
        tap(driver.proofs(driver.card(orders, 0, "ORD-5001")).last())
        // Waits until the pad shows before re-creating.
        driver.dialog("ESignaturePadDialog")
        driver.recreate()
        assertFalse(driver.showing("ESignaturePadDialog"))
    }

    /**
     * Submit uploads the proofs and sends the stop's node_status_list with the statuses, image
     * URLs, signee and note; the app then drives on to the next stop.
     */
    @Test
    fun submitSendsTheStopAndDrivesOnToTheNextStop() {
        driver.photoInPicturesFolder()
        val orders = driver.arriveAtFirstStop()
        // The note typed here must come back as additional_note in the submitted update.
        driver.markPickedUp(orders, "ORD-5001") { Driver.type(it.tvAdditionalNotes, "Two boxes") }
        driver.addPhotoFromGallery(AdapterItemPhotoPodEmptyBinding.bind(driver.proofs(driver.card(orders, 0, "ORD-5001")).single()).llBtnAddProofIfEmpty)
        tap(driver.proofs(driver.card(orders, 0, "ORD-5001")).last())
        driver.sign("Mr Orchid")
        driver.markFailed(orders, 0, "ORD-5002", "Parcel not ready")

        driver.submit(orders)
        // The failed pickup has no photo: the app asks to go on without it.
        tap(driver.alert().findViewById(android.R.id.button1))
        // The order list leaving the driving screen marks the end of the submit.
        check(Host.runUntil(30_000) { driver.orders() == null })

        // Two images are expected, the photo and the signature, and the checks below take the
        // photo as the first of them.
        val images = driver.server.records("image")
        assertEquals(2, images.size)
        // single requires exactly one node_status_list request for the stop.
        val update = driver.server.requests("microservices/node_status_list").single().json!!.asJsonObject
        assertEquals(101, update["simulation_id"].asInt)
        // Keyed by node_id, so the checks do not depend on the order in which the nodes are sent.
        val nodes = update["data"].asJsonObject["node_updates"].asJsonArray.map { it.asJsonObject }.associateBy { it["node_id"].asInt }
        val picked = nodes.getValue(7001)
        assertEquals("completed", picked["status"].asString)
        val data = picked["action_data"].asJsonObject
        assertEquals(images[0]["url"].asString, data["image_urls"].asJsonArray.single().asString)
        assertEquals(images[1]["url"].asString, data["data"].asJsonObject["signature"].asJsonObject["image_url"].asString)
        // The signee is sent with underscores for spaces: "Mr Orchid" becomes "Mr_Orchid".
        assertEquals("Mr_Orchid", data["data"].asJsonObject["signature"].asJsonObject["signee"].asString)
        assertEquals("Two boxes", data["data"].asJsonObject["driver_note"].asJsonObject["additional_note"].asString)
        val failed = nodes.getValue(7002)
        // A failed pickup is sent as fail_to_board, and the server's node record below takes the
        // same status.
        assertEquals("fail_to_board", failed["status"].asString)
        assertEquals("Parcel not ready", failed["action_data"].asJsonObject["data"].asJsonObject["comment"].asString)
        assertEquals("completed", driver.server.record("node", 7001)!!["status"].asString)
        assertEquals("fail_to_board", driver.server.record("node", 7002)!!["status"].asString)
        // Next stop: the driving screen now leads to Raffles Place.
        assertTrue(Host.runUntil(20_000) { Driver.find(driver.driving()!!.requireView(), "Raffles Place") != null })
        // row returns an empty map when no row exists, so after the submit node 7001's row is gone
        // from the local database.
        assertTrue(driver.row(7001).isEmpty())
    }

    /**
     * The capture screen, with no camera here, says so; the chosen photo opens in the preview
     * with the time it was taken and can be removed again.
     */
    @Test
    fun proofPhotoIsChosenPreviewedAndRemoved() {
        // The EXIF time is written before the app starts; the preview subtitle below shows it as
        // "02 Jan - 10:11 AM".
        ExifInterface(driver.photoInPicturesFolder()).apply { setAttribute(ExifInterface.TAG_DATETIME, "2024:01:02 10:11:12") }.saveAttributes()
        val orders = driver.arriveAtFirstStop()
        driver.markPickedUp(orders, "ORD-5001")
        driver.addPhotoFromGallery(AdapterItemPhotoPodEmptyBinding.bind(driver.proofs(driver.card(orders, 0, "ORD-5001")).single()).llBtnAddProofIfEmpty)
        // No camera is present here, so after addPhotoFromGallery this is the latest toast.
        assertEquals("No available camera detected on the device", ShadowToast.getTextOfLatestToast())

        // The first slot is the photo; tapping it starts the preview, which is read as the next
        // started activity.
        tap(driver.proofs(driver.card(orders, 0, "ORD-5001")).first())
        val toPreview = Driver.waitFor("preview") { shadowOf(driver.main).nextStartedActivity }
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, toPreview).setup().get()
        // The first child of the content view is the preview's root, bound to reach the header
        // views.
        val header = ActivityImagePreviewBinding.bind(preview.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("1 of 1", header.tvIndicator.text.toString())
        // Polls because the taken time may show after setup; on failure the message gives the
        // actual text.
        check(Host.runUntil { header.tvSubtitle.text.toString().trim() == "02 Jan - 10:11 AM" }) { "taken: ${header.tvSubtitle.text}" }

        // Remove asks for confirmation, which button1 gives.
        tap(AdapterItemPhotoPodBinding.bind(driver.proofs(driver.card(orders, 0, "ORD-5001")).first()).ivRemove)
        tap(driver.alert().findViewById(android.R.id.button1))
        Host.runFor(500)
        // After removal the column may be null or empty; both pass.
        assertNull(driver.row(7001)["proof_of_delivery_urls"]?.takeIf { it.isNotEmpty() })
        // No slot has a remove icon, so only the empty slot is left.
        assertTrue(driver.proofs(driver.card(orders, 0, "ORD-5001")).none { it.findViewById<View>(R.id.ivRemove) != null })
    }

    /** The order's contacts, with a call through the dialer and an SMS. */
    @Test
    fun contactTheRecipientByCallAndSms() {
        val orders = driver.arriveAtFirstStop()

        tap(driver.card(orders, 0, "ORD-5001").viewContact)
        val contacts = DialogBottomSheetNodeContactDetailsBinding.bind(driver.dialog("NodeContactDetailsDialog").requireView())
        // Waits until the contact list has laid out its first row.
        val recipient = Driver.waitFor("contact") { contacts.rvContacts.getChildAt(0) }.let(AdapterItemNodeContactDetailBinding::bind)
        tap(recipient.btnCall)
        // nextStartedActivity takes the intent off the queue, so the second read gets the SMS
        // intent, not the call.
        val call = shadowOf(driver.main).nextStartedActivity
        tap(recipient.btnSms)
        val sms = shadowOf(driver.main).nextStartedActivity

        // The recipient (J. Koh) comes first.
        assertEquals("J. Koh", recipient.tvOwner.text.toString().trim())
        assertEquals(Intent.ACTION_DIAL, call.action)
        // ACTION_DIAL with a tel URI opens the dialer with the number without placing the call.
        assertEquals(Uri.fromParts("tel", "+6590000001", null), call.data)
        assertEquals(Intent.ACTION_VIEW, sms.action)
        // The SMS goes out as ACTION_VIEW with an sms URI for the same number.
        assertEquals(Uri.fromParts("sms", "+6590000001", null), sms.data)
    }
}
