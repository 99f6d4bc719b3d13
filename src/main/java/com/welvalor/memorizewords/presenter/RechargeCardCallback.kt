/*
 * Handles a VIP code redemption result. An isUse of 1 counts as success: the code input is
 * cleared, the user is refreshed, the input group is hidden and a success dialog shows the
 * message. Any other isUse value opens a failure dialog with the phone and message.
 */
package com.welvalor.memorizewords.presenter

import android.view.View
import com.welvalor.memorizewords.dialog.ExchangeVipCodeSuccessDialog2
import com.welvalor.memorizewords.dialog.HomeVipFailDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.response.RechargeCardApplyInfo

internal class RechargeCardCallback(
    private val presenter: HomeFragmentGamePurePresenter,
    private val homeFragment: HomeFragment
): Function1<RechargeCardApplyInfo, Unit> {

    override fun invoke(item: RechargeCardApplyInfo) {
        if (item.isUse == 1) {
            presenter.viewBinding1?.etVip?.setText("")
            homeFragment.refreshUser()
            presenter.viewBinding1?.group?.visibility = View.GONE
            ExchangeVipCodeSuccessDialog2(presenter.mActivity, item.message).show()
        } else {
            HomeVipFailDialog(presenter.mActivity, item.phone, item.message).show()
        }
    }
}
