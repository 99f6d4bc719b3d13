/*
 * Handles taps on the previous-word button with the same throttle as the next-word button. In book
 * mode, when tvPrevious reads "上一个", it saves the current word's mark and steps back in the
 * callback; otherwise it forwards the click to tvPrevious. In textbook mode it decrements
 * currentPosition down to 0 and reloads word info.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class PreviousWordClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val fragment: LetterSpellFragment2
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within the interval are ignored, except on checkable views
        if (currentTimeMillis - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            val shapeTextView = clickedView as ShapeTextView
            if (!fragment.isFromTextbook) {
                (fragment.viewBinding as FragmentLetterSpellBinding).etWord.setText("")
                (fragment.viewBinding as FragmentLetterSpellBinding).tvMeans.setText("")
                // The label text picks the branch, so changing the button's wording changes which
                // path runs.
                if ((fragment.viewBinding as FragmentLetterSpellBinding).tvPrevious.text.toString() == "上一个") {
                    val model = fragment.model
                    val selectedContent = model.getSelectedContent()
                    // Nothing is saved or moved when selectedIndex has no content.
                    if (selectedContent != null) {
                        // Missing fields default to "" and 1. The index is moved in
                        // LetterSpellFragment2PreviousWordAction, passed as the callback.
                        fragment.model.reciteLearnInfoEditMark(
                            selectedContent.id ?: "",
                            selectedContent.tagState ?: 1,
                            selectedContent.wordType ?: 1,
                            LetterSpellFragment2PreviousWordAction(fragment)
                        )
                    }
                } else {
                    (fragment.viewBinding as FragmentLetterSpellBinding).tvPrevious.callOnClick()
                }
            } else if (fragment.currentPosition > 0) {
                (fragment.viewBinding as FragmentLetterSpellBinding).etWord.setText("")
                (fragment.viewBinding as FragmentLetterSpellBinding).tvMeans.setText("")
                // The currentPosition > 0 check keeps the position at 0 or above, and at 0 the
                // warning shows instead.
                fragment.currentPosition--
                fragment.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是第1个单词了")
            }
        } else {
            // Recording the time here makes each ignored click restart the interval instead of
            // counting from the last accepted click.
            clickedView.lastClickTime = currentTimeMillis
        }
    }
}
