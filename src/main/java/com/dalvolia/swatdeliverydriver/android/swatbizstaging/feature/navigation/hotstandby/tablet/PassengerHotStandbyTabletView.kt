/*
 * Drives a tablet panel shown while the driver is not actively driving, or a paused-booking banner
 * while driving, built through the nested Builder, which hands every dependency to a private
 * constructor whose init renders at once. Each state change or invalidation funnels into
 * renderView, which resets the per-render flags, redraws status, schedule, driver name and footer,
 * and restarts or keeps the per-second timer. Banners pass through showBanner, which may queue a
 * too-early alert behind another banner, then performBanner, which fades it in, plays its speech
 * and arms a 30 s auto-hide. Route progress reaches the adapter through the too-early check, which
 * also decides whether the darker overlay is drawn. onViewDestroyed cancels both coroutines and
 * drops view references.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.tablet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.services.android.navigation.ui.v5.NavigationView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.LayoutTabletHotstandbyBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.BaseDrivingHotStandbyAbstracts
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.DrivingAndHostStandbyUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.DrivingHotStandbyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.InvalidateRule
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.isFixedPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.listener.BaseDrivingHotStandbyListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.presenter.DrivingAndHotStandByContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils.DriverScheduleUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils.DrivingAndHotStandbyUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.adapter.InAppInfoAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.SharedInAppNavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isEmptyOrBlank
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.secondsFormatToMMSS
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.Appearances
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatMapResumeButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatNavigationButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.isDriving
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.isOnStandby
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification.BannerType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.tooEarlyBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Only the Builder can call this constructor; recyclerView is used once in init to attach the
 * adapter and is not kept as a field.
 */
