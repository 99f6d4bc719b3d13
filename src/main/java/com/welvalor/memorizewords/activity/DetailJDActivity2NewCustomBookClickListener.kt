/*
 * Debounces a tap, then takes the word id and custom flag from the word detail, or else from the
 * selected list item. It asks the model to toggle the word in the custom book and passes a
 * callback that flips the flag.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import kotlin.jvm.internal.Ref

class DetailJDActivity2NewCustomBookClickListener(
    private val target: View,
    private val time: Long,
    private val activity: DetailJDActivity2New
) : View.OnClickListener {


    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within [time] ms, except on checkable views
        if (currentTimeMillis - target.lastClickTime <= time && target !is Checkable) {
            // A rejected tap still moves lastClickTime forward, so steady rapid tapping keeps
            // extending the blocked window.
            target.lastClickTime = currentTimeMillis
            return
        }
        target.lastClickTime = currentTimeMillis
        val vocabularyId = activity.model.wordDetail?.id
            ?: activity.model.getSelectedContent()?.vocabularyId
        // A shared mutable holder lets the callback flip the same value read here; a missing flag
        // defaults to 1, and with no id from either source the tap does nothing.
        val isCustom = Ref.IntRef()
        isCustom.element = activity.model.wordDetail?.isCustom
            ?: activity.model.getSelectedContent()?.isCustom
            ?: 1
        vocabularyId?.let {
            activity.model.customBookAddWord(it, DetailJDActivity2NewCustomWordsLambda(isCustom, activity))
        }
    }
}
