/*
 * Handles the Next button after the same debounce check used by the other listeners. In textbook
 * mode it moves the fragment's position forward and reloads word info. Otherwise it clears state
 * and saves the selected word's mark on the model, passing NatrualSpellFragment4NextWordAction as
 * the callback that moves the selection on.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment4NextClickListener(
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
        LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
        if (fragment.isFromTextbook) {
            // Positions count from zero: with totalCount=10, positions 0 to 8 advance, and
            // position 9 shows the last-word warning instead.
            if (fragment.currentPosition < fragment.totalCount - 1) {
                fragment.resumeClear()
                // The pre-increment stores the new position on the fragment before
                // setCurrentPostion receives it.
                fragment.setCurrentPostion(++fragment.currentPosition)
                fragment.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是最后1个单词了")
            }
            return
        }
        fragment.resumeClear()
        fragment.model.getSelectedContent()?.let {
            // A missing id is sent as an empty string, and a missing tagState or wordType is sent
            // as 1.
            fragment.model.reciteLearnInfoEditMark(it.id ?: "", it.tagState ?: 1, it.wordType ?: 1, NatrualSpellFragment4NextWordAction(fragment))
        }
    }
}
