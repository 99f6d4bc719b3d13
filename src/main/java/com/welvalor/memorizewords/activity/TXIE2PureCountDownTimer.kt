/*
 * Counts down on the given text view through MyCountDownTimer, passing l and 500; when it
 * finishes, it fires the xyg view's click handler, but only while play is selected.
 */
package com.welvalor.memorizewords.activity

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.utils.MyCountDownTimer

//听写界面倒计时
class TXIE2PureCountDownTimer(private val activity: TXIE2PureActivity, view: AppCompatTextView?, l: Long) : MyCountDownTimer(view, l, 500){

    override fun onFinish() { //倒计时结束
        //播放状态下，主动点击 xyg
        if (activity.viewBinding.playView.play.isSelected) {
            activity.viewBinding.playView.xyg.callOnClick()
        }
    }

}
