/*
 * Click listener for "next". It ignores repeated taps and then branches on the source. For list
 * words it clears the inputs and saves the current word's mark, and LetterSpellNextCallback
 * advances only after that. For textbook words it moves currentPosition and fetches the word
 * directly. The clicked view must be a ShapeTextView, or the cast throws.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * onNextClick
 */
internal class LetterSpellNextClickListener(
    private val clickedView: View,
    private val time: Long,
    private val fragment: LetterSpellFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        val delta = currentClickTime - lastClickTime
        // Repeated clicks within 'time' are ignored, except on Checkable views
        if (delta > time || clickedView is Checkable) {
            // Example with time = 500: taps at 0, 300 and 700 ms. The tap at 300 is ignored but
            // still resets the timestamp, so the tap at 700 (delta 400) is also ignored.
            clickedView.lastClickTime = currentClickTime
            (clickedView as ShapeTextView).apply {
                if (!fragment.isFromTextbook) {
                    fragment.viewBinding.etWord.setText("")
                    fragment.viewBinding.tvMeans.setText("")
                    LogUtils.error("selectedIndex=${fragment.model.selectedIndex}, contentSize=${fragment.model.contents.size}")
                    fragment.model.getSelectedContent()?.let {
                        // Missing tag state and word type default to 1. The callback handles the
                        // index change, so the index is not moved here.
                        fragment.model.reciteLearnInfoEditMark(
                            it.id ?: "",
                            it.tagState ?: 1,
                            it.wordType ?: 1,
                            LetterSpellNextCallback(fragment)
                        )
                    }
                } else {
                    // Only advance while a later position exists; with totalCount 10, positions
                    // 0..9 are valid and 9 only warns.
                    if (fragment.currentPosition < fragment.totalCount - 1) {
                        fragment.viewBinding.etWord.setText("")
                        fragment.viewBinding.tvMeans.setText("")
                        fragment.currentPosition++
                        fragment.wordLexiconGetWordInfo()
                    } else {
                        ToasterUtilsI.warning("已经是最后1个单词了")
                    }
                }
            }
        } else {
            // Ignored taps also update the timestamp, so steady rapid tapping keeps being ignored.
            clickedView.lastClickTime = currentClickTime
            return
        }
    }
}
