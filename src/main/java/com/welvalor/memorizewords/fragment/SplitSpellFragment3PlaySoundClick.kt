/*
 * Debounced click listener that plays the current word's pronunciation. It cancels the model's
 * soundJob, highlights the horn icon, and picks a UK or US URL from one of two model sources. It
 * then sets the play count to 1 and plays the URL with the fragment's callback, which repeats the
 * sound and restores the icon.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class SplitSpellFragment3PlaySoundClick(private val clickedView: View, private val intervalMillis: Long,private val fragment: SplitSpellFragment3) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            clickedView as ShapeImageView
            // Cancels any pending sound job before the new sound starts.
            fragment.model.soundJob?.cancel()
            (fragment.viewBinding as FragmentSplitSpellBinding).tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
            // When getIsPlayUsPhonetic is false the soundUk fields are used, otherwise the soundUs
            // fields; both branches read the same two sources.
            if (!getIsPlayUsPhonetic()) {
                // With an empty model id the URL comes from the selected content's
                // vocabularyObject, otherwise from wordDetail.
                if (fragment.model.id.isEmpty()) {
                    fragment.model.getSelectedContent()?.let { bean ->
                        clickedView.isSelected = true
                        // A missing vocabularyObject or URL gives an empty string, not null.
                        fragment.model.soundUrl =
                            bean.vocabularyObject?.soundUk.orEmpty()
                        // The completion callback passes this count to repeatSound.
                        fragment.model.sound.value = 1
                    }
                } else {
                    fragment.model.wordDetail?.let { bean ->
                        clickedView.isSelected = true
                        fragment.model.soundUrl = bean.soundUk.orEmpty()
                        fragment.model.sound.value = 1
                    }
                }
            } else {
                if (fragment.model.id.isEmpty()) {
                    fragment.model.getSelectedContent()?.let { bean ->
                        clickedView.isSelected = true
                        fragment.model.soundUrl =
                            bean.vocabularyObject?.soundUs.orEmpty()
                        fragment.model.sound.value = 1
                    }
                } else {
                    fragment.model.wordDetail?.let { bean ->
                        clickedView.isSelected = true
                        fragment.model.soundUrl = bean.soundUs.orEmpty()
                        fragment.model.sound.value = 1
                    }
                }
            }
            // When the chosen source is null, soundUrl keeps its earlier value, and that value is
            // played.
            MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
        } else clickedView.lastClickTime = currentTimeMillis
    }
}
