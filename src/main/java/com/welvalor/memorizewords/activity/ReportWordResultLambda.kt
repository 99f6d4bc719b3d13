/*
 * Moves the activity to its next word after a result, ignoring the Boolean argument. With
 * showDialog set, a dialog marked incorrect is shown first, and advancing waits for its callback;
 * otherwise advancing happens at once.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.dialog.WriteWordsResultDialog

import kotlin.jvm.functions.Function1

internal class ReportWordResultLambda (
    private val showDialog: Boolean,
    private val activity: BreakThrough2Activity,
    private val isTimeOut: Boolean): Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (showDialog) {
            WriteWordsResultDialog(
                activity.mActivity, isCorrect = false, isTimeOut = isTimeOut,
                correctWord = activity.correctWord
            ) {
                // The position is raised before setContent so that the next word is the one drawn.
                activity.currentPosition++
                activity.setContent()
            }.show()
        } else {
            activity.currentPosition++
            activity.setContent()
        }
    }
}
