/*
 * Keeps one shared TextToSpeech engine for speaking text in the app's locale, next to the engine
 * managed by SwatSpeechPlayer.MapTts. initTts shuts both down and starts a new connection. speak
 * reuses a connected engine, or builds one and speaks from its init callback. The Google engine is
 * bound when its package is installed, otherwise the device default.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.tts

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatSpeechPlayer
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object Tts {
    private var tts: TextToSpeech? = null
    /**
     * Set only by validateConnection and cleared by shutDown; while false, every speak builds a
     * new engine, replacing one that has not yet reported.
     */
    private var connected = false
    private var googleTtsPackage = "com.google.android.tts"

    /**
     * Resetting first means a repeated call never leaves an older engine bound.
     */
    fun initTts(context: Context) {
        SwatSpeechPlayer.MapTts.initTts(context)

        shutDown()
        ensureTtsConnect(context) {}
    }

    /**
     * Checks only that the package is installed, not that the engine is enabled.
     */
    private fun isGoogleTtsEngineReady(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(googleTtsPackage, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Runs onSuccess at once when connected; otherwise it builds a fresh engine and runs onSuccess
     * only from the init callback, so the action is delayed, and dropped if init fails.
     */
    private fun ensureTtsConnect(context: Context, onSuccess: () -> Unit = {}) {
        if (connected && tts != null) {
            onSuccess.invoke()
        } else if (isGoogleTtsEngineReady(context)) {
            tts?.shutdown()
            tts = TextToSpeech(context, { status ->
                logD("getTts (1): success: ${status == TextToSpeech.SUCCESS}, actual: $status", "SWAT-TTS")
                validateConnection(status, onSuccess) { toastError(context) }

            }, googleTtsPackage)
        } else {
            tts?.shutdown()
            tts = TextToSpeech(context) { status ->
                logD("getTts (2): success: ${status == TextToSpeech.SUCCESS}, actual: $status", "SWAT-TTS")
                validateConnection(status, onSuccess) { toastError(context) }
            }
        }
    }

    /**
     * The flag is set before either callback runs, so onSuccess already sees the engine as
     * connected.
     */
    private fun validateConnection(status: Int, onSuccess: () -> Unit, onError: () -> Unit) {
        connected = status == TextToSpeech.SUCCESS
        if (connected) onSuccess.invoke() else onError.invoke()
    }


    fun isConnected(): Boolean {
        return this.connected
    }


    fun isSpeaking(): Boolean {
        return tts?.isSpeaking ?: false
    }

    fun stop(): Int? {
        return tts?.stop()
    }

    fun speak(context: Context, text: String, queueMode: Int = TextToSpeech.QUEUE_FLUSH) {
        // The catch only covers this call; when a new engine is built, the speaking block runs
        // later from its callback, outside this try.
        try {
            ensureTtsConnect(context) {
                val locale = getCurrentLocale()
                val utteranceId = UUID.randomUUID().toString()
                val bundle = bundleOf("volume" to 1.0)
                // Set per utterance so a change of app locale applies without reconnecting.
                tts?.setLanguage(locale)
                tts?.speak(text, queueMode, bundle, utteranceId)
            }
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    /**
     * Needs a FragmentActivity context; any other Context fails the cast.
     */
    private fun postToast(context: Context, message: String) {
        (context as FragmentActivity).lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(
                context, message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Tells the user that no speech engine could be started. The engine reports from its own
     * thread, and initTts gets the application context, so the toast is posted to the main
     * looper rather than through postToast.
     */
    private fun toastError(context: Context) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "Text-to-speech is not available", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Example: LANG_COUNTRY_AVAILABLE (1) for the app locale keeps that locale, while
     * LANG_MISSING_DATA (-1) gives Locale.US.
     */
    internal fun getCurrentLocale(): Locale {
        // Any result below LANG_AVAILABLE, or a null engine,
        // falls back to Locale.US.
        val isAvailable = (tts?.isLanguageAvailable(SwatLocalizeHelper.getSmartLocale()) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE
        logD("isAvailable: $isAvailable, lang: ${SwatLocalizeHelper.getSmartLocale().language}", "SWAT-TTS")

        return if (isAvailable) {
            SwatLocalizeHelper.getSmartLocale()
        } else {
            Locale.US
        }
    }

    /**
     * Clears both the engine and the flag, so the next speak connects again from scratch.
     */
    fun shutDown() {
        SwatSpeechPlayer.MapTts.shutDown()
        tts?.shutdown()
        tts = null
        connected = false
    }

    /**
     * Result code is 1 if the TTS voice data files for the
     * current language are installed and available for use offline.
     */
    fun isTtsVoiceDataPassOK(resultCode: Int): Boolean {
        return resultCode == 1
    }

    object TranslateError {
        /**
         * Names only the listed error constants; any other code, such as the generic ERROR (-1),
         * gets the else text.
         */
        fun parse(errorCode: Int): String {
            return when (errorCode) {
                TextToSpeech.ERROR_INVALID_REQUEST -> "ERROR_INVALID_REQUEST"
                TextToSpeech.ERROR_NETWORK -> "ERROR_NETWORK"
                TextToSpeech.ERROR_NETWORK_TIMEOUT -> "ERROR_NETWORK_TIMEOUT"
                TextToSpeech.ERROR_NOT_INSTALLED_YET -> "ERROR_NOT_INSTALLED_YET"
                TextToSpeech.ERROR_OUTPUT -> "ERROR_OUTPUT"
                TextToSpeech.ERROR_SERVICE -> "ERROR_SERVICE"
                TextToSpeech.ERROR_SYNTHESIS -> "ERROR_SYNTHESIS"
                else -> "Unknown error: $errorCode"
            }
        }
    }
}
