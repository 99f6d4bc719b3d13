/*
 * Receives WeChat payment results from the SDK, records success or failure through setPayWechat,
 * and then closes. Intents reach the SDK from both onCreate and onNewIntent, so a reused instance
 * still reports its result.
 */
package com.welvalor.qxb.wxapi

import android.content.Intent
import android.os.Bundle
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.model.setPayWechat
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val api by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Passing the new intent lets the SDK deliver the payment response for this launch to
        // onResp.
        api.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // Only ERR_OK counts as paid; every other code, listed or not, records false.
                BaseResp.ErrCode.ERR_OK -> setPayWechat(true)
                BaseResp.ErrCode.ERR_AUTH_DENIED,
                BaseResp.ErrCode.ERR_SENT_FAILED,
                BaseResp.ErrCode.ERR_COMM -> setPayWechat(false)
                BaseResp.ErrCode.ERR_USER_CANCEL -> setPayWechat(false)
                else -> setPayWechat(false)
            }
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq) {}
}
