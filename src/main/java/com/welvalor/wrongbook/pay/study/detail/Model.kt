/*
 * An Android ViewModel that holds the screen's detail list and a success flag that DetailActivity
 * observes. The API client is built from the shared Retrofit instance on first access.
 */
package com.welvalor.wrongbook.pay.study.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.pay.api.Api
import com.welvalor.wrongbook.pay.study.detail.response.Detail
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import kotlinx.coroutines.launch
import com.welvalor.wrongbook.core.base.Model as BaseModel

class Model(application: Application) : BaseModel(application) {

    val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    val problem = arrayListOf<Detail>()
    val problemSuccess = MutableLiveData<Boolean>()

    /**
     * Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun getWrongProblem() {
        viewModelScope.launch {

        }
    }
}
