package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.RequireUpdateStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.UserData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories.CompanyRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel() {

    private val _logout = MutableLiveData<Event<Unit>>()
    val logout: LiveData<Event<Unit>> = _logout

    val userLiveData: LiveData<UserData?> =
        userRepository.userData.asLiveData(viewModelScope.coroutineContext)

    private val _requireUpdate = MutableLiveData<Event<RequireUpdateStatus?>>()
    val requireUpdate: LiveData<Event<RequireUpdateStatus?>> = _requireUpdate

    var paxPreviewPoint: VehicleDestinationPoint? = null

    init {
        viewModelScope.launchCatchException(
            Dispatchers.IO
        ) {
            // postValue is required here because this block runs on Dispatchers.IO, where setting
            // value directly would throw.
            _requireUpdate.postValue(Event(companyRepository.versionStatus()))
        }
    }

    fun preInit(userId: ((Int?) -> Unit)) {
        viewModelScope.launchCatchException {
            // Reads only the current value of the user data once, so the callback gets null when
            // no user data has been loaded yet.
            userId(userRepository.userData.value?.data?.id)
        }
    }

    override fun onCleared() {
        // Releases the repository listener when this view model is cleared.
        userRepository.removeListener()
        super.onCleared()
    }

    fun performLogout() {
        viewModelScope.launchCatchException {
            // The cache is cleared before the logout event is emitted, so observers reacting to it
            // never see cached settings.
            settingsRepository.clearCache()
            _logout.value = Event(Unit)
        }
    }

    fun clearCached() {
        viewModelScope.launchCatchException {
            settingsRepository.clearCache()
        }
    }

    fun sendLog(body: List<AnalyticMessage>) {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsRepository.sendLog(body)
        }
    }

    fun setIsTablet(isTablet: Boolean) {
        userRepository.setIsTablet(isTablet)
    }

    /**
     * Each call returns a new LiveData and starts a new fetch. It holds no value until the IO
     * fetch posts its result.
     */
    fun getVehicleCars(): MutableLiveData<List<VehicleRoute>>  {
        val data = MutableLiveData<List<VehicleRoute>>()

        viewModelScope.launchCatchException(Dispatchers.IO) {
            data.postValue(userRepository.getCarsVehicleWithWaypoints())
        }
        return data
    }
}
