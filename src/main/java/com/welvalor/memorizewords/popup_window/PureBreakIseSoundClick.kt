/*
 * Click listener for the main sound button. After the repeated-tap guard it cancels any pending
 * repeat job and marks the button as playing. For a word, it picks the UK or US sound URL from
 * either the selected content or the word detail, plays it, and starts the repeat cycle. For other
 * content it speaks the result text with TTS. PureBreakIseMediaCallback or PureBreakIseTtsCallback
 * clears the playing state afterwards.
 */
package com.welvalor.memorizewords.popup_window

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreakIseSoundClick(
    private val clickedView: View,
    private val time: Long,
    private val popUp: PureBreakIsePopUp
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTimeTemp = System.currentTimeMillis()
        if ((lastClickTimeTemp - clickedView.lastClickTime) <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = lastClickTimeTemp
            return
        }
        clickedView.lastClickTime = lastClickTimeTemp

        val shapeImg = clickedView as ShapeImageView
        // Stops any repeat job left over from an earlier tap before a new one is started.
        popUp.model.soundJob?.cancel()
        popUp.viewBinding.sivPlayCorn.isSelected = true

        if (popUp.isWord) {
            if (!isPlayUsPhonetic) {
                // An empty model id means the URL comes from the selected content's
                // vocabularyObject; otherwise it comes from wordDetail, and a null sound field
                // becomes an empty string.
                if (popUp.model.id.isEmpty()) {
                    popUp.model.getSelectedContent()?.let {
                        shapeImg.isSelected = true
                        popUp.model.soundUrl = it.vocabularyObject?.soundUk?.ifEmpty { "" } ?: ""
                    }
                } else {
                    popUp.model.wordDetail?.let {
                        shapeImg.isSelected = true
                        popUp.model.soundUrl = it.soundUk?.ifEmpty { "" } ?: ""
                    }
                }
            } else {
                if (popUp.model.id.isEmpty()) {
                    popUp.model.getSelectedContent()?.let {
                        shapeImg.isSelected = true
                        popUp.model.soundUrl = it.vocabularyObject?.soundUs?.ifEmpty { "" } ?: ""
                    }
                } else {
                    popUp.model.wordDetail?.let {
                        shapeImg.isSelected = true
                        popUp.model.soundUrl = it.soundUs?.ifEmpty { "" } ?: ""
                    }
                }
            }
            // If the source object was null, soundUrl keeps its previous value and that value is
            // what plays.
            MediaPlayerUtils.getInstance()
                .play(popUp.model.soundUrl, PureBreakIseMediaCallback(popUp))
            // repeatSound also runs again on each completion, in PureBreakIseMediaCallback.
            popUp.model.repeatSound(popUp.model.sound.value ?: 0)
        } else {
            popUp.viewBinding.tvContentResult.text?.toString()?.let { content ->
                TTSUtils.startSpeaking(content, PureBreakIseTtsCallback(popUp))
            }
        }
    }
}
