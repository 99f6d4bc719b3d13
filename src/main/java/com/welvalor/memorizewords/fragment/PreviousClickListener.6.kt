/*
 * Steps back one word after the debounce check, by one of two routes. Outside textbook mode the
 * current state is cleared, and the selected word's mark is saved through reciteLearnInfoEditMark
 * when the previous button shows its default label. PreviousWordAction then runs as the follow-up.
 * In textbook mode, currentPosition is decremented locally and the word info is reloaded.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class PreviousClickListener(private val clickedView: View, private val time: Long, private val pure: SplitSpellFragmentPure4) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTime
            return
        }
        clickedView.lastClickTime = currentTime
        val shapeTextView = clickedView as ShapeTextView
        if (!pure.isFromTextbook) {
            pure.resumeClear()
            if (pure.viewBinding.tvPrevious.text.toString() == "上一个") {
                pure.model.getSelectedContent()?.let {
                    // A missing id, tagState or wordType falls back to an empty string, 1 and 1
                    // respectively.
                    pure.model.reciteLearnInfoEditMark(it.id
                        ?: "", it.tagState
                        ?: 1, it.wordType ?: 1, PreviousWordAction(pure))
                }
            } else {
                pure.viewBinding.tvPrevious.callOnClick()
            }
        } else {
            // At position 0 nothing moves and only a warning toast is shown.
            if (pure.currentPosition > 0) {
                pure.resumeClear()
                pure.setCurrentPostion(--pure.currentPosition)
                pure.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是第1个单词了")
            }
        }
    }
}
