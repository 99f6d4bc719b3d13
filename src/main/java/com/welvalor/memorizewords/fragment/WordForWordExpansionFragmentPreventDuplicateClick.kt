/*
 * Speaks a sentence through TTS on click and keeps ivPlay selected until sentence playback
 * completes. Clicks that arrive within time milliseconds of the target view's last click are
 * dropped.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

/** 播放音句子 */
class WordForWordExpansionFragmentPreventDuplicateClick(
    private val targetView: View,
    private val time: Long,
    private val fragment: WordForWordExpansionFragment,
    private val sentence: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val lastTime = targetView.lastClickTime
        // With time 500, a last click at 1000 and a new click at 1400, the new click is dropped.
        // The stamp still moves, so steady rapid taps keep being dropped, and Checkable views skip
        // this check entirely.
        if (currentTime - lastTime <= time && targetView !is Checkable) {
            targetView.lastClickTime = currentTime
            return
        }

        targetView.lastClickTime = currentTime

        (targetView as ImageView).apply {
            fragment.viewBinding.ivPlay.isSelected = true
            TTSUtils.startSpeaking(sentence, WordForWordExpansionFragmentSentencePlayCallback(fragment))
        }
    }
}
