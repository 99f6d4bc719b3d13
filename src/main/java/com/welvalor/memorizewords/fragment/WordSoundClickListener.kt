/*
 * Debounced click handler for the pronunciation button. In word mode it chooses a US or UK sound
 * URL by the phonetic preference, taking it from the selected content when the model id is empty
 * or from the word detail otherwise. It stores that URL in model.soundUrl, plays it and starts the
 * model's repeat. Otherwise it reads the result text aloud through TTS with a CornPlayCallback.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.activity.SpeechIseActivity
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class WordSoundClickListener(val target: View, val time: Long, val fragment: SpeechIseFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // repeated clicks within [time] ms are ignored unless the view is Checkable
        if ((currentTimeMillis - target.lastClickTime > time) || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            val sivPlayCorn = target as ShapeImageView
            // Cancels any running repeat job so an earlier repetition does not overlap the new
            // playback.
            fragment.model.soundJob?.cancel()
            fragment.viewBinding.sivPlayCorn.isSelected = true
            // Throws ClassCastException unless the hosting activity is a SpeechIseActivity.
            if ((fragment.requireActivity() as SpeechIseActivity).isWord()) {
                if (getIsPlayUsPhonetic()) {
                    // An empty id selects the list content's vocabularyObject as the source; a
                    // non-empty id uses wordDetail.
                    if (fragment.model.id.isEmpty()) {
                        val bean = fragment.model.getSelectedContent()
                        bean?.let {
                            sivPlayCorn.isSelected = true
                            // A missing vocabularyObject or soundUs stores an empty string rather
                            // than null.
                            fragment.model.soundUrl =
                                it.vocabularyObject?.soundUs ?: ""
                        }
                    } else {
                        // If wordDetail is null, soundUrl keeps its previous value and that older
                        // URL is played.
                        fragment.model.wordDetail?.let {
                            sivPlayCorn.isSelected = true
                            fragment.model.soundUrl = it.soundUs ?: ""
                        }
                    }
                } else {
                    if (fragment.model.id.isEmpty()) {
                        // A null selected content leaves soundUrl unchanged.
                        val bean = fragment.model.getSelectedContent()
                        bean?.let {
                            sivPlayCorn.isSelected = true
                            // A missing UK sound stores an empty string.
                            fragment.model.soundUrl =
                                it.vocabularyObject?.soundUk ?: ""
                        }
                    } else {
                        // A null wordDetail also leaves the previous soundUrl in place.
                        fragment.model.wordDetail?.let {
                            sivPlayCorn.isSelected = true
                            fragment.model.soundUrl = it.soundUk ?: ""
                        }
                    }
                }
                // Plays whatever soundUrl holds now, which may be empty or left over when no
                // source bean exists.
                MediaPlayerUtils.getInstance().play(
                    fragment.model.soundUrl,
                    fragment.mediaPlayerCallback
                )
                // A null sound value starts the repeat with 0.
                fragment.model.repeatSound(fragment.model.sound.value ?: 0)
            } else {
                // A null text skips speaking, but sivPlayCorn stays selected.
                fragment.viewBinding.tvContentResult.text?.let {
                    TTSUtils.startSpeaking(it.toString(), CornPlayCallback(fragment))
                }
            }
        } else {
            // Ignored clicks still update the timestamp, extending the quiet period needed before
            // the next accepted click.
            target.lastClickTime = currentTimeMillis
        }
    }
}
