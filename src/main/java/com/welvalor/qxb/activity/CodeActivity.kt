/*
 * Screen where the user enters a four-character SMS code sent to the phone number from the intent.
 * The input field's text is mirrored into four single-character cells. At four characters the
 * keyboard hides, a looping loading label starts and the model is asked to log in with the code.
 * Model LiveData drives the resend label's text and color, and a successful login closes the
 * screen.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.lxj.xpopup.util.KeyboardUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.CodeActivityContainer
import com.welvalor.qxb.model.CodeActivityModel
import com.welvalor.qxb.request.Login
import com.welvalor.qxb.request.Sms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 短信验证码
 */
class CodeActivity : BaseActivity() {

    private val container by lazy { CodeActivityContainer(this) }
    private val model: CodeActivityModel by viewModels()
    /**
     * Falls back to an empty string when the extra is missing, so the hint and SMS requests still
     * run with a blank number.
     */
    private val phone: String by lazy { intent.getStringExtra("phone") ?: "" }
    /**
     * Holds the loading-label loop so a later four-character entry or onDestroy can cancel it.
     */
    private var loadingJob: Job? = null

    override fun getStatusBarView(): View = container.statusBar

    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        container.hint2.text = "验证码已发送至  $phone"

        container.back.setOnClickListener {
            onBackPressed()
        }

        container.quick.setOnClickListener {
            super.onBackPressed()
        }

        model.getSms.observe(this) {

        }

        // The model emits either the resend text or some other label, such as a countdown. Only
        // the exact resend text gets the first color and everything else gets grey. The click
        // handler below compares against the same string.
        model.countDown.observe(this) {
            if (it == "重新发送") {
                container.hint3.setTextColor(0xff0360fd.toInt())
            } else {
                container.hint3.setTextColor(0xff999999.toInt())
            }
            container.hint3.text = it
        }

        model.smsLogin.observe(this) {
            ToasterUtils.success("登录成功")
            onBackPressed()
        }

        // Taps only request a new SMS while the label shows the resend text, so taps during a
        // countdown do nothing.
        container.hint3.setOnClickListener {
            if (container.hint3.text == "重新发送") {
                model.getSms(Sms(phone))
            }
        }

        // Despite its name, this field holds the typed code, not the phone number.
        container.phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null or over-length text matches no branch and leaves the cells as they are.
                // For example, "951" fills three cells and clears the fourth.
                when (s?.length) {
                    4 -> {
                        container.code1.text = s[0].toString()
                        container.code2.text = s[1].toString()
                        container.code3.text = s[2].toString()
                        container.code4.text = s[3].toString()
                        KeyboardUtils.hideSoftInput(container.phone)
                        container.loading.visibility = View.VISIBLE
                        // Cancels any earlier loop so that re-entering four characters does not
                        // stack loops.
                        loadingJob?.cancel()
                        loadingJob = GlobalScope.launch(Dispatchers.IO) {
                            var num = 10
                            while (true) {
                                // Each tick posts to the main thread because it touches views. The
                                // counter shows 10, 9 … 1 and then wraps back to 10, repeating
                                // until the job is cancelled.
                                this.launch(Dispatchers.Main) {
                                    container.loading.text = "正在获取数据中，请稍等   $num"
                                    num--
                                    if (num == 0) num = 10
                                }
                                delay(1000)
                            }
                        }
                        // Sent right after the loop starts. The smsLogin observer toasts and
                        // closes the screen on success.
                        model.smsLogin(Login(code = s.toString(), mobile = phone))
                    }

                    3 -> {
                        container.code1.text = s[0].toString()
                        container.code2.text = s[1].toString()
                        container.code3.text = s[2].toString()
                        container.code4.text = ""
                    }

                    2 -> {
                        container.code1.text = s[0].toString()
                        container.code2.text = s[1].toString()
                        container.code3.text = ""
                        container.code4.text = ""
                    }

                    1 -> {
                        container.code1.text = s[0].toString()
                        container.code2.text = ""
                        container.code3.text = ""
                        container.code4.text = ""
                    }

                    0 -> {
                        container.code1.text = ""
                        container.code2.text = ""
                        container.code3.text = ""
                        container.code4.text = ""
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // In debug builds no SMS is requested. A fixed code is typed into the field instead, which
        // runs the four-character branch and logs in at once.
        if (ConfigUtils.IS_APP_DEBUG) {
            container.phone.setText("9510")
        } else {
            model.getSms(Sms(phone))
        }
    }

    override fun onDestroy() {
        // Stops the loop before teardown so it no longer posts updates to this screen's views.
        loadingJob?.cancel()
        super.onDestroy()
    }
}
