/*
 * Binds a phone number to the account given by the "openid" intent extra, using the Container's
 * widgets and the binding Model. onCreate connects the clicks to model calls. It also observes
 * three model streams: SMS sent, countdown text and binding success. A code request needs an
 * 11-character phone number, and binding also needs a 6-character code.
 */
package com.welvalor.wrongbook.login.binding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.request.Login
import com.welvalor.wrongbook.core.request.Sms

class BindingActivity : Activity() {

    private val bindingContainer by lazy {

        Container(this)
    }

    override fun getContainer(): View = bindingContainer
    private val model: Model by viewModels()
    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model
    override fun getStatusBarView(): View? = bindingContainer.statusBar

    /**
     * Read once, on first use. A missing extra becomes an empty string, and that empty string is
     * still sent as openId in the bind request.
     */
    private val openid by lazy {

        intent.getStringExtra("openid") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        bindingContainer.back.setOnClickListener {

            onBackPressed()
        }
        model.getSms.observe(this) {

            Toast.success("发送验证码成功")
        }
        // Each countdown value replaces the text of the get-code button.
        model.countDown.observe(this) {

            bindingContainer.password.code.text = it
        }
        model.change.observe(this) {

            Toast.success("登录成功")
            startActivity(Intent(this, Class.forName("com.welvalor.qxb.activity.LoginActivity")))
        }
        bindingContainer.password.code.setOnClickListener {

            val phone = bindingContainer.phone.des.text.toString()

            // Only the length is checked, so any 11 characters pass.
            if (phone.length == 11) {

                model.getSms(Sms(phone))
            } else {

                Toast.info("请输入正确的手机号")
            }
        }
        // The phone number is checked before the code, so when both are wrong only the phone
        // message shows.
        bindingContainer.sure.setOnClickListener {

            val phone = bindingContainer.phone.des.text.toString()

            val code = bindingContainer.password.des.text.toString()

            if (phone.length != 11) {

                Toast.info("请输入正确的手机号")
            } else if (code.length != 6) {

                Toast.info("请输入正确的验证码")
            } else {

                model.bindingPhone(Login(openId = openid, mobile = phone, code = code))
            }
        }
    }

}
