/*
 * Click listener for the horn icon. After ignoring taps that come too close together, it cancels
 * the running sound job, highlights the icon and picks the UK or US sound URL according to
 * isPlayUsPhonetic. It then plays that URL through the fragment's media callback and starts the
 * model's repeat logic. The URL comes from the selected content when the model id is empty, and
 * from the word detail otherwise.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentBreak6PureBinding
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class PlanNewStudy6FragmentPlaySoundClick(
    private val target: View,
    private val interval: Long,
    private val fragment: PlanNewStudy6Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - target.lastClickTime <= interval && target !is Checkable) {
            target.lastClickTime = currentClickTime
            return
        }
        target.lastClickTime = currentClickTime
        target as ShapeImageView
        // Cancels any running soundJob before the new playback starts.
        fragment.model.soundJob?.cancel()
        (fragment.viewBinding as FragmentBreak6PureBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        if (!isPlayUsPhonetic) {
            // If the source object is null, target is not selected and soundUrl keeps its previous
            // value, so the last URL plays again. A null sound field gives an empty URL.
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                }
            } else {
                fragment.model.wordDetail?.run {
                    target.isSelected = true
                    fragment.model.soundUrl = soundUk ?: ""
                }
            }
        } else {
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                }
            } else {
                fragment.model.wordDetail?.run {
                    target.isSelected = true
                    fragment.model.soundUrl = soundUs ?: ""
                }
            }
        }
        MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
    }
}
