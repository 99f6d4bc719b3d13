/*
 * Toggles whether the current word is marked familiar. When model.id is empty, the selected
 * content is toggled; otherwise the loaded word detail is. A flag other than 1 becomes 1 and the
 * word is removed through deleteWordInBook, while 1 becomes 2 and the word is added through
 * addHomeGXCK. The local flag changes before the model call, and contentSuccess is set to true
 * after either branch.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class FamiliarToggleClickListener(
    private val view: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val lastTime = view.lastClickTime
        // Even an ignored tap resets lastClickTime, so steady taps less than time ms apart keep
        // being dropped; Checkable views skip the check.
        if (current - lastTime > time || view is Checkable) {
            view.lastClickTime = current
            view as StateListImageView
            if (activity.model.id.isEmpty()) {
                activity.model.getSelectedContent()?.let { content ->
                    if (content.isFamiliar == null || content.isFamiliar != 1) {
                        content.isFamiliar = 1
                        // A missing familiarId is sent as an empty string.
                        activity.model.deleteWordInBook(content.familiarId ?: "")
                    } else {
                        content.isFamiliar = 2
                        activity.model.addHomeGXCK(
                            2,
                            word = content.vocabularyObject?.wordsCode,
                            id = content.vocabularyId ?: "",
                            wordBankType = 2,
                            listener = AddWordSuccessCallback(activity)
                        )
                    }
                    activity.model.contentSuccess.value = true
                }
            } else {
                activity.model.wordDetail?.let { answer ->
                    if (answer.isFamiliar == null || answer.isFamiliar != 1) {
                        answer.isFamiliar = 1
                        activity.model.deleteWordInBook(answer.familiarId ?: "")
                    } else {
                        answer.isFamiliar = 2
                        activity.model.addHomeGXCK(
                            2,
                            word = answer.wordsCode,
                            id = answer.id ?: "",
                            wordBankType = 2,
                            listener = AddWordSuccessCallbackAlt(activity)
                        )
                    }
                    activity.model.contentSuccess.value = true
                }
            }
        } else {
            view.lastClickTime = current
        }
    }
}
