/*
 * Moves the speech evaluation screen to the next word after a debounced tap. The word source is
 * chosen in order: the owner's datasIds, then its datas, then the model. List and textbook modes
 * move currentPosition and reload word info. Plain model mode saves the current word's mark first
 * and lets SpeechIseFragmentNextWordAction move the selection once that call finishes.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class SpeechIseFragmentNextClickListener(
    private val clickTarget: View,
    private val intervalMillis: Long,
    private val owner: SpeechIseFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        val last = clickTarget.lastClickTime
        if (current - last <= intervalMillis
            && clickTarget !is Checkable
        ) {
            clickTarget.lastClickTime = current
            return
        }

        clickTarget.lastClickTime = current

        val bean = clickTarget as ShapeTextView

        // Logs the model's index and content size for every accepted tap, even in the list modes.
        LogUtils.error("selectedIndex=${owner.model.selectedIndex}, contentSize=${owner.model.contents.size}")
        if (owner.datasIds.isNotEmpty()) {
            // The last index is the stop: with 5 ids and currentPosition 4, the user is warned and
            // nothing is cleared or loaded.
            if (owner.currentPosition == owner.datasIds.size - 1) {
                ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                return
            }
            // The screen is cleared before the position changes, and then setCurrentPostion and
            // wordLexiconGetWordInfo load the new entry.
            owner.setViewVisibleAndClearData(false)
            owner.currentPosition++
            owner.setCurrentPostion(owner.currentPosition)
            owner.wordLexiconGetWordInfo()
        } else if (owner.datas.isNotEmpty()) {
            if (owner.currentPosition == owner.datas.size - 1) {
                ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                return
            }
            owner.setViewVisibleAndClearData(false)
            owner.currentPosition++
            owner.setCurrentPostion(owner.currentPosition)
            owner.wordLexiconGetWordInfo()
        } else {
            // With both lists empty, the model drives navigation unless the words come from a
            // textbook.
            if (!owner.isFromTextbook) {
                owner.setViewVisibleAndClearData(false)
                owner.resumeClear()
                val bean2 = owner.model.getSelectedContent()
                // With no selected content, nothing is saved and no advance happens, although the
                // screen was already cleared.
                if (bean2 != null) {
                    // The mark is saved before moving on. SpeechIseFragmentNextWordAction then advances, loads more
                    // words or restarts; missing fields fall back to "" and 1.
                    owner.model.reciteLearnInfoEditMark(
                        bean2.id ?: "",
                        bean2.tagState ?: 1,
                        bean2.wordType ?: 1,
                        SpeechIseFragmentNextWordAction(owner)
                    )
                }
            } else {
                // Textbook mode bounds the position by totalCount instead of a list size, so
                // totalCount 10 allows positions up to 9.
                if (owner.currentPosition < owner.totalCount - 1) {
                    owner.setViewVisibleAndClearData(false)
                    owner.resumeClear()
                    owner.currentPosition++
                    owner.setCurrentPostion(owner.currentPosition)
                    owner.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        }
    }
}
