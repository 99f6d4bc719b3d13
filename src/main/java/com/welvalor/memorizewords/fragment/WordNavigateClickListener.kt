/*
 * Debounced handler for moving to the next word. Outside textbook mode it clears the fragment's
 * state and sends the selected content's mark to the model, passing a NextWordAction to run
 * afterwards; in textbook mode it advances the position itself and loads that word's info.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.ToasterUtilsI

class WordNavigateClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()

        // Same debounce as the answer button: more than time ms since the last click, or any
        // Checkable target.
        if ((currentTime - target.lastClickTime) > time || target is Checkable) {
            target.lastClickTime = currentTime

            target as ShapeTextView

            LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")

            if (!fragment.isFromTextbook) {
                fragment.resumeClear()

                val selectedContent = fragment.model.getSelectedContent()
                if (selectedContent != null) {
                    // A missing id, tag state or word type falls back to an empty string, 1 and 1;
                    // with no selected content nothing is sent.
                    fragment.model.reciteLearnInfoEditMark(
                        selectedContent.id ?: "",
                        selectedContent.tagState ?: 1,
                        selectedContent.wordType ?: 1,
                        NextWordAction(fragment)
                    )
                }
            } else {
                // With totalCount 10, positions 0 to 8 advance and reload, while position 9 only
                // shows the last-word warning.
                if (fragment.currentPosition < fragment.totalCount - 1) {
                    fragment.resumeClear()

                    fragment.currentPosition = fragment.currentPosition + 1
                    fragment.setCurrentPostion(fragment.currentPosition)

                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        } else {
            // Dropped clicks also refresh the stamp, so a burst of taps never gets through until
            // it pauses.
            target.lastClickTime = currentTime
        }
    }
}
