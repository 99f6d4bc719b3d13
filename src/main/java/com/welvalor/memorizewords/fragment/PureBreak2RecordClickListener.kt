/*
 * Debounced click handler that plays back the recording at msc/ise.wav under the activity's files
 * directory through the shared media player, marking sivPlayRecord selected.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreak2RecordClickListener(val view: View, private val time: Long, val fragment: PureBreak2Fragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = System.currentTimeMillis()
        // Repeated clicks within time milliseconds are dropped, and each dropped click restarts
        // the window.
        if (lastClickTime - view.lastClickTime <= time && view !is Checkable) {
            view.lastClickTime = lastClickTime
            return
        }
        view.lastClickTime = lastClickTime
        val image = view as ShapeImageView
        val outFile = fragment.mActivity.filesDir?.absolutePath + "/msc/ise.wav"
        // Plays only when the fragment reports a recording; otherwise the click just records its
        // time.
        if (fragment.isRecord) {
            fragment.viewBinding!!.sivPlayRecord.isSelected = true
            MediaPlayerUtils.getInstance().play(outFile, fragment.mediaPlayerCallback)
        }
    }
}
