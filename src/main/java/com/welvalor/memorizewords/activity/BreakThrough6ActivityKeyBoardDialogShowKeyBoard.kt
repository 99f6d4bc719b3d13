/*
 * Zero-argument callback that only calls activity.showKeyBoard.
 */
package com.welvalor.memorizewords.activity

/**
 * 键盘显示控制
 */
class BreakThrough6ActivityKeyBoardDialogShowKeyBoard(private val activity: BreakThrough6Activity) : Function0<Unit> {
    override fun invoke() {
        activity.showKeyBoard()
    }
}
