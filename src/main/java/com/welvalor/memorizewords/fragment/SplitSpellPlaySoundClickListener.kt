/*
 * Plays the current word's pronunciation on a horn tap. After the debounce it cancels
 * model.soundJob and shows the yellow horn. It takes the UK or US URL from the stored phonetic
 * setting and sets model.sound to 1. MediaPlayerUtils then plays model.soundUrl with
 * fragment.mediaPlayerCallback, whose completion turns the horn black and calls repeatSound.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

//播放音频
class SplitSpellPlaySoundClickListener(private val thisPreventDuplicateClick: View, private val time: Long, private val fragment: SplitSpellFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()
        // Non-Checkable views drop taps within time ms, and the dropped tap still updates the
        // stored time.
        if (curClickTime - getLastClickTime(thisPreventDuplicateClick) <= time && thisPreventDuplicateClick !is Checkable) {
            setLastClickTime(thisPreventDuplicateClick, curClickTime)
            return
        }
        setLastClickTime(thisPreventDuplicateClick, curClickTime)
        val view = thisPreventDuplicateClick as ShapeImageView
        fragment.model.soundJob?.cancel()
        (fragment.viewBinding as FragmentSplitSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        // false selects soundUk and true selects soundUs. An empty model.id reads the word from
        // getSelectedContent(); otherwise it comes from model.wordDetail.
        if (!getIsPlayUsPhonetic()) {
            if (fragment.model.id.isEmpty()) {
                // With no selected content, soundUrl and sound keep their earlier values.
                val bean: KSBDCResponse.ListBean? = fragment.model.getSelectedContent()
                if (bean != null) {
                    view.isSelected = true
                    // A missing vocabularyObject or soundUk gives an empty URL.
                    fragment.model.soundUrl = bean.vocabularyObject?.soundUk ?: ""
                    fragment.model.sound.value = 1
                }
            } else {
                val word_detail = fragment.model.wordDetail
                if (word_detail != null) {
                    view.isSelected = true
                    fragment.model.soundUrl = word_detail.soundUk ?: ""
                    fragment.model.sound.value = 1
                }
            }
        } else {
            if (fragment.model.id.isEmpty()) {
                val bean: KSBDCResponse.ListBean? = fragment.model.getSelectedContent()
                if (bean != null) {
                    view.isSelected = true
                    fragment.model.soundUrl = bean.vocabularyObject?.soundUs ?: ""
                    fragment.model.sound.value = 1
                }
            } else {
                val word_detail = fragment.model.wordDetail
                if (word_detail != null) {
                    view.isSelected = true
                    fragment.model.soundUrl = word_detail.soundUs ?: ""
                    fragment.model.sound.value = 1
                }
            }
        }
        // Runs on every tap that passes the debounce, even when neither branch found a word, so
        // the previous URL may be replayed.
        MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
    }
}
