/*
 * Sends user feedback through MineApi and reports success through the feedback LiveData; loading
 * is shown before the coroutine starts and is hidden in update's complete callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import kotlinx.coroutines.launch

/**
 * 关于纠错
 */
class JCActivityModel(application: Application) : CoreModel(application) {

    private val api by lazy { RetrofitClient.getInstance().create(MineApi::class.java) }

    // 反馈
    val feedback = MutableLiveData<Boolean>()

    fun feedback(content: String, contact: String) {
        showLoading()
        viewModelScope.launch {
            update(
                { api.feedback(content, contact) },
                success = {
                    feedback.value = true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }
}
