/*
 * Lets the user delete their account only after typing a fixed confirmation phrase exactly into
 * the input field. While the user types, a text watcher recolors the confirm button. A click
 * re-checks the same phrase and opens a confirmation dialog, whose callback asks the model to
 * unsubscribe. The model's unsubscribe LiveData then drives the logout, the success toast and the
 * return to the main screen. The phrase appears twice, in afterTextChanged and in the click
 * handler, so both copies must change together.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.welvalor.memorizewords.container.UnsubscribeActivityContainer
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.mmkv.exitLogin
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.UnsubscribeActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class UnsubscribeActivity : BaseActivity() {
    private val container2: UnsubscribeActivityContainer by lazy { UnsubscribeActivityContainer(this) }
    internal val model: UnsubscribeActivityModel by viewModels()
    override fun getStatusBarView(): View {
        return container2.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        container2.back.setOnClickListener { activity.onBackPressed() }
        container2.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The comparison is exact, so any extra character, including a trailing space,
                // leaves the button in its other color.
                if (s.toString() == "我已明确风险并确定注销巧学背单词账号") {
                    // Both the fill and border paints get the same color, and invalidate() then
                    // requests a redraw so the new colors show.
                    container2.sure.backgroundPaint.color = 0xff0c5def.toInt()
                    container2.sure.backgroundBorderPaint.color = 0xff0c5def.toInt()
                    container2.sure.invalidate()
                } else {
                    container2.sure.backgroundPaint.color = 0xff82b0fe.toInt()
                    container2.sure.backgroundBorderPaint.color = 0xff82b0fe.toInt()
                    container2.sure.invalidate()
                }
            }

        })
        // The color only signals a match, so a click with a wrong phrase does nothing here.
        container2.sure.setOnClickListener {
            if (container2.input.text.toString() == "我已明确风险并确定注销巧学背单词账号") {
                TipsDialog3(
                    mActivity,
                    "是否确定注销账号？注销后所有数据将消失，且无法找回"
                ) {
                    model.unsubscribeUser()
                }.show()
            }
        }
        // Runs each time unsubscribe posts a value, and clears the login state before navigating
        // away.
        model.unsubscribe.observe(this) {
            exitLogin()
            ToasterUtilsI.success("账号注销成功")
            MainActivity.startActivity(mActivity)
        }
    }

    override fun getContainer(): View {
        return container2
    }
}
