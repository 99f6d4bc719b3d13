/*
 * Moves the speech evaluation screen back one word after a debounced tap, using the same source
 * order as the next button: datasIds, then datas, then the model. List and textbook modes step
 * currentPosition down to a floor of 0 and reload word info. Model mode saves the current mark and
 * lets SpeechIseFragmentPreviousWordAction move the selection afterwards.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class SpeechIseFragmentPreviousClickListener(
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
        if (owner.datasIds.isNotEmpty()) {
            // Position 0 is the floor, so the user is warned and the screen is left untouched.
            if (owner.currentPosition == 0) {
                ToasterUtilsI.warning("前面没有单词了")
                return
            }
            owner.setViewVisibleAndClearData(false)
            owner.currentPosition--
            owner.setCurrentPostion(owner.currentPosition)
            owner.wordLexiconGetWordInfo()
        } else if (owner.datas.isNotEmpty()) {
            if (owner.currentPosition == 0) {
                ToasterUtilsI.warning("前面没有单词了")
                return
            }
            owner.setViewVisibleAndClearData(false)
            owner.currentPosition--
            owner.setCurrentPostion(owner.currentPosition)
            owner.wordLexiconGetWordInfo()
        } else {
            if (!owner.isFromTextbook) {
                owner.setViewVisibleAndClearData(false)
                owner.resumeClear()
                // Requires a live view binding, and the button's label decides which branch runs.
                val bean2 = owner.viewBinding!!.tvPrevious.text.toString()
                // Only this exact label saves a mark and steps back. Any other label hands the tap
                // to whatever click listener tvPrevious currently has.
                if (bean2 == "上一个") {
                    val content = owner.model.getSelectedContent()
                    if (content != null) {
                        // The mark is saved first, and SpeechIseFragmentPreviousWordAction moves the selection
                        // afterwards; missing fields fall back to "" and 1.
                        owner.model.reciteLearnInfoEditMark(
                            content.id ?: "",
                            content.tagState ?: 1,
                            content.wordType ?: 1,
                            SpeechIseFragmentPreviousWordAction(owner)
                        )
                    }
                } else {
                    owner.viewBinding!!.tvPrevious.callOnClick()
                }
            } else {
                // Textbook mode also calls resumeClear before moving back, for example from
                // position 3 to 2.
                if (owner.currentPosition > 0) {
                    owner.setViewVisibleAndClearData(false)
                    owner.resumeClear()
                    owner.currentPosition--
                    owner.setCurrentPostion(owner.currentPosition)
                    owner.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是第1个单词了")
                }
            }
        }
    }
}
