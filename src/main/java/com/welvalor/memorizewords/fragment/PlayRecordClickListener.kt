/*
 * Handles taps on the button that plays back the user's recording. After the throttle check, it
 * plays a wav file under the app's files directory, but only when the fragment's isRecord flag is
 * set. The shared completion callback later deselects the button.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.databinding.FragmentBreak2PureBinding
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class PlayRecordClickListener(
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
            target as ShapeImageView
            // The path is built on every accepted click, and requireActivity throws if the
            // fragment is not attached.
            val filePath = "${fragment.requireActivity().filesDir?.absolutePath}/msc/ise.wav"
            // Without a recording, the click is still accepted and its time stored, but nothing
            // plays or gets selected.
            if (fragment.isRecord) {
                (fragment.viewBinding as FragmentBreak2PureBinding).sivPlayRecord.isSelected = true
                MediaPlayerUtils.getInstance().play(filePath, fragment.mediaPlayerCallback)
            }
        } else {
            // Rejected clicks also move the time forward, as in the other play listeners.
            target.lastClickTime = currentTimeMillis
        }
    }
}
