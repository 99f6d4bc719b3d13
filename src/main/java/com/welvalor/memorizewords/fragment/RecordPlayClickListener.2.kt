/*
 * Plays the recording at msc/ise.wav under the app's files directory when the fragment's isRecord
 * flag is set, marking sivPlayRecord selected before playback starts.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

internal class RecordPlayClickListener(
    val clickedView: View,
    val time: Long,
    val fragment: SpeechIsePureFragment
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val thisTime = System.currentTimeMillis()
        if (thisTime - getLastClickTime(clickedView) > time || clickedView is Checkable) {
            setLastClickTime(clickedView, thisTime)
            
            val sivPlayRecord = clickedView as ShapeImageView
            // The path is built from the activity's files directory, so requireActivity throws if
            // the fragment is not attached.
            val path = fragment.requireActivity().filesDir?.absolutePath + "/msc/ise.wav"
            // Without isRecord set, an accepted tap does nothing apart from storing its time.
            if ((fragment.isRecord)) {
                fragment.viewBinding.sivPlayRecord.isSelected = true
                MediaPlayerUtils.getInstance()
                    .play(path,fragment.mediaPlayerCallback)
            }
        } else {
            setLastClickTime(clickedView, thisTime)
        }
    }
}
