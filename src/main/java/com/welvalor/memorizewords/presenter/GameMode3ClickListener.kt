/*
 * Debounced click handler for mode 3 that chooses a destination from the shared pureSyncBookId.
 * With no book id, it opens the word list of the unit recorded on the presenter, but only when all
 * three of unit id, name and book id are non-empty. Otherwise it triggers the switch-book button.
 * With a book id, it requests that book's units and lets UnitWordsOpener handle the result.
 */
package com.welvalor.memorizewords.presenter

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.databinding.FragmentHomeGamePure3Binding
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * 模式3：防抖点击。未选课本时跳转已记录单元的单词列表，没有记录则打开切换课本；
 * 已选课本则加载该课本的单元。
 *
 * @param target 被防抖包装的目标视图（用于 lastClickTime）
 * @param intervalMillis 防抖间隔 ms
 */
internal class GameMode3ClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val presenter: HomeFragmentGamePurePresenter,
    private val viewBinding: FragmentHomeGamePure3Binding,
    private val homeFragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(it: View) {
        val timeMillis = System.currentTimeMillis()
        // Checkable targets always pass; others need more than intervalMillis since the last
        // stored click. For example, with 500 ms, taps at 1000, 1400 and 1800 let only the first
        // through, because each rejected tap also moves the time in the else branch.
        if (timeMillis - target.lastClickTime > intervalMillis || target is Checkable) {
            target.lastClickTime = timeMillis
            if (pureSyncBookId.isEmpty()) {
                if (!presenter.unitIdStr.isNullOrEmpty() && !presenter.unitNameStr.isNullOrEmpty() && !presenter.bookIdStr.isNullOrEmpty()) {
                    UnitWordsListForPureActivity.startActivity(
                        context = presenter.mActivity,
                        unitId = presenter.unitIdStr,
                        bookId = presenter.bookIdStr,
                        unitName = presenter.unitNameStr,
                        bookUnit = null
                    )
                    return
                }
                // With no recorded unit, this falls back to whatever the switch-book button's
                // click handler does.
                viewBinding.tvSwitchBook.callOnClick()
                return
            }
            homeFragment.model.wordLexiconGetBookUnit(
                pureSyncBookId,
                UnitWordsOpener(presenter)
            )
        } else {
            target.lastClickTime = timeMillis
        }
    }
}
