/*
 * Handles taps on the split-spell next button and drops taps that come too soon after the last one
 * on targetView. In word-book mode it saves the current word's mark, and only in that call's
 * callback does it move selectedIndex on and load the new word. At the last word it either fetches
 * more with getData(false) or, on a second tap with nothing left, restarts in relearning mode. In
 * textbook mode it steps currentPosition forward and reloads through wordLexiconGetWordInfo.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellNextClickListener(
    private val targetView: View,
    private val time: Long,
    private val fragment: SplitSpellFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {// 不过滤checkable的view
        val currentClickTime = System.currentTimeMillis()
        // A tap passes if more than time ms have gone by since the last one, or always for a
        // Checkable view; with time 500 and a last tap at 1000, a tap at 1300 is dropped.
        if (currentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            targetView.lastClickTime = currentClickTime
            val button = targetView as ShapeTextView
            LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
            if (!fragment.isFromTextbook) {
                fragment.splitPronounceHelper.clearAdapter()
                fragment.viewBinding.tvMeans.text = ""

                val contentBean = fragment.model.getSelectedContent()
                if (contentBean != null) {
                    // Null fields fall back to id "", tagState 1 and wordType 1.
                    fragment.model.reciteLearnInfoEditMark(
                        contentBean.id ?: "",
                        contentBean.tagState ?: 1,
                        contentBean.wordType ?: 1
                    ) {
                        // coerceAtLeast(0) turns an empty list's lastIndex of -1 into 0.
                        if (fragment.model.selectedIndex == fragment.model.contents.lastIndex.coerceAtLeast(0)) {
                            if (fragment.model.hasMoreWords) {
                                fragment.model.selectedIndex++
                                fragment.getData(false)
                            } else {
                                // Starting from 0, the first tap at the end makes reStart 1 and
                                // warns; the second makes it 2, resets it and relearns.
                                fragment.reStart++
                                if (fragment.reStart == 2) {
                                    // 重学
                                    fragment.reStart = 0
                                    fragment.model.isRelearning = true
                                    // With no stored book, the previous ids stay in place for
                                    // getData(true).
                                    getCurrentBook()?.let { book ->
                                        fragment.model.learnDayId = book.did
                                        fragment.model.userBooksId = book.uid
                                        fragment.model.englishBooksId = book.eid
                                    }

                                    fragment.getData(true)
                                } else {
                                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                                    val selectedBean = fragment.model.getSelectedContent()
                                    if (selectedBean != null) {
                                        fragment.model.soundJob?.cancel()
                                        fragment.model.getWordBookVocabulary(selectedBean.vocabularyId ?: "", true)
                                    }
                                }
                            }
                        } else {
                            fragment.model.selectedIndex++
                            val selectedBean = fragment.model.getSelectedContent()
                            if (selectedBean != null) {
                                fragment.model.soundJob?.cancel()
                                fragment.model.getWordBookVocabulary(selectedBean.vocabularyId ?: "", true)
                            }
                        }
                    }
                }
            } else {
                // With totalCount 10, position 9 only shows the warning.
                if (fragment.currentPosition < fragment.totalCount - 1) {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.viewBinding.tvMeans.text = ""
                    fragment.currentPosition++
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        } else {
            // Dropped taps still move lastClickTime, so steady rapid tapping stays blocked.
            targetView.lastClickTime = currentClickTime
        }
    }
}
