package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import kotlinx.coroutines.launch

class PureBreak2MediaPlayerCallback(val fragment: PureBreak2Fragment) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // Repeat bookkeeping runs before the view check, so it still happens after the view is
        // gone.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
        if (fragment.viewBinding == null || fragment.viewBinding?.sivPlayCorn == null) return
        // withResumed runs this reset once when the view is RESUMED, and is cancelled if
        // the view is destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.withResumed {
                // Reset every playback indicator once the view is resumed
                fragment.viewBinding?.sivPlayCorn?.isSelected = false
                fragment.viewBinding?.sivPlayRecord?.isSelected = false
                fragment.viewBinding?.ll02?.isSelected = false
            }
        }
    }
}
