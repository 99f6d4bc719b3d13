/*
 * Runs the account-deletion screen. The user must type a fixed confirmation phrase, and the
 * confirm button switches between two colors to show whether the text matches. Tapping the button
 * while it matches opens a confirmation dialog whose callback calls unsubscribeUser. When the
 * model's unsubscribe signal fires, the screen logs out locally, shows a success toast and starts
 * MainActivity.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.UnsubscribeActivityContainer
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.mmkv.exitLogin
import com.welvalor.qxb.model.UnsubscribeActivityModel

class UnsubscribeActivity : BaseActivity() {

    private val containerLayout by lazy { UnsubscribeActivityContainer(this) }
    internal val model by viewModels<UnsubscribeActivityModel>()
    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = containerLayout

    override fun getStatusBarView(): View = containerLayout.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        // The confirm button is highlighted only once the exact confirmation phrase is typed
        containerLayout.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Compares the whole text exactly, so partial text or extra spaces keep the lighter
            // color. invalidate is needed because changing the paints alone does not redraw the
            // button.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() == "我已明确风险并确定注销巧学宝账号") {
                    containerLayout.sure.backgroundPaint.color = 0xff0c5def.toInt()
                    containerLayout.sure.backgroundBorderPaint.color = 0xff0c5def.toInt()
                    containerLayout.sure.invalidate()
                } else {
                    containerLayout.sure.backgroundPaint.color = 0xff82b0fe.toInt()
                    containerLayout.sure.backgroundBorderPaint.color = 0xff82b0fe.toInt()
                    containerLayout.sure.invalidate()
                }
            }
        })
        // The button takes clicks whatever its color, so the text is checked again here. A
        // mismatch does nothing.
        containerLayout.sure.setOnClickListener {
            if (containerLayout.input.text.toString() == "我已明确风险并确定注销巧学宝账号") {
                // unsubscribeUser is only reached through the lambda handed to the dialog, so no
                // request is made until the dialog invokes it.
                val dialog = HintDialog6("是否确定注销账号", "该操作不可逆，\n注销后当前账号下所有数据将被删除", "取消", "注销", {
                    model.unsubscribeUser()
                })
                dialog.show(supportFragmentManager)
            }
        }

        model.unsubscribe.observe(this) {
            // exitLogin runs before the toast and navigation.
            exitLogin()
            ToasterUtils.success("账号注销成功")
            // This activity is not finished here, so it stays under MainActivity on the back
            // stack.
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

}
