/*
 * Handles a debounced click that moves to the next word. It takes one of two paths, depending on
 * whether the fragment came from a textbook.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class SpellNextWordClickListener(
    private val clickedView: View,
    private val time: Long,
    val fragment: NatrualSpellFragmentPure4,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 优先做防止双击判断
        val currentTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        // 两次点击大于规定的时间间隔
        if (currentTime - lastClickTime > time || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime

            LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
            // Outside textbook mode, it marks the selected content through the model and passes
            // the next-word action as the callback. If nothing is selected, nothing is sent.
            if (!fragment.isFromTextbook) {
                fragment.resumeClear()
                // If a field is missing, the id is sent as an empty string, and the tag state and
                // word type are sent as 1.
                fragment.model.getSelectedContent()?.let { bean ->
                    fragment.model.reciteLearnInfoEditMark(
                        bean.id ?: "",
                        bean.tagState ?: 1, bean.wordType ?: 1,
                        NatrualSpellFragmentPure4NextWordAction(fragment)
                    )
                }
            } else {
                // In textbook mode, the fragment's position index moves forward. With totalCount
                // 10, positions 0 to 8 advance and position 9 shows the last-word warning.
                if (fragment.currentPosition < fragment.totalCount - 1) {
                    // resumeClear runs before the position or mark changes, in both paths.
                    fragment.resumeClear()
                    fragment.currentPosition += 1
                    fragment.setCurrentPostion(fragment.currentPosition)
                    // The new position is set on the fragment before the word info for it is
                    // requested.
                    fragment.wordLexiconGetWordInfo()
                } else {
                    // At the end of the list, the position stays where it is and only a warning
                    // toast is shown.
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        } else {
            // A dropped click still records its time, which extends the blocked window.
            clickedView.lastClickTime = currentTime
        }
    }
}
