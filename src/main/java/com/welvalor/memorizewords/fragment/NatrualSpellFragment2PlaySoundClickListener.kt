/*
 * Click handler for the pronunciation button. After debouncing, it cancels any pending sound job,
 * turns the horn icon yellow and takes the US or UK audio URL from either the selected content or
 * the word detail. It then sets the model's sound count to 1 and plays the URL with the fragment's
 * media player callback. On completion, NatrualSpellFragment2MediaPlayerCallback calls repeatSound
 * with that count and turns the icon back to black.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class NatrualSpellFragment2PlaySoundClickListener(
    private val thisPreventDuplicateClick: View,
    private val time: Long,
    private val fragment: NatrualSpellFragment2
) : View.OnClickListener {

    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // A click passes when more than time ms have gone by since the last recorded click, or
        // always when the view implements Checkable.
        if ((nowTime - thisPreventDuplicateClick.lastClickTime > time || thisPreventDuplicateClick is Checkable)) {
            thisPreventDuplicateClick.lastClickTime = nowTime
            val setAnswer = thisPreventDuplicateClick as ShapeImageView
            // Any earlier sound job is cancelled before a new URL is chosen.
            fragment.model.soundJob?.cancel()
            (fragment.viewBinding as FragmentNatrualSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
            // The stored preference selects soundUs when true and soundUk otherwise.
            if (getIsPlayUsPhonetic()) {
                // An empty model id means the word comes from getSelectedContent, whose URLs sit
                // under vocabularyObject. Otherwise wordDetail holds soundUs and soundUk directly.
                if (fragment.model.id.isEmpty()) {
                    fragment.model.getSelectedContent()?.apply {
                        setAnswer.isSelected = true
                        // A missing URL becomes an empty string. If the chosen source itself is
                        // null, the apply block is skipped: soundUrl and sound keep their previous
                        // values, but play below still runs with them.
                        fragment.model.soundUrl = vocabularyObject?.soundUs ?: ""
                        fragment.model.sound.value = 1
                    }
                } else {
                    fragment.model.wordDetail?.apply {
                        setAnswer.isSelected = true
                        fragment.model.soundUrl = soundUs?: ""
                        fragment.model.sound.value = 1
                    }
                }
            } else {
                if (fragment.model.id.isEmpty()) {
                    fragment.model.getSelectedContent()?.apply {
                        setAnswer.isSelected = true
                        fragment.model.soundUrl = vocabularyObject?.soundUk ?: ""
                        fragment.model.sound.value = 1
                    }
                } else {
                    fragment.model.wordDetail?.apply {
                        setAnswer.isSelected = true
                        fragment.model.soundUrl = soundUk?: ""
                        fragment.model.sound.value = 1
                    }
                }
            }
            // Plays whatever soundUrl now holds; completion is reported through the fragment's
            // mediaPlayerCallback.
            MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback as MediaPlayerCallback)
        } else {
            // A rejected click still resets the timestamp, so quick repeated taps keep the button
            // locked.
            thisPreventDuplicateClick.lastClickTime = nowTime
        }
    }

}
