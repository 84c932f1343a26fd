package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.tts

import android.os.Looper
import android.speech.tts.TextToSpeech
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpeechTest {

    private val driver = Driver()

    @After
    fun tearDown() = driver.finish()

    /**
     * With the speech the main screen starts, a break that reaches its length speaks the
     * break alert, and the too-early banner speaks its utterance.
     */
    @Test
    fun breakAlertAndTooEarlyBannerAreSpoken() {
        driver.logIn()
        Host.startWorkManager()

        // As the logistics driving screen starts a break at a break stop.
        BreakService.start(driver.app, BREAK_SECONDS, LOGISTICS_VEHICLE_ID, BREAK_GROUP_ID)
        val breakAlert = driver.app.getString(R.string.alerttimeToGoToNextStopMessage)
        assertTrue(Host.runUntil(15_000) { breakAlert in spoken() })

        // As the passenger driving screen shows it when the next stop is too far ahead of time.
        SwatBannerNotification(driver.main.get()).apply {
            setBannerAppearance(SwatBannerNotification.BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP)
            playBannerTts()
        }
        Host.runFor(200)
        assertEquals(
            driver.app.getString(R.string.labeltooEarlyForNextStopUtterance) + " " +
                driver.app.getString(R.string.labeldeapartLaterOrWaitUtterance),
            spoken().last()
        )
    }

    /**
     * An engine that fails to start is reported to the driver and speaks nothing; the next speech
     * starts another engine.
     */
    @Test
    fun anEngineThatFailsIsReportedAndTheNextSpeechStartsAnother() {
        Tts.speak(driver.app, "first")
        val failed = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        shadowOf(failed).onInitListener.onInit(TextToSpeech.ERROR)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Text-to-speech is not available", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(failed).spokenTextList.isEmpty())

        Tts.speak(driver.app, "second")
        val next = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        assertTrue(next !== failed)
        shadowOf(next).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(listOf("second"), shadowOf(next).spokenTextList)
    }

    private fun spoken(): List<String> =
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).spokenTextList }.orEmpty()

    private companion object {
        const val BREAK_SECONDS = 1L
        const val LOGISTICS_VEHICLE_ID = 1001
        const val BREAK_GROUP_ID = "break-group"
    }
}
