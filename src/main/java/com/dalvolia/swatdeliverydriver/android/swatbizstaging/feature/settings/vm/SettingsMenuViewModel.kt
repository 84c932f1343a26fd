/*
 * Backs the settings screen. Each public method launches a coroutine in viewModelScope and
 * delegates to SettingsMapThemeUseCase or SettingsRepository. Any result is wrapped in Event and
 * posted to a private MutableLiveData that is published read-only. Results arrive asynchronously,
 * so the UI must observe settingsMenu, settingsMapThemeMenu and logout instead of expecting return
 * values. The click callbacks the UI supplies are passed to the use case to wire the menu entries.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.SettingsMenu
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.SettingsSimpleMenu
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase.SettingsMapThemeUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SettingsMenuViewModel@Inject constructor(
    internal val settingsMapThemeUseCase: SettingsMapThemeUseCase,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _settingsMenu = MutableLiveData<
            Event<List<SettingsMenu<*>>>>()
    val settingsMenu: LiveData<Event<List<SettingsMenu<*>>>> = _settingsMenu.asLiveData()

    private val _settingsMapThemeMenu = MutableLiveData<
            Event<List<SettingsSimpleMenu>>>()
    val settingsMapThemeMenu: LiveData<Event<List<SettingsSimpleMenu>>> = _settingsMapThemeMenu.asLiveData()

    private val _logout = MutableLiveData<
            Event<Boolean>>()
    val logout: LiveData<Event<Boolean>> = _logout.asLiveData()

    fun performLogout() {
        viewModelScope.launch {
            // The cache is cleared before the logout event is posted, so an observer reacting to
            // the event sees the cleared state.
            settingsRepository.clearCache()
            _logout.postValue(Event(true))
        }
    }

    fun buildSettingsMenu(
        callback: (tag: Int, name: String?) -> Unit,
        navigationSimulationClick: ((tag: Int, name: String?) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // The navigation simulation entry is not passed on to the menu
            val result = settingsMapThemeUseCase.buildSettingsMenu(callback, null)
            // postValue accepts values from any thread. If two builds post before the main thread
            // dispatches, only the later list is delivered.
            _settingsMenu.postValue(Event(result))
        }
    }

    fun loadMapThemeMenu(
        callback: (tag: Int, name: String?) -> Unit
    ) {
        viewModelScope.launch {
            val result = settingsMapThemeUseCase.loadMapThemeMenu(callback)
            _settingsMapThemeMenu.postValue(Event(result))
        }
    }

    /**
     * Nothing is posted back, so no LiveData here reflects the newly saved theme.
     */
    fun saveMapTheme(theme: MapThemeOptions) {
        viewModelScope.launch {
            logD("save map theme: ${theme.name}", "SWAT-SETTING")
            settingsMapThemeUseCase.saveMapTheme(theme)
        }
    }

    fun saveNavSimulation(location: GpsLocation) {
        viewModelScope.launch {
            settingsMapThemeUseCase.saveNavSimulationValue(location)
        }
    }

    fun clearNavSimulation() {
        viewModelScope.launch {
            // Passing null to the same save call used by saveNavSimulation is how the stored
            // simulation location is cleared.
            settingsMapThemeUseCase.saveNavSimulationValue(null)
        }
    }

}
