/*
 * A view model that reads and writes a user's personalization flag and a config record through
 * MineApi. Each call runs in viewModelScope and is handed to the imported get or update helpers.
 * Results reach observers through the personalized and tgsyfs LiveData. Most calls show loading
 * first and hide it in a callback, while userConfigQuery shows none.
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
import com.welvalor.memorizewords.response.User
import kotlinx.coroutines.launch

class QXActivityModel(application: Application) : BaseModel(application) {

    /**
     * Written by both apiUserAiIsShow and setPersonalized, so whichever call finishes last sets
     * the value.
     */
    val personalized = MutableLiveData<Boolean>()

    val tgsyfs = MutableLiveData<TGSYFSResponse>()
    var user: User? = null

    /**
     * Built once, on first use, from the shared Retrofit instance.
     */
    private val api by lazy {
        RetrofitClient.instance.create(
            MineApi::class.java
        )
    }

    fun apiUserAiIsShow() {
        showLoading()
        viewModelScope.launch {
            get({
                    // A returned code of 1 becomes true; any other code, for example 0, becomes
                    // false.
                    api.apiUserAiIsShow()
                }, success = { code ->
                    if (code == 1) {
                        personalized.value = true
                    } else {
                        personalized.value = false
                    }
                }, complete = {
                    hideLoading()
                }
            )
        }
    }

    fun userConfigQuery() {
        viewModelScope.launch {
            update({
                    api.userConfigQuery()
                }, success = { data ->
                    tgsyfs.value = data
                }
            )
        }
    }

    fun setPersonalized(state: Boolean) {
        showLoading()
        viewModelScope.launch {
            update({
                // The flag is sent as 1 or 0, and on success the LiveData takes the requested
                // state without reading the response.
                api.setPersonalized(if (state) 1 else 0)
            }, success = { _ ->
                personalized.value = state
            }, complete = {
                hideLoading()
            }
            )
        }
    }

    fun userConfigEdit(type: Int) {
        showLoading()
        viewModelScope.launch {
            update({
                // The second request field is always 0 here, so only type varies between calls.
                api.userConfigEdit(TGSYFSRequest(type, 0))
            }, success = { _ ->
                hideLoading()
            }
            )
        }
    }
}
