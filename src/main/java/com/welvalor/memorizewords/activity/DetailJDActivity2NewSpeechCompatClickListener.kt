/*
 * After a debounce, opens SpeechIseActivity in sentence mode for the model's current id and
 * relearning state.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class DetailJDActivity2NewSpeechCompatClickListener(
    private val target: View,
    private val time: Long,
    private val activity: DetailJDActivity2New
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, except on checkable views
        if (currentTimeMillis - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = currentTimeMillis
            return
        }
        target.lastClickTime = currentTimeMillis
        // Unlike the non-sentence listener, this passes no iseContent, so the activity receives
        // only the id and the two flags.
        SpeechIseActivity.start(
            activity, activity.model.id,
            isRelearning = activity.model.isRelearning,
            isSentence = true
        )
    }
}
