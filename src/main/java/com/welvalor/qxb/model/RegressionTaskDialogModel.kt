/*
 * Fetches the user's regression tasks, plan and info through MineApi, and reports a finished task,
 * handing each result to a callback the caller passes in. Every method shows loading before it
 * launches a coroutine in viewModelScope, runs the call through the shared get helper, and hides
 * loading in that helper's complete block.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.UserRegressGainPlanInfo
import com.welvalor.qxb.response.UserRegressTaskInfo
import com.welvalor.qxb.response.UserRegressTaskInfoInfo
import kotlinx.coroutines.launch

class RegressionTaskDialogModel(application: Application) : CoreModel(application) {
    /**
     * The Retrofit proxy is built lazily on first use, and all four requests share it.
     */
    private val mineApi: MineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    // 获取用户回归任务
    fun userRegressTask(listener: (UserRegressTaskInfo) -> Unit) {
        showLoading()
        // viewModelScope is cancelled when the model is cleared, so a pending request then ends
        // without calling the listener.
        viewModelScope.launch {
            get(api = { mineApi.userRegressTask() },
                success = {
                    listener(it)
                },
                complete = {
                    hideLoading()
                })
        }
    }

    // 获取用户回归计划
    fun userRegressGainPlan(listener: (UserRegressGainPlanInfo) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(api = { mineApi.userRegressGainPlan() },
                success = {
                    listener(it)
                },
                complete = {
                    hideLoading()
                })
        }
    }

    // 获取用户回归信息
    fun userRegressTaskInfo(listener: (UserRegressTaskInfoInfo) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(api = { mineApi.userRegressTaskInfo() },
                success = {
                    listener(it)
                },
                complete = {
                    hideLoading()
                })
        }
    }

    // 用户完成回归任务；错误回调中 code 为 200 时也视为完成
    fun userRegressFinishTask(taskId: String, listener: (Any) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(api = { mineApi.userRegressFinishTask(taskId) },
                success = {
                    listener(it)
                },
                complete = {
                    hideLoading()
                },
                error = {
                    if (it.code == 200) {
                        // Here the listener gets the error object rather than a response body, so
                        // the Any-typed listener must handle both shapes.
                        listener(it)
                    }
                })
        }
    }
}
