/*
 * Loads invite-related data through a lazily built MineApi service, with each request launched in
 * viewModelScope and passed to update together with a result handler. The config query publishes
 * its result through the tgsyfs LiveData, while the reward, invite list and config edit calls hand
 * their results to caller-supplied callbacks and show loading until the handler runs.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.TGSYFSRequest
import com.welvalor.qxb.response.GetInviteRewardInfo
import com.welvalor.qxb.response.TGSYFSResponse
import com.welvalor.qxb.response.UserConfigEditInfo
import com.welvalor.qxb.response.UserGetInviteInfo
import kotlinx.coroutines.launch

class InviteFriendsActivityModel(application: Application) : CoreModel(application) {

    /**
     * Built on first use, so the Retrofit service is not created until a request is made.
     */
    private val mineApi by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    val tgsyfs = MutableLiveData<TGSYFSResponse>()

    fun userConfigQuery() {
        viewModelScope.launch {
            update({
                mineApi.userConfigQuery()
            }, {
                // Setting value directly needs the main thread, which viewModelScope launches on
                // by default.
                tgsyfs.value = it
            })
        }
    }

    /**
     * 获取邀请收益信息
     */
    fun getInviteReward(listener: ((GetInviteRewardInfo) -> Unit)) {
        viewModelScope.launch {
            showLoading()
            update({
                mineApi.getInviteReward()
            }, {
                // A null result skips the listener, but hideLoading below still runs.
                it?.let { it1 ->
                    listener(it1)
                }
                hideLoading()
            })
        }
    }

    /**
     * 邀请的好友列表
     */
    fun userGetInvite(listener: ((ArrayList<UserGetInviteInfo>) -> Unit)) {
        viewModelScope.launch {
            showLoading()
            update({
                mineApi.userGetInvite()
            }, {
                // Same null handling as getInviteReward: the listener is skipped, loading is still
                // hidden.
                it?.let { it1 ->
                    listener(it1)
                }
                hideLoading()
            })
        }
    }

    fun userConfigEdit(type: Int, listener: ((UserConfigEditInfo) -> Unit)) {
        showLoading()
        viewModelScope.launch {
            update({
                // The type argument is wrapped in a TGSYFSRequest, the only call here that sends a
                // request object.
                mineApi.userConfigEdit(TGSYFSRequest(type))
            }, {
                it?.let { it1 ->
                    listener(it1)
                }
                hideLoading()
            })
        }
    }

}
