/*
 * Handles taps on the layout that replays the current word sound. After the same throttle check
 * used by the other play listeners, it marks ll02 selected and replays the model's soundUrl
 * through the shared callback, which clears that selection when playback ends.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.LinearLayoutCompat
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.databinding.FragmentBreak2PureBinding
import com.welvalor.memorizewords.utils.lastClickTime

// region PlayLayoutClickListener.kt
class PlayLayoutClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: PlanNewStudy2Fragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within the interval are ignored unless the view is Checkable
        if (currentTimeMillis - target.lastClickTime > time ||
            target is Checkable
        ) {
            target.lastClickTime = currentTimeMillis
            target as LinearLayoutCompat
            (fragment.viewBinding as FragmentBreak2PureBinding).ll02.isSelected = true
            // soundUrl is whatever PlayCornClickListener last stored, so this replays it without
            // choosing a new URL.
            MediaPlayerUtils.getInstance().play(fragment.model.soundUrl, fragment.mediaPlayerCallback)

        } else {
            target.lastClickTime = currentTimeMillis
        }
    }
}
// endregion
