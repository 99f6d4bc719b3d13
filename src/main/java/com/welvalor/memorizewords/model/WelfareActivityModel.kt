/*
 * A view model that sends an invitation code and fetches a state response through the mine API,
 * running both inside viewModelScope via the shared get helper. The invitation code result goes
 * back through callbacks and loading is shown meanwhile, while the state result is posted to
 * lqhyState for observers.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.LQHYStateResponse
import kotlinx.coroutines.launch

class WelfareActivityModel(application: Application):BaseModel(application) {
    /**
     * The Retrofit service is created on first use and then reused.
     */
    private val mineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }
    val lqhyState = MutableLiveData<LQHYStateResponse>()

    /**
     * 上传邀请码
     */
    fun enterInvitationCode(code: String, hint: (String) -> Unit = {}, enter: (Boolean) -> Unit = {}) {
        // Paired with hideLoading in the complete block.
        showLoading()
        viewModelScope.launch {
            get(
                {
                    mineApi.enterInvitationCode(code)
                }, {
                    // An empty code shows no hint; enter only reports whether the response code is
                    // null or empty.
                    if (code.isEmpty()){
                        enter(it.code.isNullOrEmpty())
                    } else {
                        // Null days counts as 0, so days=7 gives the seven-day hint and null gives
                        // the failure hint.
                        if ((it.days?:0) > 0) {
                            hint("恭喜您获得了" + it.days + "天VIP特权")
                        } else {
                            hint("领取VIP特权失败")
                        }
                        enter(it.code.isNullOrEmpty())
                    }
                }, complete = {
                    hideLoading()
                }
            )
        }
    }

    fun getLQHYState() {
        viewModelScope.launch {
            get({
                mineApi.getLQHYState(userPhone)
            },{
                lqhyState.value = it
            })
        }
    }
}
