/*
 * Handles the mode 3 unit list result: the first entry's book id, unit id and unit name open
 * Listener2Write2Activity with a true flag, and loading is then hidden.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.activity.Listener2Write2Activity
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean

/**
 * 模式3：单元列表加载后，取第一项跳转 Listener2Write2Activity，并关闭 Loading。
 */
internal class GameMode3EmigratedListCallback(
    private val homeFragment: HomeFragment,
    private val presenter: HomeFragmentGamePurePresenter,
) : (ArrayList<WordEmigratedListGetBookUnitBean>?) -> Unit {
    override fun invoke(list: ArrayList<WordEmigratedListGetBookUnitBean>?) {
            list?.getOrNull(0)?.let {
                Listener2Write2Activity.start(
                    presenter.mActivity,
                    it.bookId,
                    it.unitId,
                    it.unitName, true
                )
            }
        // Loading is hidden even when the list is null or empty, in which case nothing is opened.
        homeFragment.model.hideLoading()
    }
}
