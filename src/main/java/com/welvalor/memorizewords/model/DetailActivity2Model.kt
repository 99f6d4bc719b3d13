/*
 * Keeps a PayApi client, a list of Detail items in problem, and a problemSuccess LiveData flag
 * that observers can watch.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.PayApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.response.Detail
import kotlinx.coroutines.launch

class DetailActivity2Model(application: Application) : BaseModel(application) {
    /**
     * Built from RetrofitClient the first time api is read, then reused on every later read.
     */
    val api: PayApi by lazy { RetrofitClient.instance.create(PayApi::class.java) }
    val problem = ArrayList<Detail>()
    val problemSuccess = MutableLiveData<Boolean>()
    fun getWrongProblem() {
        viewModelScope.launch {
        }
    }
}
