/*
 * Plays the current word's pronunciation on a throttled click: stops auto reading, swaps the horn
 * icon, picks the UK or US sound URL from the setting, then plays it through MediaPlayerUtils with
 * the fragment's callback and starts repeatSound.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellPure4Binding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class PhoneticClickListener(private val target: View?, private val time: Long, private val fragment: NatrualSpellFragmentPure4) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        //防止重复点击, Checkable 控件不受限制
        if (currentTimeMillis - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTimeMillis)
            target as ShapeImageView
            fragment.model.soundJob?.cancel()//停止自动朗读
            (fragment.viewBinding as FragmentNatrualSpellPure4Binding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
            if (!getIsPlayUsPhonetic()) {//英音 UK
                // An empty model id means the sound comes from the selected list entry; otherwise
                // it comes from wordDetail.
                if (fragment.model.id.isEmpty()) {
                    val selectedContent = fragment.model.getSelectedContent()
                    // Without a selection soundUrl keeps its previous value, and that value is
                    // what gets played below.
                    if (null != selectedContent) {
                        target.isSelected = true
                        // A missing vocabularyObject or soundUk gives an empty URL.
                        fragment.model.soundUrl = selectedContent?.vocabularyObject?.soundUk ?: ""
                    }
                } else {
                    if (null != fragment.model.wordDetail) {
                        target.isSelected = true
                        fragment.model.soundUrl = fragment.model.wordDetail?.soundUk ?: ""
                    }
                }
            } else {//美音 US
                // Same source choice as the UK branch, reading soundUs instead.
                if (fragment.model.id.isEmpty()) {
                    val selectedContent = fragment.model.getSelectedContent()
                    if (null != selectedContent) {
                        target.isSelected = true
                        fragment.model.soundUrl = selectedContent?.vocabularyObject?.soundUs ?: ""
                    }
                } else {
                    if (null != fragment.model.wordDetail) {
                        target.isSelected = true
                        fragment.model.soundUrl = fragment.model.wordDetail?.soundUs ?: ""
                    }
                }
            }

            // Playback runs on every accepted click, even when no branch updated soundUrl or
            // selected target.
            MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
            // A null sound value is passed to repeatSound as 0.
            fragment.model.repeatSound(fragment.model.sound.value ?: 0)//朗读
        } else {
            setLastClickTime(target, currentTimeMillis)
        }
    }
}
