/*
 * Playback-completion callback: logs the fragment model's sound count and URL, hands that count to
 * model.repeatSound, and switches the tvPhonetic horn icon back to its black drawable.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding

class SoundPlayerCallback(private val fragment: NatrualSpellFragment) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${fragment.model.sound.value} url ${fragment.model.soundUrl}")

        // A null sound value is passed on as 0; repeatSound runs before the icon is reset.
        fragment.model.repeatSound(fragment.model.sound.value?.toInt() ?: 0)
        (fragment.viewBinding as FragmentNatrualSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_black)
    }
}
