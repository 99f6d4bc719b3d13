/*
 * Debounced click handler for the play-record button. It builds the path msc/ise.wav under the
 * activity's files directory. Only when the fragment's isRecord flag is true does it select
 * sivPlayRecord and play that file through the fragment's media callback.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class RecordPlayClickListener(
    val target: View,
    val time: Long,
    val fragment: SpeechIseFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // repeated clicks within [time] ms are ignored unless the view is Checkable
        if (currentTimeMillis - target.getLastClickTime() > time || (target is Checkable)) {
            // The time is stamped on both branches, so every click, even an ignored one, restarts
            // the window.
            target.setLastClickTime(currentTimeMillis)
            // Throws ClassCastException if target is not a ShapeImageView.
            target as ShapeImageView
            val path =
                "${fragment.requireActivity().filesDir?.absolutePath}/msc/ise.wav"
            if (fragment.isRecord) {
                // SpeechIseMediaPlayerCallback clears this selection when playback completes.
                fragment.viewBinding.sivPlayRecord.isSelected = true
                MediaPlayerUtils.getInstance().play(
                    path,
                    fragment.mediaPlayerCallback
                )
            }
        } else {
            // For example, with time 500, clicks at 0, 300 and 700 ms: the second is ignored and
            // stamps 300, so the third (400 ms later) is ignored too.
            target.setLastClickTime(currentTimeMillis)
        }
    }
}
