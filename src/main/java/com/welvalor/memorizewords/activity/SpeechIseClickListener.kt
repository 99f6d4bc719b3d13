/*
 * Opens SpeechIseActivity for the current word only, passing model.id, the relearning flag and the
 * text from getIseContentForIse, with isMultiple false.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.welvalor.memorizewords.utils.lastClickTime

class SpeechIseClickListener(
    private val view: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val lastTime = view.lastClickTime
        // Checkable views skip the time check; for other views, every tap, accepted or not,
        // updates lastClickTime.
        if (current - lastTime > time || view is Checkable) {
            view.lastClickTime = current
            view as ImageView
            SpeechIseActivity.start(
                activity,
                activity.model.id,
                isRelearning = activity.model.isRelearning,
                isMultiple = false,
                iseContent = activity._123MomentRememberHelper.getIseContentForIse()
            )
        } else {
            view.lastClickTime = current
        }
    }
}
