package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * Debounced click handler that opens SpeechIseActivity for one stem word, with pronunciation
 * recheck turned off and the result text hidden.
 */
class SetPureContentImageClickListener(
    private val clickedView: View,
    private val time: Long,
    private val owner: BreakThrough5Activity,
    private val item: WordEmigratedListGetWordEmigratedBean.StemWord
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = clickedView.lastClickTime
        // Clicks within time ms of the previous one are dropped unless the view is Checkable; e.g.
        // time 500, last 1000, now 1300 gives 300 <= 500, so it is ignored, yet the stamp moves to
        // 1300, extending the window.
        if (currentTime - lastTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTime
            return
        }
        // The accepted click becomes the reference for the next debounce check.
        clickedView.lastClickTime = currentTime

        val v1 = clickedView as AppCompatImageView
        // A null infoId is sent as an empty string.
        SpeechIseActivity.start(
            owner, item.infoId ?: "",
            setCanReCheckPronounce = false,
            hideContentSpeechIseResultText = true
        )

    }

}
