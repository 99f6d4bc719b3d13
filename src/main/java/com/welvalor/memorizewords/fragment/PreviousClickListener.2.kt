/*
 * Steps back one word when the previous button is tapped, throttled by lastClickTime. It dismisses
 * the keyboard dialog and sets isNextOrPreview. In word-list mode it saves the current word's
 * mark, and PreviousWordCallback handles the move afterwards. In textbook mode it decrements
 * currentPosition and reloads the word info.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class PreviousClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment4,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            target as ShapeTextView
            if (fragment.keyBoardDialog.isShowing) {
                fragment.keyBoardDialog.dismiss()
            }
            fragment.isNextOrPreview = true
            if (!fragment.isFromTextbook) {
                fragment.resumeClear()
                // When tvPrevious shows a different label, the tap is passed to tvPrevious's own
                // click listener and the rest of this method is skipped.
                if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                    fragment.model.getSelectedContent()?.let {
                        fragment.model.reciteLearnInfoEditMark(
                            it.id ?: "",
                            it.tagState ?: 1,
                            it.wordType ?: 1,
                            PreviousWordCallback(fragment)
                        )
                    }
                } else {
                    fragment.viewBinding.tvPrevious.callOnClick()
                    return
                }
            }else{
                // Position 0 is the first word, so a tap there only warns and does not go below 0.
                if (fragment.currentPosition > 0) {
                    fragment.resumeClear()
                    fragment.setCurrentPostion(--fragment.currentPosition)
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是第1个单词了")
                }
            }
        } else {
            target.lastClickTime = currentTimeMillis
        }
    }
}
