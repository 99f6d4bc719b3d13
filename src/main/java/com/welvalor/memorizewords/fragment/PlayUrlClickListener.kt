/*
 * Handles a debounced tap by playing the content's playUrlSlow value. A value in which the owner's
 * pattern finds a match goes to TTSUtils to be spoken, and anything else goes to the shared
 * MediaPlayerUtils player. Both paths report to the owner's mediaPlayerCallback.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.bean.IseContent
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

class PlayUrlClickListener(
    private val clickTarget: View,
    private val intervalMillis: Long,
    private val owner: SpeechIseFragment,
    private val content: IseContent
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        val last = clickTarget.lastClickTime
        // Taps within intervalMillis of the previous one are dropped unless the view is Checkable,
        // and a dropped tap still stores its time. For example, with 500 ms, taps at 1000 and 1300
        // leave the second ignored, and the window now runs from 1300.
        if (current - last <= intervalMillis
            && clickTarget !is Checkable
        ) {
            clickTarget.lastClickTime = current
            return
        }

        clickTarget.lastClickTime = current

        val bean = clickTarget as ImageView
        // find() accepts a match anywhere in the string, not only a match of the whole value.
        if (owner.pattern.matcher(content.playUrlSlow).find()) {
            TTSUtils.startSpeaking(content.playUrlSlow, owner.mediaPlayerCallback)
        } else {
            MediaPlayerUtils.getInstance().play(content.playUrlSlow, owner.mediaPlayerCallback)
        }
    }
}
