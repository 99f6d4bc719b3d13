/*
 * Plays an IseContent's normal-speed playUrl when its view is tapped, after a debounce kept in
 * targetView.lastClickTime. A playUrl that fragment.pattern finds a match in goes to TTSUtils with
 * a null callback; any other goes to the shared MediaPlayerUtils instance, which reports to the
 * fragment's mediaPlayerCallback.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.bean.IseContent
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime

class SpeechIsePlayClickListener1(
    private val targetView: View,
    private val time: Long,
    private val fragment: SpeechIseFragment,
    private val content: IseContent,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Repeated clicks within [time] are ignored, except on Checkable views
        if (currentTime - targetView.lastClickTime <= time && targetView !is Checkable) {
            // The timestamp is refreshed even on an ignored click, so the window restarts: with
            // time 500, clicks at 1000, 1300 and 1700 ms play only the first.
            targetView.lastClickTime = currentTime
            return
        }
        targetView.lastClickTime = currentTime
        val imageView = targetView as ImageView
        if (fragment.pattern.matcher(content.playUrl).find()) {
            TTSUtils.startSpeaking(content.playUrl, null)
        } else {
            MediaPlayerUtils
                .getInstance()
                .play(content.playUrl, fragment.mediaPlayerCallback)
        }
    }
}
