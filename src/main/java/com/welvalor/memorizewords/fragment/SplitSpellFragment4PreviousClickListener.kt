/*
 * Click handler for the "previous" button that mirrors the next handler, with clicks within [time]
 * ms dropped unless the view is Checkable. Study content has its mark saved through
 * reciteLearnInfoEditMark, and SplitSpellPreviousCallback then steps back. Textbook browsing
 * decrements currentPosition and reloads the word info.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class SplitSpellFragment4PreviousClickListener(
    private val clickView: View,
    private val time: Long,
    private val fragment: SplitSpellFragment4,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, except on checkable views
        if (currentTimeMillis - clickView.lastClickTime <= time && clickView !is Checkable) {
            clickView.lastClickTime = currentTimeMillis
            return
        }
        clickView.lastClickTime = currentTimeMillis
        clickView as ShapeTextView
        if (!fragment.isFromTextbook) {
            fragment.resumeClear()
            // The mark is saved only when tvPrevious shows exactly this label. With any other
            // text, the click is handed to tvPrevious's own listener through callOnClick instead.
            if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                fragment.model.getSelectedContent()?.let {
                    fragment.model.reciteLearnInfoEditMark(
                        it.id ?: "",
                        it.tagState ?: 1,
                        it.wordType ?: 1,
                        SplitSpellPreviousCallback(fragment)
                    )
                }
            } else {
                fragment.viewBinding.tvPrevious.callOnClick()
            }
        } else {
            // The lower bound is 0. Position 1 steps to 0, while position 0 only shows a warning,
            // and nothing is cleared or reloaded.
            if (fragment.currentPosition > 0) {
                fragment.resumeClear()
                fragment.currentPosition--
                fragment.setCurrentPostion(fragment.currentPosition)
                fragment.wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是第1个单词了")
            }
        }
    }
}
