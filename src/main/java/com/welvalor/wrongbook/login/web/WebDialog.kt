/*
 * Shows the same kind of panel in a plain AppCompatDialog, sized and animated through its window
 * attributes, and loads the page into the web view. A single listener receives true for the right
 * button and false for the left. Each tap is followed by dismiss.
 */
package com.welvalor.wrongbook.login.web

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import com.welvalor.wrongbook.core.R
import androidx.appcompat.app.AppCompatDialog
import com.evrorel.display.extension.dp

internal class WebDialog(
  private val activity: Activity,
  private val url: String,
  private val listener: (Boolean) -> Unit
) : AppCompatDialog(activity) {

  private val container by lazy {
    Container(activity)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(container)

    window?.run {

      // Clearing the window background and the decor padding lets the panel's own rounded
      // background form the dialog's edge.
      setBackgroundDrawable(null)
      decorView.setPadding(0, 0, 0, 0)

      attributes?.apply {
        width = 600.dp
        height = 1000.dp
        windowAnimations = R.style.dialog_down_slip_anim
        gravity = Gravity.CENTER
        dimAmount = 0.2F
        alpha = 1F
      }?.let {
        // Assigning the edited attributes back is what makes the window apply them.
        attributes = it
      }

    }

    initWeb()

    container.cancel.setOnClickListener {
      listener(false)
      dismiss()
    }
    container.sure.setOnClickListener {
      listener(true)
      dismiss()
    }
  }

  override fun onStart() {
    super.onStart()
    // Resumes the web view on each start, pairing with the pause in onStop.
    container.content.onResume()
  }

  override fun onStop() {
    super.onStop()
    container.content.run {
      onPause()
      stopLoading()
      removeAllViews()
      destroy()
    }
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
