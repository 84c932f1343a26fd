/*
 * Shows a dialog with the app's version name and code, the GPS state and whether the server link
 * is up. After the view is inflated, initView fills the version label and makes the close button
 * dismiss the dialog. initStatus then reads the current state from the socket and polling
 * singletons. The same two status setters also take later pushes through the contract, and they
 * touch views only while the fragment is attached.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo.databinding.DialogAppInfoBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.VersionUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setGPSStatusText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.setServerStatusText
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class AppInfoDialogFragment : Hilt_AppInfoDialogFragment(), AppInfoContract {

    private lateinit var binding: DialogAppInfoBinding

    companion object {
        /**
         * Creates a new instance and shows it under a fixed tag, returning it so callers can push
         * status updates through the contract later.
         */
        fun show(fm: FragmentManager): AppInfoDialogFragment {
            return AppInfoDialogFragment().also { it.show(fm, "AppInfoDialogFragment") }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAppInfoBinding.inflate(inflater, container, false)
        // Replaces the dialog window's default background with a transparent one, so only the
        // layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val versionName = VersionUtils.getVersionName(requireContext()).orEmpty()
        val versionCode = VersionUtils.getVersionCode(requireContext())
        // With name "2.1.0" and code 57 this gives "2.1.0 57". A null name becomes empty, giving "
        // 57". The default locale decides how the digits are written.
        val versionInfo = String.format(Locale.getDefault(), "%s %d", versionName, versionCode)
        binding.tvVersionApp.text = versionInfo
        binding.btClose.apply {
            setOnClickListener {
                dismiss()
            }
        }
        initStatus()
    }

    private fun initStatus() {
        // The server counts as connected when either the socket is connected or polling is alive.
        val connected = SwatSocketUtils.INSTANCE.isConnected() || SwatPollingUtils.INSTANCE.isAlive()
        updateGpsState(SwatSocketUtils.INSTANCE.gpsState())
        updateServerStatus(connected)
    }

    override fun updateGpsState(state: SwatGpsState) {
        safeThread {
            binding.tvGpsStatus.setGPSStatusText(state, R.color.mid_night)
        }
    }

    override fun updateServerStatus(connected: Boolean) {
        safeThread {
            binding.tvServerStatus.setServerStatusText(connected, R.color.mid_night)
        }
    }

    /**
     * Runs the block at once on the calling thread, but only while the fragment is added;
     * otherwise the update is dropped.
     */
    private fun safeThread(block: () -> Unit) {
        if (isAdded) {
            block()
        }
    }

}
