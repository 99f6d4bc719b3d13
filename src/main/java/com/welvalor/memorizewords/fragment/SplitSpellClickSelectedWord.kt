/*
 * Debounced click listener that moves the spelling fragment on to the next word. Outside textbook
 * mode it clears the fragment, then sends the selected content's mark to the model with a
 * next-word action as the callback; in textbook mode it advances the fragment's position and loads
 * that word's info, warning at the last word.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellClickSelectedWord(
        val clickedView: View,
        val time: Long,
        val fragment: SplitSpellFragmentPure4
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        // Checkable views always pass; any other click within time ms of the previous one is
        // ignored, but its time is still stored.
        if (currentClickTime - clickedView.lastClickTime > time ||
                clickedView is Checkable) {
            clickedView.lastClickTime = currentClickTime
            LogUtils.error("selectedIndex=" + fragment.model.selectedIndex + ", contentSize=" + fragment.model.contents.size)
            if (!fragment.isFromTextbook) {
                fragment.resumeClear()
                val selectedContent = fragment.model.getSelectedContent()
                if (selectedContent != null) {
                    // A missing id is sent as an empty string and a missing tagState or wordType
                    // as 1; with no selected content nothing is sent.
                    fragment.model.reciteLearnInfoEditMark(selectedContent.id ?: "", selectedContent.tagState ?: 1, selectedContent.wordType
                            ?: 1, SplitSpellFragmentPure4NextWordAction(fragment))
                }
            } else {
                // With totalCount 10, positions 0 to 8 advance to the next index, while position 9
                // only shows the warning.
                if (fragment.currentPosition < fragment.totalCount - 1) {
                    fragment.resumeClear()
                    // The position is changed before setCurrentPostion and wordLexiconGetWordInfo
                    // run, so both see the new index.
                    fragment.currentPosition = fragment.currentPosition + 1
                    fragment.setCurrentPostion(fragment.currentPosition)
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        } else {
            clickedView.lastClickTime = currentClickTime
        }
    }

}
