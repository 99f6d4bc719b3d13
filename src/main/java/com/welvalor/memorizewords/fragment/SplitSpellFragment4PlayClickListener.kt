/*
 * Plays the current word's pronunciation when the horn is tapped, with the same debounce as the
 * other listeners. It picks the US or UK sound URL from either the selected content or the word
 * detail. It then plays that URL through MediaPlayerUtils, or speaks the answer text with TTS when
 * no URL exists. Both paths use the fragment's media callback, which resets the icon afterwards.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeImageView
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpell4Binding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class SplitSpellFragment4PlayClickListener(private val clickedView: View, private val time: Long, private val fragment: SplitSpellFragment4):View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        val lastClickTime = clickedView.lastClickTime
        // Checkable views skip the interval check, and every tap refreshes the stored time.
        if (
            currentClickTime - lastClickTime > time || clickedView is Checkable
        ) {
            clickedView.lastClickTime = currentClickTime
        } else {
            clickedView.lastClickTime = currentClickTime
            return
        }
        clickedView as ShapeImageView
        // Cancels any pending repeat job so an earlier repeat loop does not overlap the new
        // playback.
        fragment.model.soundJob?.cancel()
        (fragment.viewBinding as FragmentSplitSpell4Binding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        // A null or false setting both select the UK sound.
        if (getIsPlayUsPhonetic() != true) {
            // An empty model id means the word comes from the selected content, otherwise from
            // wordDetail.
            if (fragment.model.id.isEmpty()) {
                // If the chosen source is null, soundUrl keeps its previous value and the view is
                // not selected.
                fragment.model.getSelectedContent()?.let {
                    clickedView.isSelected=true
                    // A missing UK sound becomes an empty string, which sends playback to TTS
                    // below.
                    fragment.model.soundUrl =
                        it.vocabularyObject?.soundUk ?: ""
                }
            } else {
                fragment.model.wordDetail?.let {
                    clickedView.isSelected=true
                    fragment.model.soundUrl = it.soundUk ?: ""
                }
            }
        } else {
            if (fragment.model.id.isEmpty()) {
                // Same source choice as above, reading the US sound instead.
                fragment.model.getSelectedContent()?.let {
                    clickedView.isSelected=true
                    fragment.model.soundUrl =
                        it.vocabularyObject?.soundUs ?: ""
                }
            } else {
                fragment.model.wordDetail?.let {
                    clickedView.isSelected=true
                    fragment.model.soundUrl = it.soundUs ?: ""
                }
            }
        }

        // no audio URL: fall back to speaking the answer text
        if (fragment.model.soundUrl.isNullOrEmpty()) {
            // Speaks the displayed answer text, which may be null if the binding is gone.
            TTSUtils.startSpeaking(fragment.viewBinding?.tvAnswer?.text?.toString(),
                fragment.mediaPlayerCallback
            )
        } else {
            MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
            // A null repeat count is passed as 0.
            fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        }

    }
}
