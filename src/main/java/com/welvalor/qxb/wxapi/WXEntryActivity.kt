/*
 * Receives WeChat SDK callbacks when the user returns from WeChat, hands an authorization code to
 * Model, and routes on the number Model posts back. The intent reaches the SDK from both onCreate
 * and onNewIntent, and onResp picks an action from the response type and error code. Every outcome
 * except a started login closes the screen at once; goto closes it after showing success or
 * opening the binding screen.
 */
package com.welvalor.qxb.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private val api by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false) }

    override fun getBaseModel(): Model = model
    private val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
        // The result still arrives when registering after handleIntent, because wechatLogin posts
        // it later from a coroutine and LiveData gives its latest value to a new active observer.
        model.login.observe(this) { goto(it)}
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in line with the intent just delivered.
        setIntent(intent)
        api.handleIntent(intent, this)
        // The guard stops a second observer being added on reuse, which would run goto twice per
        // result.
        if (!model.login.hasObservers()) model.login.observe(this) { goto(it)}
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {//认证回调
                when (resp.errCode) {
                    // Denial or cancellation closes the screen without any login attempt.
                    BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        finish()
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        // Only a SendAuth.Resp carries the code; any other response class ends the
                        // screen.
                        if (resp is SendAuth.Resp) {
                            val code = resp.code
                            model.wechatLogin(code)
                        } else {
                            finish()
                        }
                    }
                    else -> finish()
                }
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                finish()
            }
        }
    }

    /**
     * Result 0 shows a success toast, 1 opens the binding screen with the union id under the extra
     * key openid, and any other value, such as 2 on failure, just closes.
     */
    private fun goto(index: Int) {
        hideLoading()
        when (index) {
            0 -> {
                Toast.success("登录成功")
                finish()//登录成功
            }
            1 -> {
                //说明没关联手机号，需要关联
                startActivity(Intent(this,
                    Class.forName("com.welvalor.wrongbook.login.binding.BindingActivity"))
                    .putExtra("openid", model.unionid)
                )
                finish()
            }
            else -> finish()
        }
    }
}
