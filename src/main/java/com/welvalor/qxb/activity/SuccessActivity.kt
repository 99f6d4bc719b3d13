/*
 * Shows the message passed in the "content" extra. Tapping the agreement view opens a hint dialog
 * whose callback jumps to enterprise WeChat through WeChatUtils1, so the user sees the notice
 * before leaving the app.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.SuccessActivityContainer
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.memorizewords.utils.WeChatUtils1

class SuccessActivity : BaseActivity() {

    private val container by lazy {
        SuccessActivityContainer(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, the text is set to null and the view shows nothing.
        container.content.text.text = intent.getStringExtra("content")

        container.back.setOnClickListener {
            onBackPressed()
        }

        container.content.agreement.setOnClickListener {

            val dialog = HintDialog6(
                "温馨提示",
                "即将跳转微信添加客服。",
                "取消",
                "确定",
                {
                    // This lambda is the only path that leaves the app; HintDialog6 decides which
                    // of its buttons calls it.
                    WeChatUtils1.gotoEnterpriseWechat()
                }
            )
            dialog.show(supportFragmentManager)
        }
    }

    override fun getStatusBarView(): View = container.statusBar
    override fun getContainer(): View  = container
}
