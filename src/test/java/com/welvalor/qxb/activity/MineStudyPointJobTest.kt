/*
 * Signs a new account in, opens 我的巧学点 from the Mine tab and checks that the packages listed from
 * the server appear, and that choosing one shows its amount to pay.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.MineJobsSupport.openFromMine
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Study points (Mine tab -> 我的巧学点): the packages the server sells are listed with their price. */
@RunWith(RobolectricTestRunner::class)
class MineStudyPointJobTest {

    @Test
    fun thePackagesAreListed() {
        val screen = openFromMine<PayStudyActivity>("13921020004", "我的巧学点").window.decorView
        await { screen.withText("100点") }
        await { screen.withText("300点") }
        await { screen.withText("600点") }
        // A package is tapped only once all three show, and the amount line is then awaited rather
        // than read at once.
        screen.click("300点")
        await { screen.withText("支付金额：28.00元") }
    }
}
