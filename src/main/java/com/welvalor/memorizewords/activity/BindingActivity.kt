/*
 * Screen that binds a phone number to the unionid passed in through start. Button taps read the
 * phone and code fields, check only the phone's length, and hand requests to the view model.
 * Results come back through observed model values that update the code button or show toasts, and
 * a successful binding opens LoginActivity.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.databinding.ActivityBindingBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BindingActivityModel
import com.welvalor.memorizewords.request.Login
import com.welvalor.memorizewords.request.Sms
import com.welvalor.memorizewords.utils.ToasterUtilsI

class BindingActivity : BaseActivity2<ActivityBindingBinding>() {
    private val model: BindingActivityModel by viewModels()
    /**
     * Falls back to an empty string when the extra is absent, so bindingPhone can then be sent an
     * empty openId.
     */
    private val unionid by lazy { intent.getStringExtra("unionid") ?: "" }

    companion object {
        @JvmStatic
        fun start(context: Context, unionid: String) {
            context.startActivity(
                Intent(
                    context,
                    BindingActivity::class.java
                ).putExtra("unionid", unionid)
            )
        }
    }

    /**
     * Gives the base class the same view model instance this screen uses.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.password.code.setOnClickListener {
            val phone = viewBinding.phone.des.text.toString()
            // Only the length is checked: "12345678901" passes, while a 10-character entry shows
            // the toast instead.
            if (phone.length == 11) {
                model.getSms(Sms(phone))
            } else {
                ToasterUtilsI.info("请输入正确的手机号")
            }
        }
        viewBinding.sure.setOnClickListener {
            val phone = viewBinding.phone.des.text.toString()
            // The code is not validated and may be empty when sent.
            val sms = viewBinding.password.des.text.toString()
            if (phone.length == 11) {
                model.bindingPhone(Login(openId = unionid, mobile = phone, code = sms))
            } else {
                ToasterUtilsI.info("请输入正确的手机号")
            }
        }
        model.getSms.observe(this) { ToasterUtilsI.success("发送验证码成功") }
        // The countdown text replaces the code button's label, so the button doubles as the timer
        // display.
        model.countDown.observe(this) { viewBinding.password.code.text = it }
        model.change.observe(this) {
            ToasterUtilsI.success("登录成功")
            // Opens LoginActivity without finishing this screen.
            LoginActivity.start(mActivity)
        }
    }
}
