package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.media

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * Plays one raw sound once. The player is released when the sound ends or fails.
 */
class SwatMediaPlayer(private val context: Context, @RawRes private val soundRes: Int) {

    /**
     * Throws when the sound cannot be loaded, so callers decide what a failure means.
     */
    fun play() {
        val player = MediaPlayer.create(context, soundRes)
            ?: throw IllegalStateException("unable to load sound $soundRes")
        player.setOnCompletionListener { it.release() }
        player.setOnErrorListener { mp, _, _ ->
            mp.release()
            true
        }
        player.start()
    }
}
