/*
 * Backs the invite poster page: createXcxQrCode shows loading, then inside viewModelScope runs the
 * MineApi request through update and passes a non-null string result to the caller's listener
 * before hiding loading.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import kotlinx.coroutines.launch

/**
 * 海报页相关
 */
class InviteFriendActivityPosterActivityModel(application: Application) : CoreModel(application) {
    /**
     * The Retrofit service is created lazily, on first use.
     */
    private val mineApi by lazy { RetrofitClient.getInstance().create(MineApi::class.java) }

    // 生成小程序码
    fun createXcxQrCode(listener: (String) -> Unit) {
        viewModelScope.launch {
            showLoading()
            update(
                { mineApi.createXcxQrCode() },
                success = {
                    it?.let {
                        listener(it)
                    }
                    hideLoading()
                }
            )
        }
    }
}
