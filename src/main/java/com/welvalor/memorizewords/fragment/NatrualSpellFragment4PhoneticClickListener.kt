/*
 * Throttled click handler that plays the current word's pronunciation: it picks a US or UK sound
 * URL from the stored preference and word source, then plays it through MediaPlayerUtils, or falls
 * back to text-to-speech of the answer text. Both paths share the fragment's mediaPlayerCallback,
 * so the horn icon is reset on completion either way.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment4PhoneticClickListener(
    private val target:View,
    private val time: Long,
    private val fragment: NatrualSpellFragment4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        if (time - target.lastClickTime > this.time || target is Checkable) {
            target.lastClickTime = time
            val ivPlay = target as ShapeImageView
            // The model's soundJob is cancelled before new audio is started.
            fragment.model.soundJob?.cancel()
            fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)

            // The preference chooses soundUs when true and soundUk otherwise.
            if (getIsPlayUsPhonetic()) {
                // An empty model id means the word comes from the selected list content; otherwise
                // wordDetail supplies the URL. If that source is null, soundUrl keeps its previous
                // value.
                if (fragment.model.id.isEmpty()) {
                    fragment.model.getSelectedContent()?.let { bean ->
                        ivPlay.isSelected = true
                        // A missing vocabularyObject or URL gives an empty string, which routes to
                        // text-to-speech below.
                        fragment.model.soundUrl = bean.vocabularyObject?.soundUs ?: ""
                    }
                } else {
                    fragment.model.wordDetail?.let { wordDetailEfficientModel ->
                        ivPlay.isSelected = true
                        fragment.model.soundUrl = wordDetailEfficientModel.soundUs ?: ""
                    }
                }
            } else {
                if (fragment.model.id.isEmpty()) {
                    fragment.model.getSelectedContent()?.let { bean ->
                        ivPlay.isSelected = true
                        fragment.model.soundUrl = bean.vocabularyObject?.soundUk ?: ""
                    }
                } else {
                    fragment.model.wordDetail?.let { wordDetailEfficientModel ->
                        ivPlay.isSelected = true
                        fragment.model.soundUrl = wordDetailEfficientModel.soundUk ?: ""
                    }
                }
            }

            // Both null and empty URLs use TTS, reading tvAnswer's text instead.
            if (fragment.model.soundUrl.isNullOrEmpty()) {
                TTSUtils.startSpeaking(fragment.viewBinding?.tvAnswer?.text?.toString(),
                    fragment.mediaPlayerCallback
                )
            } else {
                MediaPlayerUtils.getInstance()
                    .play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
                // Only the media-player path calls repeatSound here, passing the sound count or 0
                // when it is null.
                fragment.model.repeatSound(fragment.model.sound.value ?: 0)
            }
        } else {
            // Rejected clicks still refresh the last click time
            target.lastClickTime = time
        }
    }
}
