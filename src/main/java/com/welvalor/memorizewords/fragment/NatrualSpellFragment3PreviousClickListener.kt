/*
 * Moves a spelling screen back one word on click, using the same repeated-click filter as the next
 * button. With fragment.isFromTextbook false, it clears the word views, submits the current word
 * through model.reciteLearnInfoEditMark and steps model.selectedIndex back in that call's
 * callback. Otherwise it steps fragment.currentPosition back and calls wordLexiconGetWordInfo.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment3PreviousClickListener(private val target: View, private val time: Long, private val fragment: NatrualSpellFragment3) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // A click within time ms of the last stamp is dropped unless target is Checkable. The
        // stamp is refreshed either way.
        if (currentClickTime - lastClickTime <= time && target !is Checkable) {
            // 两次点击间隔 <= time 视为重复点击，可勾选的 View 不做拦截
            target.lastClickTime = currentClickTime
            return
        }
        target.lastClickTime = currentClickTime
        (target as ShapeTextView).run {
            if (!fragment.isFromTextbook) {
                fragment.splitPronounceHelper.clearAdapter()
                fragment.naturalPhonicsHelper.clearAdapter()
                fragment.viewBinding.tvMeans.text = ""
                // The step back runs only when tvPrevious shows this exact label. Any other text
                // hands the click to tvPrevious's own handler through callOnClick.
                if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                    fragment.model.getSelectedContent()?.run {
                        fragment.model.reciteLearnInfoEditMark(this.id ?: "", this.tagState
                            ?: 1, this.wordType ?: 1) {
                            fragment.model.selectedIndex -= 1
                            // From index 0 the decrement gives -1, which is set back to 0 with a
                            // warning. The first word is then reloaded before the callback returns
                            // early.
                            if (fragment.model.selectedIndex < 0) {
                                fragment.model.selectedIndex = 0
                                ToasterUtilsI.warning("前面没有单词了")
                                fragment.model.getSelectedContent()?.run {
                                    fragment.model.getWordBookVocabulary(this.vocabularyId ?: "", true)
                                }
                                return@reciteLearnInfoEditMark
                            }

                            fragment.model.getSelectedContent()?.run {
                                fragment.model.soundJob?.cancel()
                                fragment.model.getWordBookVocabulary(this.vocabularyId ?: "", true)
                            }
                        }
                    }
                } else {
                    fragment.viewBinding.tvPrevious.callOnClick()
                }
            } else {
                // Stepping back stops at position 0, where the click only warns.
                if (fragment.currentPosition > 0) {
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.naturalPhonicsHelper.clearAdapter()
                    fragment.viewBinding.tvMeans.text = ""
                    fragment.currentPosition--
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是第1个单词了")
                }
            }
        }
    }
}
