/*
 * Click handler that opens BreakPracticeActivityPure4 for the list's selected word, or for its
 * first word when none is selected, after a debounce based on the clicked view's last click time.
 * Nothing starts when the adapter is null or empty. The activity's listStr and groupingId are
 * passed along, with groupingId sent as a one-item JSON array, or as null when it is null or
 * empty.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class NewStudyDetailActivityOnCreateClickListener3(val clickedView: View, val time: Long, val activity: NewStudyDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within [time] ms are ignored, except on checkable views
        if (currentTimeMillis - getLastClickTime(clickedView) > time || clickedView is Checkable) {
            setLastClickTime(
                clickedView,
                currentTimeMillis
            )
            // Throws ClassCastException if the clicked view is not a ShapeTextView.
            val shapeTextView = clickedView as ShapeTextView
            activity.mAdapter?.let {
                if (it.data.size > 0) {
                    // A selectedPos of -1 means no row is chosen, so the else branch starts from
                    // item 0; a missing unitId is sent as an empty string.
                    if (it.selectedPos != -1) {
                        BreakPracticeActivityPure4.Companion.start(
                            activity,
                            it.data[it.selectedPos]?.infoId, true, false, true, it.data[it.selectedPos]?.unitId ?: "", it.selectedPos, null, activity.listStr, -1,
                            if (activity.groupingId.isNullOrEmpty()) null else GsonUtils.toJson(
                                arrayListOf(activity.groupingId)
                            )
                        )
                    } else {
                        BreakPracticeActivityPure4.Companion.start(
                            activity,
                            it.data[0]?.infoId, true, false, true, it.data[0]?.unitId ?: "", 0, null, activity.listStr, -1,
                            if (activity.groupingId.isNullOrEmpty()) null else GsonUtils.toJson(
                                arrayListOf(activity.groupingId)
                            )
                        )
                    }
                }
            }
        } else {
            // Rejected clicks also reset the time, so taps spaced closer than [time] ms keep being
            // ignored.
            setLastClickTime(
                clickedView,
                currentTimeMillis
            )
        }
    }

}
