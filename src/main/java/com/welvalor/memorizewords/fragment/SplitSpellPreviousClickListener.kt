/*
 * Handles taps on the split-spell previous button and drops taps that come within time ms of the
 * last one, unless targetView is Checkable. In word-book mode, when tvPrevious reads 上一个, it saves
 * the current word's mark and, in the callback, moves selectedIndex back one and loads that word,
 * holding the index at 0 at the start. Any other label hands the tap to tvPrevious through
 * callOnClick. In textbook mode it steps currentPosition down, stopping at 0.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellPreviousClickListener(
    private val targetView: View,
    private val time: Long,
    private val fragment: SplitSpellFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {// 不过滤checkable的view
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = currentClickTime
            val button = targetView as ShapeTextView
            if (!fragment.isFromTextbook) {
                fragment.splitPronounceHelper.clearAdapter()
                fragment.viewBinding.tvMeans.text = ""
                // The action depends on tvPrevious's current text matching this label exactly.
                if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                    val contentBean = fragment.model.getSelectedContent()
                    if (contentBean != null) {
                        fragment.model.reciteLearnInfoEditMark(
                            contentBean.id ?: "",
                            contentBean.tagState ?: 1,
                            contentBean.wordType ?: 1
                        ) {
                            // The index is decremented first and clamped after: from 0 it becomes
                            // -1, is set back to 0, warns and reloads the word at 0 before
                            // returning.
                            fragment.model.selectedIndex--

                            if (fragment.model.selectedIndex < 0) {
                                fragment.model.selectedIndex = 0
                                ToasterUtilsI.warning("前面没有单词了")
                                fragment.model.getSelectedContent()?.let {
                                    fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                                }
                                return@reciteLearnInfoEditMark
                            }

                            val selectedBean = fragment.model.getSelectedContent()
                            if (selectedBean != null) {
                                fragment.model.soundJob?.cancel()
                                fragment.model.getWordBookVocabulary(selectedBean.vocabularyId ?: "", true)
                            }
                        }
                    }
                } else {
                    fragment.viewBinding.tvPrevious.callOnClick()
                }
            } else {
                // Position 0 is the first word, so there it only warns.
                if (fragment.currentPosition > 0) {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.viewBinding.tvMeans.text = ""
                    fragment.currentPosition--
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是第1个单词了")
                }
            }
        } else {
            // Dropped taps still update lastClickTime.
            targetView.lastClickTime = currentClickTime
        }
    }
}
