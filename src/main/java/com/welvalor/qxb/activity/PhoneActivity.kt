/*
 * Lets the user change their phone number by requesting an SMS code and then submitting the new
 * number with that code. A text watcher recolors the confirm button as the input length changes.
 * The code view and the confirm button each check for exactly 11 characters before calling the
 * view model. Results come back through three LiveData observers. One shows a toast once the code
 * is sent, one writes the countdown into the code view, and one shows a toast and closes the
 * screen after the change succeeds.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.PhoneActivityContainer
import com.welvalor.qxb.model.PhoneActivityModel
import com.welvalor.qxb.request.Sms
import com.welvalor.qxb.request.UpdateUser

class PhoneActivity : BaseActivity() {
    private val activityContainer by lazy { PhoneActivityContainer(this) }
    private val model: PhoneActivityModel by viewModels()

    override fun getStatusBarView(): View = activityContainer.statusBar
    override fun getContainer(): View = activityContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityContainer.back.setOnClickListener { onBackPressed() }

        model.getSms.observe(this) { ToasterUtils.success("发送验证码成功") }
        // Each countdown value replaces the code view's text, so the view that starts the request
        // also shows the countdown.
        model.countDown.observe(this) { activityContainer.password.code.text = it }
        model.change.observe(this) {
            ToasterUtils.success("手机号修改成功")
            onBackPressed()
        }

        activityContainer.phone.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the length is checked, not the characters, and a null Editable counts as
                // wrong. For example, 10 characters gives grey and 11 gives blue. The invalidate
                // call is needed because changing a Paint's color does not redraw the view by
                // itself.
                if (s?.length == 11) {
                    activityContainer.sure.backgroundPaint.color = 0xFF0C5DEF.toInt()
                    activityContainer.sure.backgroundBorderPaint.color = 0xFF0C5DEF.toInt()
                    activityContainer.sure.invalidate()
                } else {
                    activityContainer.sure.backgroundPaint.color = 0xFFDCDCDC.toInt()
                    activityContainer.sure.backgroundBorderPaint.color = 0xFFDCDCDC.toInt()
                    activityContainer.sure.invalidate()
                }
            }
        })

        activityContainer.password.code.setOnClickListener {
            val phone = activityContainer.phone.input.text.toString()
            // With any length other than 11, no request is sent and only an info toast appears.
            if (phone.length == 11) model.getSms(Sms(phone)) else ToasterUtils.info("请输入正确的手机号")
        }

        activityContainer.sure.setOnClickListener {
            val phone = activityContainer.phone.input.text.toString()
            val sms = activityContainer.password.des.text.toString()
            // The code is passed exactly as typed, even when empty, because only the phone length
            // decides whether the request is sent.
            if (phone.length == 11) model.changePhone(UpdateUser(mobile = phone, code = sms)) else ToasterUtils.info("请输入正确的手机号")
        }
    }
}
