/*
 * Shows a small indeterminate spinner on a dark rounded background in a dialog window with the dim
 * behind it cleared. The spinner is created lazily on the first view() call, which requires an
 * attached activity.
 */
package com.welvalor.wrongbook.core.loading

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class LoadingDialog : Dialog(90.dp, 90.dp, dimAmount = 0f, cancelable = false) {
  private val progress by lazy {
    ProgressBar(requireActivity()).apply {
      // The hex literal is above Int.MAX_VALUE, so Kotlin types it as Long, and toInt() keeps the
      // same 32 bits as the color int.
      indeterminateTintList = ColorStateList.valueOf(0xff296cd6.toInt())

      background = RoundRectDrawable(0xff111111.toInt(), 10f.dp)

      val padding = 12.dp

      // The same inset on every side keeps the spinner off the edges of the rounded background.
      setPadding(padding, padding, padding, padding)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
    return super.onCreateDialog(savedInstanceState).also { dialog ->
      dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
  }

  override fun view(): View = progress
}
