/*
 * Opens the word detail screen for the adapter's selected word, after filtering out rapid repeat
 * clicks on the view. The whole adapter list is sent as JSON with the chosen position and the unit
 * and book ids.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class OpenDetailClickListener(
    private val clickedView: View,
    private val time: Long,
    private val activity: UnitWordsListForPureActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within time ms of the last one are dropped unless the view is Checkable. The
        // timestamp still updates, so with time 500 and taps 400 ms apart, only the first tap
        // opens the screen.
        if (currentTimeMillis - clickedView.lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            return
        }
        clickedView.lastClickTime = currentTimeMillis

        // An empty list opens nothing.
        if (activity.mAdapter.data.isNotEmpty()) {
            // A negative selectedPos becomes 0. A missing item sends a null infoId.
            val pos = activity.mAdapter.selectedPos.coerceAtLeast(0)
            val item = activity.mAdapter.getItemOrNull(pos)
            DetailJDForPureActivity2.start(
                activity.mActivity,
                item?.infoId,
                false,
                listWord = GsonUtils.toJson(activity.mAdapter.data),
                position = pos,
                unitId = activity.unitId,
                bookId = activity.bookId
            )
        }
    }
}
