package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

import android.content.Context
import android.speech.tts.TextToSpeech

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

/**
 * Speech for the in-app navigation map. Tts starts and releases it together with its own engine.
 */
object SwatSpeechPlayer {

    /**
     * The text-to-speech engine of the navigation map, kept apart from the one in utils.tts.Tts so
     * each can be released on its own.
     */
    object MapTts {
        private var tts: TextToSpeech? = null

        /**
         * Releases any earlier engine first, so only one is held. The application context is
         * kept, not the caller's.
         */
        fun initTts(context: Context) {
            shutDown()
            tts = TextToSpeech(context.applicationContext) { status ->
                logD("map tts: success: ${status == TextToSpeech.SUCCESS}, actual: $status", "SWAT-TTS")
            }
        }

        fun shutDown() {
            tts?.shutdown()
            tts = null
        }
    }
}
