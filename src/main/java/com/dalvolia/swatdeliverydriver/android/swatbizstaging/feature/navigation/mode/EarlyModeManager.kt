/*
 * Tracks the too-early mode (TEM) lifecycle as four boolean flags and fires listener callbacks
 * when those flags change. It can also stash the flags and a waypoint summary in a process-wide
 * Bundle, so that a later instance resumes from them. The usual order is as follows:
 * setEnteringTEM marks entry, setShowingBanner asks the listener to show the banner,
 * setEnterTEMCompleted marks the banner shown, and exitMode resets the flags and drops the stash.
 * The create method removes each key as it reads it, so only the first create after a save gets
 * the saved values back. Pausing is allowed only before entry completes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.mode

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.bundleOf

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

class EarlyModeManager private constructor(
    private val listener: TooEarlyModeEventListener,
    val states: EarlyModeManagerStates,
    val lastInfo: WaypointSummaryDataInfo?
) {
    companion object {
        private const val TAG = "SWAT-CALL-EARLY"
        private const val KEY_STATE_PARCEL = "states_parcel"
        private const val KEY_INFO_PARCEL = "info_parcel"
        /**
         * The stash lives in the companion, so every instance shares it and it outlives each one.
         * A null value means nothing has been saved.
         */
        private var savedState: Bundle? = null

        /**
         * Tests only whether the Bundle exists. The create method removes the keys but keeps the
         * Bundle, so this can return true when nothing is left to restore.
         */
        fun isContainsPreviousStates(): Boolean {
            return savedState != null
        }

        fun create(listener: TooEarlyModeEventListener): EarlyModeManager {
            // Falls back to all-false states when there is no stash or the key is missing. On API
            // 33 and above, the typed overload is used.
            val savedEarlyModeState = savedState?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_STATE_PARCEL, EarlyModeManagerStates::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(KEY_STATE_PARCEL)
                }
            } ?: EarlyModeManagerStates()

            // remove this state after extracted
            savedState?.remove(KEY_STATE_PARCEL)

            // Stays null when there is no stash or the key is absent, so lastInfo is then null.
            val savedWaypointInfo = savedState?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_INFO_PARCEL, WaypointSummaryDataInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(KEY_INFO_PARCEL)
                }
            }

            savedState?.remove(KEY_INFO_PARCEL)

            return EarlyModeManager(listener, savedEarlyModeState, savedWaypointInfo)
        }

        fun save(states: EarlyModeManagerStates, currentWaypointInfo: WaypointSummaryDataInfo) {
            // An existing Bundle is reused and both keys are overwritten, so repeated saves keep
            // only the latest pair.
            if (savedState == null) {
                savedState = bundleOf(
                    KEY_STATE_PARCEL to states,
                    KEY_INFO_PARCEL to currentWaypointInfo,
                )
            } else {
                savedState?.putParcelable(KEY_STATE_PARCEL, states)
                savedState?.putParcelable(KEY_INFO_PARCEL, currentWaypointInfo)
            }
        }

        fun clearStates() {
            savedState = null
        }
    }

    data class EarlyModeManagerStates(
        var didEnterEarlyMode: Boolean = false,
        var playExitTooEarlyModeAudioBanner: Boolean = false,
        var bannerDidShow: Boolean = false,
        var pauseState: Boolean = false
    ): Parcelable {
        /**
         * Flags are written as 0/1 ints in this order, and createFromParcel reads them back in the
         * same order. Reordering one side alone would swap field values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (didEnterEarlyMode) 1 else 0)
            parcel.writeInt(if (playExitTooEarlyModeAudioBanner) 1 else 0)
            parcel.writeInt(if (bannerDidShow) 1 else 0)
            parcel.writeInt(if (pauseState) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EarlyModeManagerStates> {
            override fun createFromParcel(parcel: Parcel): EarlyModeManagerStates {
                return EarlyModeManagerStates(
                    didEnterEarlyMode = parcel.readInt() != 0,
                    playExitTooEarlyModeAudioBanner = parcel.readInt() != 0,
                    bannerDidShow = parcel.readInt() != 0,
                    pauseState = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EarlyModeManagerStates?> {
                return arrayOfNulls(size)
            }
        }
    }

    interface TooEarlyModeEventListener {
        fun playExitAudio()
        fun onWillShowBannerAndPlayAudio()
        fun onEnteringTEM()
        fun onEnterTEMCompleted()
        fun onExitTEMCompleted(source: String)
    }

    fun setEnteringTEM() {
        // This guard fires onEnteringTEM once. It cannot fire again until exitMode or reEnterTEM
        // clears didEnterEarlyMode.
        if (!states.didEnterEarlyMode) {
            states.didEnterEarlyMode = true
            logD("EarlyModeManager.enterEarlyMode", TAG)
            listener.onEnteringTEM()
        }
    }

    fun reEnterTEM() {
        logD("reEnterTEM should resume? ${isPaused() && !isEnterTEMCompleted()} " +
                "==> isEnterTEMCompleted: ${isEnterTEMCompleted()}", TAG)
        // Resumes only when paused before entry completed. The flag is cleared first because
        // otherwise setEnteringTEM's guard would skip the callback.
        if (isPaused() && !isEnterTEMCompleted()) {
            states.didEnterEarlyMode = false
            states.pauseState = false
            setEnteringTEM()
        }
    }

    fun setShowingBanner() {
        // Changes no flag. Only setEnterTEMCompleted sets bannerDidShow, so this may fire on every
        // call until then.
        if (states.didEnterEarlyMode && !states.bannerDidShow) {
            logD("EarlyModeManager.setShowingBanner", TAG)
            listener.onWillShowBannerAndPlayAudio()
        }
    }

    fun setExpectPlayExitTooEarlyModeAudio() {
        // Arms the exit audio only after the banner has shown. The
        // executePlayExitTooEarlyModeAudio method later consumes the armed flag.
        if (states.didEnterEarlyMode && states.bannerDidShow && !states.playExitTooEarlyModeAudioBanner) {
            states.playExitTooEarlyModeAudioBanner = true
            logD("EarlyModeManager.setExpectPlayWarnAudio expectPlayWarnAudio: true", TAG)
        }
    }

    fun isInEarlyMode(): Boolean {
        return states.didEnterEarlyMode
    }

    fun shouldPlayExitTooEarlyModeAudio(): Boolean {
        return states.playExitTooEarlyModeAudioBanner
    }

    fun setEnterTEMCompleted() {
        if (states.didEnterEarlyMode) {
            logD("EarlyModeManager.setEnterTEMCompleted", TAG)
            // Setting bannerDidShow makes isEnterTEMCompleted return true. From then on,
            // tryPauseState and reEnterTEM have no effect.
            states.bannerDidShow = true
            states.didEnterEarlyMode = true
            listener.onEnterTEMCompleted()
        }
    }

    fun executePlayExitTooEarlyModeAudio() {
        if (states.playExitTooEarlyModeAudioBanner) {
            logD("EarlyModeManager.executePlayExitTooEarlyModeAudio", TAG)
            // The flag is cleared before the callback, so each arming plays the exit audio once.
            states.playExitTooEarlyModeAudioBanner = false
            listener.playExitAudio()
        }
    }

    fun exitMode(source: String = "unit-test") {
        if (isInEarlyMode()) {
            logD("EarlyModeManager.exitEarlyMode - from: $source", TAG)
            // The pauseState flag is left unchanged. The clearStates call wipes the shared stash
            // for every instance.
            states.didEnterEarlyMode = false
            states.playExitTooEarlyModeAudioBanner = false
            states.bannerDidShow = false
            clearStates()
            listener.onExitTEMCompleted(source)
        }
    }

    fun tryPauseState(pause: Boolean) {
        // Once entry has completed, the pause flag can no longer change.
        if (isEnterTEMCompleted()) {
            logD("cannot pause because enter TEM has already completed ", TAG)
            return
        }
        logD("setPauseState: $pause", TAG)
        states.pauseState = pause
    }

    fun isPaused(): Boolean {
        return states.pauseState
    }

    fun isEnterTEMCompleted(): Boolean {
        // For example, if entered is true and bannerDidShow is false, this returns false, and
        // pausing is still allowed.
        return states.didEnterEarlyMode && states.bannerDidShow
    }
}
