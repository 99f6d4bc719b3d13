/*
 * After a debounce, records the mark for the selected item and steps back a word. When tvSyg shows
 * a different label, it runs the tvXyg button's click instead.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime

class DetailJDActivity2NewPreviousWordClickListener(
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
        // The choice rests only on tvSyg's visible text matching this exact label.
        if (activity.viewBinding.tvSyg.text.toString() == "上一词") {
            activity.model.getSelectedContent()?.let { bean ->
                val tagState = bean.tagState ?: 1
                val wordType = bean.wordType ?: 1
                val id = bean.id ?: ""
                // Missing tagState and wordType default to 1, and nothing is sent if no item is
                // selected.
                activity.model.reciteLearnInfoEditMark(id, tagState, wordType, DetailJDActivity2NewPreviousWordAction(activity))
            }
        } else {
            // callOnClick runs tvXyg's own listener, including any debounce that listener applies
            // to tvXyg.
            activity.viewBinding.tvXyg.callOnClick()
        }
    }
}
