/*
 * Shows a bottom-sheet panel for a driver's current stop that switches between driving and
 * standby-style modes, with banners, a schedule or elapsed-time label, chips and a footer action
 * button. The parent fragment builds it through Builder, and reads its state and drives it
 * afterwards through the contract methods (changeStateMode, invalidate, showBanner, rideDidAdd and
 * so on). Each of these rebinds views from two shared fields, stateMode and display. The
 * bottom-sheet behaviour must be attached before any sheet state is set. Banner visibility, kept
 * in bannerIsShowing, feeds the sheet's top margin, its peek height and the badge tag. Most view
 * work goes through safeThread, so calls made before the view exists or after it is gone are
 * dropped.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.Throttler
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.FragmentHotStandbyBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.DrivingHotStandbyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.InvalidateRule
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.isEndPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.isFixedPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.listener.OnDrivingHotStandbyListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.presenter.DrivingAndHotStandByContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils.DriverScheduleUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils.DrivingAndHotStandbyUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.ui.LeviathanFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.SharedInAppNavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.convertDpToPx
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.Appearances
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingProgressState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.isDriving
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatNavigationButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.SwatMapResumeButton
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.tooEarlyBanner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatMultiChipsUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The arguments bundle and the saved-state bundle share the companion keys. stateMode, display and
 * themeOptions are lateinit and are only assigned in getBundleData.
 */
