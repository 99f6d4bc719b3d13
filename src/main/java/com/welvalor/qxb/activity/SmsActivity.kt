/*
 * Runs a phone-number login screen with a WeChat alternative, both gated on a consent toggle held
 * in tvSelect's selected state. An 11-digit number starts CodeActivity through codeResult, and a
 * success result leaves through onBackPressed. WeChat login hands its code to the model, whose
 * login LiveData decides whether to restart into MainActivity. Agreement and hint dialogs set or
 * clear the toggle, and the hint dialog replays the blocked click once consent is given.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.ActivityUtils
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.ActivitySmsBinding
import com.welvalor.qxb.dialog.HintSmsDialog
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.model.SmsActivityModel
import com.welvalor.qxb.web.WebSmsDialog

class SmsActivity : BaseActivity2<ActivitySmsBinding>() {
    private val model by viewModels<SmsActivityModel>()
    /**
     * Defaults to true when the starting intent has no "quick" extra, so the skip button is shown
     * unless a caller passes false.
     */
    private val quick by lazy { intent.getBooleanExtra("quick", true) }
    private lateinit var codeResult: ActivityResultLauncher<Intent>

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (quick) {
            viewBinding.tvQuick.visibility = View.VISIBLE
        } else {
            viewBinding.tvQuick.visibility = View.GONE
        }
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        // Calls the superclass back handling directly, so this button closes the screen without
        // the LoginActivity launch done by the override below.
        viewBinding.tvQuick.setOnClickListener { super.onBackPressed() }
        viewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only highlights the button; the click handler still checks the length itself,
                // since the highlight is not a gate.
                viewBinding.stvSure.isSelected = s?.length == 11
            }
        })
        // Leave this screen once the code screen reports a successful login
        codeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data?.getBooleanExtra("success", false) == true) {
                onBackPressed()
            }
        }
        // This selected flag is the consent state that both the confirm button and the WeChat
        // button check before proceeding.
        viewBinding.tvSelect.setOnClickListener { it.isSelected = !it.isSelected }
        viewBinding.tvAgreement.setOnClickListener { showAgreement("https://docs.example/agreement/yhxy.html") }
        viewBinding.tvPrivacy.setOnClickListener { showAgreement("https://docs.example/agreement/yhys.html") }
        viewBinding.tvChildPrivacy.setOnClickListener { showAgreement("https://docs.example/agreement/etys.html") }
        viewBinding.stvSure.setOnClickListener {
            val phone = viewBinding.etPhone.text.toString()
            if (phone.length != 11) {
                ToasterUtils.info("请输入正确的手机号")
            } else if (!viewBinding.tvSelect.isSelected) {
                // The hint dialog marks consent first, so the replayed click passes this check and
                // re-validates the phone number.
                showHint { viewBinding.stvSure.callOnClick() }
            } else {
                codeResult.launch(Intent(this, CodeActivity::class.java).putExtra("phone", phone))
            }
        }
        viewBinding.ivWechat.setOnClickListener {
            if (WeChatUtils.isWXAppInstalled()) {
                if (viewBinding.tvSelect.isSelected) {
                    WeChatUtils.login("snsapi_userinfo", "wechat_login") {
                        // The login callback supplies a code, which the model exchanges; the
                        // outcome arrives later through model.login.
                        model.wechatLogin(it.code)
                    }
                } else {
                    showHint { viewBinding.ivWechat.callOnClick() }
                }
            } else {
                ToasterUtils.info("请安装最新版本微信")
            }
        }
        model.login.observe(this) {
            // Every emitted value goes to weChatLoginNext, but only 0 clears the whole activity
            // stack and opens MainActivity.
            model.weChatLoginNext(mActivity, it)
            if (it == 0) {
                ActivityUtils.finishAllActivities()
                MainActivity.start(mActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from CodeActivity, and starts LoginActivity
        // without finishing this screen.
        if (isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Reached from the back icon and from a successful code result, so both paths open
     * LoginActivity before this screen finishes.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun showAgreement(url: String) {
        // The first callback grants consent and the second revokes it, keeping tvSelect in step
        // with the dialog's choice.
        WebSmsDialog(url, { viewBinding.tvSelect.isSelected = true }, { viewBinding.tvSelect.isSelected = false }).show(supportFragmentManager)
    }

    private fun showHint(listener: () -> Unit) {
        // The second lambda opens whichever agreement URL the hint dialog passes back, through the
        // same consent-tracking dialog.
        HintSmsDialog({ viewBinding.tvSelect.isSelected = true; listener() }) { showAgreement(it) }.show(supportFragmentManager)
    }
}
