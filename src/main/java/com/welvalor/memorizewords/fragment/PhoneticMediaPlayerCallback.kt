package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import kotlinx.coroutines.launch

class PhoneticMediaPlayerCallback(
    private val fragment: EnglishChineseFragmentPure4
) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")
        // A null sound count is passed on as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)

        fragment.viewBinding?.tvPhonetic?.let {
            // Runs only if the binding still exists when playback ends.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // The reset runs once the view reaches RESUMED and is cancelled when its lifecycle
                // is destroyed; the binding is re-read since it may be gone.
                fragment.viewLifecycleOwner.whenResumed {
                    fragment.viewBinding?.let {
                        //播放完成，重置状态
                        it.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
                    }
                }
            }
        }
    }
}
