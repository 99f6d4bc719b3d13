/*
 * Sends a quick-login request and reports the outcome to the listener.
 */
package com.welvalor.wrongbook.login.quick

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.model.setLogin
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.request.Login
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.login.Model(application) {

    fun quickLogin(request: String,listener:(Boolean)->Unit){
        // viewModelScope cancels the request if the view model is cleared.
        viewModelScope.launch {
            get(
                { api.quickLogin(Login(request)) },
                {
                    // Stored before initGlobal, which gets the listener and reports success
                    // itself.
                    setLogin("phone",it)
                    initGlobal(listener)
                },
                {
                    // Failure reports false without storing login state.
                    listener(false)
                }
            )
        }
    }



}
