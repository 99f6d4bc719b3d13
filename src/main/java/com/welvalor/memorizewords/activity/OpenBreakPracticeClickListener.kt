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
            // A negative selectedPos falls back to 0, so currentPosition always indexes the list sent in
            // list.
            val pos = activity.mAdapter.selectedPos.coerceAtLeast(0)
            // May be null, in which case infoId is passed as null.
            val item = activity.mAdapter.getItemOrNull(pos)

            BreakPracticeActivityPure4.start(
                context = activity.mActivity,
                infoId = item?.infoId,
                isSwitch = true,
                isRelearning = false,
                isFromTextbook = true,
                unitId = item?.unitId.orEmpty(),
                currentPosition = pos,
                word = null,
                list = GsonUtils.toJson(activity.mAdapter.data),
                clickPosi = -1,
                ids = activity.groupingId.takeIf { it.isNotEmpty() }?.let {
                    // Wraps the single id in a list, so ids is a JSON array with one element.
                    GsonUtils.toJson(mutableListOf(it))
                },
                bookId = activity.bookId,
            )
        }
    }
}
