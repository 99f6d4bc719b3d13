/*
 * Plays content.playUrlSlow on click and hands fragment.mediaPlayerCallback to both paths. TTS
 * speaks the string when fragment.pattern finds a match in it; otherwise the shared
 * MediaPlayerUtils player plays it. Clicks are throttled per clickedView.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.bean.IseContent
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime
import java.util.regex.Matcher

/**
 * 播放慢速发音
 */
class SlowPlayClickListener(private val clickedView: View,
                            private val time: Long,
                            private val fragment: SpeechIsePureFragment, private val content: IseContent) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        //单位时间内不允许重复点击
        val lastClickTime = clickedView.lastClickTime
        // A rejected click also moves the stamp forward. With time = 500, clicks at 1000, 1400,
        // 1800 and 2400 ms play only at 1000 and 2400. A Checkable view is never rejected.
        if (currentTime - lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTime
            return
        }
        clickedView.lastClickTime = currentTime
        // Throws ClassCastException if clickedView is not an ImageView.
        clickedView as ImageView
        val matcher: Matcher = fragment.pattern.matcher(content.playUrlSlow)
        if (matcher.find()) {
            //匹配pattern时使用TTS进行发音
            TTSUtils.startSpeaking(content.playUrlSlow, fragment.mediaPlayerCallback)
        } else {
            MediaPlayerUtils.getInstance().play(content.playUrlSlow, fragment.mediaPlayerCallback)
        }
    }
}
