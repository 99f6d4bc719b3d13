/*
 * Sends a new school name to the server. On success it stores the name in the local user data and
 * posts true to setSchool, so observers learn that the change went through.
 */
package com.welvalor.wrongbook.mine.detail.edit.school

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.model.setUserSchool
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.request.UpdateUser

import kotlinx.coroutines.launch

internal class Model(application: Application) : BaseModel(application) {

    val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    val setSchool = MutableLiveData<Boolean>()

    fun setSchool(school: String) {
        // Raised before the coroutine starts and lowered by the complete callback passed to
        // update.
        showLoading()
        viewModelScope.launch {
            update({
                api.setSchool(UpdateUser(school = school))
            }, {
                // Runs only in the success callback, so the local user data changes only after the
                // request succeeds.
                setUserSchool(school)
                setSchool.value = true
            }, complete = {
                hideLoading()
            })
        }
    }
}
