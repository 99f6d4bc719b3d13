/*
 * Shows a confirmation screen. Back closes it, and the confirm button opens UnsubscribeActivity.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.ZXTSActivityContainer

class ZXTSActivity : BaseActivity() {
    override fun getStatusBarView(): View = activityContainer.statusBar
    private val activityContainer by lazy { ZXTSActivityContainer(this) }
    override fun getContainer(): View = activityContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContainer.back.setOnClickListener {
            onBackPressed()
        }
        activityContainer.sure.setOnClickListener {
            // Nothing is finished here, so going back from UnsubscribeActivity returns to this
            // screen.
            startActivity(Intent(this,UnsubscribeActivity::class.java))
        }
    }

}
