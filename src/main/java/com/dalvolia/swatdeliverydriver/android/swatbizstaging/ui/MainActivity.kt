/*
 * Runs the app's single main screen. It hosts the navigation graph inside a drawer layout, fills
 * the drawer header from the signed-in user, and shows update prompts and error toasts from
 * view-model and app-wide streams. A GPS provider receiver is active only between onResume and
 * onPause. Logout can come from the drawer or from any unauthorized HTTP reply. It stops the GPS
 * tracker, socket and floating services, clears navigation, opens login in a new task and
 * finishes. onCreate must assign navController before observe(), because the logout observer pops
 * its back stack.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.CodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.SwatHttpErrorListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.SwatHttpManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ActivityMainBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.env_switcher.EnvSwitcher
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps.GpsLocationReceiver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps.GpsTrackerManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.RequireUpdateStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.NavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimingDriving
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.applyAppTheme
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.exit
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.launchUri
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullEventObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.shortSnackBar
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.showLogOutDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.stopFloatingService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as Core
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawer.DrawerContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.NotificationPermissionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.PermissionResultListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.tts.Tts
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.AppRouter
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.ModuleScreen
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core.newTaskAndNoAnimationFlags

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Other screens open, close and lock the drawer through the DrawerContract overrides, so the
 * drawer stays owned by this activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DrawerContract {

    /**
     * Created lazily on first access and scoped to this activity, so the observers and the GPS
     * receiver callback all share one instance.
     */
    internal val viewModel: MainViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned in onCreate from the NavHostFragment. The logout observer and the Settings click
     * both use it.
     */
    private lateinit var navController: NavController
    /**
     * Built in setUpController; it marks the projects screen as the only top-level destination.
     */
    private var appBarConfiguration: AppBarConfiguration? = null

    @Inject
    lateinit var timingDriving: TimingDriving

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var envSwitcher: EnvSwitcher

    @Inject
    lateinit var gpsLocationServiceManager: GPSLocationServiceManager

    // POST_NOTIFICATIONS permission
    private val notificationPermissionRequest = NotificationPermissionRequest()

    /**
     * Built as a field initializer, so the launcher exists before onCreate runs. Activity Result
     * launchers have to be registered before the activity starts.
     */
    private val notificationLauncher: ActivityResultLauncher<String> =
        notificationPermissionRequest.attach(this, object : PermissionResultListener {
            override fun onDenied() {
                super.onDenied()
            }

            override fun onPreviouslyDenied() {
                super.onPreviouslyDenied()
            }

            override fun onGranted() {
            }
        })

    /**
     * Runs only after registerReceiver in onResume, by which time Hilt has injected
     * gpsLocationServiceManager. Each provider change logs the new GPS state and forwards it to
     * the service manager.
     */
    private var gpsLocationReceiver = GpsLocationReceiver { isEnabled ->
        viewModel.sendLog(AnalyticsProvider.onGPSStateChanged(isEnabled))
        gpsLocationServiceManager.emitGpsLocationService(isEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme is in place before any view is inflated.
        applyAppTheme()
        super.onCreate(savedInstanceState)
        // Locks orientation: portrait for small or normal screens, landscape for large or xlarge
        // ones. For example, a screenLayout size of LARGE passes the isTablet check, so it gets
        // landscape.
        requestedOrientation =
            if (!isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model takes its tablet flag from a resource boolean, not from the screenLayout
        // check used for orientation.
        viewModel.setIsTablet(resources.getBoolean(Core.bool.isTablet));
        // The cast throws if navFragment is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        navController = navHostFragment.navController
        observe()
        initDrawerMenu()
        setUpController()
        // Launched on Dispatchers.Main, so the toast and logout run on the main thread whatever
        // thread reports the error.
        listenHttpRequest {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    this@MainActivity,
                    "Unauthorized, please re-login",
                    Toast.LENGTH_LONG
                ).show()
                viewModel.performLogout()
            }
        }
        initEnvSwitcher()
        requestNotificationPermission()
        checkTts()
    }

    private fun checkTts() {
        // Uses the application context so the speech engine does not hold the activity.
        // Tts.shutDown in onDestroy ends it.
        Tts.initTts(applicationContext)
    }

    override fun showSnackBarThemeUpdated() {
        binding.root.shortSnackBar(Core.string.labelmapThemeUpdated)
    }

    override fun sendLogServerConnectivity(isConnected: Boolean) {
        viewModel.sendLog(AnalyticsProvider.onServerConnectivity(isConnected))
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationPermissionRequest.ifPermissionGranted(this)) {
                notificationPermissionRequest.request(
                    notificationLauncher, this
                )
            }
        }
    }

    /**
     * Registers on a shared manager. Only UNAUTHORIZED reaches showUI; every other CodeType is
     * ignored. The listener is dropped only by removeAll in onDestroy.
     */
    private fun listenHttpRequest(showUI: () -> Unit) {
        SwatHttpManager.addListener(object : SwatHttpErrorListener {
            override fun onHttpError(errorType: CodeType) {
                if (errorType == CodeType.UNAUTHORIZED) {
                    showUI()
                }
            }
        })
    }

    private fun stopListeningHttpRequest() {
        SwatHttpManager.removeAll()
    }

    private fun initEnvSwitcher() {
        // When the switcher fires, cached data is cleared, then after a 100 ms pause the app
        // exits. lifecycleScope cancels this if the activity is destroyed first.
        this.envSwitcher.attach(this) {
            lifecycleScope.launch {
                viewModel.clearCached()
                delay(100)
                exit()
            }
        }
    }

    private fun observe() {
        // Passes the value preInit supplies on to setUserId.
        viewModel.preInit {
            setUserId(it)
        }
        // Errors posted app-wide through GlobalInstance are shown here as a short toast.
        GlobalInstance.errorLiveData.nonNullEventObserve(
            this
        ) {
            Toast.makeText(this, "Error, reason: $it", Toast.LENGTH_SHORT).show()
        }
        // Logout teardown: background work and the GPS receiver stop first, then navigation is
        // cleared, then login opens. unregisterReceiver tolerates the receiver already being gone.
        viewModel.logout.nonNullEventObserve(this) {
            GpsTrackerManager.stopGpsTracker(this)
            SwatSocketUtils.INSTANCE.stopSocketService(this)
            stopFloatingService(this)
            closeDrawer()
            unregisterReceiver()
            // Pops every destination; NavController's back queue is not public API.
            navController.popBackStack(navController.graph.id, true)
            // Login opens in a new task with no animation. finish() then removes this activity, so
            // Back cannot return to it.
            AppRouter.INSTANCE.getRouter(ModuleScreen.LoginCompose).buildNavigation(this).newTaskAndNoAnimationFlags()
                .navigate()
            finish()
        }
        // Statuses other than the two update cases show nothing.
        viewModel.requireUpdate.nonNullEventObserve(this) {
            when (it) {
                RequireUpdateStatus.UPDATE_REQUIRE -> showUpdateRequire()
                RequireUpdateStatus.UPDATE_AVAILABLE -> showUpdateAvailable()
                else -> Unit
            }
        }
        // Header text from the user record, with missing fields becoming "". For example, first
        // "Ann" and last null give the title "Ann ", which is shown. Both null give " ", which is
        // blank, so the title is hidden. The names block is hidden only when both title and email
        // are hidden.
        viewModel.userLiveData.nonNullObserve(this) {
            val firstName = it?.data?.first_name ?: ""
            val lastName = it?.data?.last_name ?: ""
            val username = String.format(SwatLocalizeHelper.smartLocale, "%s %s", firstName, lastName)
            val email = it?.data?.username ?: ""
            binding.tvTitle.isVisible = username.isNotEmpty() && username.isNotBlank()
            binding.tvTitle.text = username
            binding.tvSubtitle.isVisible = email.isNotEmpty()
            binding.tvSubtitle.text = email
            binding.llNames.isGone =
                !(binding.tvTitle.isVisible || binding.tvSubtitle.isVisible)
        }

        // Uses localizedMessage and falls back to message when that is null.
        GlobalInstance.errorStateLiveData.nonNullEventObserve(this) {
            Toast.makeText(
                this,
                "Oops, got an error: ${it.localizedMessage ?: it.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    private fun registerReceiver() {
        // Both provider-change actions reach the same receiver. RECEIVER_NOT_EXPORTED stops other
        // apps from sending to it.
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED)
        ContextCompat.registerReceiver(
            this, gpsLocationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onResume() {
        // Paired with onPause, so GPS state changes are handled only while the screen is in the
        // foreground.
        registerReceiver()
        super.onResume()
    }

    override fun onPause() {
        unregisterReceiver()
        super.onPause()
    }

    fun isOpenDrawer() = binding.drawerLayout.isDrawerOpen(GravityCompat.START)

    /**
     * DrawerContract entry point: true opens the start drawer, false closes it.
     */
    override fun setShowingDrawer(isShow: Boolean) {
        if (isShow) showDrawer()
        else closeDrawer()
    }

    private fun showDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun isTablet(context: Context): Boolean {
        // Masks the size bits of screenLayout and compares them with LARGE. The !! throws if
        // resources or configuration is null.
        return context.resources?.configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK)!! >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun initDrawerMenu() {
        // The drawer closes before the confirm dialog shows. Logout runs only when the dialog's
        // callback fires.
        binding.tvLogOut.setOnClickListener {
            closeDrawer()
            showLogOutDialog {
                viewModel.performLogout()
            }
        }
        binding.tvSettings.setOnClickListener {
            // Goes to settings through the redirect action with an empty bundle, then closes the
            // drawer.
            NavUtils.redirectTo(
                navController, Core.id.redirect_to_settings, bundleOf()
            )
            closeDrawer()
        }
        // Appends a fixed version label to the localized "version" text.
        binding.tvVersion.text =
            getString(Core.string.labelversion).plus(" 2.7.31 (595)")
    }

    private fun setUpController() {
        // Only projects_screen is top-level, so only there does the up button open the drawer. The
        // fallback returns false, which means navigate-up is not handled outside the graph.
        val topLevelDestinations = setOf(
            R.id.projects_screen
        )
        val openableLayout = binding.drawerLayout
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(openableLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        val navView: NavigationView = binding.navView
        // Menu item clicks navigate to the destination with the matching id, and the current
        // destination is shown as checked.
        navView.setupWithNavController(navController)
    }

    /**
     * Takes DrawerLayout lock-mode constants; for example, locked-closed stops swipe opening.
     */
    override fun setDrawerLockMode(lockMode: Int) {
        binding.drawerLayout.setDrawerLockMode(lockMode)
    }

    private fun showUpdateRequire() {
        val title = getString(Core.string.alertupdateIsRequiredTitle)
        val message = getString(Core.string.alertupdateIsRequired)
        val okBtnTitle = getString(Core.string.buttonupdate)
        // Mandatory update: the dialog can't be cancelled. The click listener is set on the button
        // after show(), in place of the null builder listener, so tapping Update opens the store
        // without dismissing the dialog. The user cannot get past it.
        MaterialAlertDialogBuilder(this, Core.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(okBtnTitle, null)
            .show()
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                openPlayStore()
            }


    }

    private fun showUpdateAvailable() {
        val title = getString(Core.string.alertupdateIsAvailableTitle)
        val message = getString(Core.string.alertupdateIsAvailable)
        val cancelBtnTitle = getString(Core.string.buttonlater)
        val okBtnTitle = getString(Core.string.buttonupdate)
        // Optional update: either button dismisses the dialog, but back and outside taps do not.
        MaterialAlertDialogBuilder(this, Core.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okBtnTitle) { _, _ ->
                openPlayStore()
            }
            .setNegativeButton(cancelBtnTitle, null)
            .setCancelable(false)
            .show()
    }

    private fun openPlayStore() {
        // The app id is fixed, not read from this build's package name.
        val appId = "com.dalvolia.swatdeliverydriver.android.swatbiz"
        val uri =
            Uri.parse("https://play.google.com/store/apps/details?id=$appId")
        launchUri(uri)
    }

    /**
     * Teardown mirrors setup: the receiver, floating service and HTTP listeners are released and
     * TTS is shut down. removeAll clears every listener on SwatHttpManager, not only this one.
     */
    override fun onDestroy() {
        logD("MainActivity.OnDestroy", "SWAT-APP")
        unregisterReceiver()
        stopFloatingService(this)
        stopListeningHttpRequest()
        viewModel.sendLog(AnalyticsProvider.onDestroyApp())
        Tts.shutDown()
        super.onDestroy()
    }

    private fun unregisterReceiver() {
        // Unregistering a receiver that isn't registered throws. Swallowing it lets onPause,
        // logout and onDestroy each call this, in any order; for example, onPause followed by
        // onDestroy calls it twice.
        try {
            unregisterReceiver(gpsLocationReceiver)
        } catch (ex: Exception) {
        }
    }
}
