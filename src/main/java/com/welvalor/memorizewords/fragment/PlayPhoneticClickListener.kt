package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class PlayPhoneticClickListener(
    private val target: View,
    private val minInterval: Long,
    private val fragment: NatrualSpellFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // A click counts when more than minInterval milliseconds have passed since the last one
        // stored on target, or target is Checkable; otherwise the time is stored and the click is
        // dropped.
        val currentTime = System.currentTimeMillis()
        val t = target.lastClickTime
        val difference = currentTime - t
        if (difference > minInterval || target is Checkable) {
            target.lastClickTime = currentTime
        } else {
            target.lastClickTime = currentTime
            return
        }


        (fragment.model.soundJob)?.cancel()
        (fragment.viewBinding as FragmentNatrualSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)

        // isPlayUsPhonetic picks the accent: false reads the soundUk URLs, true the soundUs ones.
        if (!isPlayUsPhonetic) {
            // An empty model id means the word comes from the selected content, whose URLs sit in
            // vocabularyObject; otherwise wordDetail holds them directly.
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let {
                    target.isSelected = true
                    // A missing URL is stored as an empty string.
                    fragment.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                    // Sets sound to 1, the count that SoundPlayerCallback logs and hands to
                    // repeatSound when playback completes.
                    fragment.model.sound.value = 1
                }
            } else {
                // Each branch marks target selected only when a source is found.
                fragment.model.wordDetail?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.soundUk ?: ""
                    fragment.model.sound.value = 1
                }
            }
        } else {
            // Same lookup as above, but reading the US URL fields.
            if (fragment.model.id.isEmpty()) {
                fragment.model.getSelectedContent()?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                    fragment.model.sound.value = 1
                }
            } else {
                fragment.model.wordDetail?.let {
                    target.isSelected = true
                    fragment.model.soundUrl = it.soundUs ?: ""
                    fragment.model.sound.value = 1
                }
            }
        }

        // Playback starts even when no source was found; soundUrl then keeps its previous value.
        // The horn icon set yellow above is returned to black by the completion callback.
        MediaPlayerUtils.getInstance()
            .play(
                fragment.model.soundUrl,
                fragment.mediaPlayerCallback
            )
    }
}
