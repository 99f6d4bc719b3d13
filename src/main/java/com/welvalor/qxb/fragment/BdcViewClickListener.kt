/*
 * Handles a click on the home title view by debouncing it and then opening a unit word list.
 * Without pureSyncBookId it uses the book and first-unit fields that BdcTitleCallback stores on
 * HomeFragment, or fires the tvSwitchBook click when any of them is empty. With an id it fetches
 * the book's units and leaves BookUnitCallback to open the first one.
 */
package com.welvalor.qxb.fragment

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.qxb.databinding.AppFragmentHomeBinding

class BdcViewClickListener(
    private val clickedView: View,
    private val time: Long,
    private val homeFragment: HomeFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()

        // With time 500, a last click at 1000 and this one at 1300 give 300, which is not over
        // 500, so the click is dropped; Checkable views skip this check.
        val currentLastClickTime = clickedView.lastClickTime

        // A click within the interval is dropped, but still counts as the last click
        if (!(currentTimeMillis - currentLastClickTime > time || clickedView is Checkable)) {
            clickedView.lastClickTime = currentTimeMillis
            return
        }
        clickedView.lastClickTime = currentTimeMillis
        val bdcTitle = clickedView as ShapeTextView
        if ((pureSyncBookId).isEmpty()) {
            if(!(homeFragment.unitIdStr).isNullOrEmpty() && !homeFragment.unitNameStr.isNullOrEmpty() && !homeFragment.bookIdStr.isNullOrEmpty()){
                UnitWordsListForPureActivity.startActivity(homeFragment.mActivity, homeFragment.unitIdStr, homeFragment.bookIdStr, homeFragment.unitNameStr, bookUnit = null)
                return
            }
            (homeFragment.viewBinding as AppFragmentHomeBinding).tvSwitchBook.callOnClick()
        } else {
            homeFragment.bdcBaseModel.wordLexiconGetBookUnit(
                pureSyncBookId,
                BookUnitCallback(homeFragment)
            )
        }

    }
}
