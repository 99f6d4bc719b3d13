/*
 * Shows the panel as a 600.dp by 1000.dp dialog and loads the given page into its web view.
 * Tapping a button runs the sure or cancel callback, then closes the dialog. The web view is
 * paused, resumed and torn down along with the dialog's lifecycle.
 */
package com.welvalor.wrongbook.login.sms.web

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

internal class WebDialog(
  private val url: String = "",
  private val sure: () -> Unit = {},
  private val cancel: () -> Unit = {}
) : Dialog(600.dp, 1000.dp, R.style.dialog_down_slip_anim) {

  // The container is built on first use from view(), so it needs the host activity to be attached
  // by then.
  private val container by lazy {
    Container(requireActivity())
  }

  override fun view(): View {
    return container
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Brought back by the system, the page and its callbacks are gone: close it.
    if (savedInstanceState != null) dismiss()

    initWeb()

    container.cancel.setOnClickListener {
      cancel()
      dismiss()
    }
    container.sure.setOnClickListener {
      sure()
      dismiss()
    }
  }

  override fun onResume() {
    super.onResume()
    container.content.onResume()
  }

  override fun onPause() {
    super.onPause()
    container.content.onPause()
  }

  override fun onDestroy() {
    // The web view stops loading and drops its child views before destroy, so it does no further
    // work once the dialog is gone.
    container.content.run {
      stopLoading()
      removeAllViews()
      destroy()
    }
    super.onDestroy()
  }

  private fun initWeb() {

    container.content.run {
      settings?.run {
        useWideViewPort = true
        loadWithOverviewMode = true
        javaScriptEnabled = true
      }
      loadUrl(url)
    }

  }

}
