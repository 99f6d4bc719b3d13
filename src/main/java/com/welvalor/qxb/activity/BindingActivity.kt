/*
 * Binds a phone number to the openid passed in the launching intent. The user asks for an SMS
 * code, and the model's countdown values then show on the code button. Confirming sends phone,
 * code and openid to the model, and a success result starts LoginActivity.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.BindingActivityContainer
import com.welvalor.qxb.model.BindingActivityModel
import com.welvalor.qxb.request.Login
import com.welvalor.qxb.request.Sms

class BindingActivity: BaseActivity() {
    /**
     * Built on first use and then reused, so the status bar, the content view and all listeners
     * share the same views.
     */
    private val bindingContainer by lazy { BindingActivityContainer(this@BindingActivity) }
    private val model: BindingActivityModel by viewModels()
    /**
     * A missing extra becomes an empty string, which is still sent as openId.
     */
    private val openid by lazy { intent.getStringExtra("openid")?:"" }
    override fun getStatusBarView(): View = bindingContainer.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingContainer.back.setOnClickListener { onBackPressed() }

        model.getSms.observe(this){
            ToasterUtils.success("发送验证码成功")
        }

        model.countDown.observe(this){
            // Each countdown value replaces the code button's text.
            bindingContainer.password.code.text = it
        }

        model.change.observe(this){
            ToasterUtils.success("登录成功")
            // This activity is not finished here, so it stays on the back stack.
            startActivity(Intent(this,LoginActivity::class.java))
        }

        bindingContainer.password.code.setOnClickListener {
            val phone = bindingContainer.phone.des.text.toString()
            // Only the length is checked: a number of 11 characters passes, while one of 10 shows
            // a hint instead.
            if(phone.length==11){
                model.getSms(Sms(phone))
            }else{
                ToasterUtils.info("请输入正确的手机号")
            }
        }

        bindingContainer.sure.setOnClickListener {
            val phone = bindingContainer.phone.des.text.toString()
            val code = bindingContainer.password.des.text.toString()
            if(phone.length==11){
                // The code is sent without any check; only the phone length is validated.
                model.bindingPhone(Login(mobile = phone,code = code,openId = openid))
            }else{
                ToasterUtils.info("请输入正确的手机号")
            }
        }
    }


    override fun getContainer(): View = bindingContainer

    /**
     * Hands this screen's view model to the base activity.
     */
    override fun getBaseModel(): CoreModel = model
}
