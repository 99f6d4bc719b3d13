/*
 * Debounces clicks on the phonetic horn, then picks a US or UK sound URL according to
 * isPlayUsPhonetic. The URL comes from the selected list content when model.id is empty, and from
 * wordDetail otherwise. It cancels any soundJob, plays that URL through MediaPlayerUtils with the
 * fragment's mediaPlayerCallback, and passes the current sound count to repeatSound.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class LetterSpellClickListener2(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment3
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within the interval, except on checkable views
        if (currentTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTime
            return
        }
        target.lastClickTime = currentTime
        target as ShapeImageView
        fragment.model.soundJob?.cancel()
        fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        if (isPlayUsPhonetic) {
            if (fragment.model.id.isEmpty()) {
                // If getSelectedContent() returns null, this call leaves target unselected and
                // soundUrl keeps its previous value, and the playback below still runs with that
                // value.
                fragment.model.getSelectedContent()?.apply {
                    target.isSelected = true
                    // A missing vocabularyObject or soundUs gives an empty URL rather than null.
                    fragment.model.soundUrl = this.vocabularyObject?.soundUs ?: ""
                }
            } else {
                fragment.model.wordDetail?.apply {
                    target.isSelected = true
                    fragment.model.soundUrl = this.soundUs ?: ""
                }
            }
        } else {
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.apply {
                    target.isSelected = true
                    fragment.model.soundUrl = this.vocabularyObject?.soundUk ?: ""
                }
            } else {
                fragment.model.wordDetail?.apply {
                    target.isSelected = true
                    fragment.model.soundUrl = this.soundUk ?: ""
                }
            }
        }
        MediaPlayerUtils.getInstance()
            .play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
        // A null sound value is passed to repeatSound as 0.
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
    }
}
