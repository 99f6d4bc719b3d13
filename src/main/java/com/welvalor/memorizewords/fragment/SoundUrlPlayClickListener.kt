/*
 * Debounced click handler that plays whatever URL is currently stored in the fragment model's
 * soundUrl, reporting to the fragment's media callback. It does not choose the URL itself, so it
 * replays the last value another handler wrote there.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.LinearLayoutCompat
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class SoundUrlPlayClickListener(
    val target: View,
    val time: Long,
    val fragment: SpeechIseFragment
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // repeated clicks within [time] ms are ignored unless the view is Checkable
        if ((currentTimeMillis - target.lastClickTime > time) || target is Checkable) {
            // The click time is recorded before playback, on this and on the ignored branch alike.
            target.lastClickTime = currentTimeMillis
            // Throws ClassCastException if target is not a LinearLayoutCompat.
            target as LinearLayoutCompat
            MediaPlayerUtils.getInstance().play(
                fragment.model.soundUrl,
                fragment.mediaPlayerCallback
            )
        } else {
            // Ignored clicks still refresh the timestamp, so steady tapping stays ignored until a
            // gap longer than time.
            target.lastClickTime = currentTimeMillis
        }
    }
}
