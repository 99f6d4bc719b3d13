/*
 * Debounces clicks on the phonetic horn, then picks a UK or US sound URL and plays it through
 * MediaPlayerUtils with the fragment's mediaPlayerCallback. The word comes from the selected
 * content when the model id is empty and from wordDetail otherwise. Setting model.sound to 1 gives
 * SoundMediaPlayerCallback the count it hands to repeatSound when playback completes, and the horn
 * turns yellow until then.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class PlaySoundClickListener(private val target: View, private val time: Long, private val fragment: LetterSpellFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // ignore repeated clicks within time, except on Checkable views
        if (nowTime - target.getLastClickTime() <= time && target !is Checkable) {
            target.setLastClickTime(nowTime)
            return
        }
        target.setLastClickTime(nowTime)
        // Any earlier sound job is cancelled before this click starts a new playback.
        fragment.model.soundJob?.cancel()
        (fragment.viewBinding as FragmentLetterSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        // A false setting selects soundUk and a true one selects soundUs; a missing URL becomes an
        // empty string.
        if (!getIsPlayUsPhonetic()) {
            // An empty id means the word is read from the list's selected content rather than from
            // wordDetail.
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                    fragment.model.sound.value = 1
                }
            } else {
                fragment.model.wordDetail?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.soundUk ?: ""
                    fragment.model.sound.value = 1
                }
            }
        } else {
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                    fragment.model.sound.value = 1
                }
            } else {
                fragment.model.wordDetail?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.soundUs ?: ""
                    fragment.model.sound.value = 1
                }
            }
        }
        // This runs even when no word was found; soundUrl then keeps the value it held before this
        // click.
        MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
    }
}
