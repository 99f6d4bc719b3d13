/*
 * Handles the Previous button after the shared debounce check. In textbook mode it moves the
 * fragment's position back and reloads word info. Otherwise it clears state and, only when the
 * button label matches, saves the selected word's mark with
 * NatrualSpellFragment4PreviousWordAction as the callback.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment4PreviousClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: NatrualSpellFragment4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = now
            return
        }
        target.lastClickTime = now
        val target = target as ShapeTextView
        if (fragment.isFromTextbook) {
            // Position 0 is the first word, so at that position the listener only shows a warning.
            if (fragment.currentPosition > 0) {
                fragment.resumeClear()
                fragment.setCurrentPostion(--fragment.currentPosition)
                fragment.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是第1个单词了")
            }
            return
        }
        fragment.resumeClear()
        // The mark is saved only when tvPrevious reads exactly 上一个; any other label runs
        // tvPrevious's own click handler through callOnClick.
        if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
            fragment.model.getSelectedContent() ?. let {
                fragment.model.reciteLearnInfoEditMark(it.id ?: "", it.tagState ?: 1, it.wordType ?: 1, NatrualSpellFragment4PreviousWordAction(fragment))
            }
        } else {
            fragment.viewBinding.tvPrevious.callOnClick()
        }
    }
}
