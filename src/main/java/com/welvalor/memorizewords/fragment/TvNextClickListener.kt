/*
 * Moves to the next word on a click that passes the interval check. It closes the keyboard dialog,
 * sets isNextOrPreview, then takes one of two paths. Outside textbook mode, it sends the selected
 * content to the model's reciteLearnInfoEditMark with a LetterSpellFragmentPure4NextWordAction. In
 * textbook mode, it advances currentPosition and reloads the word info, or warns at the last word.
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

class TvNextClickListener(
    private val view: View,
    private val intervalMillis: Long,
    private val fragment: LetterSpellFragmentPure4
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        val now = System.currentTimeMillis()
        if (now - view.lastClickTime > intervalMillis || view is Checkable) {
            view.lastClickTime = now
            (view as ShapeTextView).apply {
                if (fragment.keyBoardDialog.isShowing) fragment.keyBoardDialog.dismiss()
                fragment.isNextOrPreview = true
                if (!fragment.isFromTextbook) {
                    fragment.resumeClear()
                    LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
                    // With no selected content the handler returns early, after resumeClear has
                    // already run. A missing id, tagState or wordType falls back to an empty
                    // string, 1 and 1.
                    val uiState = fragment.model.getSelectedContent() ?: return
                    fragment.model.reciteLearnInfoEditMark(
                        uiState.id ?: "",
                        uiState.tagState ?: 1,
                        uiState.wordType ?: 1,
                        LetterSpellFragmentPure4NextWordAction(fragment)
                    )
                } else {
                    /*教材单词默写*/
                    if (fragment.currentPosition < fragment.totalCount - 1) {
                        // Example: with totalCount 10 the handler can move up to position 9. At
                        // position 9, the check 9 < 9 fails and the warning is shown instead.
                        fragment.resumeClear()
                        (fragment.currentPosition++)
                        fragment.setCurrentPostion(fragment.currentPosition)
                        fragment.wordLexiconGetWordInfo()
                    } else {
                        ToasterUtilsI.warning("已经是最后1个单词了")
                    }
                }
            }
        } else {
            view.lastClickTime = now
        }
    }
}
