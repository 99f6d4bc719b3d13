/*
 * Backs a settings screen with two user settings, a personalization switch and a config value,
 * read and changed through MineApi calls in viewModelScope coroutines. Each call hands a request
 * lambda and a result lambda to the get/update helpers, and the results go into LiveData that the
 * screen observes.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.TGSYFSRequest
import com.welvalor.qxb.response.TGSYFSResponse
import kotlinx.coroutines.launch

class FunctionSettingActivityModel(application: Application) : CoreModel(application) {
    val personalized = MutableLiveData<Boolean>()
    fun getPersonalized() {
        showLoading()
        viewModelScope.launch {
            get({
                mineApi.getPersonalized()
            }, {
                // The server sends an integer, and only 1 counts as on, so 0 or any other value
                // shows the switch as off.
                personalized.value = it == 1
            }) {
                hideLoading()
            }
        }
    }

    fun setPersonalized(state: Boolean) {
        showLoading()
        viewModelScope.launch {
            update({
                // The Boolean goes out as 1 or 0, which matches how getPersonalized reads it back.
                mineApi.setPersonalized(if (state) 1 else 0)
            }, {
                // The LiveData changes only inside the result lambda, not before the request.
                personalized.value = state
            }) {
                hideLoading()
            }
        }
    }

    /**
     * The service is built on first use, not when the model is constructed.
     */
    private val mineApi: MineApi by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    val tgsyfs = MutableLiveData<TGSYFSResponse>()
    fun getTGSYFS() {
        viewModelScope.launch {
            // No showLoading/hideLoading wraps this query.
            update({
                mineApi.userConfigQuery()
            }, {
                tgsyfs.value = it
            })
        }
    }

    fun setTGSYFS(type: Int) {
        showLoading()
        viewModelScope.launch {
            update({
                mineApi.userConfigEdit(TGSYFSRequest(type))
            }, {
                // Here hideLoading is the result lambda, and tgsyfs keeps its old value; only
                // getTGSYFS refreshes it.
                hideLoading()
            })
        }
    }
}
