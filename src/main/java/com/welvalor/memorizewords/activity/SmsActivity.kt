/*
 * Phone-number login screen: an 11-digit number plus the chosen area code goes to CodeActivity for
 * code verification, while the WeChat button runs an OAuth login through LoginActivityModel.
 * Agreement acceptance is held only in tvSelect's selected state, which the checkbox, the
 * agreement web dialog and the hint dialog all write. Both login paths refuse to continue until it
 * is selected, and the hint dialog can select it and then re-click the button. dealLogin runs on
 * every resume and after a WeChat result, and it opens LoginActivity once isLogin() reports a
 * session.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.actor.qq_wechat.WeChatUtils
import com.welvalor.memorizewords.databinding.ActivitySmsBinding
import com.welvalor.memorizewords.dialog.CheckPhoneAddressDialog
import com.welvalor.memorizewords.dialog.HintDialog8
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.LoginActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.web.WebDialog

class SmsActivity : BaseActivity2<ActivitySmsBinding>() {
    /**
     * Index of the last chosen area code. It is handed back to CheckPhoneAddressDialog so the
     * picker reopens on that entry. areaCode starts at "+86" and is forwarded to CodeActivity.
     */
    var position = 0
    var areaCode = "+86"
    /**
     * Read on first use from the "quick" extra and defaults to true when absent, so the
     * quick-login link shows unless start was given false.
     */
    private val quick by lazy { this@SmsActivity.intent.getBooleanExtra("quick", true) }

    companion object {

        @JvmStatic
        fun start(context: Context, isQuickLoginEnable: Boolean = true) {
            context.startActivity(
                Intent(context, SmsActivity::class.java).putExtra("quick", isQuickLoginEnable)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(quick){
            viewBinding.tvQuick.visibility = View.VISIBLE
        }else{
            viewBinding.tvQuick.visibility = View.GONE
        }
        viewBinding.tvHint3.setOnClickListener {
            // The callback supplies the code, a name that is unused here and the picked index. All
            // three feed the fields above and the label.
            CheckPhoneAddressDialog(position) { it, name, position ->
                areaCode = it
                this@SmsActivity.position = position
                viewBinding.tvHint3.text = areaCode
            }.show(this@SmsActivity.supportFragmentManager)
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvQuick.setOnClickListener {
            super.onBackPressed()
        }
        //手机号输入框
        viewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Highlights the button only at exactly 11 characters, so 10 or 12 leaves it
                // unselected. The click handler checks the length again on its own.
                viewBinding.stvSure.isSelected = s?.length == 11
            }
        })

        // Registered during onCreate, as the Activity Result API requires before the activity
        // starts. A result carrying "success" = true closes this screen as well.
        codeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.data != null && result.data!!.getBooleanExtra("success", false)) {
                    onBackPressed()
                }
            }
        viewBinding.tvSelect.setOnClickListener {
            viewBinding.tvSelect.isSelected = !viewBinding.tvSelect.isSelected
        }
        viewBinding.tvAgreement.setOnClickListener {
            showAgreement("https://policy.example/bdc/yhxy.html")
        }
        viewBinding.tvPrivacy.setOnClickListener {
            showAgreement("https://policy.example/bdc/yhys.html")
        }
        viewBinding.tvChildPrivacy.setOnClickListener {
            showAgreement("https://policy.example/bdc/etys.html")
        }
        viewBinding.stvSure.setOnClickListener {
            val phone = viewBinding.etPhone.text.toString()
            if (phone.length != 11) {
                ToasterUtilsI.info("请输入正确的手机号")
            } else if (!viewBinding.tvSelect.isSelected) {
                showHint {
                    // Once the hint dialog has marked the agreement accepted, the repeated click
                    // runs every check again and reaches the CodeActivity launch.
                    viewBinding.stvSure.callOnClick()
                }
            } else {
                codeResult.launch(
                    Intent(mActivity, CodeActivity::class.java)
                        .putExtra("phone", phone)
                        .putExtra("areaCode", areaCode)
                )
            }
        }

        viewBinding.ivWechat.setOnClickListener {
            if(WeChatUtils.isWXAppInstalled()){
                if (!viewBinding.tvSelect.isSelected) {
                    showHint {
                        viewBinding.ivWechat.callOnClick()
                    }
                } else {
                    // Requests the "snsapi_userinfo" scope. The returned auth code goes to the
                    // model, whose answer comes back through weChatLogin below.
                    WeChatUtils.login("snsapi_userinfo", "wechat_login") {
                        val data = it.code
                        model.wechatLogin(data)
                    }
                }
            }else{
                ToasterUtilsI.info("请安装最新版本微信")
            }

        }

        // Lets the model process the WeChat result first, then checks whether a session now
        // exists.
        model.weChatLogin.observe(this) {
            model.weChatLoginNext(mActivity,it)
            dealLogin()
        }

    }

    override fun onResume() {
        super.onResume()
        // Checks again on every resume, so a login completed while this screen was hidden leads on
        // to LoginActivity.
        dealLogin()
    }

    private fun dealLogin(){
        if (isLogin()){
            LoginActivity.start(mActivity)
        }
    }

    /**
     * Created lazily on first access and scoped to this activity. The first access is in onCreate,
     * when the observer is attached.
     */
    private val model by viewModels<LoginActivityModel>()

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Assigned in onCreate, so it is set before any button click can launch it.
     */
    private lateinit var codeResult: ActivityResultLauncher<Intent>

    /**
     * The dialog's boolean result is written straight into the agreement checkbox state.
     */
    private fun showAgreement(url: String) {
        WebDialog(this, url) {
            viewBinding.tvSelect.isSelected = it
        }.show()
    }

    /**
     * On confirm, the hint marks the agreement accepted and then runs the retry. Its second
     * callback receives a policy URL and opens it in the agreement dialog.
     */
    private fun showHint(sure: () -> Unit) {
        HintDialog8(this, {
            viewBinding.tvSelect.isSelected = true
            sure()
        }) {
            showAgreement(it)
        }.show()
    }
}
