/*
 * Passes pax-list session events on to the in-app navigation fragment. In read mode it ignores
 * submit and demand changes, but it still shows update errors as a short toast.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import android.widget.Toast
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListFragment

class PaxListDialogListener (
    private val isReadMode: Boolean,
    private val fragment : InAppNavigationPassengerFragment
) : PaxListFragment.PaxListSessionListener {


    override fun onSuccess() {
        if (!isReadMode) {
            fragment.drivingHotStandByContract?.resetBannerState(
                from = "onNextButtonClicked",
                resetNow = true
            )

            fragment.onPaxDidSubmit()
        }
    }



    override fun onPaxDemandHasChanged(isPaid: Boolean, nodeId : Int) {
        if (!isReadMode) {
            fragment.onDemandDidChange()
        }
    }



    /**
     * This also runs in read mode, and requireContext throws if the fragment is no longer
     * attached.
     */
    override fun onErrorUpdate(errorResId: Int) {
        Toast.makeText(fragment.requireContext(), fragment.getString(errorResId), Toast.LENGTH_SHORT).show()

    }

}
