/*
 * Chains the playback of spelling segments. Each completion starts the next index, and after the
 * last one it simulates a click on the US or British word button.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.databinding.FragmentBreak1Pure4Binding
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import java.util.ArrayList

/**
 * 播放完成后，继续播放下一段拼读；最后一段播放完后，按美音/英音设置播放单词读音
 */
class PlayCompletionCallback(
    val pos: Int,
    val array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>,
    private val fragment: PlanNewStudy1Fragment
) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        // With three segments, completing pos 0 plays 1 and completing 1 plays 2. Completing 2
        // takes the else branch. A pos at or past the size, as with an empty list, does nothing.
        if (pos < array.size - 1) {
            fragment.play(array, pos + 1)
        } else if (pos == array.size - 1) {
            // userClick is set before the simulated click runs. The cast throws if the binding is
            // of any other type.
            fragment.userClick = true
            if (!isPlayUsPhonetic) {
                (fragment.viewBinding as FragmentBreak1Pure4Binding).ll02.callOnClick()
            } else {
                (fragment.viewBinding as FragmentBreak1Pure4Binding).ll01.callOnClick()
            }
        }
    }
}
