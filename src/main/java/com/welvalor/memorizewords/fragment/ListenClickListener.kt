/*
 * Plays the current word's pronunciation when the horn view is tapped, throttled by the same
 * lastClickTime rule as the other fragment listeners. It stops any running sound job, resets the
 * horn icon, picks the US or UK sound field according to isPlayUsPhonetic, and stores the result
 * in model.soundUrl. It then either speaks the answer text through TTSUtils or plays the URL
 * through MediaPlayerUtils and schedules repeats. Both paths report to
 * fragment.mediaPlayerCallback.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

class ListenClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment4,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            ((target) as ShapeImageView).let { shapeImageView ->
                fragment.model.soundJob?.cancel()
                fragment.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
                if (isPlayUsPhonetic) {//美式发音
                    // An empty model.id means the word comes from the selected list content,
                    // otherwise from wordDetail; when the chosen source is null, isSelected is
                    // left as is and soundUrl keeps its previous value.
                    if (fragment.model.id.isEmpty()) {
                        fragment.model.getSelectedContent()
                            ?.let {
                                shapeImageView.isSelected = true
                                fragment.model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                            }
                    } else {
                        fragment.model.wordDetail?.let {
                            shapeImageView.isSelected = true
                            fragment.model.soundUrl = it.soundUs ?: ""
                        }
                    }
                } else {//英式发音
                    if (fragment.model.id.isEmpty()) {
                        fragment.model.getSelectedContent()
                            ?.let {
                                shapeImageView.isSelected = true
                                fragment.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                            }
                    } else {
                        fragment.model.wordDetail?.let {
                            shapeImageView.isSelected = true
                            fragment.model.soundUrl = it.soundUk ?: ""
                        }
                    }
                }
                // No sound file: fall back to text-to-speech of the answer
                if (fragment.model.soundUrl.isNullOrEmpty()) {
                    TTSUtils.startSpeaking(
                        fragment.viewBinding?.tvAnswer?.text?.toString(),
                        fragment.mediaPlayerCallback
                    )
                } else {
                    MediaPlayerUtils.getInstance().play(fragment.model.soundUrl,
                        fragment.mediaPlayerCallback)
                    // The repeat count comes from model.sound and falls back to 0 when its value
                    // is null.
                    fragment.model.repeatSound(fragment.model.sound.value ?: 0)
                }
            }
        } else {
            target.lastClickTime = currentTimeMillis
        }
    }
}
