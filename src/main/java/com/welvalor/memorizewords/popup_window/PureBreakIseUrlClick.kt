/*
 * Click listener for the normal-speed version of an IseContent, with the same repeated-tap guard
 * and TTS-or-media choice as PureBreakIseSlowUrlClick.
 */
package com.welvalor.memorizewords.popup_window

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.bean.IseContent
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreakIseUrlClick(
    private val clickedView: View,
    private val time: Long,
    private val popUp: PureBreakIsePopUp,
    private val content: IseContent
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTimeTemp = System.currentTimeMillis()
        // Checkable views skip the guard, so every tap on them goes through.
        if ((lastClickTimeTemp - clickedView.lastClickTime) <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = lastClickTimeTemp
            return
        }
        clickedView.lastClickTime = lastClickTimeTemp

        val shapeImg = clickedView as ImageView
        // On a pattern match the text is spoken with a null callback, so no completion handler
        // resets the buttons or repeats; a URL played by the media player does get
        // PureBreakIseMediaCallback.
        if (popUp.pattern.matcher(content.playUrl).find()) {
            TTSUtils.startSpeaking(content.playUrl, null)
        } else {
            MediaPlayerUtils.getInstance().play(content.playUrl, PureBreakIseMediaCallback(popUp))
        }
    }
}
