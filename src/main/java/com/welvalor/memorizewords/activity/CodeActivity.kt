/*
 * Screen where the user types an SMS code to log in with the phone number and area code passed in
 * the intent. On creation it requests a code through the model, or in debug builds pre-fills the
 * input instead. Each edit copies the first four typed characters into four separate boxes. Once
 * four or more are present it hides the keyboard, shows a countdown label and calls the model's
 * login. On success it shows a toast and goes back; on failure it stops the countdown and shows a
 * dialog with the error message.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.actor.myandroidframework.utils.ConfigUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.databinding.ActivityCodeBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CodeActivityModel
import com.welvalor.memorizewords.request.Login
import com.welvalor.memorizewords.request.Sms
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.dialog.TipsDialog_1_button
import kotlin.text.getOrNull

class CodeActivity : BaseActivity2<ActivityCodeBinding>() {

    private val model: CodeActivityModel by viewModels()

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Runs 10 seconds with ticks about every second and only drives the loading label; onFinish
     * hides it whether or not login has answered.
     */
    internal val countDownTimer = object : BaseCountDownTimer(10 * 1000L, 995L) {


        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds by integer division, so 9005 ms left shows 9.
            viewBinding.tvLoading.text = "正在获取数据中，请稍等   ${millisUntilFinished / 1000}"
        }

        override fun onFinish() {
            viewBinding.tvLoading.visibility = View.INVISIBLE
        }
    }

    private val phone by lazy {
        intent.getStringExtra("phone").orEmpty()
    }

    private val areaCode by lazy {
        intent.getStringExtra("areaCode").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)


        viewBinding.tvHint2.text = "验证码已发送至  $areaCode  $phone"

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.tvQuick.setOnClickListener {
            onBackPressed()
        }

        model.getSms.observe(this@CodeActivity) {
        }

        model.countDown.observe(this@CodeActivity) {
            if (it == "重新发送") {
                viewBinding.tvHint3.setTextColor(0xFF0360FD.toInt())
            } else {
                viewBinding.tvHint3.setTextColor(0xFF999999.toInt())
            }
            viewBinding.tvHint3.text = it
        }

        viewBinding.tvHint3.setOnClickListener {
            if (viewBinding.tvHint3.text == "重新发送") {
                // The second Sms argument is "0" only when the area code is exactly "+86".
                model.getSms(Sms(phone, if (areaCode == "+86") "0" else "1"))
            }
        }


        viewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // getOrNull yields null past the end, so deleting a character blanks its box: "12"
                // fills boxes 1 and 2 and clears 3 and 4.
                viewBinding.stvCode1.text = s?.getOrNull(0)?.toString()
                viewBinding.stvCode2.text = s?.getOrNull(1)?.toString()
                viewBinding.stvCode3.text = s?.getOrNull(2)?.toString()
                viewBinding.stvCode4.text = s?.getOrNull(3)?.toString()



                // Every edit that leaves four or more characters restarts the timer and sends
                // another login request.
                if ((s?.length ?: 0) >= 4) {
                    KeyboardUtils.hideSoftInput(viewBinding.etPhone)
                    viewBinding.tvLoading.visibility = View.VISIBLE
                    countDownTimer.start()
                    model.smsLogin(Login(
                        mobile = phone,
                        code = s.toString()
                    ), {
                        ToasterUtilsI.success("登录成功")
                        onBackPressed()
                    }, {
                        countDownTimer.cancel()
                        viewBinding.tvLoading.visibility = View.INVISIBLE
                        TipsDialog_1_button(mActivity, it?.message, "请确认后重新输入").show()

                    })
                }
            }


        })
        if (ConfigUtils.IS_APP_DEBUG) {
            viewBinding.etPhone.setText("9510")
        } else {
            model.getSms(Sms(phone, if (areaCode == "+86") "0" else "1"))
        }

    }

    override fun onDestroy() {
        // Stops pending ticks so they no longer update the binding once the activity is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
