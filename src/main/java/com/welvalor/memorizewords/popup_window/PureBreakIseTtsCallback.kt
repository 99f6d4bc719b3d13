/*
 * Completion handler for TTS playback that only clears the sound button's selected state; unlike
 * PureBreakIseMediaCallback, it starts no repeat.
 */
package com.welvalor.memorizewords.popup_window

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class PureBreakIseTtsCallback(val popUp: PureBreakIsePopUp) : MediaPlayerCallback() {
    //播放完成时回调
    override fun onCompletion2(mp: MediaPlayer?) {
        popUp.viewBinding?.sivPlayCorn?.isSelected = false
    }
}
