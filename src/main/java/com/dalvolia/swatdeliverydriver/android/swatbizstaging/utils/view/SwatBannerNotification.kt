/*
 * A FrameLayout that inflates a banner with a static icon, an animated Lottie icon, a title and a
 * subtitle, and fills them according to a BannerType. The type comes from XML when the view is
 * built, or later from setBannerAppearance. The stored type drives both the visuals and the
 * speech: playBannerTts reads the shown texts, or fixed utterances for the too-early type, and
 * hands them to ttsAlertArea, which uses isSpeechPlaying to drop overlapping requests. A separate
 * pending flag lets callers mark a banner for later and consume that mark once. Views are bound in
 * setup during init, and every other method relies on that having run.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.playChimeSound
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.tts.Tts
import timber.log.Timber

class SwatBannerNotification @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Declared order matters: the bannerType XML attribute is read as an integer and used as an
     * index into values(), so 0 is ALERT_AREA and reordering entries changes what existing layouts
     * show.
     */
    enum class BannerType {
        ALERT_AREA,
        ALERT_BOOKING_CANCELLATION,
        ALERT_BOOKING_CANCELLATION_AND_REROUTE,
        ALERT_BOOKING_NEWLY_ADDED,
        ALERT_TOO_EARLY_FOR_NEXT_STOP,
        NOTHING
    }

    private lateinit var iconView: AppCompatImageView
    private lateinit var iconAnimatedView: LottieAnimationView
    private lateinit var tvTitle: SwatTextView
    private lateinit var tvSubtitle: SwatTextView

    /**
     * Holds NOTHING until setup or setBannerAppearance assigns a type; shouldPlayChime and
     * playBannerTts read it through currentBannerType.
     */
    private var bannerType: BannerType = BannerType.NOTHING

    /**
     * Set only inside ttsAlertArea; while it is true, a new request without replaceOld is dropped.
     */
    private var isSpeechPlaying = false
    private var pendingBanner: BannerType? = null

    val currentBannerType: BannerType
        get() = bannerType

    init {
        this.setup(context, attributeSet)
    }

    private fun setup(context: Context?, attributeSet: AttributeSet?) {

        // With a null context attr is null, and the type index below falls back to 0.
        val attr = context?.obtainStyledAttributes(attributeSet, R.styleable.SwatBannerStyle, 0, 0)

        try {
            val view = inflate(context, R.layout.banner_out_of_service_area, this)
            iconView = view.findViewById(R.id.icon)
            iconAnimatedView = view.findViewById(R.id.icon_animated)
            tvTitle = view.findViewById(R.id.tvTitle)
            tvSubtitle = view.findViewById(R.id.tvSubtitle)

            // A missing attribute also gives 0, which is ALERT_AREA, not NOTHING; an index past
            // the last entry throws into the catch, leaving bannerType NOTHING and the background
            // unset.
            val bannerTypeIndex = attr?.getInt(R.styleable.SwatBannerStyle_bannerType, 0) ?: 0
            bannerType = BannerType.values()[bannerTypeIndex]

            setBannerBackground()
            setBannerAppearance(bannerType)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally so the TypedArray is released whether or not inflation or
            // indexing failed.
            attr?.recycle()
        }
    }

    private fun setBannerBackground() {
        // The shape is tinted black_70 before it becomes the view background; if the resource
        // resolves to null, the background is cleared instead.
        val background = ContextCompat.getDrawable(context, R.drawable.bg_banner_service_area)
        background?.setTint(
            ContextCompat.getColor(
                context,
                R.color.black_70
            )
        )
        this.background = background
    }

    private fun ttsAlertArea(replaceOld: Boolean = false, playChimeEffect: Boolean, message: String) {
        try {
            // Skips when speech is flagged as playing unless replaceOld forces it; the flag is
            // reset both after speak returns and in the catch, so a thrown error cannot block
            // later calls.
            if (isSpeechPlaying && !replaceOld) return
            isSpeechPlaying = true
            // The chime is started before the speech request, and only when the caller asks for
            // it.
            if (playChimeEffect) context.playChimeSound()
            Tts.speak(context, message)
            isSpeechPlaying = false
        } catch (e: Exception) {
            Timber.e(e.message)
            isSpeechPlaying = false
        }
    }

    /**
     * Builds the spoken text from the current banner: with title "A", subtitle "B" and extra "C"
     * the message is "A. B C". The too-early type ignores the views and joins its two utterance
     * strings with a space instead, and blank extras are not appended.
     */
    fun playBannerTts(replaceOld: Boolean = false, extraMessage: String? = null) {
        val txt1 = tvTitle.text
        val txt2 = tvSubtitle.text
        val tooEarlyBanner = bannerType.tooEarlyBanner()
        val tooEarlyAreaUtterance = resources.getString(R.string.labeltooEarlyForNextStopUtterance)
        val tooEarlySubtitle = resources.getString(R.string.labeldeapartLaterOrWaitUtterance)

        var messageToPlay = if (!tooEarlyBanner) "$txt1. $txt2" else "$tooEarlyAreaUtterance $tooEarlySubtitle"
        if (!extraMessage.isNullOrEmptyOrBlank()) messageToPlay += " $extraMessage"
        // The chime follows the stored type: ALERT_AREA speaks without one, and every other type,
        // NOTHING included, gets one.
        ttsAlertArea(replaceOld, shouldPlayChime(), messageToPlay)
    }

    /**
     * The type is stored first, so currentBannerType reflects it even for NOTHING, which only
     * resets icon visibility and leaves earlier texts in place.
     */
    fun setBannerAppearance(bannerType: BannerType) {
        this.bannerType = bannerType

        // Exactly one icon is shown: the Lottie view for ALERT_BOOKING_NEWLY_ADDED and the static
        // image for every other type. Pausing the hidden Lottie view stops an animation started by
        // an earlier newly-added banner.
        iconView.visibility = if (bannerType != BannerType.ALERT_BOOKING_NEWLY_ADDED) VISIBLE else GONE
        iconAnimatedView.visibility = if (iconView.visibility == VISIBLE) GONE else VISIBLE
        if (iconAnimatedView.visibility != VISIBLE) iconAnimatedView.pauseAnimation()

        when (bannerType) {
            BannerType.ALERT_AREA -> {
                displayBannerAlertArea()
            }
            BannerType.ALERT_BOOKING_CANCELLATION -> {
                displayBannerBookingCancelled()
            }
            BannerType.ALERT_BOOKING_CANCELLATION_AND_REROUTE -> {
                displayBannerBookingCancelledAndRerouted()
            }
            BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP -> {
                displayBannerTooEarlyForNextStop()
            }
            BannerType.ALERT_BOOKING_NEWLY_ADDED -> {
                displayBannerBookingAdded()
            }
            else -> {}
        }
    }

    /**
     * Only the stored type changes; icon and texts stay as they were, so a later playBannerTts
     * speaks the old texts but follows the chime rule for NOTHING.
     */
    fun resetBanner() { this.bannerType = BannerType.NOTHING }

    /**
     * Marks the given banner type as pending
     */
    fun setAsPendingBanner(bannerType: BannerType = BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP) {
        pendingBanner = bannerType
    }

    /**
     * Clears the pending banner and
     * returns whether there was one
     */
    fun releasePendingBanner(): Boolean {
        val releaseNotification = pendingBanner != null
        if (releaseNotification) pendingBanner = null

        return releaseNotification
    }

    private fun displayBannerAlertArea() {
        iconView.setImageResource(R.drawable.ic_notification_bell)
        tvTitle.setText(R.string.labeloutOfServiceArea)
        tvSubtitle.setText(R.string.labelreturnToSericeArea)
    }

    private fun displayBannerBookingCancelled() {
        iconView.setImageResource(R.drawable.ic_cancel_booking)
        tvTitle.setText(R.string.labelrideCancelled)
        tvSubtitle.setText(R.string.labelwaitingForNewRides)
    }

    private fun displayBannerBookingAdded() {
        iconAnimatedView.playAnimation()
        tvTitle.setText(R.string.labelnewStopAdded)
        tvSubtitle.setText(R.string.labelreroutedToNewStop)
    }

    private fun displayBannerBookingCancelledAndRerouted() {
        iconView.setImageResource(R.drawable.ic_reroute)
        tvTitle.setText(R.string.labelrideCancelled)
        tvSubtitle.setText(R.string.labelreroutedToNextStop)
    }

    private fun displayBannerTooEarlyForNextStop() {
        iconView.setImageResource(R.drawable.ic_too_early)
        tvTitle.setText(R.string.labeltooEarlyForNextStop)
        // Shows the same utterance string that playBannerTts speaks for this type, so the
        // displayed subtitle and the speech match.
        tvSubtitle.text = resources.getString(R.string.labeldeapartLaterOrWaitUtterance)
    }
}
