/*
 * Plays the word's pronunciation when the horn is tapped. After throttling, it cancels the model's
 * soundJob and turns the horn yellow. It then picks a UK or US URL from the selected content or
 * the word detail, plays it through the fragment's mediaPlayerCallback, and asks the model to
 * repeat it.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreak6PhoneticClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: PureBreak6Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, unless the view is Checkable
        if (now - target.lastClickTime <= time && target !is Checkable) {
            // Refreshing the stamp on a dropped tap means a run of taps spaced under time ms apart
            // is dropped after the first.
            target.lastClickTime = now
            return
        }
        target.lastClickTime = now

        // target must be a ShapeImageView, or this cast throws.
        val view: ShapeImageView = target as ShapeImageView
        fragment.model.soundJob?.cancel()
        fragment.viewBinding!!.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        // If US pronunciation is not preferred, the UK URL is used; otherwise the US URL is used.
        if (!getIsPlayUsPhonetic()) {
            // An empty model id takes the word from the selected content, and a non-empty id takes
            // it from wordDetail.
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.also {
                    view.isSelected = true
                    // If there is no content, soundUrl keeps its old value and the horn stays
                    // unselected. A missing URL becomes "".
                    fragment.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                }
            } else {
                fragment.model.wordDetail?.also {
                    view.isSelected = true
                    fragment.model.soundUrl = it.soundUk ?: ""
                }
            }
        } else {
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.also {
                    view.isSelected = true
                    fragment.model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                }
            } else {
                fragment.model.wordDetail?.also {
                    view.isSelected = true
                    fragment.model.soundUrl = it.soundUs ?: ""
                }
            }
        }
        MediaPlayerUtils.getInstance()
            .play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
    }

}
