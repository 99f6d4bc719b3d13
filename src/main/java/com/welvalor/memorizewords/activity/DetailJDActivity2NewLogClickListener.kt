/*
 * After a debounce, logs the selected index and list size at error level. It then asks the model
 * to record the mark for the selected item and passes an action that moves on to the next word.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.memorizewords.utils.lastClickTime

class DetailJDActivity2NewLogClickListener(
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
        LogUtils.error("selectedIndex=${activity.model.selectedIndex}, contentSize=${activity.model.contents.size}")
        // Nothing past the log runs when no item is selected. A missing tagState or wordType is
        // sent as 1, and a missing id as an empty string.
        activity.model.getSelectedContent()?.let { bean ->
            val tagState = bean.tagState ?: 1
            val wordType = bean.wordType ?: 1
            val id = bean.id ?: ""
            activity.model.reciteLearnInfoEditMark(id, tagState, wordType, DetailJDActivity2NewNextWordAction(activity))
        }
    }
}
