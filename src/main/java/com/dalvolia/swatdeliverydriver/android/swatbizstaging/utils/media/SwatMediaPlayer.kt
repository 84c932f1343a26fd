package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.media

import android.content.Context
import android.media.MediaPlayer

import androidx.annotation.RawRes

/**
 * Plays one raw sound resource, e.g. the chime of a banner notification.
 */
class SwatMediaPlayer(private val context: Context, @RawRes private val resId: Int) {

    /**
     * Each call plays the sound once with a new player, released when the sound ends. If the
     * resource cannot be played, MediaPlayer.create gives null and this throws.
     */
    fun play() {
        MediaPlayer.create(context, resId).apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
