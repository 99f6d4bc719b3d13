/*
 * Deregisters the user and signals it through LiveData. unsubscribeUser shows the loading dialog,
 * then in viewModelScope hands update the API call, a lambda setting unsubscribe to true, and one
 * that hides the dialog.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import kotlinx.coroutines.launch

class UnsubscribeActivityModel(application: Application) : BaseModel(application) {

    /**
     * Built lazily, so the Retrofit service is created once, on the first request.
     */
    private val api by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    val unsubscribe = MutableLiveData<Boolean>()

    /**
     * 注销用户
     */
    fun unsubscribeUser() {
        //显示加载框
        showLoading()
        viewModelScope.launch {
            update({
                api.unsubscribeUser()
            }, {
                unsubscribe.value = true
            }) {
                //隐藏加载框
                hideLoading()
            }
        }
    }
}
