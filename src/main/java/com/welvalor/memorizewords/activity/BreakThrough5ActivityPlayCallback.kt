/*
 * Chains playback through a list of spelling items. Each completion starts the next index on the
 * activity, and after the last item it clicks the phonetic view that matches the accent setting.
 */
package com.welvalor.memorizewords.activity

import android.media.MediaPlayer

import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean

class BreakThrough5ActivityPlayCallback(private val pos: Int, private val array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>, private val activity: BreakThrough5Activity) : MediaPlayerCallback() {

    override fun onCompletion2(mp: MediaPlayer?) {
        // With three items, finishing pos 0 plays pos 1 and finishing pos 1 plays pos 2. Finishing
        // pos 2 falls through to the phonetic step.
        if (pos < array.size - 1) {
            activity.play(array, pos + 1)

        } else if (pos == array.size - 1) {
            // modeType 4 is checked before isGameMode, so it takes precedence when both hold. If
            // neither holds, nothing is clicked.
            if (modeType == 4) {
                if (isPlayUsPhonetic) {
                    activity.viewBindingP?.ll01?.callOnClick()

                } else {
                    activity.viewBindingP?.ll02?.callOnClick()
                }

            } else if (isGameMode) {
                if (isPlayUsPhonetic) {
                    activity.viewBindingG_Castle?.tvPhoneticUs?.callOnClick()

                } else {
                    activity.viewBindingG_Castle?.tvPhoneticUk?.callOnClick()
                }
            }
        }
    }
}
