/*
 * Shows the About screen and wires each row of the Container layout to an action: going back,
 * opening the server dialog once a check passes, loading policy pages in WebActivity, offering an
 * update and uploading logs. A log upload shows a loading indicator and calls model.log(). The
 * indicator is hidden and a toast shown when the model's log LiveData emits. onResume refreshes
 * the update row's label against appUpdateVersionCode.
 */
package com.welvalor.wrongbook.mine.about

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.appUpdateVersionCode
import com.welvalor.wrongbook.core.server.ServerDialog
import com.welvalor.wrongbook.core.update.UpdateDialog
import com.welvalor.wrongbook.core.web.html.WebActivity
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.getAppVersionCode

class AboutActivity : Activity() {

    private val containerLayout by lazy { Container(this) }

    private val model by viewModels<Model>()

    override fun getStatusBarView() = containerLayout.statusBar

    override fun getContainer(): View = containerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener {
            // Hides any loading indicator still showing from a log upload before leaving.
            hideLoading()
            onBackPressed()
        }
        // Each emission closes the loading shown by the log click handler below.
        model.log.observe(this) {
            hideLoading()
            Toast.success("上报日志成功")
        }
        containerLayout.qxb.setOnClickListener {
            // open runs only inside the check callback, so the dialog appears only if check
            // invokes it.
            ServerDialog.check {
                ServerDialog.open(supportFragmentManager)
            }
        }
        containerLayout.agreement.setOnClickListener {
            WebActivity.loadUrl(this, "https://policy.example/yhxy.html")
        }
        containerLayout.privacy.setOnClickListener {
            WebActivity.loadUrl(this, "https://policy.example/yhys.html")
        }
        containerLayout.childPrivacy.setOnClickListener {
            WebActivity.loadUrl(this, "https://policy.example/etys.html")
        }
        containerLayout.update.setOnClickListener {
            // For example, 12 against an installed 11 opens the dialog, while 11 against 11 only
            // toasts.
            if (appUpdateVersionCode > getAppVersionCode(this)) {
                UpdateDialog().show(supportFragmentManager, UpdateDialog::class.java.name)
            } else {
                Toast.success("已是最新版本")
            }
        }
        containerLayout.log.setOnClickListener {
            showLoading()
            model.log()
        }
    }

    override fun onResume() {
        super.onResume()
        if (appUpdateVersionCode > getAppVersionCode(this)) {
            containerLayout.update.content.apply {
                text = "点击更新版本"
                val drawable = CircleDrawable(Color.RED)
                compoundDrawablePadding = 10.dp
                // setCompoundDrawables needs explicit bounds, giving a 12dp red dot 10dp left of
                // the text.
                drawable.setBounds(0, 0, 12.dp, 12.dp)
                setCompoundDrawables(drawable, null, null, null)
            }
        } else {
            containerLayout.update.content.apply {
                text = "已是最新版本"
                // Clears a dot left from an earlier resume that found an update.
                setCompoundDrawables(null, null, null, null)
            }
        }
    }

}
