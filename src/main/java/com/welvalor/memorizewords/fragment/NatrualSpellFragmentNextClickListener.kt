/*
 * Handles taps on the "next" control of the spelling screen, guarded by a debounce stored in the
 * view's lastClickTime. In textbook mode it moves the fragment's currentPosition forward and
 * reloads that word's info. Otherwise it sends the current word through the model's mark request,
 * and the callback then moves forward in one of three ways: it steps selectedIndex, asks for more
 * words, or restarts the current book after a second tap at the end. All of this reads and writes
 * fragment and model state directly.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragmentNextClickListener(
    private val clickView: View, private val time: Long, private val fragment: NatrualSpellFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // A tap is handled only if more than time milliseconds have passed since the last stamped
        // tap, or if the view is Checkable. For example, with time 500 and taps 300 ms apart, the
        // second tap is dropped.
        if (currentTime - clickView.lastClickTime > time || clickView is Checkable) {
            // 需要触发事件
            clickView.lastClickTime = currentTime
            clickView as ShapeTextView
            LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
            if (fragment.isFromTextbook) {
                // Stops at the last index. With totalCount 5, positions 0 to 3 advance, and at 4
                // only a warning shows.
                if (fragment.currentPosition < fragment.totalCount - 1) {
                    // The helper lists and the meaning text are cleared before loading, so the old
                    // word's content is not left on screen.
                    fragment.splitPronounceHelper.clearAdapter()
                    fragment.naturalPhonicsHelper.clearAdapter()
                    (fragment.viewBinding as FragmentNatrualSpellBinding).tvMeans.setText("")
                    fragment.currentPosition = fragment.currentPosition + 1
                    fragment.wordLexiconGetWordInfo()
                } else {
                    ToasterUtilsI.warning("已经是最后1个单词了")
                }
            } else {
                fragment.splitPronounceHelper.clearAdapter()
                fragment.naturalPhonicsHelper.clearAdapter()
                (fragment.viewBinding as FragmentNatrualSpellBinding).tvMeans.setText("")
                fragment.model.getSelectedContent()
                    ?.apply {
                        // Missing fields fall back to an empty id, tagState 1 and wordType 1. All
                        // movement happens inside the callback, so if there is no selected
                        // content, nothing moves after the clearing.
                        fragment.model.reciteLearnInfoEditMark(
                            id ?: "", tagState ?: 1, wordType ?: 1
                        ) {
                            // maxOf treats an empty list as ending at index 0 rather than
                            // lastIndex -1.
                            if (fragment.model.selectedIndex == maxOf(0, fragment.model.contents.lastIndex)) {
                                if (fragment.model.hasMoreWords) {
                                    // The index steps one past the current last item before
                                    // getData(false) is asked for more words.
                                    fragment.model.selectedIndex = fragment.model.selectedIndex + 1
                                    fragment.getData(false)
                                } else {
                                    // reStart counts taps at the end when nothing more can load.
                                    // On the first tap the user is warned and the current word is
                                    // reloaded. On the second tap the counter resets to 0, the ids
                                    // are copied from currentBook if it exists, and getData(true)
                                    // runs.
                                    fragment.reStart++
                                    if (fragment.reStart == 2) {
                                        fragment.reStart = 0
                                        currentBook?.let {
                                            fragment.model.learnDayId = it.did
                                            fragment.model.userBooksId = it.uid
                                            fragment.model.englishBooksId = it.eid
                                        }
                                        fragment.getData(true)
                                    } else {
                                        ToasterUtilsI.warning("已经是最后一个单词了，需要重新开始再次点击'下一个'")
                                        fragment.model.getSelectedContent()?.let {
                                            fragment.model.soundJob?.cancel()
                                            // Any playing sound is cancelled before the same
                                            // word's vocabulary is fetched again.
                                            fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                                        }
                                    }
                                }
                            } else {
                                // Not at the end, so the next word is selected, its sound job is
                                // cancelled and its vocabulary is loaded.
                                fragment.model.selectedIndex = fragment.model.selectedIndex + 1
                                fragment.model.getSelectedContent()?.let {
                                    fragment.model.soundJob?.cancel()
                                    fragment.model.getWordBookVocabulary(it.vocabularyId ?: "", true)
                                }
                            }
                        }
                    }
            }
        } else {
            // Rejected taps still restamp the time, so a steady burst of quick taps keeps being
            // ignored.
            clickView.lastClickTime = currentTime
        }
    }
}
