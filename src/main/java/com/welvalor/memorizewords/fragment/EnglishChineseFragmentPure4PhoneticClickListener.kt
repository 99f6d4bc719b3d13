/*
 * Plays the current word's pronunciation on an accepted click. It cancels the model's soundJob,
 * resets the horn icon and picks a US or UK sound URL, then starts playback and calls repeatSound.
 * The URL comes from the selected content when model.id is empty and from wordDetail otherwise. It
 * is stored in model.soundUrl, and play reads it back from there.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4PhoneticClickListener(private val target: View, private val time: Long,
                                                        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        target as ShapeImageView

        fragment.model.soundJob?.cancel()
        (fragment.viewBinding as FragmentEnglishChinesePure4Binding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        // isPlayUsPhonetic selects the soundUs field, otherwise soundUk. A null field becomes an
        // empty string rather than leaving the old URL in place.
        if (isPlayUsPhonetic) {
            if (fragment.model.id.isEmpty()) {
                // If there is no selected content, or no wordDetail in the other branch, the
                // target is not marked selected. soundUrl then keeps its previous value, which is
                // still passed to play.
                fragment.model.getSelectedContent()?.let { bean ->
                    target.isSelected = true
                    fragment.model.soundUrl = bean.vocabularyObject?.soundUs.orEmpty()
                }
            } else {
                fragment.model.wordDetail?.let { wordDetail ->
                    target.isSelected = true
                    fragment.model.soundUrl = wordDetail.soundUs ?: ""
                }
            }
        } else {
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let { bean ->
                    target.isSelected = true
                    fragment.model.soundUrl = bean.vocabularyObject?.soundUk.orEmpty()
                }
            } else {
                fragment.model.wordDetail?.let { wordDetail ->
                    target.isSelected = true
                    fragment.model.soundUrl = wordDetail.soundUk ?: ""
                }
            }
        }
        MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
        // A null sound value is passed to repeatSound as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
    }
}
