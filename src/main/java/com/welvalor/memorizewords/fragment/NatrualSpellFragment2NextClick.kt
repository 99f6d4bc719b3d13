/*
 * Handles the "next" button of NatrualSpellFragment2, and a click counts only if more than
 * intervalMillis has passed since the last one or the view is Checkable. Outside textbook mode it
 * clears both helpers and the meaning text, then calls reciteLearnInfoEditMark for the current
 * word. In that call's callback it advances selectedIndex, fetches more words, or at the true end
 * warns on the first click and reloads the book on the second, tracked by reStart. In textbook
 * mode it steps currentPosition forward and calls wordLexiconGetWordInfo.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment2NextClick(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: NatrualSpellFragment2
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // With intervalMillis 500, a click 300 ms after the last one is dropped but still resets
        // lastClickTime, so steady fast tapping keeps being ignored.
        if (currentTimeMillis - target.lastClickTime > intervalMillis || target is Checkable) {
            // 更新最后点击时间
            target.lastClickTime = currentTimeMillis
            val tvShow = target as ShapeTextView
            LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
            if (!fragment.isFromTextbook) {
                fragment.splitPronounceHelper.clearAdapter()
                fragment.naturalPhonicsHelper.clearAdapter()
                fragment.viewBinding.tvMeans.text = ""
                val selectedContent = fragment.model.getSelectedContent()
                selectedContent?.let {
                    // A null id, tagState or wordType becomes "", 1 and 1; all navigation below
                    // runs inside the lambda passed as the last argument.
                    fragment.model.reciteLearnInfoEditMark(
                        it.id ?: "",
                        it.tagState ?: 1,
                        it.wordType ?: 1
                    ) {
                        // Math.max makes index 0 count as last for an empty list; with 5 contents
                        // the last index is 4.
                        if (fragment.model.selectedIndex == Math.max(0,fragment.model.contents.size-1)) {
                            if (fragment.model.hasMoreWords) {
                                // selectedIndex moves one past the current last word before
                                // getData(false) is called.
                                fragment.model.selectedIndex++
                                fragment.getData(false)
                            } else {
                                // reStart counts clicks at the end: the first raises it to 1 and
                                // only warns, the second reaches 2, resets it to 0 and reloads.
                                if (++fragment.reStart == 2) {
                                    fragment.reStart = 0
                                    // When currentBook is set, its did, uid and eid go into the
                                    // model before getData(true); with no book the model keeps its
                                    // previous ids.
                                    currentBook?.let { book ->
                                        fragment.model.learnDayId = book.did
                                        fragment.model.userBooksId = book.uid
                                        fragment.model.englishBooksId = book.eid
                                    }
                                    fragment.getData(true)
                                } else {
                                    ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                                    fragment.model.getSelectedContent()?.let { selected ->
                                        fragment.model.soundJob?.cancel()
                                        fragment.model.getWordBookVocabulary(selected.vocabularyId ?: "", true)
                                    }
                                }
                            }
                        } else {
                            fragment.model.selectedIndex++
                            val bean = fragment.model.getSelectedContent()
                            bean?.let { selected ->
                                // 取消正在播放的音频
                                fragment.model.soundJob?.cancel()
                                fragment.model.getWordBookVocabulary(selected.vocabularyId ?: "", true)
                            }
                        }
                    }
                }
            } else {
                // With totalCount 10 the last position is 9, so from 9 the click only shows a
                // warning.
                if (fragment.currentPosition < fragment.totalCount-1) {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.naturalPhonicsHelper.clearAdapter()
                    fragment.viewBinding.tvMeans.text = ""
                    fragment.currentPosition = fragment.currentPosition + 1
                    fragment.wordLexiconGetWordInfo()
                } else{
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            }
        } else {
            // 点击过快时同样刷新最后点击时间
            target.lastClickTime = currentTimeMillis
        }
    }
}
