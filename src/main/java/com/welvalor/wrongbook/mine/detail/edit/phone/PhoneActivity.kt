/*
 * Lets the user enter a new 11-digit phone number and a 6-digit code, ask for the code, and submit
 * the change. Clicks on the code label and on the confirm button read the two text fields from
 * layout, check their lengths, and only then call model. The model's observed values drive what
 * happens next: a toast after the code is sent, countdown text written into the code label, and a
 * toast and closing the screen once the change succeeds.
 */
package com.welvalor.wrongbook.mine.detail.edit.phone

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.request.Sms
import com.welvalor.wrongbook.mine.request.UpdateUser

class PhoneActivity : Activity() {

    private val layout by lazy { Container(this) }

    private val model by viewModels<Model>()

    override fun getStatusBarView(): View = layout.statusBar

    override fun getContainer(): View = layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout.back.setOnClickListener { onBackPressed() }
        model.getSms.observe(this) { Toast.success("发送验证码成功") }
        // Each emitted value replaces the code label's text, so the label shows whatever countdown
        // string the model produces.
        model.countDown.observe(this) {
            layout.password.code.text = it
        }
        model.change.observe(this) {
            Toast.success("手机号修改成功")
            onBackPressed()
        }
        layout.password.code.setOnClickListener {
            val phone = layout.phone.des.text.toString()
            // Only the length is checked here; the field's number input type and 11-character
            // filter limit what can be typed.
            if (phone.length == 11) {
                model.getSms(Sms(phone))
            } else Toast.info("请输入正确的手机号")
        }
        layout.sure.setOnClickListener {
            val phone = layout.phone.des.text.toString()
            val code = layout.password.des.text.toString()
            // The phone is checked before the code, so when both are wrong only the phone message
            // appears.
            when {
                phone.length != 11 -> Toast.info("请输入正确的手机号")
                code.length != 6 -> Toast.info("请输入正确的验证码")
                else -> model.changePhone(UpdateUser(mobile = phone, code = code))
            }
        }
    }
}
