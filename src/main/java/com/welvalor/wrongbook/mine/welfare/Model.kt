/*
 * Fetches the user's profile and redeems or checks an invitation code, launching each request in
 * viewModelScope and returning results only through callbacks.
 */
package com.welvalor.wrongbook.mine.welfare

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.mine.api.Api
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Created on first use, then reused by both requests.
     */
    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    /**
     * 用户资料是否不完整
     */
    fun getUser(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            get({ api.getUser() }, {
                // Passes true if any one of avatar, realName, province or school is null or empty.
                listener(
                    it.avatar.isNullOrEmpty() || it.realName.isNullOrEmpty() || it.province.isNullOrEmpty() || it.school.isNullOrEmpty()
                )
            })
        }
    }

    /**
     * 领取兑换码
     */
    fun enterInvitationCode(code: String, hint: (String) -> Unit = {}, enter: (Boolean) -> Unit = {}) {
        // Paired with hideLoading in afterEvent below.
        showLoading()
        viewModelScope.launch {
            get({ api.enterInvitationCode(code) }, {
                // An empty code only queries status, so no hint is shown.
                if (code.isEmpty()) {
                    // 查询领取状态
                    enter(it.code.isNullOrEmpty())
                } else {
                    // 领取兑换码
                    hint("恭喜您获得了${it.days}天VIP特权")
                    enter(it.code.isNullOrEmpty())
                }
            }, afterEvent = {
                hideLoading()
            })
        }
    }
}
