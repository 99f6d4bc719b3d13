/*
 * Playback-completion handler shared by the popup's audio buttons: it asks the model to repeat the
 * sound, then clears the playing state of both play buttons.
 */
package com.welvalor.memorizewords.popup_window

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class PureBreakIseMediaCallback(val popUp: PureBreakIsePopUp) : MediaPlayerCallback() {
    //播放完成时回调
    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info("sound: 播放完成 count ${popUp.model.sound.value} url ${popUp.model.soundUrl}")
        // A null sound value is passed on as 0.
        popUp.model.repeatSound(popUp.model.sound.value ?: 0)
        if (popUp.sivPlayCorn != null) {
            popUp.sivPlayCorn?.isSelected = false
            popUp.sivPlayRecord?.isSelected = false
        }
    }
}
