/*
 * Handles a tap on the next control and ignores taps that come within `time` milliseconds of the
 * previous one. Outside textbook mode it clears the pronunciation adapter and the meaning text. It
 * then asks the model to save the current word's mark and passes a
 * SplitSpellFragment3NextWordAction, which does the actual advance. In textbook mode it moves
 * currentPosition forward and reloads through wordLexiconGetWordInfo, or only warns when already
 * on the last word.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment3NextClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: SplitSpellFragment3
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        val lastTime = target.lastClickTime
        // The click time is recorded even when a repeated click is ignored
        target.lastClickTime = currentTime
        // A Checkable target always passes; otherwise, with time 500, a last click at 1000 and a
        // current one at 1400, the gap of 400 is not above 500, so the tap is dropped.
        if (currentTime - lastTime > time || target is Checkable) {
            target as ShapeTextView
            LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
            if (!fragment.isFromTextbook) {
                fragment.splitPronounceHelper.clearAdapter()
                (fragment.viewBinding as FragmentSplitSpellBinding).tvMeans.text = ""
                val currentContent = fragment.model.getSelectedContent()
                // With no selected content nothing is saved and no move happens, but the adapter
                // and meaning text have already been cleared.
                if (currentContent != null) {
                    // Null fields fall back to an empty id, tagState 1 and wordType 1.
                    // SplitSpellFragment3NextWordAction is passed along to perform the move.
                    fragment.model.reciteLearnInfoEditMark(
                        currentContent.id ?: "",
                        currentContent.tagState ?: 1,
                        currentContent.wordType ?: 1,
                        SplitSpellFragment3NextWordAction(fragment)
                    )
                }
            } else {
                when {
                    // With totalCount 5 the last position is 4, so taps advance from 0 up to 4 and
                    // after that only warn.
                    fragment.currentPosition < fragment.totalCount - 1 -> {
                        fragment.splitPronounceHelper.clearAdapter()
                        (fragment.viewBinding as FragmentSplitSpellBinding).tvMeans.text = ""
                        fragment.currentPosition++
                        fragment.wordLexiconGetWordInfo()
                    }

                    else -> {
                        ToasterUtilsI.warning("已经是最后1个单词了")
                    }
                }
            }
        }
    }
}
