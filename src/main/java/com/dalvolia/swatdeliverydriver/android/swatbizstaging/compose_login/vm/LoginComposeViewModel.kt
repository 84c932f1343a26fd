package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginFormState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase.LoginUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.LoginData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LoginComposeViewModel @Inject
constructor(
    private val loginUseCase: LoginUseCase
) : BaseViewModel() {

    val fieldEditingLiveData = MutableLiveData<LoginFormState>()
    private val _loginLiveData = MutableLiveData<Event<LoginStates>>()
    val loginLiveData: LiveData<Event<LoginStates>> = _loginLiveData

    private val _companyLiveData = MutableLiveData<Event<CompanyResponse>>()
    val companyLiveData: LiveData<Event<CompanyResponse>> = _companyLiveData

    // Null until checkAuthSession runs or when no stored login is returned; new collectors get the
    // latest value at once.
    private val _hasLoggedIn = MutableStateFlow<LoginData?>(null)
    val hasLoggedIn: StateFlow<LoginData?> = _hasLoggedIn.asStateFlow()

    fun checkAuthSession () {
        val response = loginUseCase.getLoggedInData()
        _hasLoggedIn.value = response
    }

    fun login(username: String, password: String, selectedOrganization: Organization?) {
        // Runs on the IO dispatcher, so results must go through postValue; setting value off the
        // main thread throws.
        launchCatchException(viewModelScope, Dispatchers.IO, null, handlerBlock = {
            val response = loginUseCase.login(username, password, selectedOrganization)
            _loginLiveData.postValue(Event(response))
        })
    }

    fun getCompany() {
        launchCatchException(viewModelScope, Dispatchers.IO, null, handlerBlock = {
            val response = loginUseCase.fetchCompany()
            _companyLiveData.postValue(Event(response))
        })
    }

    fun loginDataChanged(username: String, password: String) {

        val response = loginUseCase.loginDataChanged(username, password)
        // Sets value directly, so this must be called on the main thread.
        fieldEditingLiveData.value = response
    }

}
