/*
 * Handles taps on the next-word button of SplitSpellFragment2, throttled per view by [time] ms. In
 * textbook mode it moves fragment.currentPosition forward. Otherwise it saves the current word's
 * mark through model.reciteLearnInfoEditMark, and in that callback it either advances
 * model.selectedIndex, fetches more words with getData(false), or, after two taps at the end,
 * restarts the current book with getData(true).
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NextWordClickListener(private val clickedView: View, private val time: Long, private val fragment: SplitSpellFragment2) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within [time] ms are ignored, except on checkable views
        if (currentTimeMillis - clickedView.lastClickTime > time || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            (clickedView as ShapeTextView).apply {
                LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
                if (fragment.isFromTextbook) {
                    // With totalCount = 10, the step is taken only from positions 0 to 8.
                    if (fragment.currentPosition < fragment.totalCount - 1) {
                        fragment.splitPronounceHelper.clearAdapter()
                        fragment.viewBinding.tvMeans.text = ""
                        fragment.currentPosition++
                        fragment.wordLexiconGetWordInfo()
                    } else {
                        ToasterUtilsI.warning("已经是最后1个单词了")
                    }
                } else {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.viewBinding.tvMeans.text = ""
                    fragment.model.getSelectedContent()?.let { wordsBean ->
                        fragment.model.reciteLearnInfoEditMark(wordsBean.id ?: "", wordsBean.tagState ?: 1, wordsBean.wordType ?: 1) {
                            // Math.max keeps the target at 0 when contents is empty (lastIndex is
                            // -1), so an empty list counts as being on its last word.
                            if (fragment.model.selectedIndex == Math.max(0, fragment.model.contents.lastIndex)) {
                                if (fragment.model.hasMoreWords) {
                                    fragment.model.selectedIndex++
                                    fragment.getData(false)
                                } else {
                                    // A second click on the last word restarts learning the current book
                                    fragment.reStart++
                                    if (fragment.reStart == 2) {
                                        // Resetting the counter makes the next end of the list
                                        // need two taps again, and the current book's ids are
                                        // copied into the model before reloading.
                                        fragment.reStart = 0
                                        fragment.model.isRelearning = true
                                        getCurrentBook()?.let { currentBook ->
                                            fragment.model.learnDayId = currentBook.did
                                            fragment.model.userBooksId = currentBook.uid
                                            fragment.model.englishBooksId = currentBook.eid
                                        }
                                        fragment.getData(true)
                                    } else {
                                        ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                                        // On the first tap at the end, the current word is
                                        // reloaded, with soundJob cancelled first.
                                        fragment.model.getSelectedContent()?.let { content ->
                                            fragment.model.soundJob?.cancel()
                                            fragment.model.getWordBookVocabulary(content.vocabularyId ?: "", true)
                                        }
                                    }
                                }
                            } else {
                                fragment.model.selectedIndex++
                                fragment.model.getSelectedContent()?.let { content ->
                                    fragment.model.soundJob?.cancel()
                                    fragment.model.getWordBookVocabulary(content.vocabularyId ?: "", true)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            clickedView.lastClickTime = currentTimeMillis
        }
    }
}
