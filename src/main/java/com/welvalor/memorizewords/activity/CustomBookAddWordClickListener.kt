/*
 * Adds the current word to a custom book, taking the word id and custom flag from the loaded word
 * detail, or else from the selected content.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime
import kotlin.jvm.internal.Ref

class CustomBookAddWordClickListener(
    private val view: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val lastTime = view.lastClickTime
        // Taps closer than time ms apart are dropped unless the view is Checkable; with time 500
        // and a last tap at 1000, a tap at 1300 is dropped but still moves lastClickTime to 1300.
        if (current - lastTime > time || view is Checkable) {
            view.lastClickTime = current
            view as StateListImageView
            val wordId = activity.model.wordDetail?.id ?: activity.model.getSelectedContent()?.vocabularyId
            // The flag is boxed in an IntRef so the callback shares one mutable value, and it
            // defaults to 1 when neither source has one.
            val custom = Ref.IntRef().apply {
                element = activity.model.wordDetail?.isCustom ?: (activity.model.getSelectedContent()?.isCustom ?: 1)
            }
            wordId?.let {
                activity.model.customBookAddWord(
                    it,
                    DetailJDForPureActivity2CustomToggle(
                        custom,
                        activity
                    )
                )
            }
        } else {
            view.lastClickTime = current
        }
    }
}
