/*
 * Sends a new real name for the user to the MineApi service, saves it locally when the call
 * succeeds, then posts true to changeName; the loading indicator is shown first and hidden in the
 * block passed as complete.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.setUserName
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.UpdateUser
import kotlinx.coroutines.launch

class NameActivityModel(application: Application) : CoreModel(application) {

    /**
     * The Retrofit service is created on first use only.
     */
    private val api: MineApi by lazy {
        RetrofitClient.getInstance().create(MineApi::class.java)
    }

    /**
     * Only true is ever posted here; no false value is set.
     */
    val changeName = MutableLiveData<Boolean>()

    fun changeName(request: String) {
        showLoading()
        viewModelScope.launch {
            update({
                api.changeName(UpdateUser(realName = request))
            }, {
                // The name is stored before the LiveData fires, so observers that read the stored
                // name see the new value.
                setUserName(request)
                changeName.value = true
            }, complete = {
                hideLoading()
            })
        }
    }
}
