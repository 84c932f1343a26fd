/*
 * Action that, inside the fragment's safeThread wrapper, applies updated driver notes to the node
 * data and then shows a short snackbar saying the notes were updated.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.FragmentNodeDeliveryPointContainerBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.safeThread
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.shortSnackBar

class DriverNotesSnackBarAction(private val fragment: NodeDeliveryPointContainerFragment, private val newData: DriverNotesDisplay) : () -> Unit{
    override fun invoke() {
        fragment.safeThread {
            fragment.updateNodeDataByDriverNote(newData){
                val root =  fragment.binding.root
                // The binding is cast to the container binding to reach btnSubmit for
                // shortSnackBar; any other binding type throws ClassCastException.
                root.shortSnackBar(R.string.labeldrivernotesupdated, (fragment.binding as FragmentNodeDeliveryPointContainerBinding).btnSubmit)
            }
        }
    }
}
