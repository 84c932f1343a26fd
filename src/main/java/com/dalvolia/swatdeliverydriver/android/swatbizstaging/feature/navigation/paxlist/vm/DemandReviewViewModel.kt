package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.DemandEditorUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Exposes only whether passengers may be edited, and any error from that check.
 */
@HiltViewModel
class DemandReviewViewModel @Inject constructor(
    private val useCase: DemandEditorUseCase
) : BaseViewModel() {

    private val _errorState = MutableLiveData<Event<Throwable>>()
    val errorState: LiveData<Event<Throwable>> = _errorState.asLiveData()

    private val _editPaxLiveData = MutableLiveData<Boolean>()
    val editPaxLiveData: LiveData<Boolean> = _editPaxLiveData.asLiveData()

    /**
     * Enables the edit button based on whether the passengers may be edited.
     */
    fun enableEditButton() {
        viewModelScope.launchCatchException {
            // postValue delivers the result asynchronously, whichever thread the check finishes
            // on.
            _editPaxLiveData.postValue(useCase.isValidToEditPax())
        }
    }

    /**
     * Overrides the default error and posts the same error as an event.
     *
     * @param throwable The error to be caught and emitted.
     */
    override fun onError(throwable: Throwable) {
        // The base handling runs before the error is posted as an event for observers.
        super.onError(throwable)
        _errorState.postValue(Event(throwable))
    }
}
