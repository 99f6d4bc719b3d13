/*
 * Reacts to the end of a pronunciation playback: it asks the model to continue the repeat cycle
 * with the current sound count, then restores the horn icon that PlayPhoneticClickListener turned
 * yellow.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import kotlinx.coroutines.launch

class PlanNewStudy4MediaPlayerCallback(
    private val fragment: PlanNewStudy4Fragment,
) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: "+"播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound count is passed on as 0.
        fragment.model.repeatSound1(fragment.model.sound.value ?: 0,fragment.lifecycleScope)
        if (fragment.viewBinding?.tvPhonetic!=null) {
            // The icon change runs in the view lifecycle scope and waits for RESUMED, so it is
            // dropped if the view lifecycle ends first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewLifecycleOwner.whenResumed {
                    fragment.viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
                }
            }
        }
    }
}
