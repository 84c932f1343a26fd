/*
 * Publishes one delivery point detail as observable data. The detail is read once from the saved
 * state when the view model is created. Its saved entry is removed when the view model is cleared.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.DeliveryPointItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShowStatusViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val _waypoint = MutableLiveData<DeliveryPointItem.Detail>()
    val waypoint: LiveData<DeliveryPointItem.Detail> = _waypoint

    init {
        // If nothing is stored under the key, waypoint stays without a value and observers receive
        // nothing.
        savedStateHandle.get<DeliveryPointItem.Detail>(WAYPOINT_KEY)?.let {
            _waypoint.value = it
        }
    }

    override fun onCleared() {
        savedStateHandle.remove<DeliveryPointItem.Detail>(WAYPOINT_KEY)
        super.onCleared()
    }

    companion object {
        private const val WAYPOINT_KEY = "WAYPOINT_KEY"
    }
}
