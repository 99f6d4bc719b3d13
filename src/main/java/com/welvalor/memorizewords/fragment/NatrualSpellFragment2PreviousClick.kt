/*
 * Handles the "previous" button of NatrualSpellFragment2 and uses the same click throttle as the
 * next button. Outside textbook mode, while tvPrevious reads "上一个", it clears both helpers and the
 * meaning text and calls reciteLearnInfoEditMark for the current word. In that call's callback it
 * steps selectedIndex back and loads that word. With any other label it forwards the click through
 * tvPrevious.callOnClick. In textbook mode it steps currentPosition back and calls
 * wordLexiconGetWordInfo.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment2PreviousClick(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: NatrualSpellFragment2
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.lastClickTime > intervalMillis || target is Checkable) {
            // 更新最后点击时间
            target.lastClickTime = currentTimeMillis
            val tvShow = target as ShapeTextView
            if (!fragment.isFromTextbook) {
                fragment.splitPronounceHelper.clearAdapter()
                fragment.naturalPhonicsHelper.clearAdapter()
                fragment.viewBinding.tvMeans.text = ""
                // The button's label picks the branch; only the exact text "上一个" leads to stepping
                // back here.
                if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                    val contentBean = fragment.model.getSelectedContent()
                    contentBean?.let {
                        fragment.model.reciteLearnInfoEditMark(
                            it.id ?: "",
                            it.tagState ?: 1,
                            it.wordType ?: 1
                        ) {
                            fragment.model.selectedIndex--
                            if (fragment.model.selectedIndex < 0) {
                                // Stepping back from 0 gives -1, so the index is put back to 0, a
                                // warning is shown and the first word is fetched again; the early
                                // return skips the normal load below.
                                fragment.model.selectedIndex = 0
                                ToasterUtilsI.warning("前面没有单词了")
                                fragment.model.getSelectedContent()?.let {
                                    fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                                }
                                return@reciteLearnInfoEditMark
                            }
                            val bean = fragment.model.getSelectedContent()
                            bean?.let { selected ->
                                // 取消正在播放的音频
                                fragment.model.soundJob?.cancel()
                                fragment.model.getWordBookVocabulary(selected.vocabularyId ?: "", true)
                            }
                        }
                    }
                } else {
                    // callOnClick runs whatever listener is registered on tvPrevious, not this
                    // method's body directly.
                    fragment.viewBinding.tvPrevious.callOnClick()
                }
            } else {
                // Position 0 is the first word, so the position moves back only when it is above
                // 0.
                if (fragment.currentPosition > 0) {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.naturalPhonicsHelper.clearAdapter()
                    fragment.viewBinding.tvMeans.text = ""
                    fragment.currentPosition = fragment.currentPosition - 1
                    fragment.wordLexiconGetWordInfo()
                }else{
                    ToasterUtilsI.warning("已经是第1个单词了")
                }
            }
        } else {
            // 点击过快时同样刷新最后点击时间
            target.lastClickTime = currentTimeMillis
        }
    }
}
