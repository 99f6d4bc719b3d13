/*
 * Opens the scene article screen for the activity's current unit, ignoring repeat clicks that come
 * within time milliseconds of the previous one.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class OpenSceneArticleClickListener(
    private val clickedView: View,
    private val time: Long,
    private val activity: UnitWordsListForPureActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Checkable views are never filtered. Each dropped click still resets the timestamp, so
        // the gap is measured from the latest tap.
        if (currentTimeMillis - clickedView.lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            return
        }
        clickedView.lastClickTime = currentTimeMillis

        UnitSceneArticleActivity.start(
            activity.mActivity, activity.unitId
        )
    }
}
