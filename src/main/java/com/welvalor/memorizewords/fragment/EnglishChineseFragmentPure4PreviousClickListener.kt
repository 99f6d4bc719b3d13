/*
 * Steps back on an accepted click. Outside textbook mode it calls resumeClear, then either edits
 * the selected word's learn mark when tvPrevious reads 上一个 or replays a click on tvPrevious. In
 * textbook mode it moves currentPosition back and reloads the word info.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.ToasterUtilsI

class EnglishChineseFragmentPure4PreviousClickListener(private val target: View, private val time: Long,
                                                        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        target as ShapeTextView

        if (!fragment.isFromTextbook) {
            fragment.resumeClear()
            if ((fragment.viewBinding as FragmentEnglishChinesePure4Binding).tvPrevious.text.toString()=="上一个") {
                // A null selected content skips the call. Otherwise an empty id and 1 for tagState
                // and wordType stand in for missing fields, and the completion callback does
                // nothing.
                fragment.model.getSelectedContent()?.let { bean ->
                    fragment.model.reciteLearnInfoEditMark(bean.id.orEmpty(),
                        bean.tagState ?: 1,
                        bean.wordType ?: 1,
                        {
                        })
                }
            } else {
                (fragment.viewBinding as FragmentEnglishChinesePure4Binding).tvPrevious.callOnClick()
            }
        } else {
            // At position 0 nothing is cleared or reloaded and only a warning shows. From position
            // 3 the fragment moves to 2 and loads that word.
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