class PassengerHotStandbyTabletView private constructor(
    recyclerView: RecyclerView,
    private val adapter: InAppInfoAdapter,
    private val navigationView: NavigationView,
    private var binding: LayoutTabletHotstandbyBinding,
    private var stateMode: DrivingStateMode,
    private var display: DrivingHotStandbyDisplay,
    private val lifecycleOwner: LifecycleOwner,
    private var isPauseBooking: Boolean,
    private val bannerBookingPausedView: View?,
    private var themeOptions: MapThemeOptions,
    private val bannerView: SwatBannerNotification,
    private var shouldListenEarlyCheck: Boolean,
    private val listener: BaseDrivingHotStandbyListener
) : BaseDrivingHotStandbyAbstracts, DrivingAndHotStandByContract {

    /**
     * Long.MAX_VALUE is the marker for "no snapshot yet". renderView resets it, and
     * validateTooEarlyCheckUI replaces it with the clock time on the first driving progress after
     * a render.
     */
    private var snapshotTimeInMillis = INITIAL_SNAPSHOT_TIME
    /**
     * Set to null in onViewDestroyed, after which adjustStatusAppearance does nothing.
     */
    private var viewContext: Context? = binding.root.context

    /**
     * Holds the pending 30 s auto-hide; only one is kept, so arming a new one cancels the last.
     */
    private var bannerJob: Job? = null

    /**
     * rideDidAdd and rideDidCancel are kept mutually exclusive by the ride callbacks. Both are
     * cleared when a banner auto-hides or is dismissed, and they feed the banner-reset rule and
     * the adapter's normal-mode update.
     */
    private var rideDidAdd = false
    private var rideDidCancel = false
    private var startFromSeconds: Long = 0
    private var timerJob: Job? = null

    private var swatRecenterButton: SwatNavigationButton? = null

    /**
     * True only after progress arrived while driving; renderView clears it so the adapter is told
     * progress is missing until new progress comes.
     */
    private var didGetRouteProgress = false
    override var didPlayReachingAudio = false

    /**
     * Set true when the fade-in animation starts, not when showBanner is called, so it stays false
     * for the short gap before the animation begins.
     */
    internal var bannerIsShowing = false

    /**
     * The first render passes resetTimer = true, so the timer starts from zero as soon as the
     * Builder's build() returns.
     */
    init {
        recyclerView.adapter = adapter
        renderView(true)
        setOnClickListeners()
    }

    /**
     * Callers pass resetTimer only when the state changes, so the same-state invalidations keep
     * the running count. The banner is cleared here only if the rule forces it; otherwise the
     * current banner is left as it is.
     */
    private fun renderView(resetTimer: Boolean, invalidateRule: InvalidateRule = InvalidateRule()) {
        didPlayReachingAudio = false
        didGetRouteProgress = false
        snapshotTimeInMillis = INITIAL_SNAPSHOT_TIME
        showLoading(true)
        adjustStatusAppearance()
        adjustScheduledTime()
        adjustDriverDataAppearance()
        adjustFooterButtonAppearance()
        // The whole panel is hidden while Driving; only the paused-booking banner, handled on the
        // next line, can show in that state.
        setOnStandbyModeVisible(getCurrentState() != DrivingStateMode.Driving)
        setPauseBookingButInDriving(isPauseBooking)
        resetBannerState("render-view", invalidateRule.forceResetBannerState)
        showLoading(false)
        initRecenterButton()
        // Cancelling the job clears timerJob, so runTimerJob below starts a new count at 0.
        // Without a reset, runTimerJob returns early and the old count goes on.
        if (resetTimer) {
            resetTimer()
        }
        runTimerJob()
    }

    /**
     * The button is created once, using the theme known at that moment. Later theme changes
     * through setRecenterButtonVisible are stored but do not rebuild it, unless onViewDestroyed
     * has cleared the button and the next render creates it again.
     */
    private fun initRecenterButton() {
        if (swatRecenterButton == null) {
            swatRecenterButton = SwatMapResumeButton.attach(
                navigationView,
                themeOptions == MapThemeOptions.DARK,
                false
            ) as SwatNavigationButton

            // The click goes to the listener first and then moves the bottom sheet to state 4.
            SingleClickListener().apply {
                consume {
                    this@PassengerHotStandbyTabletView.listener.onRecenterButtonClicked(it)
                    setBottomSheetState(4)
                }
                swatRecenterButton?.setClickListener(this)
            }
        }
    }

    /**
     * Hiding fades the loader out and sets it to GONE when the animation ends. A loader that is
     * already hidden is left alone.
     */
    private fun showLoading(visible: Boolean) {
        binding.tabletLoading.apply {
            animateFade(fadeOut = !visible)
        }
    }

    // Fades the view in or out; a faded-out view is hidden once the animation ends.
    private fun View.animateFade(fadeOut: Boolean, onStart: () -> Unit = {}) {
        // A fade-out is skipped when the view is not VISIBLE, and then onStart never runs. A
        // fade-in always runs and sets VISIBLE before it starts.
        if (!fadeOut || visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(
                context,
                if (fadeOut) android.R.anim.fade_out else android.R.anim.fade_in
            )
            if (!fadeOut) {
                visibility = View.VISIBLE
            }
            animation.setAnimationListener(object : Animation.AnimationListener {
                // Callers use this hook to change banner state when the animation begins rather
                // than when it finishes.
                override fun onAnimationStart(animation: Animation?) {
                    onStart()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (fadeOut) {
                        visibility = View.GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            startAnimation(animation)
        }
    }

    /**
     * This only stores the value; it takes effect on the next render through
     * setPauseBookingButInDriving.
     */
    override fun setPauseBookingValue(pause: Boolean) {
        this.isPauseBooking = pause
    }

    /**
     * The paused banner shows only when pause is true and the state is Driving. For example, pause
     * = true in HotStandby gives GONE.
     */
    override fun setPauseBookingButInDriving(pause: Boolean) {
        bannerBookingPausedView?.visibility = if (pause) View.VISIBLE else View.GONE
        if (stateMode != DrivingStateMode.Driving) {
            bannerBookingPausedView?.visibility = View.GONE
        }
    }

    /**
     * Progress is counted as received only while driving. The too-early check and the adapter
     * update run only when validateTEM is true.
     */
    override fun adjustTimeDiffAppearance(diffRemaining: Long, validateTEM: Boolean) {
        didGetRouteProgress = stateMode.isDriving()
        if (validateTEM) {
            validateTooEarlyCheckUI(diffRemaining)
        }
    }

    override fun setShouldListenTooEarlyCheck(shouldListenEarlyCheck: Boolean) {
        logD("setShouldListenTooEarlyCheck shouldListenEarlyCheck: $shouldListenEarlyCheck", "SWAT-CALL-EARLY")
        this.shouldListenEarlyCheck = shouldListenEarlyCheck
    }

    /**
     * Banners that the current state does not allow are dropped, not queued. Otherwise the banner
     * is either queued or performed straight away.
     */
    override fun showBanner(bannerType: BannerType, show: Boolean) {
        if (!DrivingAndHostStandbyUtils.allowBanner(bannerType, stateMode)) {
            logD("not allowed to show banner, type:${bannerType.name}, state: ${stateMode.alias}", "SWAT-CALL-BANNER")
            return
        }
        if (!enQueueBanner(bannerType, show)) performBanner(bannerType, show)
    }

    /**
     * A too-early show request is queued only while a different, non-too-early banner is showing.
     * For example, with a booking alert visible and a too-early alert arriving with show = true,
     * the banner marks itself pending, this returns true and performBanner is skipped.
     */
    private fun enQueueBanner(newBannerType: BannerType, show: Boolean): Boolean {
        val currentBannerType = retrieveBanner().currentBannerType
        val willEnQueue = bannerIsShowing && newBannerType.tooEarlyBanner() && show && !currentBannerType.tooEarlyBanner()
        if (willEnQueue) retrieveBanner().setAsPendingBanner()
        logD("enQueueBanner: $willEnQueue with type: $newBannerType", "SWAT-CALL-BANNER")
        return willEnQueue
    }

    /**
     * After 30 s the banner fades out. Its flag, side-bar colour and dismissal callback are reset
     * in the fade's start hook, so they run only if the banner is still visible. The ride flags
     * are cleared, and then any queued too-early banner gets a chance to show.
     */
    private fun autoHide() {
        bannerJob?.cancel()
        bannerJob = null
        bannerJob = lifecycleOwner.lifecycleScope.launch {
            delay(30000L)
            retrieveBanner().animateFade(fadeOut = true) {
                retrieveBanner().visibility = View.GONE
                bannerIsShowing = false
                resetSideBarColor()
                listener.onBannerDismissed()
            }
            rideDidCancel = false
            rideDidAdd = false
            tryPendingBanner()
        }
    }

    /**
     * All three flags are false, so the adapter overlay is cleared unless the too-early check
     * reports true.
     */
    internal fun resetSideBarColor() {
        showDarkerOverlay(false, false, false)
    }

    /**
     * Waits 200 ms on the main thread, likely so the fade-out can begin first. If
     * releasePendingBanner reports that a banner was queued, the too-early alert is re-sent
     * through showBanner, which checks it again against the current state.
     */
    private fun tryPendingBanner() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            if (retrieveBanner().releasePendingBanner()) {
                showBanner(bannerType = BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP, show = true)
            }
        }
    }

    private fun performBanner(bannerType: BannerType, show: Boolean) {
        val currentType = retrieveBanner().currentBannerType
        val isNewBannerType = currentType != bannerType
        val isShowingBannerAlready = retrieveBanner().visibility == View.VISIBLE && bannerIsShowing
        // A show call for the banner type already visible is ignored. This keeps the 30 s
        // countdown and the TTS from restarting.
        if (show && !isNewBannerType && isShowingBannerAlready) {
            logD("performBanner this same banner, and banner is showing still", "SWAT-CALL-BANNER")
            return
        }
        retrieveBanner().setBannerAppearance(bannerType)
        // Area alerts do not arm the 30 s auto-hide and stay up until they are hidden or
        // dismissed.
        val shouldDefaultHide = bannerType == BannerType.ALERT_AREA
        // On hide, the auto-hide job and the flag are cleared at once, before the fade-out runs.
        if (!show) {
            cancelAutoHide()
            bannerIsShowing = false
        }
        logD("performBanner $show, bannerIsShowing: $bannerIsShowing", "SWAT-CALL-BANNER")
        retrieveBanner().animateFade(fadeOut = !show) {
            if (show) {
                bannerIsShowing = true
                listener.onBannerShowing(bannerType)
            }
        }
        // The speech plays once per accepted show call, at the same time as the fade-in starts.
        if (show) retrieveBanner().playBannerTts()
        if (!shouldDefaultHide && show) {
            autoHide()
        }
    }

    private fun cancelAutoHide() {
        bannerJob?.cancel()
        bannerJob = null
    }

    override fun isBannerShowing(): Boolean {
        return bannerIsShowing
    }

    /**
     * The from tag is used only for logging; the banner is cleared only when resetNow is true.
     */
    override fun resetBannerState(from: String, resetNow: Boolean) {
        logD("resetBannerState from: $from \n# force reset now? $resetNow", "SWAT-CALL-BANNER")
        if (resetNow) dismissBanner()
    }

    /**
     * Hides the banner at once with no animation and clears the queue and ride state, unlike the
     * animated hide in performBanner.
     */
    private fun dismissBanner() {
        logD("dismissBanner", "SWAT-CALL-BANNER")
        cancelAutoHide()
        retrieveBanner().apply {
            visibility = View.GONE
            resetBanner()
        }
        rideDidCancel = false
        rideDidAdd = false
        bannerIsShowing = false
    }

    /**
     * The timer restarts only on a real change of state. For example, HotStandby to Driving
     * restarts it, while HotStandby to HotStandby keeps counting.
     */
    private fun shouldResetTimer(oldState: DrivingStateMode, newState: DrivingStateMode): Boolean {
        return oldState != newState
    }

    override fun retrieveBanner(): SwatBannerNotification {
        return bannerView
    }

    /**
     * Plays at most once per render, because renderView and resetDataDisplay clear the flag.
     */
    override fun tryPlayReachingAudioLogic() {
        if (!didPlayReachingAudio) {
            didPlayReachingAudio = true
            playTtsReachingAudio()
        }
    }

    private fun playTtsReachingAudio() {
        val context = binding.root.context
        DrivingAndHotStandbyUtils.playTTSReachingAudio(context, display.scheduledTs)
    }

    /**
     * A job that already exists is kept, so repeated renders do not start a second counter. The
     * count starts after a one-second delay, so at about t = 3 s the label shows 00:02.
     */
    private fun runTimerJob() {
        if (timerJob != null) return
        var seconds = 0L
        timerJob = lifecycleOwner.lifecycleScope.launch {
            if (!isActive) return@launch
            delay(1000)
            do {
                binding.tvTimerOnStandby.text = seconds.secondsFormatToMMSS()
                // Checked on every tick; once the session has ended outside Driving, the listener
                // is called again each second.
                if (isVehicleSessionHasEnded() && getCurrentState() != DrivingStateMode.Driving) {
                    listener.onVehicleSessionEnded()
                }
                listener.onDrivingProgress(stateMode.isDriving(), seconds)
                seconds++
                if (!isActive) return@launch
                delay(1000)
            } while (true)
        }
    }

    /**
     * The adapter is refreshed when the remaining difference changes, and once more on the first
     * driving progress after a render, even if the value is unchanged. For example, a render with
     * diff 120 followed by progress with diff 120 still forces one update.
     */
    private fun validateTooEarlyCheckUI(diffRemaining: Long) {
        val previousDiffRemaining = adapter.diffRemaining
        adapter.diffRemaining = diffRemaining
        val didAddOrCancel = rideDidAdd || rideDidCancel
        val isTooEarly = tooEarlyCheck(adapter.diffRemaining)
        var shouldUpdate = previousDiffRemaining != diffRemaining

        if (didGetRouteProgress && snapshotTimeInMillis == INITIAL_SNAPSHOT_TIME) {
            snapshotTimeInMillis = System.currentTimeMillis()
            shouldUpdate = true
        }
        if (isTooEarly) {
            adapter.adjustDiffRemainingInTooEarlyMode(shouldUpdate, !didGetRouteProgress)
        } else {
            adapter.adjustDiffRemainingInNormalMode(shouldUpdate, !didGetRouteProgress, didAddOrCancel, rideDidAdd)
        }
    }

    /**
     * Returns false, without calling the listener, when no scheduled time is set. With a scheduled
     * time, the listener hears the raw too-early result only if listening is enabled, and the
     * result counts as too early only when both are true.
     */
    private fun tooEarlyCheck(diffRemaining: Long): Boolean {
        var isTooEarly = false

        if (!display.scheduledTs.isEmptyOrBlank()) {
            val isTooEarlyNextStop = SharedInAppNavUtils.isTooEarlyToNextStop(diffRemaining, display.maxETADiffMinutes)
            if (shouldListenEarlyCheck) listener.drivingTooEarly(isTooEarlyNextStop, display.scheduledTs)
            if (isTooEarlyNextStop && shouldListenEarlyCheck) isTooEarly = true
        }
        return isTooEarly
    }

    /**
     * Only clears the job; runTimerJob must be called afterwards to start counting again.
     */
    private fun resetTimer() {
        logD("resetTimer", "SWAT-CALL-TIMER")
        startFromSeconds = 0
        timerJob?.cancel()
        timerJob = null
    }

    private fun setOnClickListeners() {
        binding.btnEndBreak.setOnClickListener { listener.onEndBreakClicked(it) }
    }

    /**
     * Skipped when viewContext is null. The status label is hidden while Driving, and the divider
     * is hidden in HotStandby. The 1 dp stroke is applied only if the background is a
     * GradientDrawable.
     */
    override fun adjustStatusAppearance() {
        viewContext?.let { wContext ->
            binding.apply {
                tvStatus.apply {
                    visibility = if (stateMode != DrivingStateMode.Driving) View.VISIBLE else View.GONE
                    divider.visibility = if (stateMode == DrivingStateMode.HotStandby) View.GONE else View.VISIBLE
                    val drawable = background as? GradientDrawable
                    drawable?.setStroke(1.convertDpToPx(), Appearances.stateColor(stateMode, wContext))
                    background = drawable
                    setTextColor(Appearances.statusTextColor(stateMode, wContext))
                    text = Appearances.statusTextLabel(stateMode, wContext)
                }
            }
        }
    }

    override fun adjustScheduledTime() {
        binding.tvDriverSchedule.text = DriverScheduleUtils.getDriverScheduleFormatted(display)
    }

    override fun adjustDriverDataAppearance() {
        binding.tvDriverName.text = display.driver.name
    }

    /**
     * The reset decision and oldState are taken before stateMode is overwritten, and the adapter
     * is rewound before rendering. Entering standby with a fixed-point display swaps in the
     * standard display. Any queued banner is released without being shown. The listener hears
     * about the transition before the view re-renders.
     */
    override fun changeStateMode(newState: DrivingStateMode, isPauseBooking: Boolean) {
        logD("changeStateMode", "SWAT-CALL")
        val oldState = stateMode
        val resetTimer = shouldResetTimer(stateMode, newState)
        resetAdapter()

        this.stateMode = newState
        this.isPauseBooking = isPauseBooking

        if (newState.isOnStandby() && display.isFixedPoint()) resetDataDisplay()
        retrieveBanner().releasePendingBanner()

        val rule = InvalidateRule(
            forceResetBannerState = validateShouldResetBannerState()
        )

        listener.onTransitionFinished(oldState, newState)
        renderView(resetTimer, rule)
    }

    /**
     * The banner reset is judged from the ride flags only when validateResetBanner is set. The
     * timer decision uses the old stateMode, so it must be made before stateMode is replaced.
     */
    override fun invalidate(
        newState: DrivingStateMode,
        display: DrivingHotStandbyDisplay,
        isPauseBooking: Boolean,
        validateResetBanner: Boolean,
        currentDiffRemaining: Long?
    ) {
        logD("invalidate", "SWAT-CALL")
        this.isPauseBooking = isPauseBooking
        val resetTimer = shouldResetTimer(stateMode, newState)
        val forceResetBannerState = if (validateResetBanner) validateShouldResetBannerState() else false
        val rule = InvalidateRule(
            forceResetBannerState = forceResetBannerState,
            timeDiffPreferenceValue = currentDiffRemaining
        )
        resetAdapter()
        this.stateMode = newState
        this.display = display
        renderView(resetTimer, rule)
    }

    private fun validateShouldResetBannerState(): Boolean {
        return DrivingAndHotStandbyUtils.validateShouldResetBannerState(rideDidAdd, rideDidCancel)
    }

    /**
     * Called by both changeStateMode and invalidate before the new state is stored, so every
     * re-render starts the list from its beginning.
     */
    private fun resetAdapter() {
        adapter.resetAdapterToBeginning("resetAdapter")
    }

    override fun getCurrentState(): DrivingStateMode {
        return stateMode
    }

    /**
     * The end-break button is shown only in OnBreak; its click goes to listener.onEndBreakClicked.
     */
    override fun adjustFooterButtonAppearance() {
        binding.btnEndBreak.visibility = if (stateMode == DrivingStateMode.OnBreak) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun isVehicleSessionHasEnded(): Boolean {
        return DrivingAndHotStandbyUtils.isVehicleSessionHasEnded(display.driver.endTs)
    }

    override fun setOnStandbyModeVisible(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The banner is reset before showing, then goes through the same allow, queue and duplicate
     * checks as any other banner.
     */
    override fun rideDidAdd() {
        logD("rideDidAdd!", "SWAT-BANNER")
        rideDidAdd = true
        rideDidCancel = false
        retrieveBanner().resetBanner()
        showBanner(BannerType.ALERT_BOOKING_NEWLY_ADDED, true)
    }

    /**
     * A reroute picks the cancellation-with-reroute alert type. Both branches set the cancel flag
     * and clear the add flag.
     */
    override fun rideDidCancel(reroute: Boolean) {
        logD("rideDidCancel!", "SWAT-BANNER")
        val type = if (reroute) BannerType.ALERT_BOOKING_CANCELLATION_AND_REROUTE
        else BannerType.ALERT_BOOKING_CANCELLATION
        rideDidCancel = true
        rideDidAdd = false
        retrieveBanner().resetBanner()
        showBanner(type, true)
    }

    /**
     * Only stores the theme for later use; an existing button keeps the look it was created with.
     */
    override fun setRecenterButtonVisible(visible: Boolean, themeOptions: MapThemeOptions) {
        this.themeOptions = themeOptions
        swatRecenterButton?.apply {
            setButtonVisible(visible)
        }
    }

    override fun isRecenterButtonVisible(): Boolean {
        return swatRecenterButton?.isButtonVisible() ?: false
    }

    /**
     * The overlay is drawn only when neither this view's own check nor the caller reports too
     * early. The check here may also notify listener.drivingTooEarly.
     */
    override fun showDarkerOverlay(rideDidChange: Boolean, newRide: Boolean, isTooEarly: Boolean) {
        val isTooEarlyToNextStop = tooEarlyCheck(adapter.diffRemaining)
        if (!isTooEarlyToNextStop && !isTooEarly) {
            adapter.showDarkerOverlay(rideDidChange, newRide)
        }
    }

    override fun setItemsAdapter(data: List<WaypointSummaryDataInfo>) {
        adapter.setItems(data)
    }

    override fun getData(): DrivingHotStandbyDisplay {
        return display
    }

    /**
     * Cancels both coroutines and drops references. A later render would rebuild the recenter
     * button and start a fresh timer, but the status appearance stays unchanged because
     * viewContext is gone.
     */
    override fun onViewDestroyed() {
        bannerJob?.cancel()
        timerJob?.cancel()
        bannerJob = null
        timerJob = null
        startFromSeconds = 0
        bannerIsShowing = false
        swatRecenterButton = null
        viewContext = null
        didPlayReachingAudio = false
    }

    /**
     * Used when a fixed-point display enters standby; it also allows the reaching audio to play
     * again.
     */
    private fun resetDataDisplay() {
        didPlayReachingAudio = false
        display = DrivingHotStandbyDisplay.STANDARD_DISPLAY
    }

    override fun enableArrivedButton(enable: Boolean) {
        // not-implementation here
    }

    /**
     * Always 0 here, since this tablet view has no peek height of its own.
     */
    override fun getPeekHeight(): Int {
        return 0
    }

    // Builder class
    class Builder {
        /**
         * Every lateinit field must be set before build(); an unset one throws
         * UninitializedPropertyAccessException. Only isPauseBooking, bannerBookingPausedView and
         * shouldListenEarlyCheck have defaults.
         */
        private lateinit var recyclerView: RecyclerView
        private lateinit var adapter: InAppInfoAdapter
        private lateinit var navigationView: NavigationView
        private lateinit var binding: LayoutTabletHotstandbyBinding
        private lateinit var stateMode: DrivingStateMode
        private lateinit var display: DrivingHotStandbyDisplay
        private lateinit var lifecycleOwner: LifecycleOwner
        private var isPauseBooking: Boolean = false
        private var bannerBookingPausedView: View? = null
        private lateinit var themeOptions: MapThemeOptions
        private lateinit var bannerView: SwatBannerNotification
        private var shouldListenEarlyCheck: Boolean = false
        private lateinit var listener: BaseDrivingHotStandbyListener

        fun recyclerView(recyclerView: RecyclerView) = apply { this.recyclerView = recyclerView }
        fun adapter(adapter: InAppInfoAdapter) = apply { this.adapter = adapter }
        fun navigationView(navigationView: NavigationView) = apply { this.navigationView = navigationView }
        fun binding(binding: LayoutTabletHotstandbyBinding) = apply { this.binding = binding }
        fun stateMode(stateMode: DrivingStateMode) = apply { this.stateMode = stateMode }
        fun display(display: DrivingHotStandbyDisplay) = apply { this.display = display }
        fun lifecycleOwner(lifecycleOwner: LifecycleOwner) = apply { this.lifecycleOwner = lifecycleOwner }
        fun isPauseBooking(isPauseBooking: Boolean) = apply { this.isPauseBooking = isPauseBooking }
        fun bannerBookingPausedView(bannerBookingPausedView: View?) = apply { this.bannerBookingPausedView = bannerBookingPausedView }
        fun themeOptions(themeOptions: MapThemeOptions) = apply { this.themeOptions = themeOptions }
        fun bannerView(bannerView: SwatBannerNotification) = apply { this.bannerView = bannerView }
        fun shouldListenEarlyCheck(shouldListenEarlyCheck: Boolean) = apply { this.shouldListenEarlyCheck = shouldListenEarlyCheck }
        fun listener(listener: BaseDrivingHotStandbyListener) = apply { this.listener = listener }

        /**
         * Building runs the constructor's init, so the view renders, starts its timer in
         * lifecycleOwner's scope and wires its click listeners during this call.
         */
        fun build() = PassengerHotStandbyTabletView(
            recyclerView = recyclerView,
            adapter = adapter,
            navigationView = navigationView,
            binding = binding,
            stateMode = stateMode,
            display = display,
            lifecycleOwner = lifecycleOwner,
            isPauseBooking = isPauseBooking,
            bannerBookingPausedView = bannerBookingPausedView,
            themeOptions = themeOptions,
            bannerView = bannerView,
            shouldListenEarlyCheck = shouldListenEarlyCheck,
            listener = listener
        )
    }
    companion object {
        /**
         * Long.MAX_VALUE cannot be a real clock reading, so it is used as the "not yet taken"
         * value for snapshotTimeInMillis.
         */
        private const val INITIAL_SNAPSHOT_TIME = Long.MAX_VALUE
    }
}
