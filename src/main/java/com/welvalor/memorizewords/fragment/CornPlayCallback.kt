/*
 * Media player callback that clears the selected state of the owner's sivPlayCorn icon once
 * playback completes.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

//播放语音文件
class CornPlayCallback(
    private val owner: SpeechIseFragment
) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        owner.viewBinding?.sivPlayCorn?.isSelected = false
    }
}
