/*
 * Settings-screen ViewModel that reads and changes a personalization flag, a user config value and
 * a sign state through MineApi, and publishes the results as LiveData. Each operation is launched
 * in viewModelScope and goes through the shared get or update helpers. Most operations wrap the
 * call in showLoading and hideLoading.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.TGSYFSRequest
import com.welvalor.qxb.response.GetSinByDateBean
import com.welvalor.qxb.response.TGSYFSResponse
import kotlinx.coroutines.launch

class PermissionSettingActivityModel(application: Application) : CoreModel(application) {
    private val mineApi: MineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }
    val personalized = MutableLiveData<Boolean>()
    val tgsyfs = MutableLiveData<TGSYFSResponse>()
    val signState = MutableLiveData<GetSinByDateBean>()
    fun loadPersonalized() {
        showLoading()
        viewModelScope.launch {
            get({ mineApi.getPersonalized() }, {
                // The server returns an int; only 1 maps to true, so 0 or any other value reads as
                // off.
                personalized.value = it == 1
            }, complete = {
                hideLoading()
            })
        }
    }

    fun setPersonalized(state: Boolean) {
        showLoading()
        viewModelScope.launch {
            // The flag is sent as 1 or 0. personalized takes the requested state only in the
            // success callback, not before the call.
            update({ mineApi.setPersonalized(if (state) 1 else 0) }, {
                personalized.value = state
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * Unlike the setters, this query shows no loading indicator.
     */
    fun userConfigQuery() {
        viewModelScope.launch {
            update({ mineApi.userConfigQuery() }, {
                tgsyfs.value = it
            })
        }
    }
    fun setTGSYFS(type:Int) {
        showLoading()
        viewModelScope.launch {
            // tgsyfs is not updated here; userConfigQuery re-reads it.
            update({ mineApi.userConfigEdit(TGSYFSRequest(type)) }, {
                hideLoading()
            })
        }
    }
    fun getSinByDate() {
        viewModelScope.launch {
            get({ mineApi.getSinByDate() }, {
                signState.value = it
            })
        }
    }
    /**
     * listener gets the state the server reports back (isOpenSign == 1), which may differ from the
     * requested value. Errors show a warning toast with the exception message.
     */
    fun signSwitch(isOpenSign: Boolean,listener: (Boolean) -> Unit ) {
        showLoading()
        viewModelScope.launch {
            get({ mineApi.signSwitch(if (isOpenSign) "1" else "0") }, {
                listener.invoke(it.isOpenSign == 1)
            }, error = {
                ToasterUtils.warning(it.message)
            }, complete = {
                hideLoading()
            })
        }
    }
}
