/*
 * Runs when a sound finishes playing. It logs the repeat count and URL, asks the model to repeat
 * the sound within the fragment's lifecycleScope, and resets the horn icon to black.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.BreakPracticeActivityPure4

class PureBreak6MediaPlayerCallback(private val fragment: PureBreak6Fragment) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null repeat count is passed as 0.
        fragment.model.repeatSound1(fragment.model.sound.value ?: 0, fragment.lifecycleScope)
        fragment.viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
        // The flag is cleared before the stage advances, so a later completion cannot advance it a
        // second time.
        if (fragment.isAnswerRight) {
            fragment.isAnswerRight = false
            (fragment.requireActivity() as BreakPracticeActivityPure4).setNextStageForFragment()
        }
    }
}
