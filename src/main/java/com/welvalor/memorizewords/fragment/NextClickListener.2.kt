/*
 * Advances to the next word when the next button is tapped, after the usual lastClickTime
 * throttle. It closes the keyboard dialog, marks the fragment as navigating, and then follows one
 * of two paths. For word-list learning it first saves the current word's mark through
 * reciteLearnInfoEditMark and moves on only in that call's callback. For textbook mode it steps
 * currentPosition and reloads the word info.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime
import kotlin.math.max

class NextClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment4,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            // The bare cast only asserts the type; a target that is not a ShapeTextView throws
            // ClassCastException.
            target as ShapeTextView
            if (fragment.keyBoardDialog.isShowing) {
                fragment.keyBoardDialog.dismiss()
            }
            fragment.isNextOrPreview = true
            if (!fragment.isFromTextbook) {
                fragment.resumeClear()
                LogUtils.error(
                    "selectedIndex=${fragment.model.selectedIndex}" +
                            ", contentSize=${fragment.model.contents.size}"
                )
                // With no selected content nothing is marked and the index does not move; a
                // missing tagState or wordType defaults to 1.
                fragment.model.getSelectedContent()?.let {
                    fragment.model.reciteLearnInfoEditMark(
                        it.id ?: "",
                        it.tagState ?: 1,
                        it.wordType ?: 1
                    ) {
                        // max(0, lastIndex) makes an empty list count as index 0; with 10
                        // contents, index 9 is the end.
                        if (fragment.model.selectedIndex == max(0, fragment.model.contents.lastIndex)) {
                            if (fragment.model.hasMoreWords) {// 还有更多的单词未获取, 切换到获取
                                // The index moves one past the loaded range before getData(false)
                                // fetches more words.
                                fragment.model.selectedIndex += 1
                                fragment.getData(false)
                            } else if (++fragment.reStart == 2) { // restart from the current book on the second click at the end
                                fragment.reStart = 0
                                currentBook?.let {
                                    fragment.model.learnDayId = it.did
                                    fragment.model.userBooksId = it.uid
                                    fragment.model.englishBooksId = it.eid
                                }
                                fragment.getData(true)
                            } else {// 没有更多了
                                ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                                fragment.model.getSelectedContent()?.let {
                                    fragment.model.soundJob?.cancel()
                                    fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                                }
                            }
                        } else if (!fragment.nextClick()) {
                            fragment.model.selectedIndex += 1
                            fragment.model.getSelectedContent()
                                ?.let {
                                    fragment.model.soundJob?.cancel()
                                    fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                                }
                        }
                    }
                }
            }else{
                // With totalCount 5, positions run from 0 to 4, so a tap at position 4 only shows
                // the warning.
                if (fragment.currentPosition < fragment.totalCount - 1) {
                    fragment.resumeClear()
                    fragment.setCurrentPostion(++fragment.currentPosition)
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        } else {
            target.lastClickTime = currentTimeMillis
        }
    }
}
