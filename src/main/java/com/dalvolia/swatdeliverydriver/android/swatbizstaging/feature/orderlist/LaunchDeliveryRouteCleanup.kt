/*
 * On the main dispatcher, deletes private files, tells the listener, if one is set, that the jobs
 * are done, then dismisses the fragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun NodeDeliveryPointContainerFragment.launchDeliveryRouteCleanup(scope: CoroutineScope){
    scope.launch(Dispatchers.Main) {
        deleteAllPrivateFiles()
        listener?.onJobsDone()
        dismiss()
    }
}
