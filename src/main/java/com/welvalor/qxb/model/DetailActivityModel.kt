/*
 * Holds a lazily created PayApi service, a list of Detail entries and a problemSuccess flag for
 * observers; getWrongProblem's coroutine runs in viewModelScope and is cancelled when the model is
 * cleared.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.PayApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.response.Detail
import kotlinx.coroutines.launch

class DetailActivityModel(application: Application) : CoreModel(application) {

    val api by lazy {
        RetrofitClient.getInstance().create(PayApi::class.java)
    }

    val problem = arrayListOf<Detail>()
    val problemSuccess = MutableLiveData<Boolean>()

    fun getWrongProblem() {
        viewModelScope.launch {
        }
    }

}
