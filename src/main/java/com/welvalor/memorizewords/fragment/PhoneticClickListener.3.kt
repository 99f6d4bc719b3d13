/*
 * Plays the pronunciation of the current word when the horn image is tapped and passes the
 * debounce check. The stored getIsPlayUsPhonetic preference picks the UK or US sound. Whether
 * model.id is empty picks the word source: the selected list entry's vocabulary object, or the
 * loaded wordDetail. The chosen URL goes into model.soundUrl before MediaPlayerUtils plays it with
 * the fragment's callback, and repeatSound then starts from the sound LiveData value.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.lastClickTime

class PhoneticClickListener(private val clickedView: View, private val time: Long, private val pure: SplitSpellFragmentPure4) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTime
            return
        }
        clickedView.lastClickTime = currentTime
        val shapeImageView = clickedView as ShapeImageView
        // Any running repeat job is cancelled first, so the new playback does not overlap the
        // previous one.
        pure.model.soundJob?.cancel()
        pure.viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
        if (!getIsPlayUsPhonetic()) {
            if (pure.model.id.isEmpty()) {
                pure.model.getSelectedContent()?.let {
                    shapeImageView.isSelected = true
                    // A null sound becomes an empty string; if no word is available at all,
                    // soundUrl keeps its prior value and that is what gets played.
                    pure.model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                }
            } else {
                pure.model.wordDetail?.let {
                    shapeImageView.isSelected = true
                    pure.model.soundUrl = it.soundUk ?: ""
                }
            }
        } else {
            if (pure.model.id.isEmpty()) {
                pure.model.getSelectedContent()?.let {
                    shapeImageView.isSelected = true
                    pure.model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                }
            } else {
                pure.model.wordDetail?.let {
                    shapeImageView.isSelected = true
                    pure.model.soundUrl = it.soundUs ?: ""
                }
            }
        }
        MediaPlayerUtils.getInstance().play(pure.model.soundUrl, pure.mediaPlayerCallback)
        pure.model.repeatSound(pure.model.sound.value ?: 0)
    }
}
