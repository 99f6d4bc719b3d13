/*
 * Opens SpeechIseActivity in multiple-word mode, passing model.id, the relearning flag,
 * currentPosition and the whole word list of mAdapterWordName.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.utils.lastClickTime

class SpeechIseWithContentClickListener(
    private val view: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val lastTime = view.lastClickTime
        if (current - lastTime > time || view is Checkable) {
            view.lastClickTime = current
            // The view must be an AppCompatImageView or this cast throws.
            view as AppCompatImageView
            // Gson serializes the adapter list to one JSON string, so the whole list is handed
            // over as a single argument.
            SpeechIseActivity.start(
                activity,
                activity.model.id,
                isRelearning = activity.model.isRelearning,
                position = activity.currentPosition,
                isMultiple = true,
                wordsJson = GsonUtils.toJson(activity.mAdapterWordName.data)
            )
        } else {
            view.lastClickTime = current
        }
    }
}
