/*
 * Handles taps on the pronunciation button of the study fragment. After a throttle check, a word
 * is played from a URL chosen by accent and by whether the model has an id, and repeats are
 * scheduled through the model. Any other content is read aloud by text-to-speech. Word playback
 * completion goes through the fragment's shared media player callback, which clears the selected
 * states.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.media.MediaPlayer
import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.databinding.FragmentBreak2PureBinding
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class PlayCornClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: PlanNewStudy2Fragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within the interval are ignored unless the view is Checkable
        if (currentTimeMillis - target.lastClickTime > time ||
            target is Checkable
        ) {
            // The time is stored before playing, so the next click is measured from this accepted
            // one.
            target.lastClickTime = currentTimeMillis
            // This cast smart-casts target for the rest of the block and throws if the view is not
            // a ShapeImageView.
            target as ShapeImageView
            // Any pending repeat job is cancelled first, so an earlier repeat does not overlap the
            // new playback.
            fragment.model.soundJob?.cancel()
            val binding = fragment.viewBinding as FragmentBreak2PureBinding
            binding.sivPlayCorn.isSelected = true
            if (fragment.isWord()) {
                if (!isPlayUsPhonetic) {
                    // With an empty id, the URL comes from the selected content's vocabulary
                    // object; otherwise it comes from the loaded word detail. If that source is
                    // null, the previous soundUrl and target's selected state remain.
                    if (fragment.model.id.isEmpty()) {
                        fragment.model.getSelectedContent()?.let {
                            target.isSelected = true
                            fragment.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                        }
                    } else {
                        fragment.model.wordDetail?.let {
                            target.isSelected = true
                            fragment.model.soundUrl = it.soundUk ?: ""
                        }
                    }
                } else {
                    if (fragment.model.id.isEmpty()) {
                        fragment.model.getSelectedContent()?.let {
                            target.isSelected = true
                            fragment.model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                        }
                    } else {
                        fragment.model.wordDetail?.let {
                            target.isSelected = true
                            fragment.model.soundUrl = it.soundUs ?: ""
                        }
                    }
                }

                // repeatSound is called right after starting playback, and
                // FragmentMediaPlayerCallback calls it again with the current count when playback
                // completes.
                MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
                fragment.model.repeatSound(fragment.model.sound.value ?: 0)
            } else {
                (fragment.viewBinding as FragmentBreak2PureBinding).tvContentResult.text?.let {
                    // Text-to-speech gets its own completion callback, which only deselects the
                    // play button and schedules no repeat.
                    TTSUtils.startSpeaking(it.toString(), object : MediaPlayerCallback() {
                        override fun onCompletion2(mp: MediaPlayer?) {
                            (fragment.viewBinding as FragmentBreak2PureBinding?)?.sivPlayCorn?.isSelected = false
                        }
                    })
                }
            }
        } else {
            // A rejected click still updates the time, so rapid taps keep extending the window.
            // For example, with time 500, taps at 0, 400 and 800 ms accept only the first, since
            // each gap is 400.
            target.lastClickTime = currentTimeMillis
        }
    }
}
