/*
 * Plays the current word's pronunciation when the horn is tapped. After the time gate it cancels
 * soundJob, turns the horn yellow and picks a sound URL. The saved isPlayUsPhonetic choice selects
 * US or UK audio. An empty model.id takes the URL from the selected content's vocabularyObject,
 * and any other id takes it from model.wordDetail. It then plays that URL with the fragment's
 * mediaPlayerCallback, whose completion handler continues the repeats and resets the icon.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class PlayPhoneticClickListener(
    private val guardedView: View,
    private val intervalMillis: Long,
    private val fragment: PlanNewStudy4Fragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedTimeMillis = currentTimeMillis - guardedView.lastClickTime
        // Ignore repeated clicks within the interval, except on Checkable views
        if (elapsedTimeMillis <= intervalMillis && guardedView !is Checkable) {
            // Recording the time on ignored clicks too keeps a burst of taps blocked until a gap
            // longer than intervalMillis.
            guardedView.lastClickTime = currentTimeMillis
            return
        }
        guardedView.lastClickTime = currentTimeMillis

        val clickGuardView = guardedView as ShapeImageView
        fragment.model.soundJob?.cancel()
        fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        val isPlayUsPhonetic = isPlayUsPhonetic
        // Example: with the setting off and model.id empty, the URL is getSelectedContent()'s
        // vocabularyObject.soundUk, and a non-empty id uses wordDetail.soundUk.
        if (!isPlayUsPhonetic) {
            if (fragment.model.id.isEmpty()) {
                val data = fragment.model.getSelectedContent()
                // If the source is null, soundUrl keeps its previous value and the last URL is
                // played again; a missing soundUk becomes an empty string.
                if (data != null) {
                    clickGuardView.isSelected = true
                    fragment.model.soundUrl = data.vocabularyObject?.soundUk ?: ""
                }
            } else {
                val wordDetail = fragment.model.wordDetail

                if (wordDetail != null) {
                    clickGuardView.isSelected = true
                    fragment.model.soundUrl = wordDetail.soundUk ?: ""
                }
            }

        } else {
            if (fragment.model.id.isEmpty()) {
                val data = fragment.model.getSelectedContent()
                if (data != null) {
                    clickGuardView.isSelected = true
                    fragment.model.soundUrl = data.vocabularyObject?.soundUs?:""
                }
            } else {
                val wordDetail = fragment.model.wordDetail
                if (wordDetail != null) {
                    clickGuardView.isSelected = true
                    fragment.model.soundUrl = wordDetail.soundUs ?: ""
                }
            }

        }

        MediaPlayerUtils.getInstance().play(fragment.model.soundUrl,fragment.mediaPlayerCallback)
        fragment.model.repeatSound(fragment.model.sound.value ?: 0)
    }
}
