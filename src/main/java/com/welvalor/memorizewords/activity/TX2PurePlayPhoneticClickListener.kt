/*
 * Click listener that plays a word's phonetic audio from the activity's popListData, with a
 * per-view debounce. A click counts only if more than the given time has passed since the target
 * view's last recorded click, or if that view is Checkable, and the click time is recorded either
 * way. When a counted click finds a non-empty list, it marks the phonetic view selected and plays
 * the US or En audio, as the stored preference picks. Either completion callback clears that mark.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.DrawableTextView
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * 播放音频Listener
 */
class TX2PurePlayPhoneticClickListener(
    private val targetView: View,
    private val time: Long,
    private val activity: TX2PureActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        if (time - getLastClickTime(targetView) > this.time || targetView is Checkable) {
            setLastClickTime(targetView, time)
            val view = targetView as DrawableTextView
            activity.popListData?.run {
                if (size > 0) {
                    activity.viewBinding.tvPhonetic.setSelected(true)
                    // A currentPosition at or past the end falls back to the last word; for
                    // example, position 10 in a 10-item list plays item 9.
                    if (activity.currentPosition >= activity.popListData!!.size) {
                        //读的最后一个数据
                        val itemData = lastOrNull()
                        MediaPlayerUtils.getInstance()
                            .play(
                                if (getIsPlayUsPhonetic()) {
                                    itemData?.phoneticUsAudio
                                } else {
                                    itemData?.phoneticEnAudio
                                },
                                TX2PureLastPhoneticCallback(activity)
                            )
                    } else {
                        val itemData = getOrNull(activity.currentPosition)
                        MediaPlayerUtils.getInstance()
                            .play(
                                if (getIsPlayUsPhonetic()) {
                                    itemData?.phoneticUsAudio
                                } else {
                                    itemData?.phoneticEnAudio
                                },
                                TX2PureCurrentPhoneticCallback(activity)
                            )
                    }
                }
            }
        } else {
            setLastClickTime(targetView, time)
        }
    }
}
