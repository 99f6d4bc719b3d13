/*
 * Advances a BreakThrough1Activity to its next position after a word result, optionally showing a
 * result dialog first.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog

internal class ReportWordCallback(
    private val showDialog: Boolean,
    private val activity: BreakThrough1Activity,
    private val isTimeOut: Boolean,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Here advancing runs only from the dialog's callback, after correctWord and isTimeOut
        // have been passed to the dialog.
        if (showDialog) {
            WriteWordsResultDialog(
                activity.mActivity as Context,
                false,
                isTimeOut,
                activity.correctWord,
            ) { dialog ->
                activity.currentPosition++
                activity.setContent()
            }.show()
        } else {
            // setContent follows the increment, so it reads the new position.
            activity.currentPosition++
            activity.setContent()
        }
    }
}
