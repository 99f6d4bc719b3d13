/*
 * Shows a screen whose views come from GSQTCPActivityContainer and wires its buttons. The back
 * button hides any loading indicator and then performs normal back navigation. The qxb and ctb
 * buttons each call jumpToMarket with a fixed package id.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.view.View
import com.welvalor.memorizewords.container.GSQTCPActivityContainer
import com.welvalor.memorizewords.extension.jumpToMarket
import com.welvalor.memorizewords.model.BaseModel

class GSQTCPActivity : BaseActivity() {
    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun getStatusBarView(): View {
        return activityContainer.statusBar
    }

    /**
     * Lazy, so the container is built from this activity when getStatusBarView, getContainer or
     * onCreate first reads it.
     */
    private val activityContainer by lazy { GSQTCPActivityContainer(this) }
    override fun getContainer() = activityContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityContainer.back.setOnClickListener {
            hideLoading()
            onBackPressed()
        }

        activityContainer.qxb.setOnClickListener {
            jumpToMarket("com.welvalor.qxb")
        }
        activityContainer.ctb.setOnClickListener {
            jumpToMarket("com.welvalor.wrongbook")
        }
    }
}
