/*
 * Click handler for the "previous" button, with the same debounce as the next button. Outside
 * textbook mode, when the button label matches the expected text, it saves the current word's mark
 * and passes LetterSpellFragment3PreviousWordAction to step back. In textbook mode it decrements
 * currentPosition, stopping at 0, and reloads word info.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

internal class PreviousClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: LetterSpellFragment3,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime: Long = clickedView.lastClickTime
        val intervalTime = currentClickTime - lastClickTime
        if (intervalTime <= time && clickedView !is Checkable) {
            // 丢弃事件
            clickedView.lastClickTime = currentClickTime
            return
        }
        clickedView.lastClickTime = currentClickTime
        val view1 = this.clickedView as ShapeTextView
        val isFromTextBook = fragment.isFromTextbook
        if (!isFromTextBook) {
            fragment.viewBinding.etWord.setText("")
            fragment.viewBinding.tvMeans.setText("")
            if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                fragment.model.getSelectedContent()?.also {
                    fragment.model.reciteLearnInfoEditMark(
                        it.id ?: "", it.tagState ?: 1, it.wordType ?: 1, LetterSpellFragment3PreviousWordAction(fragment)
                    )
                }
            } else {
                // Any other label hands the click to tvPrevious's own listener through
                // callOnClick.
                fragment.viewBinding.tvPrevious.callOnClick()
            }
        } else {
            //取上一个词
            if (fragment.currentPosition > 0) {
                // The fields are cleared only when a step back is possible; at position 0 only a
                // warning is shown.
                fragment.viewBinding.etWord.setText("")
                fragment.viewBinding.tvMeans.setText("")
                fragment.currentPosition--
                fragment.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是第1个单词了")
            }
        }
    }
}
