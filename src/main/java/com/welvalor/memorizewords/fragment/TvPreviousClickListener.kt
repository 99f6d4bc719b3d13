/*
 * Moves to the previous word on a click that passes the interval check, in the same way as the
 * next-word handler. It closes the keyboard dialog and sets isNextOrPreview. Outside textbook
 * mode, it acts only when tvPrevious reads 上一个 and otherwise calls tvPrevious's callOnClick. In
 * textbook mode, it steps currentPosition back and reloads the word info, or warns at the first
 * word.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class TvPreviousClickListener(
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
                    // The label text decides the path. With the expected text, the selected
                    // content goes to reciteLearnInfoEditMark with a
                    // LetterSpellFragmentPure4PreviousWordAction, using the same fallbacks of an
                    // empty string, 1 and 1.
                    if ((fragment.viewBinding as FragmentLetterSpellPureBinding).tvPrevious.text.toString() == "上一个") {
                        val uiState = fragment.model.getSelectedContent() ?: return
                        fragment.model.reciteLearnInfoEditMark(
                            uiState.id ?: "",
                            uiState.tagState ?: 1,
                            uiState.wordType ?: 1,
                            LetterSpellFragmentPure4PreviousWordAction(fragment)
                        )
                    } else {
                        (fragment.viewBinding as FragmentLetterSpellPureBinding).tvPrevious.callOnClick()
                    }
                } else {
                    /*教材单词默写*/
                    if (fragment.currentPosition > 0) {
                        // Position 0 is the lower bound: from position 1 the handler steps to 0,
                        // and from 0 it shows the warning.
                        fragment.resumeClear()
                        (fragment.currentPosition--)
                        fragment.setCurrentPostion(fragment.currentPosition)
                        fragment.wordLexiconGetWordInfo()
                    } else {
                        ToasterUtilsI.warning("已经是第1个单词了")
                    }
                }
            }
        } else {
            view.lastClickTime = now
        }
    }
}
