/*
 * Shows the about screen: back navigation, three agreement pages opened in WebActivity, a log
 * upload through AboutActivityModel, and an update entry. The update check compares the stored
 * appUpdateVersionCode with the installed version code, both when the entry is clicked and in
 * onResume, so the label and red dot follow that stored value whenever the screen comes back. A
 * loading indicator is shown when the log upload starts and is hidden when model.log emits or the
 * user goes back.
 */
package com.welvalor.qxb.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.AppUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.AboutActivityContainer
import com.welvalor.qxb.dialog.UpdateDialog
import com.welvalor.qxb.mmkv.appUpdateVersionCode
import com.welvalor.qxb.model.AboutActivityModel
import com.welvalor.qxb.web.WebActivity
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable

class AboutActivity : BaseActivity() {
    private val aboutContainer by lazy { AboutActivityContainer(this) }
    private val model by viewModels<AboutActivityModel>()
    override fun getStatusBarView(): View = aboutContainer.statusBar
    override fun getContainer(): View = aboutContainer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aboutContainer.back.setOnClickListener {
            // Hides any loading indicator left by a pending log upload before leaving.
            hideLoading()
            onBackPressed()
        }
        // Each emission of model.log ends the loading started by the log button and shows a
        // success toast.
        model.log.observe(this) {
            hideLoading()
            ToasterUtils.success("上报日志成功")
        }
        aboutContainer.agreement.setOnClickListener {
            WebActivity.loadUrl(this, "https://agreements.example/docs/yhxy.html")
        }
        aboutContainer.privacy.setOnClickListener {
            WebActivity.loadUrl(this, "https://agreements.example/docs/yhys.html")
        }
        aboutContainer.childPrivacy.setOnClickListener {
            WebActivity.loadUrl(this, "https://agreements.example/docs/etys.html")
        }
        aboutContainer.update.setOnClickListener {
            // This is the same comparison as in onResume. Only a stored code strictly greater than
            // the installed one opens UpdateDialog; an equal or lower code shows a toast instead.
            if (appUpdateVersionCode > AppUtils.getAppVersionCode()) {
                val dialog = UpdateDialog()
                dialog.show(supportFragmentManager)
            } else ToasterUtils.success("已是最新版本")
        }
        aboutContainer.log.setOnClickListener {
            showLoading()
            model.log()
        }
    }


    override fun onResume() {
        super.onResume()
        // This is re-evaluated on every resume, not only in onCreate.
        if (appUpdateVersionCode > AppUtils.getAppVersionCode()) {
            aboutContainer.update.content.text = "点击更新版本"
            // Red dot in front of the text marks an available update
            aboutContainer.update.content.setCompoundDrawables(CircleDrawable(Color.RED).run {
                aboutContainer.update.content.compoundDrawablePadding = 10.dp
                // setCompoundDrawables draws with the drawable's own bounds, so the dot must be
                // given a 12 dp square here, placed 10 dp before the text.
                setBounds(0, 0, 12.dp, 12.dp)
                this
            }, null, null, null)
        } else {
            aboutContainer.update.content.text = "已是最新版本"
            // Clears the dot that an earlier resume may have set.
            aboutContainer.update.content.setCompoundDrawables(null, null, null, null)
        }
    }
}
