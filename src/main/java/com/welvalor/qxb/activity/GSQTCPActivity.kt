/*
 * Shows a screen with a back button and two entries. Each entry opens the market page for a fixed
 * package name through jumpToMarket.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.GSQTCPActivityContainer
import com.welvalor.qxb.extension.jumpToMarket

class GSQTCPActivity : BaseActivity() {

  private val containerLayout by lazy { GSQTCPActivityContainer(this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    containerLayout.back.setOnClickListener {
      // Hides any loading indicator before leaving the screen.
      hideLoading()
      onBackPressed()
    }
    containerLayout.ctb.setOnClickListener {
      jumpToMarket("com.welvalor.wrongbook")
    }
    containerLayout.bdc.setOnClickListener {
      jumpToMarket("com.welvalor.memorizewords")
    }
  }

  override fun getStatusBarView(): View = containerLayout.statusBar

  override fun getContainer(): View = containerLayout

}
