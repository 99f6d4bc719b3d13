/*
 * A callback run on a result that moves the host to its next position and redraws it, either at
 * once or after a result dialog closes.
 */
package com.welvalor.memorizewords.activity

import android.content.DialogInterface
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog

internal class ReportWordResultAction(
    private val host: BreakThrough7Activity,
    private val showDialog: Boolean,
    private val isTimeOut: Boolean,
) : (Any?) -> Unit {
  override fun invoke(result: Any?) {
    if (showDialog) {
      WriteWordsResultDialog(
          host.mActivity, false, isTimeOut, host.correctWord,
          dismissListener = DialogInterface.OnDismissListener {
            // Advancing in the dismiss listener holds the next item back until the dialog closes.
            host.currentPosition++
            host.setContent()
          }).show()
    } else {
      host.currentPosition++
      host.setContent()
    }
  }
}
