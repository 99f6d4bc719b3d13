/*
 * Plays the model's soundUrl through the shared MediaPlayerUtils instance when a tap on the sound
 * row passes the debounce check.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.LinearLayoutCompat
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class SoundPlayClickListener(
    val clickedView: View,
    val time: Long,
    val fragment: SpeechIsePureFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val thisTime = System.currentTimeMillis()
        if (thisTime - getLastClickTime(clickedView) > time || clickedView is Checkable) {
            setLastClickTime(clickedView, thisTime)
            
            // clickedView must be a LinearLayoutCompat; the cast throws for any other view.
            val llSound = clickedView as LinearLayoutCompat
            // soundUrl is read at tap time; playback events go to the fragment's
            // mediaPlayerCallback.
            MediaPlayerUtils.getInstance()
                .play(fragment.model.soundUrl, fragment.mediaPlayerCallback)
        } else {
            setLastClickTime(clickedView, thisTime)
        }
    }
}
