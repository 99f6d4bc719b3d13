/*
 * Chains playback through a list of spelling audio entries: each completion asks the activity to
 * play the next index, and after the last entry a click is fired on ll02 or ll01, chosen by the
 * phonetic setting.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

import java.util.ArrayList

class PlayCompletionCallback(
    private val pos: Int,
    private val array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>,
    private val activity: DetailJDActivity2New
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        // Positions 0 to size-2 advance; with size 3, pos 1 plays index 2. A pos past the last
        // index, or an empty list, does nothing.
        if (pos < array.size - 1) {
            activity.play(array, pos + 1)
        } else if (pos == array.size - 1) {
            /**
             * 全部播放完成后，按发音设置触发对应按钮的点击
             */
            if (!getIsPlayUsPhonetic()) {
                //英音
                activity.viewBinding.ll02.callOnClick()
            } else {
                //美音
                activity.viewBinding.ll01.callOnClick()

            }
        }
    }
}
