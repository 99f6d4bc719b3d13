/*
 * Click listener for "previous". It uses the same repeated-tap guard as the next button. For list
 * words it clears the inputs and saves the current mark before LetterSpellPreviousCallback moves
 * back. For textbook words it moves currentPosition down and fetches directly. The clicked view
 * must be a ShapeTextView.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * onPreviousClick
 */
internal class LetterSpellPreviousClickListener(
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
            // Accepted taps store their time, so the next tap is measured from here.
            clickedView.lastClickTime = currentClickTime
            (clickedView as ShapeTextView).apply {
                if (!fragment.isFromTextbook) {
                    fragment.viewBinding.etWord.setText("")
                    fragment.viewBinding.tvMeans.setText("")
                    // The mark is saved only while the button text reads "上一个". With any other
                    // text, the click is re-dispatched to tvPrevious's listener.
                    if (fragment.viewBinding.tvPrevious.text.toString() == "上一个") {
                        fragment.model.getSelectedContent()?.let {
                            fragment.model.reciteLearnInfoEditMark(
                                it.id ?: "",
                                it.tagState ?: 1,
                                it.wordType ?: 1,
                                LetterSpellPreviousCallback(fragment)
                            )
                        }
                    } else {
                        fragment.viewBinding.tvPrevious.callOnClick()
                    }
                } else {
                    // Position 0 is the first word, so going back from there only warns.
                    if (fragment.currentPosition > 0) {
                        fragment.viewBinding.etWord.setText("")
                        fragment.viewBinding.tvMeans.setText("")
                        fragment.currentPosition--
                        fragment.wordLexiconGetWordInfo()
                    } else {
                        ToasterUtilsI.warning("已经是第1个单词了")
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
