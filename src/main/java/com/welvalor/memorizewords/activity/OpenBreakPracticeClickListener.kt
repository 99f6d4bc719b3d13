package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class OpenBreakPracticeClickListener(
    private val clickedView: View,
    private val time: Long,
    private val activity: UnitWordsListForPureActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // A tap within time ms is dropped but still refreshes the stamp, so repeated taps stay
        // blocked. Checkable views are never debounced.
        if (currentTimeMillis - clickedView.lastClickTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentTimeMillis
            return
        }
        clickedView.lastClickTime = currentTimeMillis

        if (activity.mAdapter.data.isNotEmpty()) {
            // A negative selectedPos falls back to 0, so whichWord always indexes the list sent in
            // unitWords.
            val pos = activity.mAdapter.selectedPos.coerceAtLeast(0)
            // May be null, in which case uid is passed as null.
            val item = activity.mAdapter.getItemOrNull(pos)

            BreakPracticeActivityPure4.start(
                activity = activity.mActivity,
                uid = item?.infoId,
                autoPlay = true,
                firstPlay = false,
                rightBtnEnabled = true,
                optionId = item?.unitId.orEmpty(),
                whichWord = pos,
                startWords = null,
                unitWords = GsonUtils.toJson(activity.mAdapter.data),
                unitId = -1,
                groupIds = activity.groupingId.takeIf { it.isNotEmpty() }?.let {
                    // Wraps the single id in a list, so groupIds is a JSON array with one element.
                    GsonUtils.toJson(mutableListOf(it))
                },
                bookId = activity.bookId,
            )
        }
    }
}
