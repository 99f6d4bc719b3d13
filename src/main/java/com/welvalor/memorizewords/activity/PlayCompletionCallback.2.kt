package com.welvalor.memorizewords.activity

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.databinding.Activity2DetailJd2ForPureBinding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

/**
 * Playback callback that chains spelling audio clips, then triggers a phonetic playback click once
 * the last clip finishes.
 */
class PlayCompletionCallback(
    private val pos: Int,
    private val array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>,
    private val activity: DetailJDForPureActivity2
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        // When a clip is not the last one, the next clip is played. For example, with three
        // entries pos 0 plays pos 1, and pos 1 plays pos 2.
        if (pos < array.size - 1) {
            activity.play(array, pos + 1)
        } else if (pos == array.size - 1) {
            // userClick is set true before the click call below.
            activity.userClick = true
            // viewBinding must be an Activity2DetailJd2ForPureBinding for the cast to work. The
            // click goes to ll02 when US phonetic playback is off and to ll01 when it is on.
            if (!getIsPlayUsPhonetic()) {
                (activity.viewBinding as Activity2DetailJd2ForPureBinding).ll02.callOnClick()
            } else {
                (activity.viewBinding as Activity2DetailJd2ForPureBinding).ll01.callOnClick()
            }
        }
    }
}
