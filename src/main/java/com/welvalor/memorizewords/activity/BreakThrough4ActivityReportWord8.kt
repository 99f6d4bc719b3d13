/*
 * Moves the word exercise on to the next item, optionally after a result dialog for the current
 * word.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import kotlin.jvm.internal.Lambda

class BreakThrough4ActivityReportWord8(
    private val showDialog: Boolean, private val activity: BreakThrough4Activity,
    private val isTimeOut: Boolean
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        if (showDialog) {
            // The lambda given to the dialog makes the same advance as the else branch, so the
            // next item is shown only once the dialog runs it.
            WriteWordsResultDialog(activity.mActivity, false, isTimeOut, activity.correctWord) {
                activity.currentPosition += 1
                activity.setContent()
            }.show()
        } else {
            activity.currentPosition += 1
            activity.setContent()
        }
    }
}
