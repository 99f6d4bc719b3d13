/*
 * Runs when a spelling clip finishes, so the clips in the list play one after another. After the
 * last clip it marks the action as a user click. It then triggers the US or the other phonetic
 * row, depending on the stored preference.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class DetailJDActivityPlayCallback(
    private val pos: Int,
    private val array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>,
    private val activity: DetailJDActivity2
) : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
        // With three clips, positions 0 and 1 start the next index, and position 2 takes the
        // branch below; any other position does nothing.
        if (pos < array.size - 1) {
            activity.play(array, 1 + pos)
        } else if (pos == array.size - 1) {
            // The flag is set before the click, so the handler already sees userClick as true.
            activity.userClick = true
            if (getIsPlayUsPhonetic()) {
                activity.viewBinding!!.ll01.callOnClick()
            } else {
                activity.viewBinding!!.ll02.callOnClick()
            }
        }
    }
}
