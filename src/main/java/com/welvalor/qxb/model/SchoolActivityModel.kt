/*
 * Sends a school name to the server through a lazily created API, and on success saves it locally
 * and posts true. Loading is shown before the request and hidden in the complete callback passed
 * to update.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.setUserSchool
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.UpdateUser
import kotlinx.coroutines.launch

class SchoolActivityModel(application: Application) : CoreModel(application) {
    val api by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }
    val setSchool = MutableLiveData<Boolean>()

    fun setSchool(school: String) {
        showLoading()
        viewModelScope.launch {
            update({ api.setSchool(UpdateUser(schoolName = school)) }, {
                // Saved locally only in the success callback, and this code never posts false.
                setUserSchool(school)
                setSchool.value = true
            }, complete = {
                hideLoading()
            })
        }
    }
}
