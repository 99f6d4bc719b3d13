/*
 * Handles a tap on the play control: after debouncing, it cancels any pending sound job and marks
 * sivPlayCorn selected. For words it picks the UK or US sound URL, taken from the selected
 * content's vocabulary object when the model id is empty and from the loaded word detail
 * otherwise. It plays that URL through the shared media player and asks the model to repeat it.
 * For other content it speaks the text shown in tvContentResult with text-to-speech, whose
 * completion callback clears the indicator.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreak2SoundClickListener(
    val view: View,
    private val time: Long,
    val fragment: PureBreak2Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = System.currentTimeMillis()
        // Ignore repeated clicks within the time window, except on checkable views
        if (lastClickTime - view.lastClickTime <= time && view !is Checkable) {
            view.lastClickTime = lastClickTime
            return
        }
        view.lastClickTime = lastClickTime
        val image = view as ShapeImageView
        // Cancelling first stops any sound job still running from an earlier tap.
        fragment.model.soundJob?.cancel()
        fragment.viewBinding!!.sivPlayCorn.isSelected = true
        if (fragment.isWord) {
            if (!getIsPlayUsPhonetic()) {
                if (fragment.model.id.isEmpty()) {
                    val filterIsInstance = fragment.model.getSelectedContent()
                    // If nothing is selected, soundUrl keeps its previous value, and that value is
                    // played below.
                    if (filterIsInstance != null) {
                        image.isSelected = true
                        fragment.model.soundUrl = filterIsInstance.vocabularyObject?.soundUk ?: ""
                    }
                } else {
                    val result = fragment.model.wordDetail
                    if (result != null) {
                        image.isSelected = true
                        fragment.model.soundUrl = result.soundUk ?: ""
                    }
                }

            } else {
                if (fragment.model.id.isEmpty()) {
                    val filterIsInstance = fragment.model.getSelectedContent()
                    if (filterIsInstance != null) {
                        image.isSelected = true
                        fragment.model.soundUrl = filterIsInstance.vocabularyObject?.soundUs ?: ""
                    }
                } else {
                    val result = fragment.model.wordDetail
                    if (result != null) {
                        image.isSelected = true
                        fragment.model.soundUrl = result.soundUs ?: ""
                    }
                }
            }
            MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
            // Passes the current sound count, or 0 when it is unset.
            fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        } else {
            // Nothing is spoken when the text is null.
            fragment.viewBinding!!.tvContentResult.text?.toString()?.let {
                TTSUtils.startSpeaking(
                    it,
                    PureBreak2TtsCompletionCallback(fragment)
                )
            }
        }
    }
}
