/*
 * Once a sound finishes playing, clears the selected state of the ll01 and ll02 views on the
 * activity's binding.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback

class BreakThrough5ActivityMediaPlayerCallback(private val activity: BreakThrough5Activity) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        LogUtils.info( "sound: 播放完成")
        // The safe calls make this do nothing for any view whose binding is still null.
        activity.viewBindingP?.ll01?.isSelected = false
        activity.viewBindingP?.ll02?.isSelected = false
    }
}
