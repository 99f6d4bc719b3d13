/*
 * Sends an invitation code through the mine API in the view model's coroutine scope, showing
 * loading first and hiding it from the last callback passed to get.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import kotlinx.coroutines.launch

class VideoTeachMaterialActivityModel(application: Application) : BaseModel(application) {

    /**
     * Lazy, so the service is created from the shared Retrofit client only on first request.
     */
    private val mineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    //填写邀请码入驻
    fun enterInvitationCode(code: String, hint: String.() -> Unit = {}, enter: (Boolean) -> Unit = {}) {
        showLoading()
        // viewModelScope cancels the request when this view model is cleared.
        viewModelScope.launch {
            get(api = { mineApi.enterInvitationCode(code) }, { }) {
                hideLoading()
            }
        }
    }

}
