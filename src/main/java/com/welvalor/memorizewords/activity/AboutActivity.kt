/*
 * Runs the about screen: a back button, three agreement pages opened in WebActivity, an update
 * entry and a log upload entry. Whether an update exists is worked out from the stored
 * appUpdateVersionInfo both on click and in onResume, so the label is refreshed each time the
 * screen comes back to the foreground. Log upload shows the loading dialog and calls model.log().
 * When the model's log LiveData emits, the dialog is hidden and a success toast is shown.
 */
package com.welvalor.memorizewords.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels

import com.welvalor.memorizewords.container.AboutActivityContainer
import com.welvalor.memorizewords.dialog.UpdateDialog2
import com.welvalor.memorizewords.mmkv.appUpdateVersionInfo
import com.welvalor.memorizewords.model.AboutActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.web.WebActivity
import com.evrorel.display.extension.dp
import com.evrorel.drawable.CircleDrawable
import com.evrorel.extension.appVersionCode

class AboutActivity : BaseActivity() {
    private val aboutContainer by lazy { AboutActivityContainer(this) }
    private val model by viewModels<AboutActivityModel>()
    
    override fun getContainer() = aboutContainer
    override fun getBaseModel() = model
    override fun getStatusBarView() = aboutContainer.statusBar
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aboutContainer.back.setOnClickListener {
            // Hides the loading dialog first so that a log upload still in progress does not leave
            // its dialog on screen when leaving.
            hideLoading()
            onBackPressed()
        }
        model.log.observe(this) {
            hideLoading()
            ToasterUtilsI.success("上报日志成功")
        }
        aboutContainer.agreement.setOnClickListener {
            WebActivity.loadUrl(this, "https://docs.example/bdc/yhxy.html")
        }
        aboutContainer.privacy.setOnClickListener {
            WebActivity.loadUrl(this, "https://docs.example/bdc/yhys.html")
        }
        aboutContainer.childPrivacy.setOnClickListener {
            WebActivity.loadUrl(this, "https://docs.example/bdc/etys.html")
        }
        aboutContainer.update.setOnClickListener {
            // newVersion is parsed as a Long, and null or non-numeric values count as 0, so an
            // update is offered only when it is strictly greater than appVersionCode. For example,
            // "12" against version code 11 opens the dialog, while "1.2" parses to 0 and does not.
            if (appUpdateVersionInfo?.newVersion.let { it?.toLongOrNull() ?: 0L } > appVersionCode) {
                UpdateDialog2().show(supportFragmentManager)
            } else {
                ToasterUtilsI.success("已是最新版本")
            }
        }
        aboutContainer.log.setOnClickListener {
            showLoading()
            model.log()
        }
    }
    
    override fun onResume() {
        super.onResume()
        if (appUpdateVersionInfo?.newVersion.let { it?.toLongOrNull() ?: 0L } > appVersionCode) {
            aboutContainer.update.content.text = "点击更新版本"
            aboutContainer.update.content.compoundDrawablePadding = 10.dp
            // Bounds are set on the drawable because setCompoundDrawables draws drawables with the
            // bounds they already have and does not apply intrinsic sizes.
            aboutContainer.update.content.setCompoundDrawables(
                CircleDrawable(Color.RED).apply {
                    setBounds(0, 0, 12.dp, 12.dp)
                },
                null,
                null,
                null
            )
        } else {
            aboutContainer.update.content.text = "已是最新版本"
            aboutContainer.update.content.setCompoundDrawables(
                null, null, null, null
            )
        }
    }
}
