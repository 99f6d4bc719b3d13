/*
 * Handles the end of audio playback in the study fragment. It logs the finished sound, asks the
 * model to repeat it according to the current sound count, and then clears the selected state of
 * the three play controls. That reset waits until the fragment's view lifecycle is resumed.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import kotlinx.coroutines.launch

class FragmentMediaPlayerCallback(
    private val fragment: PlanNewStudy2Fragment
) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound count is passed as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)

        val binding = fragment.viewBinding
        // If there is no binding or no play-corn view, playback still repeats but no control is
        // deselected.
        binding?.sivPlayCorn?.let {
            val lifecycleOwner = fragment.viewLifecycleOwner
            lifecycleOwner.lifecycleScope.launch {
                // The block runs once, when the view lifecycle reaches RESUMED, and is cancelled
                // when that lifecycle is destroyed.
                fragment.viewLifecycleOwner.withResumed {

                    // The binding is fetched again here rather than reusing the earlier one,
                    // because the block may run later, after the view has changed.
                    val binding2 = fragment.viewBinding

                    binding2?.sivPlayCorn?.isSelected = false
                    binding2?.sivPlayRecord?.isSelected = false
                    binding2?.ll02?.isSelected = false
                }
            }
        }
    }
}
