/*
 * Login screen whose layout is built in code as a vertical stack: status bar, title and body. On
 * create, if no one is logged in, it asks the one-tap helper for a token with a 5000 ms timeout. A
 * token leads to quickLogin, and a failure opens SmsActivity. WeChat login first shows the terms
 * dialog, then calls model.wechatLogin, and the model's login value picks the next step. onResume
 * closes the screen once isLogin() is true, which also covers logins finished in other screens.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.ActivityUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.dialog.HintLoginDialog
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.model.LoginActivityModel
import com.welvalor.qxb.view.BodyView
import com.welvalor.qxb.view.LoginTitleView
import com.welvalor.qxb.web.WebSmsDialog
import com.evrorel.display.extension.dp

/**
 * 登录：本机号码一键登录，失败或切换时用短信验证码登录（SmsActivity），或微信登录
 */
class LoginActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

    }

    private val model by viewModels<LoginActivityModel>()

    private val statusBar by lazy { View(this) }
    private val titleView by lazy { LoginTitleView(this).apply { title.text = "登录" } }
    private val body by lazy { BodyView(this) }
    /**
     * The body takes weight 1, which is all the height left after the 88dp title.
     */
    private val container by lazy {
        LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(statusBar)
            addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 88.dp))
            addView(body, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /**
     * Created lazily on first use. The callbacks switch to the UI thread before touching views,
     * and in onTokenSuccess only CODE_SUCCESS goes on; any other code there does nothing.
     */
    private val authHelper by lazy {
        PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                val tokenRet = TokenRet.fromJson(ret)
                if (tokenRet.code == ResultCode.CODE_SUCCESS) {
                    runOnUiThread { quickLogin(tokenRet.token) }
                }
            }

            override fun onTokenFailed(ret: String) {
                // 本机号码取不到时改用短信验证码登录
                runOnUiThread { openSms(false) }
            }
        })
    }

    override fun getContainer(): View = container

    override fun getStatusBarView(): View = statusBar

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set by whoever sends the user here after their session has expired.
        if (intent.getBooleanExtra("hint", false)) {
            ToasterUtils.warning("用户登录信息失效，请重新登录")
        }
        titleView.back.setOnClickListener { onBackPressed() }
        // The switch button passes quick=true, while automatic fallbacks pass false.
        body.switch.setOnClickListener { openSms(true) }
        body.wechat.setOnClickListener {
            if (WeChatUtils.isWXAppInstalled()) {
                showHint {
                    WeChatUtils.login("snsapi_userinfo", "wechat_login") {
                        model.wechatLogin(it.code)
                    }
                }
            } else {
                ToasterUtils.info("请安装最新版本微信")
            }
        }
        model.login.observe(this) {
            // Every login value is handed to weChatLoginNext, and only 0 finishes the login here.
            model.weChatLoginNext(mActivity, it)
            if (it == 0) loginSuccess()
        }
        if (!isLogin()) {
            // The token is requested only when no session exists.
            authHelper.getLoginToken(this, 5000)
        }
    }

    override fun onResume() {
        super.onResume()
        // 短信、微信或绑定手机号登录完成后回到这里时关闭登录界面
        if (isLogin()) {
            exitQuickLogin()
            finish()
        }
    }

    /**
     * 未登录不能使用，返回即退出
     */
    override fun onBackPressed() {
        // Back clears every activity, which leaves the app, because the app can't be used logged
        // out.
        exitQuickLogin()
        ActivityUtils.finishAllActivities()
    }

    fun exitQuickLogin() {
        authHelper.quitLoginPage()
    }

    private fun quickLogin(token: String) {
        body.loading.text = "正在登录"
        body.loading.visibility = View.VISIBLE
        model.quickLogin(token) {
            body.loading.visibility = View.INVISIBLE
            if (it) {
                ToasterUtils.success("登录成功")
                loginSuccess()
            } else {
                ToasterUtils.info("一键登录失败，请使用验证码登录")
                openSms(false)
            }
        }
    }

    private fun openSms(quick: Boolean) {
        startActivity(Intent(this, SmsActivity::class.java).putExtra("quick", quick))
    }

    /**
     * Order matters: the one-tap page is closed, every activity including this one is finished,
     * and then the main screen starts from mActivity.
     */
    private fun loginSuccess() {
        exitQuickLogin()
        ActivityUtils.finishAllActivities()
        MainActivity.start(mActivity)
    }

    private fun showHint(listener: () -> Unit) {
        // The listener runs once the terms are accepted. The second lambda opens the web dialog
        // for the context it is handed.
        HintLoginDialog(this, "认证服务条款", "https://agreements.example/auth-service.html", listener) {
            WebSmsDialog(it, {}, {}).show(supportFragmentManager)
        }.show()
    }
}
