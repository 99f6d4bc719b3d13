/*
 * Click handler for the "next" button. A click on the same non-Checkable view within time ms of
 * the last one is dropped. Otherwise it clears the word and meaning fields and moves forward.
 * Outside textbook mode it saves the current word's mark through reciteLearnInfoEditMark, with
 * LetterSpellFragment3NextWordAction as the step to run. In textbook mode it steps currentPosition
 * and loads that word's info.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

internal class NextClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: LetterSpellFragment3,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime: Long = clickedView.lastClickTime
        val intervalTime = currentClickTime - lastClickTime
        // Dropped clicks also update the timestamp, so steady fast tapping stays dropped: with
        // time=500, taps 300 ms apart are all discarded.
        if (intervalTime <= time && clickedView !is Checkable) {
            // 丢弃事件
            clickedView.lastClickTime = currentClickTime
            return
        }
        clickedView.lastClickTime = currentClickTime
        val view1 = this.clickedView as ShapeTextView
        if (!fragment.isFromTextbook) {
            fragment.viewBinding.etWord.setText("")
            fragment.viewBinding.tvMeans.setText("")
            LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
            fragment.model.getSelectedContent()?.also {
                // LetterSpellFragment3NextWordAction is handed over as the callback, so moving on is left to the
                // edit-mark call.
                fragment.model.reciteLearnInfoEditMark(
                    it.id ?: "", it.tagState ?: 1, it.wordType ?: 1, LetterSpellFragment3NextWordAction(fragment)
                )
            }
        } else {
            //取下一个词
            if (fragment.currentPosition < fragment.totalCount - 1) {
                // currentPosition stops at totalCount - 1; on the last word only a warning is
                // shown.
                fragment.viewBinding.etWord.setText("")
                fragment.viewBinding.tvMeans.setText("")
                fragment.currentPosition++
                fragment.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是最后1个单词了")
            }
        }
    }
}
