/*
 * Error handler for the mode 3 unit list request that only hides the loading indicator through the
 * fragment's model.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.fragment.HomeFragment
import com.evrorel.retrofit.bean.Error

/**
 * 模式3：单元列表加载失败仅关闭 Loading。
 */
internal class GameMode3EmigratedErrorCallback(
    private val homeFragment: HomeFragment,
) : (Error) -> Unit {
    override fun invoke(error: Error) {
        homeFragment.model.hideLoading()
    }
}
