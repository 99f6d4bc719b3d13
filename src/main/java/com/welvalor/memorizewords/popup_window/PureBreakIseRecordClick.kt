/*
 * Click listener that, after a repeated-tap guard, replays the recording at msc/ise.wav under the
 * app's files directory; PureBreakIseMediaCallback clears the record button's selected state when
 * playback ends.
 */
package com.welvalor.memorizewords.popup_window

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.utils.lastClickTime

class PureBreakIseRecordClick(
    private val clickedView: View,
    private val time: Long,
    private val popUp: PureBreakIsePopUp
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTimeTemp = System.currentTimeMillis()
        // Taps within time milliseconds of the last one are ignored unless the view is Checkable;
        // an ignored tap still moves the timestamp, so steady rapid tapping keeps being dropped.
        if ((lastClickTimeTemp - clickedView.lastClickTime) <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = lastClickTimeTemp
            return
        }
        clickedView.lastClickTime = lastClickTimeTemp

        // The cast requires clickedView to be a ShapeImageView.
        val shapeImg = clickedView as ShapeImageView
        val recordFilePath =
            "${popUp.context.filesDir?.absolutePath}/msc/ise.wav"
        // Nothing plays unless the popup has a recording.
        if (popUp.isRecord) {
            popUp.viewBinding.sivPlayRecord.isSelected = true
            MediaPlayerUtils.getInstance()
                .play(recordFilePath, PureBreakIseMediaCallback(popUp))
        }
    }
}
