/*
 * Receives playback completion for the fragment's pronunciation audio. It logs the repeat count
 * and URL, asks the model to repeat the sound using that count, and resets the horn icon to black.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R

internal class SplitSpellFragment4MediaPlayerCallback(private val fragment: SplitSpellFragment4) : MediaPlayerCallback() {
    public override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count " + fragment.model.sound.value + " url " + fragment.model.soundUrl)
        // Checks that the view binding exists first, because completion can arrive after the view
        // is gone.
        if (fragment.viewBinding != null && fragment.viewBinding!!.tvPhonetic != null) {
            // A null repeat count is passed as 0.
            fragment.model.repeatSound(fragment.model.sound.value ?: 0)
            // The binding is checked again after repeatSound before the icon is reset.
            if (fragment.viewBinding != null && fragment.viewBinding!!.tvPhonetic != null) {
                fragment.viewBinding!!.tvPhonetic.setImageResource(
                    R.drawable.icon_horn_black
                )
            }
        }
    }
}
