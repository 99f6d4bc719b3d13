/*
 * Moves a spelling screen to the next word when its button is clicked, after dropping repeated
 * clicks. With fragment.isFromTextbook false, it submits the current word through
 * model.reciteLearnInfoEditMark. In that call's callback it then steps model.selectedIndex,
 * fetches more words, or restarts the book at the end. Otherwise it steps fragment.currentPosition
 * and calls wordLexiconGetWordInfo.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime
import kotlin.math.max

class NatrualSpellFragment3NextClickListener(private val target: View, private val time: Long, private val fragment: NatrualSpellFragment3) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // A click within time ms of the stored stamp is dropped unless target is Checkable. The
        // stamp is refreshed even then, so with time 500, clicks at 0, 400 and 800 ms handle only
        // the first.
        if (currentClickTime - lastClickTime <= time && target !is Checkable) {
            // 两次点击间隔 <= time 视为重复点击，可勾选的 View 不做拦截
            target.lastClickTime = currentClickTime
            return
        }
        target.lastClickTime = currentClickTime
        (target as ShapeTextView).run {
            LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")

            if (!fragment.isFromTextbook) {
                fragment.splitPronounceHelper.clearAdapter()
                fragment.naturalPhonicsHelper.clearAdapter()
                fragment.viewBinding.tvMeans.text = ""
                fragment.model.getSelectedContent()?.run {
                    // A null id is sent as an empty string and a null tagState or wordType as 1.
                    // The index moves only inside this callback.
                    fragment.model.reciteLearnInfoEditMark(this.id ?: "", this.tagState
                        ?: 1, this.wordType ?: 1) {
                        // max keeps 0 as the end for an empty list. With 5 contents, the end
                        // branch runs at index 4.
                        if (fragment.model.selectedIndex == max(0, fragment.model.contents.lastIndex)) {
                            // 当前是已经到最后一个。需要重新获取接口
                            if (fragment.model.hasMoreWords) {
                                fragment.model.selectedIndex += 1
                                fragment.getData(false)
                            } else {
                                // reStart counts end clicks made when there are no more words. The
                                // first only warns and replays the current word; the second resets
                                // it to 0, loads the stored book's ids and calls getData(true).
                                fragment.reStart++
                                if (fragment.reStart == 2) {
                                    // 点击第2次
                                    fragment.reStart = 0
                                    getCurrentBook()?.run {
                                        fragment.model.learnDayId = this.did
                                        fragment.model.userBooksId = this.uid
                                        fragment.model.englishBooksId = this.eid
                                    }
                                    fragment.getData(true)
                                } else {
                                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                                    fragment.model.getSelectedContent()?.run {
                                        fragment.model.soundJob?.cancel()
                                        fragment.model.getWordBookVocabulary(this.vocabularyId ?: "", true)
                                    }
                                }
                            }
                        } else {
                            fragment.model.selectedIndex += 1

                            fragment.model.getSelectedContent()?.run {
                                fragment.model.soundJob?.cancel()
                                fragment.model.getWordBookVocabulary(this.vocabularyId ?: "", true)
                            }
                        }
                    }
                }
            } else {
                // Positions run from 0 to totalCount - 1. With totalCount 10, a click at position
                // 9 only warns.
                if (fragment.currentPosition < fragment.totalCount - 1) {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.naturalPhonicsHelper.clearAdapter()
                    fragment.viewBinding.tvMeans.text = ""
                    fragment.currentPosition++
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        }
    }

}
