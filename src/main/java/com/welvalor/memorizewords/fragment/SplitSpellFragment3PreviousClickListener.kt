/*
 * Handles a tap on the previous control with the same click-time debounce as the next control.
 * Outside textbook mode it first clears the pronunciation adapter and the meaning text. If
 * tvPrevious then reads 上一个, it saves the current word's mark and hands the model a
 * SplitSpellFragment3PreviousWordAction to step back. With any other label it re-dispatches the
 * tap through tvPrevious.callOnClick. In textbook mode it decrements currentPosition and reloads
 * through wordLexiconGetWordInfo, or only warns at the first word.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment3PreviousClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: SplitSpellFragment3
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.lastClickTime
        // The click time is recorded even when a repeated click is ignored
        target.lastClickTime = currentTime
        // A Checkable target always passes; for any other target, the gap since the recorded last
        // click must exceed time milliseconds.
        if (currentTime - lastTime > time || target is Checkable) {
            target as ShapeTextView
            if (!fragment.isFromTextbook) {
                fragment.splitPronounceHelper.clearAdapter()
                (fragment.viewBinding as FragmentSplitSpellBinding).tvMeans.text = ""
                if ((fragment.viewBinding as FragmentSplitSpellBinding).tvPrevious.text.toString() == "上一个") {
                    val currentContent = fragment.model.getSelectedContent()
                    if (currentContent != null) {
                        // Missing fields default to an empty id, tagState 1 and wordType 1.
                        // SplitSpellFragment3PreviousWordAction is passed along to perform the move.
                        fragment.model.reciteLearnInfoEditMark(
                            currentContent.id ?: "",
                            currentContent.tagState ?: 1,
                            currentContent.wordType ?: 1,
                            SplitSpellFragment3PreviousWordAction(fragment)
                        )
                    }
                } else {
                    (fragment.viewBinding as FragmentSplitSpellBinding).tvPrevious.callOnClick()
                }
            } else {
                when {
                    // Position 0 is the first word, so at 0 only the warning is shown and nothing
                    // is reloaded.
                    fragment.currentPosition > 0 -> {
                        fragment.splitPronounceHelper.clearAdapter()
                        (fragment.viewBinding as FragmentSplitSpellBinding).tvMeans.text = ""
                        fragment.currentPosition--
                        fragment.wordLexiconGetWordInfo()
                    }

                    else -> {
                        ToasterUtilsI.warning("已经是第1个单词了")
                    }
                }
            }
        }
    }
}
