/*
 * Click handler for the "next" button, with repeat clicks within [time] ms dropped unless the view
 * is Checkable. For study content it saves the current word's mark through
 * reciteLearnInfoEditMark, and SplitSpellNextCallback then decides how to advance. For textbook
 * browsing it moves currentPosition forward locally and reloads the word info.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class SplitSpellFragment4NextClickListener(
    private val clickView: View,
    private val time: Long,
    private val fragment: SplitSpellFragment4,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, except on checkable views
        if (currentTimeMillis - clickView.lastClickTime <= time && clickView !is Checkable) {
            clickView.lastClickTime = currentTimeMillis
            return
        }
        clickView.lastClickTime = currentTimeMillis
        clickView as ShapeTextView
        LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
        if (!fragment.isFromTextbook) {
            fragment.resumeClear()
            // With no selected content, nothing is saved and the index does not move. A null id
            // falls back to an empty string, and a null tagState or wordType falls back to 1.
            fragment.model.getSelectedContent()?.let {
                fragment.model.reciteLearnInfoEditMark(
                    it.id ?: "",
                    it.tagState ?: 1,
                    it.wordType ?: 1,
                    SplitSpellNextCallback(fragment)
                )
            }
        } else {
            // The upper bound is the last position. With totalCount 10, positions 0 to 8 advance,
            // and position 9 only shows a warning.
            if (fragment.currentPosition < fragment.totalCount - 1) {
                fragment.resumeClear()
                fragment.currentPosition++
                fragment.setCurrentPostion(fragment.currentPosition)
                fragment.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是最后1个单词了")
            }
        }
    }
}
