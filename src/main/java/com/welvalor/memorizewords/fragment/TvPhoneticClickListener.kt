/*
 * Plays the current word's pronunciation on a click that passes the interval check. It cancels the
 * model's soundJob, sets the yellow horn icon, and picks a UK or US sound URL into model.soundUrl.
 * It then starts MediaPlayerUtils with that URL and the fragment's mediaPlayerCallback, and
 * finally calls repeatSound with the model's sound value.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class TvPhoneticClickListener(
    private val view: View,
    private val intervalMillis: Long,
    private val fragment: LetterSpellFragmentPure4
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        val now = System.currentTimeMillis()
        if (now - view.lastClickTime > intervalMillis || view is Checkable) {
            view.lastClickTime = now
            (view as ShapeImageView).apply {
                // Cancelling first stops any earlier soundJob before this click's playback and
                // repeatSound call.
                fragment.model.soundJob?.cancel()

                (fragment.viewBinding as FragmentLetterSpellPureBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
                // If getIsPlayUsPhonetic is false, the UK URL is used, otherwise the US one. In
                // either case, an empty model.id takes the URL from the selected content's
                // vocabularyObject, and a non-empty id takes it from wordDetail.
                if (!getIsPlayUsPhonetic()/*美音*/) {
                    /*英音*/
                    if (fragment.model.id.isEmpty()) {
                        val uiState = fragment.model.getSelectedContent()
                        // If the chosen source is null, isSelected and soundUrl stay as they were,
                        // and play still runs with the earlier soundUrl.
                        if (uiState != null) {
                            isSelected = true
                            fragment.model.soundUrl =
                                uiState.vocabularyObject?.soundUk ?: ""
                        }
                    } else {
                        val uiState = fragment.model.wordDetail
                        if (uiState != null) {
                            isSelected = true
                            fragment.model.soundUrl = uiState.soundUk ?: ""
                        }
                    }
                } else {
                    /*美音*/
                    if (fragment.model.id.isEmpty()) {
                        val uiState = fragment.model.getSelectedContent()
                        if (uiState != null) {
                            isSelected = true
                            fragment.model.soundUrl =
                                uiState.vocabularyObject?.soundUs ?: ""
                        }
                    } else {
                        val uiState = fragment.model.wordDetail
                        if (uiState != null) {
                            isSelected = true
                            fragment.model.soundUrl = uiState.soundUs ?: ""
                        }
                    }
                }
                // A missing soundUk or soundUs was stored as an empty string, and that empty
                // string is what gets passed to play.
                MediaPlayerUtils.getInstance()
                    .play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
                // A null sound value is passed to repeatSound as 0.
                fragment.model.repeatSound(fragment.model.sound.value ?: 0)

            }
        } else {
            view.lastClickTime = now
        }
    }
}
