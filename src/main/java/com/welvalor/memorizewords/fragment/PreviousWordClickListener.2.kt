/*
 * Handles taps on the previous-word button of SplitSpellFragment2, using the same per-view
 * throttle as the next-word listener. In textbook mode it steps fragment.currentPosition back.
 * Otherwise, when tvPrevious shows the expected label, it saves the current word's mark, and in
 * that call's callback it steps model.selectedIndex back and reloads that word's vocabulary.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class PreviousWordClickListener(private val clickedView: View, private val time: Long, private val fragment: SplitSpellFragment2) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within [time] ms are ignored, except on checkable views
        if (currentTimeMillis - clickedView.lastClickTime > time || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            (clickedView as ShapeTextView).apply {
                if (fragment.isFromTextbook) {
                    // Position 0 is the first word, so stepping back stops there with a warning.
                    if (fragment.currentPosition > 0) {
                        fragment.splitPronounceHelper.clearAdapter()
                        fragment.viewBinding.tvMeans.text = ""
                        fragment.currentPosition--
                        fragment.wordLexiconGetWordInfo()
                    } else {
                        ToasterUtilsI.warning("已经是第1个单词了")
                    }
                } else {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.viewBinding.tvMeans.text = ""
                    // The label of tvPrevious is compared to a fixed string; any other label sends
                    // the tap to tvPrevious's own listener through callOnClick, after the adapter
                    // and meaning text have already been cleared.
                    if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                        fragment.model.getSelectedContent()?.let { wordsBean ->
                            fragment.model.reciteLearnInfoEditMark(wordsBean.id ?: "", wordsBean.tagState ?: 1, wordsBean.wordType ?: 1) {
                                // The decrement happens first and is undone below if it goes under
                                // 0, so a tap at index 0 leaves the user on word 0.
                                fragment.model.selectedIndex--
                                if (fragment.model.selectedIndex < 0) {
                                    // A step below 0 is clamped back to 0, warns the user and
                                    // loads the current word again.
                                    fragment.model.selectedIndex = 0
                                    ToasterUtilsI.warning("前面没有单词了")
                                    fragment.model.getSelectedContent()?.let {
                                        fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                                    }
                                } else {
                                    fragment.model.getSelectedContent()?.let { content ->
                                        fragment.model.soundJob?.cancel()
                                        fragment.model.getWordBookVocabulary(content.vocabularyId ?: "", true)
                                    }
                                }
                            }
                        }
                    } else {
                        fragment.viewBinding.tvPrevious.callOnClick()
                    }
                }
            }
        } else {
            clickedView.lastClickTime = currentTimeMillis
        }
    }
}
