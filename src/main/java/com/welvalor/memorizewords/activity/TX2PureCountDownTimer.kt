/*
 * Runs a MyCountDownTimer over the given text view and length, passing 500 as its third argument;
 * when it finishes, it fires the xyg button's click listener, but only while the play button is
 * selected.
 */
package com.welvalor.memorizewords.activity

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.MyCountDownTimer

class TX2PureCountDownTimer(
    private val activity: TX2PureActivity,
    view: AppCompatTextView?,
    l: Long
) : MyCountDownTimer(view, l, 500) {

    override fun onFinish() {
        //播放中时，模拟点击xyg按钮
        if (activity.viewBinding.playView.play.isSelected) {
            activity.viewBinding.playView.xyg.callOnClick()
        }
    }
}