class PassengerHotStandbyFragment : LeviathanFragment(),
    DrivingAndHotStandByContract,
    DrivingHotStandbyAbstracts {
    /**
     * Set in onAttach from the parent fragment and used as the sink for every click, slide and
     * too-early event.
     */
    internal lateinit var listener: OnDrivingHotStandbyListener
    internal lateinit var binding: FragmentHotStandbyBinding
    private lateinit var stateMode: DrivingStateMode
    private lateinit var display: DrivingHotStandbyDisplay
    /**
     * Created by attachBottomSheetBehavior and cleared by resetValues and onViewDestroyed.
     * getBottomSheetBehavior throws while it is null.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Holds the 30-second auto-hide coroutine, so that a new banner or a hide can cancel a pending
     * fade-out.
     */
    private var bannerJob: Job? = null
    private var timerJob: Job? = null
    /**
     * Written only by adjustInfoSheet and dismissBanner. It drives the peek height, the sheet's
     * top margin, the badge tag and whether a too-early banner gets queued.
     */
    private var bannerIsShowing = false
    /**
     * Seconds shown by the elapsed-time timer. runTimerJob counts it up, and only resetTimer sets
     * it back to zero.
     */
    internal var startFromSeconds = 0L
    private var isPauseBooking = false
    override var didPlayReachingAudio = false
    internal var swatRecenterButton: SwatNavigationButton? = null
    internal var rideDidAdd = false
    internal var rideDidCancel = false
    private var shouldListenEarlyCheck = false
    private lateinit var themeOptions: MapThemeOptions

    /**
     * Each button keeps one SingleClickListener instance. setOnClickListeners only swaps its
     * consume block on every rebind.
     */
    private val buttonActionSingleClickListener = SingleClickListener()
    private val buttonChipsSingleClickListener = SingleClickListener()

    /**
     * Gates adjustTimeDiffAppearance through allowRequest. applyTimeDiffCalculationDebounce calls
     * apply on it when an InvalidateRule asks for it.
     */
    private val debounceTimeDiffState = Throttler(3000L)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching under a parent that does not implement OnDrivingHotStandbyListener fails
        // immediately, so listener is always set once the fragment is attached.
        listener = parentFragment as? OnDrivingHotStandbyListener ?: throw IllegalAccessException("parent fragment must implement OnDrivingHotStandbyListener!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the bottom-sheet state left from an earlier view before reading arguments and
        // inflating a fresh binding.
        resetValues()
        getBundleData(savedInstanceState)
        binding = FragmentHotStandbyBinding.inflate(inflater)
        return binding.root
    }

    private fun resetValues() {
        didPlayReachingAudio = false
        // The callback is detached from the old behaviour before both references are dropped, so
        // the old sheet stops calling rotateArrow and onSlideLayout.
        bottomSheetCallback?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
        bottomSheetBehavior = null
        bottomSheetCallback = null
    }

    private fun getBundleData(savedInstanceState: Bundle?) {
        try {
            // A nested bundle written by saveCurrentState takes priority over the original
            // arguments, so mode and display changes made after creation survive recreation.
            val bundle = savedInstanceState?.getBundle(KEY_SAVED_INSTANCE_STATE)
                ?: requireArguments()
            // getParcelable with a class argument is used from API 33 up, and the deprecated
            // untyped call below that.
            stateMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_STATE_MODE, DrivingStateMode::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<DrivingStateMode>(KEY_STATE_MODE)
            } ?: throw IllegalStateException("stateMode must be exist!")
            themeOptions = MapThemeOptions.parse(bundle.getInt(KEY_MAP_THEME))
            display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_DISPLAY, DrivingHotStandbyDisplay::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<DrivingHotStandbyDisplay>(KEY_DISPLAY)
            } ?: throw IllegalStateException("display must be exist!")
            isPauseBooking = bundle.getBoolean(KEY_PAUSE_BOOKING)
            shouldListenEarlyCheck = bundle.getBoolean(KEY_SHOULD_LISTEN_TOO_EARLY_CHECK)
        } catch (e: Exception) {
            logError(e, TAG)
        }
    }

    private fun saveCurrentState(outState: Bundle?) {
        try {
            // Packs the same five values newInstance puts in the arguments, under the same keys,
            // into one nested bundle. If stateMode, display or themeOptions was never assigned,
            // the exception is logged and nothing is saved.
            val bundle = bundleOf(
                KEY_STATE_MODE to stateMode,
                KEY_DISPLAY to display,
                KEY_PAUSE_BOOKING to isPauseBooking,
                KEY_MAP_THEME to themeOptions.value,
                KEY_SHOULD_LISTEN_TOO_EARLY_CHECK to shouldListenEarlyCheck
            )
            outState?.putBundle(KEY_SAVED_INSTANCE_STATE, bundle)
        } catch (e: Exception) {
            logError(e, TAG)
        }
    }

    /**
     * Only stores the flag. The paused banner changes on the next bind or on a direct
     * setPauseBookingButInDriving call.
     */
    override fun setPauseBookingValue(pause: Boolean) {
        isPauseBooking = pause
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveCurrentState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The badge is computed before the first bind, using the restored stateMode and the
        // banner's current type.
        showingBadgeTag()
        logD("init onViewCreated", "SWAT-CALL-MODE")
        initViewByMode()
        // The sheet is expanded again and the recenter button attached 300 ms after binding, on
        // the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
            initRecenterButton()
        }
    }

    /**
     * Rebinds every view and then re-registers click handlers, because the handlers read
     * display.isFixedPoint and stateMode.
     */
    private fun initViewByMode(invalidateRule: InvalidateRule = InvalidateRule()) {
        bindViewByMode(invalidateRule)
        setOnClickListeners()
    }

    /**
     * The order matters. The schedule label is set before toggleTimerJob may overwrite it with the
     * placeholder and start the counter, and attachBottomSheetBehavior must run before the final
     * setBottomSheetState, which throws without a behaviour.
     */
    private fun bindViewByMode(invalidateRule: InvalidateRule = InvalidateRule()) {
        if (invalidateRule.applyDebounceEtaCalculation) {
            applyTimeDiffCalculationDebounce()
        }
        // Re-arms the reaching audio, so tryPlayReachingAudioLogic can play once again after each
        // rebind.
        didPlayReachingAudio = false
        adjustStatusAppearance()
        adjustScheduledTime()
        adjustDriverDataAppearance()
        adjustChipsLabelAppearance()
        setScheduleTimeAndETAAppearance(
            resetToPlaceHolder = invalidateRule.resetTimestampToPlaceholder,
            invalidateRule.timeDiffPreferenceValue
        )
        toggleTimerJob()
        adjustAddressAppearance()
        adjustFooterButtonAppearance()
        adjustBackgroundAppearance()
        attachBottomSheetBehavior()
        setPauseBookingButInDriving(isPauseBooking)
        resetBannerState(
            from = "bindViewByMode",
            invalidateRule.forceResetBannerState
        )
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun applyTimeDiffCalculationDebounce() {
        debounceTimeDiffState.apply()
    }

    /**
     * In a driving mode the elapsed counter is stopped and zeroed. In any other mode the ETA
     * colours are reset for a zero difference and the counter starts ticking into tvTime.
     */
    private fun toggleTimerJob() {
        if (getCurrentState().isDriving()) {
            resetTimer()
        } else try {
            setScheduleTimeAndETAAppearance(
                resetToPlaceHolder = false,
                timeDiff = 0L
            )
            runTimerJob()
        } catch (e: Exception) {
            logError(e, TAG)
        }
    }

    override fun setShouldListenTooEarlyCheck(shouldListenEarlyCheck: Boolean) {
        logD("setShouldListenTooEarlyCheck shouldListenEarlyCheck: $shouldListenEarlyCheck", "SWAT-CALL-EARLY")
        this.shouldListenEarlyCheck = shouldListenEarlyCheck
    }

    /**
     * Only logs unless resetNow is true. Then the banner is dismissed at once, without animation.
     */
    override fun resetBannerState(
        from: String,
        resetNow: Boolean
    ) {
        logD("resetBannerState from: $from \n# force reset now? $resetNow", "SWAT-CALL-BANNER")
        if (resetNow) {
            dismissBanner()
        }
    }

    /**
     * The button is created once and attached to the grandparent container, anchored on
     * R.id.bottomContainer. It starts hidden and takes the dark style only for
     * MapThemeOptions.DARK. onViewDestroyed clears the reference, so a later view gets a new one.
     */
    private fun initRecenterButton() {
        if (swatRecenterButton == null) {
            swatRecenterButton = SwatMapResumeButton.attach(
                rootContainer(),
                bottomSheetViewId = R.id.bottomContainer,
                visibleAtLoad = false,
                isDarkMode = themeOptions == MapThemeOptions.DARK
            )
            SingleClickListener().apply {
                consume {
                    // A tap re-centres the map through the parent and collapses the sheet so the
                    // map is visible.
                    listener.onRecenterButtonClicked(it)
                    setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }.also {
                swatRecenterButton?.setClickListener(it)
            }
        }
    }

    /**
     * The paused banner shows only when pause is true and the mode is exactly Driving. For
     * example, pause=true in OnBreak ends hidden.
     */
    override fun setPauseBookingButInDriving(pause: Boolean) = safeThread {
        binding.bannerBookingPaused.isVisible = pause
        if (stateMode != DrivingStateMode.Driving) {
            binding.bannerBookingPaused.isVisible = false
        }
    }

    override fun adjustAddressAppearance() = safeThread {
        // Address lines appear only in Driving, and the body follows the title's visibility.
        binding.tvPlaceTitle.isVisible = stateMode == DrivingStateMode.Driving
        binding.tvPlaceBody.isVisible = binding.tvPlaceTitle.isVisible
        binding.tvPlaceTitle.setTextColor(Appearances.titleTextColor(stateMode, requireContext()))
        binding.tvPlaceBody.setTextColor(Appearances.subtitleTextColor(stateMode, requireContext()))
        binding.tvPlaceTitle.text = display.addressTitle
        binding.tvPlaceBody.text = display.addressSubtitle
    }

    override fun adjustDriverDataAppearance() = safeThread {
        // The driver name and schedule appear in every mode except Driving, the opposite of the
        // address lines.
        binding.tvDriverName.isVisible = stateMode != DrivingStateMode.Driving
        binding.tvDriverName.text = getString(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labeldriverName)
            .formatParenthesisMap(
                mapOf("name" to display.driver.name)
            )
        binding.tvDriverSchedule.isVisible = stateMode != DrivingStateMode.Driving
        binding.tvDriverSchedule.setTextColor(Appearances.driverScheduledTextColor(stateMode, requireContext()))
        binding.tvDriverSchedule.text = DriverScheduleUtils.getDriverScheduleFormatted(display)
    }

    override fun showBanner(
        bannerType: SwatBannerNotification.BannerType,
        show: Boolean
    ) = safeThread {

        // The recenter button is hidden whenever a banner is requested, even if the banner is then
        // refused below. The themeOptions check keeps this from throwing before getBundleData has
        // set it.
        if (::themeOptions.isInitialized) setRecenterButtonVisible(
            visible = false,
            themeOptions = themeOptions
        )

        if (!DrivingAndHostStandbyUtils.allowBanner(bannerType, stateMode)) {
            logD("not allowed to show banner, type:${bannerType.name}, state: ${stateMode.alias}", "SWAT-CALL-BANNER")
            return@safeThread
        }

        // A banner that gets queued is not performed now. It is released later through
        // tryPendingBanner or on a mode change.
        val enqueued = enQueueBanner(newBannerType = bannerType, show)
        if (!enqueued) performBanner(bannerType, show)
    }

    private fun enQueueBanner(
        newBannerType: SwatBannerNotification.BannerType,
        show: Boolean
    ): Boolean {
        // Queues only a too-early banner arriving while a different, non-too-early banner is on
        // screen. For example, with a new-booking banner showing, a too-early show request waits.
        // A too-early banner replacing another too-early banner is performed at once.
        val currentBannerType = binding.bannerNotif.currentBannerType
        val should = bannerIsShowing &&
                newBannerType.tooEarlyBanner() &&
                show &&
                !currentBannerType.tooEarlyBanner()
        if (should) binding.bannerNotif.setAsPendingBanner()
        logD("enQueueBanner: $should, requested new type: $newBannerType, bannerIsShowing: $bannerIsShowing", "SWAT-CALL-BANNER")
        return should
    }

    /**
     * Sets the content first, then fades in for show or fades out for hide. Hiding an already
     * invisible banner skips the animation, so adjustInfoSheet and the badge are not touched.
     */
    private fun performBanner(bannerType: SwatBannerNotification.BannerType, show: Boolean) {
        binding.bannerNotif.setBannerAppearance(bannerType)
        val isAreaAlert = bannerType == SwatBannerNotification.BannerType.ALERT_AREA
        // Hiding cancels the pending auto-hide, so it cannot fire later on a banner that is
        // already gone.
        if (!show) cancelAutoHide()
        binding.bannerNotif.run {
            val halt = !show
            if (show || isVisible) {
                val animation: Animation = if (show) {
                    AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
                } else {
                    AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
                }
                if (show) {
                    // The view must be visible before the fade-in starts, or the animation would
                    // not be seen.
                    this@run.isVisible = true
                }
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) = Unit

                    // Sheet margin, bannerIsShowing and the badge update only after the fade ends,
                    // so they follow what is actually on screen.
                    override fun onAnimationEnd(animation: Animation?) {
                        if (halt) this@run.isVisible = false
                        adjustInfoSheet(show, "performBanner ${bannerType.name}")
                        showingBadgeTag()
                    }

                    override fun onAnimationRepeat(animation: Animation?) = Unit
                })
                startAnimation(animation)
            }
        }
        if (show) binding.bannerNotif.playBannerTts()
        // area alerts stay visible until dismissed
        if (!isAreaAlert && show) autoHide()
    }

    /**
     * Restarts the 30-second countdown on the fragment's lifecycleScope rather than the view's.
     * After the fade-out it also releases any banner queued by enQueueBanner.
     */
    private fun autoHide() {
        cancelAutoHide()
        bannerJob = lifecycleScope.launch {
            delay(30000L)
            val view: View = binding.run {
                bannerNotif
            }
            val halt = true

            if (view.isVisible) {
                val animation = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) = Unit

                    override fun onAnimationEnd(animation: Animation?) {
                        if (halt) view.isVisible = false
                        adjustInfoSheet(false, "autoHide")
                        showingBadgeTag()
                        tryPendingBanner()
                    }

                    override fun onAnimationRepeat(animation: Animation?) = Unit
                })
                view.startAnimation(animation)
            }
        }
    }

    private fun cancelAutoHide() {
        bannerJob?.cancel()
        bannerJob = null
    }

    /**
     * Hides the banner at once without a fade. It clears both ride flags and the banner's content,
     * so the next ride event starts from a clean state.
     */
    private fun dismissBanner() = safeThread {
        logD("dismissBanner", "SWAT-CALL-BANNER")
        cancelAutoHide()
        binding.bannerNotif.visibility = View.GONE
        adjustInfoSheet(false, fromJson = "dismissBanner")
        rideDidAdd = false
        rideDidCancel = false
        showingBadgeTag()
        binding.bannerNotif.resetBanner()
        bannerIsShowing = false
    }

    /**
     * Waits 200 ms so the fade-out and relayout can finish before the queued banner is released.
     * safeThread drops the release if the fragment has gone in the meantime.
     */
    internal fun tryPendingBanner() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200L)
            safeThread {
                binding.bannerNotif.releasePendingBanner()
            }
        }
    }

    /**
     * bannerIsShowing is set before the layout pass, so the peek height computed in the listener
     * includes the extra 80 dp while a banner shows.
     */
    internal fun adjustInfoSheet(bannerShouldShow: Boolean, fromJson: String) {
        logD("adjustInfoSheet [$fromJson] bannerShouldShow: $bannerShouldShow", "SWAT-CALL-BANNER")
        bannerIsShowing = bannerShouldShow
        binding.llBottomSheet.run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = (if (bannerShouldShow) 80 else 0).convertDpToPx()
            }
            // One-shot listener that removes itself on the first layout pass and then recomputes
            // the peek height against the new top margin.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    this@run.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adjustBottomSheetPeekHeight()
                }
            })
        }
    }

    override fun adjustChipsLabelAppearance() = safeThread {
        // Fixed points get a single point chip, marked as an end point when isEndPoint is true.
        // Other stops show pickup, drop-off and wheelchair counts from display.demand.
        val chipsDisplay = if (!display.isFixedPoint()) {
            SwatNodeMultiChipLabelsView.ChipsDisplay(
                pickup = display.demand.pickup,
                dropOff = display.demand.dropOff,
                wheelchairPickup = display.demand.wheelchairPickup,
                wheelchairDropOff = display.demand.wheelchairDropOff
            )
        } else {
            SwatNodeMultiChipLabelsView.ChipsDisplay.createAsPointChip(display.isEndPoint())
        }

        binding.chips.run {
            setChipsLabel(
                com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelpassengerpickup,
                com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelpassengerdropoff
            )
            setMode(SwatMultiChipsUtils.getChipModePassengerFlow(chipsDisplay), chipsDisplay)
            // Chips appear only in Driving. Their height changes the sheet, so the recenter button
            // is repositioned just before the next draw.
            isVisible = stateMode == DrivingStateMode.Driving
            doOnPreDraw {
                swatRecenterButton?.invalidatePosition(anchor = getBottomSheetView())
            }
        }
    }

    override fun adjustTimeDiffAppearance(diffRemaining: Long, validateTEM: Boolean) = safeThread {
        // Updates outside what the throttler allows are dropped, including the too-early check.
        if (debounceTimeDiffState.allowRequest()) {
            setScheduleTimeAndETAAppearance(resetToPlaceHolder = false, diffRemaining)
            if (getCurrentState().isDriving() && validateTEM) {
                tryEmitTooEarlyCheckResult(diffRemaining)
            }
        }
    }

    /**
     * A null timeDiff shows the placeholder whatever resetToPlaceHolder says. Outside Driving the
     * mode colour wins over the progress colour, and the difference label stays hidden.
     */
    private fun setScheduleTimeAndETAAppearance(resetToPlaceHolder: Boolean, timeDiff: Long?) {
        val state = DrivingProgressState.parse(timeDiff)
        val stateColor = if (stateMode != DrivingStateMode.Driving) {
            Appearances.stateColor(stateMode, requireContext())
        } else {
            Appearances.timeDiffTextColor(state, requireContext())
        }

        binding.tvTime.setTextColor(stateColor)
        binding.ivStatus.backgroundTintList = ColorStateList.valueOf(stateColor)
        // The difference label shows only in Driving and only when the progress state is not
        // ON_TIME.
        binding.tvTimeDiff.isVisible = stateMode == DrivingStateMode.Driving && state != DrivingProgressState.ON_TIME
        val remainingLabel = remainingLabel(state, timeDiff)
        binding.tvTimeDiff.setTextColor(stateColor)
        if (resetToPlaceHolder || timeDiff == null) {
            resetTimestampLabelToPlaceholder()
        } else {
            binding.tvTimeDiff.text = remainingLabel
            adjustScheduledTime()
        }
        // The badge tag takes the same colour as the time and status icon, so it can stand in for
        // the status icon when showingBadgeTag swaps them.
        badgeTagColor(stateColor)
    }

    private fun resetTimestampLabelToPlaceholder() {
        binding.tvTime.text = DriverScheduleUtils.scheduledTimePlaceholderText()
        binding.tvTimeDiff.text = DriverScheduleUtils.etaTimeDiffPlaceholderText()
    }

    /**
     * The sign comes from the progress state, not from the number. For example, LATE with -5 gives
     * "(+5)", EARLY with 3 gives "(-3)", and any other state prints the raw value, such as "0".
     */
    private fun remainingLabel(
        progress: DrivingProgressState,
        remaining: Long?
    ): String {
        val remainingTime = remaining
        return when {
            remainingTime == null ->
                DriverScheduleUtils.etaTimeDiffPlaceholderText()
            progress == DrivingProgressState.LATE ->
                "(+${abs(remainingTime)})"
            progress == DrivingProgressState.EARLY ->
                "(-${abs(remainingTime)})"
            else ->
                "${remainingTime}"
        }
    }

    /**
     * The result goes to the parent only while the check is enabled. It is decided from
     * diffRemaining against display.maxETADiffMinutes.
     */
    private fun tryEmitTooEarlyCheckResult(diffRemaining: Long) = safeThread {
        if (shouldListenEarlyCheck) {
            val tooEarly = SharedInAppNavUtils.isTooEarlyToNextStop(diffRemaining, display.maxETADiffMinutes)
            listener.drivingTooEarly(tooEarly, display.scheduledTs)
        }
    }

    /**
     * Cancels any running counter so only one job writes tvTime. The count resumes from
     * startFromSeconds: after a one-second wait it shows the value and adds one each second, for
     * example 75 shows as "01:15". The job ends with the view lifecycle.
     */
    private fun runTimerJob() {
        timerJob?.cancel()
        timerJob = viewLifecycleOwner.lifecycleScope.launch {
            if (!isActive) return@launch
            delay(1000L)
            while (true) {
                safeThread {
                    binding.tvTime.text = DateUtils.formatElapsedTime(startFromSeconds)
                }
                startFromSeconds += 1
                if (!isActive) break
                delay(1000L)
            }
        }
    }

    private fun badgeTagColor(color: Int) {
        binding.badgeTag.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Returns early when nothing changed. When only the pause flag differs, the flag is stored
     * without a rebind. Only a real mode change rebuilds the views.
     */
    override fun changeStateMode(newState: DrivingStateMode, isPauseBooking: Boolean) {
        if (
            ::stateMode.isInitialized
            && this.isPauseBooking == isPauseBooking
            && stateMode == newState
        ) {
            return
        }

        safeThread {
            logD("changeStateMode => prevState: [${stateMode.alias}] " +
                    "new-state: [${newState.alias}] || " +
                    "isPauseBooking: $isPauseBooking, prevPause: ${this@PassengerHotStandbyFragment.isPauseBooking}", "SWAT-CALL-MODE"
            )
            val prevState = stateMode
            this@PassengerHotStandbyFragment.isPauseBooking = isPauseBooking
            if (prevState != newState) {
                stateMode = newState
                // Dropping the old behaviour here is safe because bindViewByMode reattaches one
                // before it sets the sheet state.
                resetValues()
                // Any banner queued for the old mode is released before the rebind decides whether
                // to reset banners.
                binding.bannerNotif.releasePendingBanner()
                val resetBannerState = validateShouldResetBannerState()
                bindViewByMode(invalidateRule = InvalidateRule(forceResetBannerState = resetBannerState))
                animateTransition(
                    callback = {
                        logD("changeStateMode transition done: [${prevState.alias}] -> [${newState.alias}]", "SWAT-CALL-MODE")
                    }
                )
            }
        }
    }

    /**
     * Plays the reaching audio at most once per bind, since bindViewByMode sets the flag back to
     * false.
     */
    override fun tryPlayReachingAudioLogic() {
        if (!didPlayReachingAudio) {
            didPlayReachingAudio = true
            playTtsReachingAudio()
        }
    }

    private fun playTtsReachingAudio() = safeThread {
        DrivingAndHotStandbyUtils.playTTSReachingAudio(requireContext(), display.scheduledTs)
    }

    /**
     * The enable argument is honoured only in Driving. In every other mode the action button is
     * forced enabled.
     */
    override fun enableArrivedButton(enable: Boolean) = safeThread {
        if (stateMode == DrivingStateMode.Driving) {
            binding.btnAction.isEnabled = enable
        } else {
            binding.btnAction.isEnabled = true
        }
    }

    /**
     * Always stores the new display and pause flag and fully rebinds. The mode is replaced and the
     * fade-in played only when newState differs from the current one. Banner reset is evaluated
     * only when validateResetBanner is true.
     */
    override fun invalidate(
        newState: DrivingStateMode,
        display: DrivingHotStandbyDisplay,
        isPauseBooking: Boolean,
        validateResetBanner: Boolean,
        currentDiffRemaining: Long?,
    ) = safeThread {
        logD(
            "invalidate => prev-state: [${stateMode.alias}] " +
                "new-state: [${newState.alias}]", "SWAT-CALL-MODE"
        )
        logD("invalidate validateResetBanner: $validateResetBanner", "SWAT-CALL-BANNER")
        val prevState = stateMode
        this@PassengerHotStandbyFragment.isPauseBooking = isPauseBooking
        this@PassengerHotStandbyFragment.display = display
        val shouldReset = prevState == newState
        val forceResetBannerState = if (validateResetBanner) {
            validateShouldResetBannerState()
        } else {
            false
        }
        stateMode = if (shouldReset) stateMode else newState
        val invalidateRule = InvalidateRule(
            shouldReset,
            currentDiffRemaining,
            forceResetBannerState
        )
        initViewByMode(invalidateRule)
        // Runs after the rebind. runTimerJob cancels and restarts the job that toggleTimerJob may
        // just have started, continuing from the current count.
        if (newState.isDriving()) resetTimer() else runTimerJob()
        if (!shouldReset) animateTransition(
            callback = {
                logD("invalidate transition done: [${prevState.alias}] -> [${newState.alias}]", "SWAT-CALL-MODE")
            }
        )
    }

    /**
     * Returns null until getBundleData or invalidate has assigned a display.
     */
    override fun getData(): DrivingHotStandbyDisplay? {
        return if (::display.isInitialized) display else null
    }

    private fun validateShouldResetBannerState(): Boolean {
        return DrivingAndHotStandbyUtils.validateShouldResetBannerState(
            rideDidAdd, rideDidCancel
        )
    }

    override fun getCurrentState(): DrivingStateMode {
        return stateMode
    }

    /**
     * Stops the timer whenever a job exists and sets the count back to zero.
     */
    private fun resetTimer() {
        if (timerJob != null) {
            startFromSeconds = 0
            timerJob?.cancel()
            timerJob = null
        }
    }

    /**
     * Fades the whole panel in. halt is fixed false, so the end handler only runs the callback and
     * never hides the root.
     */
    private fun animateTransition(callback: () -> Unit = {}) {
        val view = binding.run {
            root
        }
        val halt = false
        val animation = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_in)
        view.isVisible = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                if (halt) view.isVisible = false
                callback()
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
        })
        view.startAnimation(animation)
    }

    /**
     * Writes the scheduled time only in Driving. In other modes tvTime belongs to the elapsed
     * counter.
     */
    override fun adjustScheduledTime() = safeThread {
        if (stateMode == DrivingStateMode.Driving && ::display.isInitialized) {
            binding.tvTime.text = DateTimeHelper.parseTime(display.scheduledTs)
        }
    }

    override fun adjustStatusAppearance() = safeThread {
        // Driving shows the collapse arrow and other modes show the status label. The label's
        // outline is recoloured only when its background is a GradientDrawable.
        binding.ivArrow.isVisible = stateMode == DrivingStateMode.Driving
        binding.tvStatus.isVisible = stateMode != DrivingStateMode.Driving
        (binding.tvStatus.background as? GradientDrawable?)?.run {
            setStroke(1.convertDpToPx(), Appearances.stateColor(stateMode, requireContext()))
        }
        binding.tvStatus.setTextColor(Appearances.statusTextColor(stateMode, requireContext()))
        binding.tvStatus.text = Appearances.statusTextLabel(stateMode, requireContext())
        binding.vDivider.setBackgroundColor(Appearances.dividerColor(stateMode, requireContext()))
        binding.ivMenu.imageTintList = ColorStateList.valueOf(Appearances.menuColor(stateMode, requireContext()))
    }

    override fun adjustFooterButtonAppearance() = safeThread {
        // The footer button is hidden only in HotStandby.
        binding.btnAction.isVisible = stateMode != DrivingStateMode.HotStandby
        binding.btnAction.setCustomBackgroundColor(Appearances.buttonBackgroundColor(stateMode, requireContext()))
        val text = Appearances.buttonTextLabel(stateMode, requireContext())
        val textColor = Appearances.buttonTextColor(stateMode, requireContext())
        binding.btnAction.setTextColor(textColor)
        binding.btnAction.text = text
    }

    override fun setRecenterButtonVisible(
        visible: Boolean,
        themeOptions: MapThemeOptions,
    ) = safeThread {
        swatRecenterButton?.setButtonVisible(visible)
        swatRecenterButton?.invalidatePosition(anchor = getBottomSheetView())
    }

    /**
     * False when the button was never created or has been cleared by onViewDestroyed.
     */
    override fun isRecenterButtonVisible(): Boolean {
        return swatRecenterButton != null && swatRecenterButton?.isButtonVisible() == true
    }

    /**
     * Reads display.driver.endTs, so this throws if display has not been assigned.
     */
    override fun isVehicleSessionHasEnded(): Boolean {
        return DrivingAndHotStandbyUtils.isVehicleSessionHasEnded(display.driver.endTs)
    }

    override fun adjustBackgroundAppearance() = safeThread {
        (binding.llBottomSheet.background as? GradientDrawable)?.setColor(
            Appearances.containerBackgroundColor(
                stateMode, requireContext()
            )
        )
    }

    /**
     * Fixed points always go to onArrivedInFixedLocation, even in OnBreak. OnBreak leads to
     * end-break, and any other case to arrived.
     */
    private fun setOnClickListeners() {
        buttonActionSingleClickListener.consume {
            if (display.isFixedPoint()) {
                listener.onArrivedInFixedLocation(binding.btnAction, display)
            } else if (stateMode == DrivingStateMode.OnBreak) {
                listener.onEndBreakClicked(it)
            } else {
                listener.onArrivedButtonClicked(it)
            }
        }

        buttonChipsSingleClickListener.consume {
            listener.onChipClicked(binding.chips)
        }

        binding.ivMenu.setOnClickListener { listener.onMenuClicked(it, stateMode) }
        binding.ivArrow.setOnClickListener { toggleBottomSheet() }
        binding.btnAction.setOnClickListener(buttonActionSingleClickListener)
        // Chips on a fixed point are made unclickable instead of getting a handler.
        if (!display.isFixedPoint()) {
            binding.chips.setOnClickListener(buttonChipsSingleClickListener)
        } else {
            binding.chips.isClickable = false
        }
    }

    /**
     * Any state other than EXPANDED, including dragging or settling, leads to EXPANDED.
     */
    private fun toggleBottomSheet() {
        setBottomSheetState(
            when (getBottomSheetBehavior().state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
                else -> BottomSheetBehavior.STATE_EXPANDED
            }
        )
    }

    /**
     * The peek height is refreshed before the state change so that collapsing lands at the current
     * height. Throws if attachBottomSheetBehavior has not run.
     */
    override fun setBottomSheetState(state: Int) {
        adjustBottomSheetPeekHeight()
        getBottomSheetBehavior().state = state
    }

    override fun bottomSheetState(): Int {
        return getBottomSheetBehavior().state
    }

    private val defaultPeekHeight = 58.convertDpToPx()

    /**
     * 58 dp alone, or 58 + 80 = 138 dp while a banner shows, matching the 80 dp top margin from
     * adjustInfoSheet.
     */
    override fun getPeekHeight(): Int {
        var peekHeight = defaultPeekHeight
        if (bannerIsShowing) {
            peekHeight += 80.convertDpToPx()
        }
        return peekHeight
    }

    internal fun adjustBottomSheetPeekHeight() {
        getBottomSheetBehavior().peekHeight = getPeekHeight()
    }

    /**
     * Animates the arrow to 0° on expand and to -180° on collapse over 150 ms. Intermediate states
     * leave it as is.
     */
    private fun rotateArrow(state: Int) {
        val animator = when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                ObjectAnimator.ofFloat(binding.ivArrow, View.ROTATION, -180f, 0f)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                ObjectAnimator.ofFloat(binding.ivArrow, View.ROTATION, 0f, -180f)
            }
            else -> null
        }
        animator?.run {
            duration = 150L
            start()
        }
    }

    /**
     * Runs the block on the calling thread, and only when the fragment is added, not detached, has
     * a context and has an inflated binding. Otherwise the block is dropped with a log line.
     */
    internal fun safeThread(continueBlock: () -> Unit) {
        if (!isAdded || isDetached || context == null || !::binding.isInitialized) {
            logD("safeThread!! fragment isn't ready yet", "SWAT-UI")
            return
        } else {
            continueBlock()
        }
    }

    /**
     * Assumes the fragment root sits two levels below the container that holds
     * R.id.bottomContainer and the recenter button. The cast throws otherwise.
     */
    private fun rootContainer(): ViewGroup {
        return (binding.root.parent.parent as ViewGroup)
    }

    override fun attachBottomSheetBehavior() {
        // An existing callback marks an earlier attach. The old behaviour is released so that a
        // new behaviour and callback are always built.
        val bottomSheetCallback = this.bottomSheetCallback
        if (bottomSheetCallback != null) {
            bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
            this.bottomSheetCallback = null
            bottomSheetBehavior = null
        }
        if (bottomSheetBehavior == null) {
            val bottomSheetContainer = getBottomSheetView()
            // Returning true consumes every touch on the sheet container, so touches do not fall
            // through to the map behind it.
            bottomSheetContainer.setOnTouchListener { _, _ ->
                true
            }
            // BottomSheetBehavior.from throws unless the container's layout params carry a
            // BottomSheetBehavior.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer).apply {
                this@PassengerHotStandbyFragment.bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(view: View, state: Int) {
                        rotateArrow(state)
                    }

                    override fun onSlide(view: View, slideOffset: Float) {
                        listener.onSlideLayout()
                    }
                }

                addBottomSheetCallback(this@PassengerHotStandbyFragment.bottomSheetCallback!!)
            }
        }
    }

    internal fun getBottomSheetView(): FrameLayout {
        return (rootContainer().findViewById<View>(R.id.bottomContainer)) as FrameLayout
    }

    /**
     * Marks the ride as added and clears the cancel flag, then shows the new-booking banner from a
     * reset state. In Driving that banner also brings up the badge tag.
     */
    override fun rideDidAdd() = safeThread {
        rideDidAdd = true
        rideDidCancel = false
        binding.bannerNotif.resetBanner()
        showBanner(SwatBannerNotification.BannerType.ALERT_BOOKING_NEWLY_ADDED, true)
    }

    /**
     * The flags are always updated, but the banner is dismissed only when reroute is true.
     */
    override fun rideDidCancel(reroute: Boolean) = safeThread {
        rideDidCancel = true
        rideDidAdd = false
        resetBannerState(from = "rideDidCancel", reroute)
    }

    override fun isBannerShowing(): Boolean {
        return bannerIsShowing
    }

    override fun retrieveBanner(): SwatBannerNotification {
        return binding.bannerNotif
    }

    private fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout> {
        return bottomSheetBehavior ?: throw NullPointerException("cannot be null, have you set your container to apply app:layout_behavior=\"com.google.android.material.bottomsheet.BottomSheetBehavior\"")
    }

    /**
     * The badge shows only when a banner is showing, its type is new-booking and the mode is
     * Driving. The status icon always takes the opposite visibility, so exactly one of the two is
     * visible.
     */
    internal fun showingBadgeTag() {
        val bannerType = binding.bannerNotif.currentBannerType
        val currentState = getCurrentState()
        val show = bannerIsShowing && bannerType == SwatBannerNotification.BannerType.ALERT_BOOKING_NEWLY_ADDED && currentState == DrivingStateMode.Driving
        logD("showingBadgeTag = $show, bannerType: ${bannerType.name}, current-mode: ${currentState.alias}", "SWAT-CALL-BANNER")
        binding.badgeTag.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ivStatus.visibility = if (binding.badgeTag.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Cancels both coroutines and drops the recenter button and sheet references tied to the
     * destroyed view. It also resets the banner, pause and audio flags, so a recreated view starts
     * clean.
     */
    override fun onViewDestroyed() {
        isPauseBooking = false
        bannerJob?.cancel()
        timerJob?.cancel()
        bannerJob = null
        timerJob = null
        swatRecenterButton = null
        bottomSheetCallback?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
        bottomSheetBehavior = null
        bottomSheetCallback = null
        bannerIsShowing = false
        didPlayReachingAudio = false
    }

    /**
     * setDrivingStateMode, setDisplay and setThemeOptions must be called before build, or their
     * lateinit fields throw. containerId defaults to 0.
     */
    class Builder {
        private lateinit var stateMode: DrivingStateMode
        private lateinit var display: DrivingHotStandbyDisplay
        private var containerId: Int = 0
        private var isPauseBooking: Boolean = false
        private var shouldListenEarlyCheck: Boolean = false
        private lateinit var themeOptions: MapThemeOptions

        fun setDrivingStateMode(stateMode: DrivingStateMode): Builder {
            this.stateMode = stateMode
            return this
        }

        fun setDisplay(display: DrivingHotStandbyDisplay): Builder {
            this.display = display
            return this
        }

        fun setContainerId(@IdRes containerId: Int): Builder {
            this.containerId = containerId
            return this
        }

        fun setIsPauseBooking(isPause: Boolean): Builder {
            isPauseBooking = isPause
            return this
        }

        fun setThemeOptions(themeOptions: MapThemeOptions): Builder {
            this.themeOptions = themeOptions
            return this
        }

        fun setShouldListenEarlyCheck(shouldListenEarlyCheck: Boolean): Builder {
            this.shouldListenEarlyCheck = shouldListenEarlyCheck
            return this
        }

        /**
         * Replaces whatever is in containerId with commitNow and no back-stack entry, so the
         * transaction has already run when the instance is returned.
         */
        fun build(fm: FragmentManager): PassengerHotStandbyFragment {
            return newInstance(stateMode, isPauseBooking, display, themeOptions, shouldListenEarlyCheck)
                .also {
                    fm.beginTransaction()
                        .replace(
                            containerId,
                            it,
                            null
                        )
                        .disallowAddToBackStack()
                        .commitNow()
                }
        }
    }

    /**
     * These keys are shared by newInstance, saveCurrentState and getBundleData. Changing one
     * breaks restoring from either bundle.
     */
    companion object {
        private const val KEY_STATE_MODE = "state_mode"
        private const val KEY_DISPLAY = "display"
        private const val KEY_PAUSE_BOOKING = "pause_booking"
        private const val KEY_MAP_THEME = "theme_map"
        private const val KEY_SHOULD_LISTEN_TOO_EARLY_CHECK = "should_listen_too_early_check"
        private const val KEY_SAVED_INSTANCE_STATE = "saved_instance_state_bundle"
        private const val TAG: String = "PassengerHotStandbyFragment"

        private fun newInstance(
            stateMode: DrivingStateMode,
            isPauseBooking: Boolean,
            display: DrivingHotStandbyDisplay,
            themeOptions: MapThemeOptions,
            shouldListenEarlyCheck: Boolean
        ): PassengerHotStandbyFragment {
            return PassengerHotStandbyFragment().also {
                // The theme is stored as its int value and turned back into MapThemeOptions with
                // parse in getBundleData.
                it.arguments = bundleOf(
                    KEY_STATE_MODE to stateMode,
                    KEY_PAUSE_BOOKING to isPauseBooking,
                    KEY_DISPLAY to display,
                    KEY_MAP_THEME to themeOptions.value,
                    KEY_SHOULD_LISTEN_TOO_EARLY_CHECK to shouldListenEarlyCheck
                )
            }
        }
    }
}
