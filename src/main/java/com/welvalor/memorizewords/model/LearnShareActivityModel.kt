/*
 * Requests portrait-share info from a lazily created Retrofit service on viewModelScope and hands
 * the result to a caller-supplied listener instead of LiveData. The code shows a loading indicator
 * before the request and gives hiding it to the helper's completion callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.VirtualShopGetPortraitShareInfo

import kotlinx.coroutines.launch

class LearnShareActivityModel(application: Application) : BaseModel(application) {
    private val api: MineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    fun virtualShopGetPortraitShare(listener: (info: VirtualShopGetPortraitShareInfo) -> Unit) {
        showLoading()
        viewModelScope.launch {
            (update(
                { api.virtualShopGetPortraitShare() },
                {
                    // A null result is dropped, so the caller's listener is not invoked in that
                    // case.
                    it?.let(listener)
                },
                complete = {
                    hideLoading()
                }
            ))
        }
    }
}
