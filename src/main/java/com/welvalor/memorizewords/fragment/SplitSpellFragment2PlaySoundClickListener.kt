/*
 * Plays the current word's pronunciation when the horn is tapped, after the same tap debounce the
 * other listeners use. It cancels the model's pending soundJob and shows the yellow horn. It then
 * picks the US or UK URL according to getIsPlayUsPhonetic and sets the sound count to 1. Finally
 * it passes the URL to MediaPlayerUtils with the fragment's mediaPlayerCallback, which turns the
 * horn black again on completion.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment2PlaySoundClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: SplitSpellFragment2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // Example: with time 500, a last tap at 1000 and a tap at 1300, the gap is 300, which is
        // at most 500. A non-Checkable target is then stamped 1300 and the tap is ignored.
        if (nowTime - target.lastClickTime <= time) {
            if (target !is Checkable) {
                target.lastClickTime = nowTime
                return
            }
        }
        target.lastClickTime = nowTime
        // target must be a ShapeImageView, or this cast throws ClassCastException. This view is
        // the one marked selected below.
        val view = target as ShapeImageView

        fragment.model.soundJob?.cancel()

        (fragment.viewBinding as FragmentSplitSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        if (getIsPlayUsPhonetic()) {
            // An empty model id means the URL comes from the selected content's vocabularyObject;
            // otherwise it comes from wordDetail. A null URL becomes an empty string.
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let {
                    view.isSelected = true
                    fragment.model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                    fragment.model.sound.value = 1
                }
            } else {
                fragment.model.wordDetail?.let {
                    view.isSelected = true
                    fragment.model.soundUrl = it.soundUs ?: ""
                    fragment.model.sound.value = 1
                }
            }
        } else {
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let {
                    view.isSelected = true
                    fragment.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                    fragment.model.sound.value = 1
                }
            } else {
                fragment.model.wordDetail?.let {
                    view.isSelected = true
                    fragment.model.soundUrl = it.soundUk ?: ""
                    fragment.model.sound.value = 1
                }
            }
        }
        // This runs even when the chosen source is null. In that case soundUrl keeps its previous
        // value and sound is not reset to 1.
        MediaPlayerUtils.getInstance().play(
            fragment.model.soundUrl,
            fragment.mediaPlayerCallback as MediaPlayerCallback
        )
    }
}
