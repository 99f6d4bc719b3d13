/*
 * Reveals the answer on a debounced click. It switches the key icon to its yellow drawable, makes
 * the answer text and image visible and starts the fragment's countdown timer.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * 字母拼写模式答案按钮点击监听
 */
class ClickCountDownListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment2
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val cTime = System.currentTimeMillis()

        // The click passes only after more than time milliseconds since the last one, or always
        // when the target is Checkable.
        if (cTime - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = cTime

            // 单击

            (target as ShapeImageView).also {
                fragment.viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
                fragment.viewBinding.tvAnswer.visibility = View.VISIBLE
                fragment.viewBinding.ivAnswer.visibility = View.VISIBLE
                // LetterSpellCountDownTimer's onFinish undoes these three view changes: it sets
                // the black key icon and hides the answer text and image.
                fragment.countDownTimer.start()
            }
        } else {
            // The timestamp is updated even for a dropped click, so rapid tapping keeps resetting
            // the wait.
            target.lastClickTime = cTime

            // 双击
        }
    }
}
