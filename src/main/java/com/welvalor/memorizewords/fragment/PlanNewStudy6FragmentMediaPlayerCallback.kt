/*
 * Handles the end of audio playback. Once the fragment is resumed, it logs, asks the model to
 * repeat the sound, resets the horn icon to black and, if the answer was marked right, moves the
 * host activity to its next stage.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer

import androidx.lifecycle.lifecycleScope

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4

class PlanNewStudy6FragmentMediaPlayerCallback(private val fragment: PlanNewStudy6Fragment) : MediaPlayerCallback() {
    override fun onCompletion2(mediaPlayer: MediaPlayer?) {
        fragment.lifecycleScope.launchWhenResumed {
            LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
            fragment.model.repeatSound1(fragment.model.sound.value ?: 0, fragment.lifecycleScope)
            fragment.viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
            // The flag is cleared before launching, so a later completion does not advance the
            // stage a second time. The cast throws if the host is a different activity.
            if (fragment.isAnswerRight) {
                fragment.isAnswerRight = false
                fragment.lifecycleScope.launchWhenResumed {
                    val activity = fragment.requireActivity() as PlanNewSudtyActivityPure4
                    activity.setNextStageForFragment2()
                }
            }
        }
    }
}
