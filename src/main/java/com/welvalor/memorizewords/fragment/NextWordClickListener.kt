/*
 * Handles taps on the next-word button with a time throttle. In book mode it clears the input and
 * meaning fields and saves the current word's mark, and the index moves only in the callback. In
 * textbook mode it steps currentPosition and reloads word info, and it warns at the last word.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NextWordClickListener(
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
            // isFromTextbook decides which counter is used: the model's selectedIndex or the
            // fragment's currentPosition.
            if (!fragment.isFromTextbook) {
                (fragment.viewBinding as FragmentLetterSpellBinding).etWord.setText("")
                (fragment.viewBinding as FragmentLetterSpellBinding).tvMeans.setText("")

                LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
                // Does nothing if selectedIndex has no content. The index moves in LetterSpellFragment2NextWordAction,
                // run as the callback.
                fragment.model.getSelectedContent()?.let {
                    fragment.model.reciteLearnInfoEditMark(
                        it.id ?: "", it.tagState ?: 1, it.wordType ?: 1, LetterSpellFragment2NextWordAction(fragment)
                    )
                }
            } else if (fragment.currentPosition < fragment.totalCount - 1) {
                (fragment.viewBinding as FragmentLetterSpellBinding).etWord.setText("")
                (fragment.viewBinding as FragmentLetterSpellBinding).tvMeans.setText("")
                // With totalCount 10 the last step goes from 8 to 9, and at 9 the warning shows
                // instead.
                fragment.currentPosition++
                fragment.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是最后1个单词了")
            }
        } else {
            // Ignored clicks also move the timestamp, so steady fast tapping stays ignored: with
            // an interval of 500, if a click at 0 passes, clicks at 300 and 700 are both ignored,
            // because 700 minus 300 is 400.
            clickedView.lastClickTime = currentTimeMillis
        }
    }
}
