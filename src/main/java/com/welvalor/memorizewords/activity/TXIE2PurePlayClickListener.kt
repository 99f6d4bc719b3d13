/*
 * Plays the current word's pronunciation clip, US or English according to getIsPlayUsPhonetic. A
 * per-view last-click time throttles clicks: a click within time ms of the previous one is ignored
 * but still moves the mark, so rapid taps keep being dropped.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.DrawableTextView
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class TXIE2PurePlayClickListener(
    private val clickedView: View,
    private val time: Long,
    private val activity: TXIE2PureActivity
): View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Checkable views skip the throttle. Example: time 500, last click at 1000; a click at
        // 1400 is ignored and moves the mark to 1400, so the next click must come after 1900.
        if (currentTimeMillis - getLastClickTime(clickedView) > this.time || clickedView is Checkable) {
            setLastClickTime(this.clickedView, currentTimeMillis)
            val clickedView = this.clickedView as DrawableTextView

            if (activity.popListData != null && activity.popListData!!.size > 0) {
                // An index at or past the end of the list falls back to the last word's audio.
                if (activity.currentPosition >= activity.popListData!!.size){
                    MediaPlayerUtils.getInstance().play(
                        if (getIsPlayUsPhonetic())activity.popListData?.lastOrNull()?.phoneticUsAudio else activity.popListData?.lastOrNull()?.phoneticEnAudio,
                        null
                    )
                } else {
                    MediaPlayerUtils.getInstance().play(
                        if (getIsPlayUsPhonetic())activity.popListData?.getOrNull(activity.currentPosition)?.phoneticUsAudio else activity.popListData?.getOrNull(activity.currentPosition)?.phoneticEnAudio,
                        null
                    )
                }
            }
        } else {
            setLastClickTime(this.clickedView, currentTimeMillis)
        }
    }

}
