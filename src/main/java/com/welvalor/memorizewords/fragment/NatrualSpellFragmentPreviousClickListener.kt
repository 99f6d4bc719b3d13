/*
 * Handles taps on the "previous" control, using the same lastClickTime debounce as the next
 * listener. In textbook mode it moves currentPosition back and reloads that word's info. Otherwise
 * the tvPrevious label decides the path: either it marks the current word and steps selectedIndex
 * back, or it clears the word views and fires tvPrevious's own click handler.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragmentPreviousClickListener(
    private val clickView: View, private val time: Long, private val fragment: NatrualSpellFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The tap is handled if it comes more than time milliseconds after the last stamped tap,
        // or if the view is Checkable.
        if (currentTime - clickView.lastClickTime > time || clickView is Checkable) {
            // 需要触发事件
            clickView.lastClickTime = currentTime
            clickView as ShapeTextView
            if (fragment.isFromTextbook) {
                // Position 0 is the first word, so going back from it only shows a warning.
                if (fragment.currentPosition > 0) {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.naturalPhonicsHelper.clearAdapter()
                    (fragment.viewBinding as FragmentNatrualSpellBinding).tvMeans.setText("")
                    fragment.currentPosition = fragment.currentPosition - 1
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是第1个单词了")
                }
            } else {
                // Only when the label reads "上一个" does this listener mark the word and step back
                // itself. Any other label hands the tap to tvPrevious's click handler.
                if ((fragment.viewBinding as FragmentNatrualSpellBinding).tvPrevious.text.toString() == "上一个") {
                    fragment.model.getSelectedContent()?.apply {
                        // The mark request is sent before the code checks that an earlier word
                        // exists, so at index 0 the current word is still marked.
                        fragment.model.reciteLearnInfoEditMark(
                            id ?: "", tagState ?: 1, wordType ?: 1
                        ) {
                            fragment.model.selectedIndex = fragment.model.selectedIndex - 1
                            // The index is clamped: from 0 it drops to -1, is set back to 0, a
                            // warning shows, and nothing reloads.
                            if (fragment.model.selectedIndex < 0) {
                                fragment.model.selectedIndex = 0
                                ToasterUtilsI.warning("前面没有单词了")
                                return@reciteLearnInfoEditMark
                            }
                            fragment.model.getSelectedContent()?.let {
                                // The views are cleared only once an earlier word is found, so a
                                // clamped tap leaves the current word displayed.
                                fragment.splitPronounceHelper.clearAdapter()
                                fragment.naturalPhonicsHelper.clearAdapter()
                                (fragment.viewBinding as FragmentNatrualSpellBinding).tvMeans.setText("")
                                fragment.model.soundJob?.cancel()
                                fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                            }
                        }
                    }
                } else {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.naturalPhonicsHelper.clearAdapter()
                    (fragment.viewBinding as FragmentNatrualSpellBinding).tvMeans.setText("")
                    (fragment.viewBinding as FragmentNatrualSpellBinding).tvPrevious.callOnClick()
                }
            }
        } else {
            clickView.lastClickTime = currentTime
        }
    }
}
