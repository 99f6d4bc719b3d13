/*
 * Finish handler for the game-mode dialog that just closes the activity.
 */
package com.welvalor.memorizewords.activity

//完成游戏点击退出
internal class SetContentFinishGameDialog(private val activity: BreakThrough6Activity) :
    () -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
