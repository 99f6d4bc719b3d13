/*
 * Backs a welfare and daily sign-in screen. Each method launches a coroutine in viewModelScope
 * that calls a MineApi endpoint through the shared get helper. Results go either to a
 * caller-supplied callback or to one of the two LiveData fields the screen observes. Methods that
 * call showLoading before launching pass hideLoading as the complete step, so each loading
 * indicator is paired with its request.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.userPhone
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.GetSinByDateBean
import com.welvalor.qxb.response.LQHYStateResponse
import com.welvalor.qxb.response.RetroactiveBean
import com.welvalor.qxb.response.SignInData

import kotlinx.coroutines.launch

class WelfareActivityModel(application: Application) : CoreModel(application) {

    /**
     * Built lazily, so the Retrofit proxy is created on first use and then reused by every request
     * from this model.
     */
    private val mineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    /**
     * Filled only by getLQHYState; observers see the latest server response.
     */
    val lqhyState = MutableLiveData<LQHYStateResponse>()

    /**
     * Filled only by getSinByDate; it is not updated after signIn or retroactive, so callers must
     * call getSinByDate again to refresh it.
     */
    val signState = MutableLiveData<GetSinByDateBean>()

    /**
     * 获取用户信息
     */
    fun getUser(listener: (hasEdit: Boolean) -> Unit) {
        viewModelScope.launch {
            get({
                mineApi.getUser()
            }, {
                // Reports true when any of the four profile fields is null or empty. For example,
                // a profile missing only school yields true, and one with all four filled yields
                // false.
                listener(it.avatar.isNullOrEmpty() || it.realName.isNullOrEmpty() || it.province.isNullOrEmpty() || it.school.isNullOrEmpty())
            })
        }
    }

    /**
     * 绑定邀请码
     */
    fun enterInvitationCode(code: String, hint: String.() -> Unit = {}, listener: (String) -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({
                mineApi.enterInvitationCode(code)
            }, { entity ->
                listener(entity.code.orEmpty())
                // An empty submitted code skips both hint messages. Null days counts as 0, so it
                // gives the failure text, while 7 days gives the seven-day VIP message.
                if (code.isNotEmpty()) {
                    if ((entity.days ?: 0) > 0) {
                        hint("恭喜您获得了${entity.days}天VIP特权")
                    } else {
                        hint("领取VIP特权失败")
                    }
                }
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * 获取领取会员状态
     */
    fun getLQHYState() {
        viewModelScope.launch {
            get({
                mineApi.getLQHYState(userPhone)
            }, {
                lqhyState.value = it
            })
        }
    }

    /**
     * 根据日期获取签到情况
     */
    fun getSinByDate() {
        viewModelScope.launch {
            get({
                mineApi.getSinByDate()
            }, {
                signState.value = it
            })
        }
    }

    /**
     * Hands the server's SignInData to the caller unchanged and does not touch signState.
     */
    fun signIn(listener: (data: SignInData) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mineApi.signIn()
            }, {
                listener(it)
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * Passes the RetroactiveBean straight to the listener, with loading shown around the call.
     */
    fun retroactive(listener: (RetroactiveBean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mineApi.retroactive()
            }, {
                listener(it)
            }, complete = {
                hideLoading()
            })
        }
    }

    fun signSwitch(
        isOpenSign: Boolean,
        listener: (isOpenSign: Boolean) -> Unit
    ) {
        showLoading()
        viewModelScope.launch {
            get({
                // The flag is sent as the string "1" or "0".
                mineApi.signSwitch(if (isOpenSign) "1" else "0")
            }, {
                // Only a returned isOpenSign of 1 reports on, so any other value is reported to
                // the caller as off.
                listener(it.isOpenSign == 1)
            }, {
                // On failure, the error's message is shown as a warning toast instead of being
                // passed to the listener.
                ToasterUtils.warning(it.message)
            }, complete = {
                hideLoading()
            })
        }
    }

}
