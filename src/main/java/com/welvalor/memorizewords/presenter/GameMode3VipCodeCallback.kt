/*
 * Reacts to a mode 3 VIP code redemption result. A failure shows a dialog with the returned phone
 * and message. A success clears the code input, refreshes the user, hides the redemption group on
 * the presenter's viewBinding3 and shows a success dialog.
 */
package com.welvalor.memorizewords.presenter

import android.view.View
import com.welvalor.memorizewords.dialog.ExchangeVipCodeSuccessDialog2
import com.welvalor.memorizewords.dialog.HomeVipFailDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.response.RechargeCardApplyInfo

/**
 * 模式3：兑换结果。失败弹失败弹窗；成功则清空输入、刷新用户、隐藏兑换区并弹成功弹窗。
 */
internal class GameMode3VipCodeCallback(
    private val presenter: HomeFragmentGamePurePresenter,
    private val homeFragment: HomeFragment,
) : (RechargeCardApplyInfo) -> Unit {
    override fun invoke(it: RechargeCardApplyInfo) {
        // Only isUse equal to 1 counts as success; null, 0 or any other value takes the failure
        // branch.
        if (it.isUse == null || it.isUse != 1) {
            HomeVipFailDialog(
                presenter.mActivity,
                it.phone,
                it.message
            ).show()
        } else {
            presenter.viewBinding3?.etVip?.setText("")
            homeFragment.refreshUser()
            presenter.viewBinding3?.group?.visibility = View.GONE
            ExchangeVipCodeSuccessDialog2(
                presenter.mActivity,
                it.message
            ).show()
        }
    }
}
