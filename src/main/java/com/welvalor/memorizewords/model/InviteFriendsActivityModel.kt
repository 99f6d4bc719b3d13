/*
 * A view model that fetches invite and user-config data through a lazily created MineApi Retrofit
 * service. Each request runs in viewModelScope through update, which takes the request lambda and
 * a result callback. The config query publishes its result to the tgsyfs LiveData. The other three
 * calls pass a non-null result to the caller's listener and bracket the request with showLoading
 * and hideLoading.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.TGSYFSRequest
import com.welvalor.memorizewords.response.GetInviteRewardInfo
import com.welvalor.memorizewords.response.TGSYFSResponse
import com.welvalor.memorizewords.response.UserConfigEditInfo
import com.welvalor.memorizewords.response.UserGetInviteInfo
import java.util.ArrayList
import kotlinx.coroutines.launch

class InviteFriendsActivityModel(application: Application) : BaseModel(application) {

    /**
     * Created on first use, so the Retrofit service is built only once a request is made.
     */
    private val mineApi by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    /**
     * Holds the latest config query result and is set only by userConfigQuery.
     */
    val tgsyfs = MutableLiveData<TGSYFSResponse>()

    fun userConfigQuery() {
        viewModelScope.launch {
            update({ mineApi.userConfigQuery() }, { response ->
                tgsyfs.value = response
            })
        }
    }

    fun getInviteReward(listener: (getInviteRewardInfo: GetInviteRewardInfo) -> Unit) {
        viewModelScope.launch {
            showLoading()
            update({ mineApi.getInviteReward() }, { response ->
                response?.let {
                    listener(it)
                }
                // hideLoading sits outside the let, so the indicator is cleared even when the
                // response is null.
                hideLoading()
            })
        }
    }

    fun userGetInvite(listener: (list: ArrayList<UserGetInviteInfo>) -> Unit) {
        viewModelScope.launch {
            showLoading()
            update({ mineApi.userGetInvite() }, { response ->
                response?.let {
                    listener(it)
                }
                hideLoading()
            })
        }
    }

    fun userConfigEdit(type: Int, listener: (userConfigEditInfo: UserConfigEditInfo) -> Unit) {
        // Unlike the other calls, showLoading runs before the coroutine is launched, so the
        // indicator appears synchronously.
        showLoading()
        viewModelScope.launch {
            update({
                // The int type is wrapped in a TGSYFSRequest before it is sent.
                mineApi.userConfigEdit(
                    TGSYFSRequest(
                        type
                    )
                )
            }, { response ->
                response?.let {
                    listener(it)
                }
                hideLoading()
            })
        }
    }
}
