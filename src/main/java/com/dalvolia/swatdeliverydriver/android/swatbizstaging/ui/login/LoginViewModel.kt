/*
 * Drives the login screen. loginDataChanged checks the fields as they are edited and posts a
 * LoginFormState, while login calls the user repository on the IO dispatcher and posts a
 * QueryResult.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.userRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {
    val fieldEditingLiveData = MutableLiveData<LoginFormState>()
    val loginLiveData = MutableLiveData<QueryResult>()

    fun login(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = userRepository.login(username, password)
            // setValue must be called on the main thread, so the result is posted only after
            // switching back from IO.
            withContext(Dispatchers.Main) {
                // A null response counts as rejected credentials; any other value becomes the
                // success payload unchanged.
                if(response != null)
                    loginLiveData.setValue(QueryResult(response))
                else
                    loginLiveData.setValue(QueryResult(null,R.string.logInerrorsinvalidCredentialsMessageShort))
            }
        }
    }

    /**
     * The username is checked first, so when both fields are blank only the username error is
     * posted and both errors are never set together.
     */
    fun loginDataChanged(username: String, password: String) {
        if (!isUserNameValid(username)) {
            fieldEditingLiveData.value =
                LoginFormState(usernameError = R.string.logInerrorsnoDriverMessage)
        } else if (!isPasswordValid(password)) {
            fieldEditingLiveData.value =
                LoginFormState(passwordError = R.string.logInerrorsnoDriverTitle)
        } else {
            fieldEditingLiveData.value = LoginFormState(isDataValid = true)
        }
    }

    /**
     * isNotBlank rejects empty and whitespace-only input, so "  " fails.
     */
    private fun isUserNameValid(username: String): Boolean {
        return username.isNotBlank()
    }

    private fun isPasswordValid(password: String): Boolean {
        return password.isNotBlank()
    }
}
