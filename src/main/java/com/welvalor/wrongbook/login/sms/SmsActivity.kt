/*
 * Handles logging in by phone number with an SMS code, or by WeChat authorization. Click handlers
 * read the phone and code fields and check their lengths. They also require the agreement selector
 * to be selected; if it is not, a hint dialog selects it and clicks the same button again.
 * Observed view-model data shows the send confirmation, puts countdown text on the code button and
 * completes login. Leaving the screen through the overridden onBackPressed opens LoginActivity and
 * finishes this one.
 */
package com.welvalor.wrongbook.login.sms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.setUpdateGlobal
import com.welvalor.wrongbook.core.request.Login
import com.welvalor.wrongbook.core.request.Sms
import com.welvalor.wrongbook.login.sms.hint.HintDialog
import com.welvalor.wrongbook.login.sms.web.WebDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class SmsActivity : Activity() {

    private val ui: Container by lazy { Container(this) }

    private val model: Model by viewModels()

    private lateinit var wxApi: IWXAPI

    /**
     * Defaults to true when the intent lacks the extra, so the quick entry is shown unless the
     * caller passes false.
     */
    private val quick: Boolean by lazy { intent.getBooleanExtra("quick", true) }

    private fun showAgreement(url: String) {
        // The two callbacks set or clear the selector, so choosing either option in the agreement
        // page changes consent.
        WebDialog(url, { ui.selector.isSelected = true }, { ui.selector.isSelected = false }).show(
            supportFragmentManager, WebDialog::class.java.name
        )
    }

    private fun showHint(sure: () -> Unit) {
        // Confirming selects the selector before running sure, so the re-clicked button passes its
        // consent check on the second pass. The second lambda opens whichever agreement page the
        // dialog asks for.
        HintDialog(
            {
                ui.selector.isSelected = true
                sure()
            }) { showAgreement(it) }.show(
            supportFragmentManager, HintDialog::class.java.name
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (quick) {
            ui.quick.visibility = View.VISIBLE
        } else {
            ui.quick.visibility = View.GONE
            Toast.warning("当前不支持手机号一键登录")
        }
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        ui.back.setOnClickListener { onBackPressed() }

        // Plain back navigation, without the redirect to the login screen
        ui.quick.setOnClickListener { super.onBackPressed() }
        model.getSms.observe(this) { Toast.success("发送验证码成功") }
        model.countDown.observe(this) { ui.password.code.text = it }
        // Calling onBackPressed here runs the override, so a successful login lands on
        // LoginActivity and finishes this screen.
        model.smsLogin.observe(this) {
            Toast.success("登录成功")
            setUpdateGlobal(true)
            onBackPressed()
        }

        ui.password.code.setOnClickListener {
            val phone = ui.phone.des.text.toString()
            // Only the length is checked: a 10-character entry shows a toast and sends no request.
            if (phone.length == 11) model.getSms(Sms(phone)) else Toast.info("请输入正确的手机号")
        }

        ui.selector.setOnClickListener { ui.selector.isSelected = !ui.selector.isSelected }

        ui.agreement.setOnClickListener { showAgreement("https://policy.example/yhxy.html") }
        ui.privacy.setOnClickListener { showAgreement("https://policy.example/yhys.html") }
        ui.childPrivacy.setOnClickListener { showAgreement("https://policy.example/etys.html") }

        ui.sure.setOnClickListener {
            val mobile = ui.phone.des.text.toString()
            val code = ui.password.des.text.toString()
            when {
                mobile.length != 11 -> Toast.info("请输入正确的手机号")
                code.length != 6 -> Toast.info("请输入正确的验证码")
                // The re-click reads the phone and code fields again rather than reusing these
                // values.
                !ui.selector.isSelected -> showHint { ui.sure.callOnClick() }
                else -> model.smsLogin(Login(mobile = mobile, smsCode = code))
            }
        }

        ui.wechat.setOnClickListener {
            when {
                // Installation is checked before consent, so the install message appears even when
                // the selector is cleared.
                !wxApi.isWXAppInstalled -> Toast.info("请安装最新版本微信")
                ui.selector.isSelected -> {
                    val request = SendAuth.Req()
                    request.scope = "snsapi_userinfo"
                    request.state = "wechat_login"
                    wxApi.sendReq(request)
                }
                else -> showHint { ui.wechat.callOnClick() }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an already logged-in user is sent to LoginActivity, but this
        // screen is not finished.
        if (isLogin()) {
            startActivity(Intent(this, Class.forName("com.welvalor.wrongbook.login.LoginActivity")))
        }
    }

    override fun onBackPressed() {
        // Every back action, including the back button and a successful login, goes to
        // LoginActivity instead of the previous screen.
        startActivity(Intent(this, Class.forName("com.welvalor.wrongbook.login.LoginActivity")))
        finish()
    }

    override val statusBarView: View get() = ui.statusBar

    override val baseModel: com.welvalor.wrongbook.core.base.Model get() = model

    override val container: View get() = ui
}
