/*
 * Moves the speech fragment back one word on an accepted tap. In list mode, when the label reads
 * "上一个", it saves the current word's mark through the model and steps the index back inside that
 * call's callback; any other label forwards the tap to tvPrevious. In textbook mode it decrements
 * currentPosition, stopping at 0.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class PreviousClickListener(
    val clickedView: View,
    val time: Long,
    val fragment: SpeechIsePureFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val thisTime = System.currentTimeMillis()
        if (thisTime - getLastClickTime(clickedView) > time || clickedView is Checkable) {
            setLastClickTime(clickedView, thisTime)
            
            val previous = clickedView as ShapeTextView
            // In textbook mode the view is cleared only when there is a previous word; otherwise
            // this runs before the bounds check, and a refused move loads the current word again.
            if (!fragment.isFromTextbook || fragment.currentPosition > 0) {
                fragment.setViewVisibleAndClearData(false)
            }
            
            if (!fragment.isFromTextbook) {
                // resumeClear runs before the label check, so it also runs when the tap is
                // forwarded.
                fragment.resumeClear()
                
                // Only this exact label takes the list path; otherwise callOnClick runs whatever
                // listener tvPrevious holds.
                if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                    val word = fragment.model.getSelectedContent()
                    if (word != null) {
                        fragment.model.reciteLearnInfoEditMark(
                            word.id ?: "",
                            word.tagState ?: 1,
                            word.wordType ?: 1
                        ) {
                            // Decrement first, then clamp: from index 0 the index becomes -1, is
                            // reset to 0, a warning is shown and word 0's vocabulary is fetched
                            // again.
                            fragment.model.selectedIndex--
                            if (fragment.model.selectedIndex < 0) {
                                fragment.model.selectedIndex = 0
                                ToasterUtilsI.warning("前面没有单词了")
                                fragment.model.getSelectedContent()?.let {
                                    fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                                }
                            } else {
                                val word = fragment.model.getSelectedContent()
                                if (word != null) {
                                    // Cancel any pending soundJob for the old word before loading
                                    // the new one.
                                    fragment.model.soundJob?.cancel()
                                    fragment.model.getWordBookVocabulary(word.vocabularyId ?: "", true)
                                }
                            }
                        }
                    }
                } else {
                    fragment.viewBinding.tvPrevious.callOnClick()
                }
            } else {
                // resumeClear and the reload run only when there is a previous position; at 0 only
                // a warning is shown.
                if (fragment.currentPosition > 0) {
                    fragment.resumeClear()
                    fragment.setCurrentPostion(--fragment.currentPosition)
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是第1个单词了")
                }
            }
        } else {
            setLastClickTime(clickedView, thisTime)
        }
    }
}
