/*
 * Backs a settings screen by calling MineApi endpoints and publishing the results to LiveData the
 * screen can observe. Each public method launches a coroutine in viewModelScope and passes the
 * request to the get or update helper, along with a callback that writes the result. Most methods
 * call showLoading before the request starts.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.TGSYFSRequest
import com.welvalor.memorizewords.response.TGSYFSResponse
import kotlinx.coroutines.launch

class SettingActivityModel(application: Application) : BaseModel(application) {
    /**
     * Holds true only when apiUserAiIsShow returns 1; any other value gives false.
     */
    val personalized = MutableLiveData<Boolean>()
    val tgsyfs = MutableLiveData<TGSYFSResponse>()

    /**
     * Built on first use from the shared Retrofit client, then reused by every call.
     */
    private val api by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    fun getPersonalized() {
        showLoading()
        viewModelScope.launch {
            get(api = {
                api.apiUserAiIsShow()
            }, success = {
                personalized.value = it == 1
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * Sends 1 for true and 0 for false; on success the LiveData is set from the argument, not
     * re-read from the server.
     */
    fun setPersonalized(state: Boolean) {
        showLoading()
        viewModelScope.launch {
            update(api = {
                api.setPersonalized(if (state) 1 else 0)
            }, success = {
                personalized.value = state
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * Runs without the loading indicator.
     */
    fun getTGSYFS() {
        viewModelScope.launch {
            update(api = {
                api.userConfigQuery()
            }, success = {
                tgsyfs.value = it
            })
        }
    }

    fun postLogout() {
        viewModelScope.launch {
            update(api = {
                api.postLogout()
            }, success = {
            })
        }
    }

    /**
     * The second request field is always 0, and tgsyfs is not updated here.
     */
    fun setTGSYFS(type: Int) {
        showLoading()
        viewModelScope.launch {
            update(api = {
                api.userConfigEdit(TGSYFSRequest(type, 0))
            }, success = {
                hideLoading()
            })
        }
    }
}
