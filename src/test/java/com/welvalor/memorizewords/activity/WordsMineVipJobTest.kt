/*
 * Three Robolectric tests of the words part's VIP for users signed in without membership. The
 * first test opens a member-only tool and expects the `SelectBookVipDialog` gate instead of a new
 * screen; its yes button leads to `PayVipActivity`. The second test buys the first package and
 * agrees to the terms. It expects a `PayResultDialog`, exactly one server order for that package's
 * id, and no membership. The third test enters an unknown activation code and waits for the
 * refusal toast. Each test waits on the loaded price before it acts on the pay page.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.fromMine
import com.welvalor.memorizewords.activity.WordsJobsSupport.homeDialog
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapRow
import com.welvalor.memorizewords.dialog.HintDialog6
import com.welvalor.memorizewords.dialog.PayResultDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 18: the words part's VIP: a member-only tool asks a non-member to join, buying stays unpaid, an unknown code is refused. */
@RunWith(RobolectricTestRunner::class)
class WordsMineVipJobTest {

    @Test
    fun aMemberOnlyToolAsksANonMemberToJoin() {
        val main = launchSignedIn("13926000401")
        // `homeDialog` opens the 辅助功能 dialog, and the row tap asks for the member-only tool.
        main.homeDialog("辅助功能").tapRow("词汇量检测")

        // The cast throws if any other dialog is the latest one.
        val gate = ShadowDialog.getLatestDialog() as SelectBookVipDialog
        assertTrue(gate.isShowing)
        // Nothing has started yet, so the tool did not open for a non-member.
        assertNull(shadowOf(main).nextStartedActivity)
        gate.viewBinding.stvYes.performClick()
        // The follow is typed as a plain `Activity`, so the `is` check is what confirms the
        // screen.
        assertTrue(main.follow<android.app.Activity>() is PayVipActivity)
    }

    @Test
    fun buyingAPackagePlacesAnOrderThatStaysUnpaid() {
        val main = launchSignedIn("13926000402")
        val pay = main.fromMine<PayVipActivity>("我的背单词VIP")
        // The buy button shows a ¥ price only after the packages have loaded.
        await { pay.viewBinding.stvSure.text.toString().takeIf { it.startsWith("¥") } }

        pay.viewBinding.stvSure.performClick()
        // The agreement is a `HintDialog6` fragment; its view must exist before 同意 can be clicked.
        val agreement = await { pay.supportFragmentManager.fragments.filterIsInstance<HintDialog6>().firstOrNull { it.view != null } }
        agreement.requireView().click("同意")

        // `as?` gives null until the result dialog is the latest one, so `await` keeps polling.
        val result = await { ShadowDialog.getLatestDialog() as? PayResultDialog }
        assertTrue(result.isShowing)
        // The first entry of `vipPackages` is the package chosen when the page opens, and the
        // first element of that entry is its id.
        val offeredFirst = server.data.getAsJsonArray("vipPackages")[0].asJsonArray[0].asString   // 月卡会员, chosen at the start
        // `single()` requires exactly one order on the account; its request must name the first
        // package.
        assertEquals(offeredFirst, account("13926000402").orders.single()["request"].asJsonObject["packageId"].asString)
        // An order alone does not make the user a member.
        assertFalse(userVip)
    }

    @Test
    fun anUnknownActivationCodeIsRefused() {
        val main = launchSignedIn("13926000403")
        val pay = main.fromMine<PayVipActivity>("我的背单词VIP")
        await { pay.viewBinding.stvSure.text.toString().takeIf { it.startsWith("¥") } }   // the page has loaded
        pay.viewBinding.etVipKm.setText("123456789012")   // the box groups it as 1234-5678-9012
        pay.viewBinding.ivGetVipNow.tapWhereShown()

        // `takeIf { it }` turns false into null, so `await` polls until the toast has been shown.
        await { ShadowToast.showedToast("卡号无效").takeIf { it } }   // whatever the page shows after it
        assertFalse(userVip)
    }
}
