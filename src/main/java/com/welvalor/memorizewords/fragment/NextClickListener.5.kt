/*
 * Moves the speech fragment to the next word on an accepted tap. In list mode it saves a mark for
 * the current word through the model and advances inside that call's callback, fetching more
 * words, restarting the book or loading the next word's vocabulary; in textbook mode it steps
 * currentPosition within totalCount.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime
import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class NextClickListener(
    val clickedView: View,
    val time: Long,
    val fragment: SpeechIsePureFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val thisTime = System.currentTimeMillis()
        if (thisTime - getLastClickTime(clickedView) > time || clickedView is Checkable) {
            setLastClickTime(clickedView, thisTime)
            
            val next = clickedView as ShapeTextView
            LogUtils.error("selectedIndex=" + fragment.model.selectedIndex + ", contentSize=" + fragment.model.contents.size)
            fragment.setViewVisibleAndClearData(false)
            
            if (!fragment.isFromTextbook) {
                fragment.resumeClear()
                
                val word = fragment.model.getSelectedContent()
                if (word != null) {
                    // Missing tagState and wordType default to 1; the index only moves inside the
                    // trailing lambda.
                    fragment.model.reciteLearnInfoEditMark(
                        word.id ?: "",
                        word.tagState ?: 1,
                        word.wordType ?: 1
                    ) {
                        // 如果当前是最后一个单词
                        if (fragment.model.selectedIndex == Math.max(0, fragment.model.contents.lastIndex)) {
                            // Here the index is on the last loaded word (for an empty list
                            // Math.max treats index 0 as last); with more words available, the
                            // index steps one past the end and getData(false) fetches them.
                            if (fragment.model.hasMoreWords) {
                                fragment.model.selectedIndex++
                                fragment.getData(false)
                            } else {
                                // reStart is pre-incremented: counting from 0, the first tap at
                                // the end only warns and reloads the current word, and the second
                                // reaches 2, resets the counter and restarts in relearning mode.
                                if (++fragment.reStart == 2) {
                                    fragment.reStart = 0
                                    fragment.model.relearning = true
                                    // If there is no current book, the model keeps its previous
                                    // book ids.
                                    getCurrentBook()?.let {
                                        fragment.model.learnDayId = it.did
                                        fragment.model.userBooksId = it.uid
                                        fragment.model.englishBooksId = it.eid
                                    }
                                    fragment.getData(true)
                                } else {
                                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                                    val word = fragment.model.getSelectedContent()
                                    if (word != null) {
                                        fragment.model.soundJob?.cancel()
                                        fragment.model.getWordBookVocabulary(word.vocabularyId ?: "", true)
                                    }
                                }
                            }
                        } else {
                            // Not the last word: step forward, cancel any pending soundJob and
                            // load the new word's vocabulary.
                            fragment.model.selectedIndex++
                            val word = fragment.model.getSelectedContent()
                            if (word != null) {
                                fragment.model.soundJob?.cancel()
                                fragment.model.getWordBookVocabulary(word.vocabularyId ?: "", true)
                            }
                        }
                    }
                }
            } else {
                // Textbook positions run 0 to totalCount - 1; with totalCount 10, a tap at
                // position 9 only warns.
                if (fragment.currentPosition < fragment.totalCount - 1) {
                    fragment.resumeClear()
                    fragment.setCurrentPostion(++fragment.currentPosition)
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        } else {
            setLastClickTime(clickedView, thisTime)
        }
    }
}
