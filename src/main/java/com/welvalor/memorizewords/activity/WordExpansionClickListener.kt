/*
 * Opens WordExpansionActivity for model.id and the relearning flag, unless itemQJMethodAdapter
 * holds exactly one item, in which case only a warning toast is shown.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class WordExpansionClickListener(
    private val view: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val lastTime = view.lastClickTime
        if (current - lastTime > time || view is Checkable) {
            view.lastClickTime = current
            // The view must be a ShapeTextView or this cast throws.
            view as ShapeTextView

            // Only exactly one item blocks the screen; an empty list still falls through to
            // opening it.
            if (activity.itemQJMethodAdapter.data.size == 1) {
                ToasterUtilsI.warning("无单词拓展数据")
            } else {
                WordExpansionActivity.start(
                    activity,
                    activity.model.id,
                    isRelearning = activity.model.isRelearning
                )
            }
        } else {
            view.lastClickTime = current
        }
    }
}
