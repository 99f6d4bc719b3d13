/*
 * Handles clicks on the start view of the first game-mode layout. Repeat taps within clickInterval
 * are dropped, except on Checkable views. With no synced book id, it opens the unit held by the
 * presenter, or clicks the switch-book view when that unit is incomplete. Otherwise, it requests
 * the synced book's units.
 */
package com.welvalor.memorizewords.presenter

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGamePureBinding
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.utils.lastClickTime

class InflateGameModeClickListener(
    private val targetView: View,
    private val clickInterval: Long,
    private val presenter: HomeFragmentGamePurePresenter,
    private val viewBinding: FragmentHomeGamePureBinding,
    private val homeFragment: HomeFragment
): View.OnClickListener {

    override fun onClick(v: View?) {
        // 两次点击的间隔不超过 clickInterval 时忽略本次点击（Checkable 控件除外）
        val currentClickTime = System.currentTimeMillis()
        // A dropped tap still moves lastClickTime forward. Rapid tapping therefore keeps being
        // ignored until a gap longer than clickInterval occurs.
        if (currentClickTime - targetView.lastClickTime <= clickInterval && targetView !is Checkable) {
            targetView.lastClickTime = currentClickTime
            return
        }

        targetView.lastClickTime  = currentClickTime
        if (pureSyncBookId.isEmpty()) {
            // All three presenter strings must be non-empty before the stored unit is opened with
            // no bookUnit.
            if (!presenter.unitIdStr.isNullOrEmpty() && !presenter.unitNameStr.isNullOrEmpty() && !presenter.bookIdStr.isNullOrEmpty()) {
                UnitWordsListForPureActivity.startActivity(presenter.mActivity, presenter.unitIdStr, presenter.bookIdStr, presenter.unitNameStr, bookUnit = null)
            } else {
                viewBinding.tvSwitchBook.callOnClick()
            }
        } else {
            // BookUnitStartCallback receives the result and opens that book's first unit.
            homeFragment.model.wordLexiconGetBookUnit(pureSyncBookId, BookUnitStartCallback(presenter))
        }
    }
}
