/*
 * Opens PayVipActivity from the Mine tab with a phone number of its own per test, finds the server
 * account with that phone, and waits for the TypeAdapter to fill. One test checks the listed
 * packages and the price, then pays by Alipay: the server answers 支付失败, records one order, and the
 * VIP flag stays false. Another pays without agreeing to the terms and gets HintDialog4 with no
 * order. The last taps the terms link by a hand-built touch at measured text coordinates, turns
 * the phone, and checks the agreement tick.
 */
package com.welvalor.qxb.activity

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.turned
import com.welvalor.qxb.activity.MineJobsSupport.openFromMine
import com.welvalor.qxb.activity.PaperJobsSupport.started
import com.welvalor.qxb.adapter.TypeAdapter
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.web.WebDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** VIP (Mine tab -> 我的巧学VIP): the screen lists the packages; paying answers unpaid and no one becomes a member. */
@RunWith(RobolectricTestRunner::class)
class VipTest {

    @Test
    fun thePackagesAreListedAndPayingByAlipayStaysUnpaid() {
        val vip = openFromMine<PayVipActivity>("13928000041", "我的巧学VIP")
        // first throws if the server holds no account with this phone; the account is read later
        // for its recorded orders.
        val account = server.accounts.all().first { it.phone == "13928000041" }

        // The safe cast yields null until the adapter is set, and takeIf yields null until its
        // rows arrive, so await polls through both.
        val types = await { (vip.viewBinding.itemVipType.type.adapter as? TypeAdapter)?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("月卡会员", "年卡会员"), types.contents.map { it.packageName })
        // The first package, 月卡会员, starts selected.
        assertEquals(listOf(true, false), types.contents.map { it.isSelect })
        // The button's text is the failure message, so a wrong price shows what was displayed.
        assertTrue(vip.viewBinding.stvSure.text.toString(), vip.viewBinding.stvSure.text.startsWith("¥18   ¥30"))

        vip.viewBinding.itemPayWays.ali.performClick()
        // Tapping the agreement line ticks the agreement; without the tick, paying opens a hint
        // instead, as the next test shows.
        vip.viewBinding.tvVipServiceProtocol.performClick()
        // The page scrolls the pay button into the window, where the user taps it.
        val sure = vip.viewBinding.stvSure
        sure.requestRectangleOnScreen(Rect(0, 0, sure.width, sure.height), true)
        // getGlobalVisibleRect is true only once part of the button lies within the window after
        // the scroll.
        assertTrue(sure.getGlobalVisibleRect(Rect()))
        sure.performClick()

        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付失败" } }
        val order = account.orders.single().getAsJsonObject("request")
        assertEquals("1a11111111111111111111111111111111", order.get("packageId").asString)
        // The order's money is 1800, against the ¥18 shown first on the button for the preselected
        // 月卡会员.
        assertEquals(1800, order.get("money").asInt)
        // No page was started, and the stored VIP flag stays false after the failed payment.
        assertNull(started(vip))
        assertFalse(getUserVip())
    }

    @Test
    fun payingWithoutAgreeingToTheTermsOrdersNothing() {
        val vip = openFromMine<PayVipActivity>("13928000042", "我的巧学VIP")
        val account = server.accounts.all().first { it.phone == "13928000042" }
        await { (vip.viewBinding.itemVipType.type.adapter as? TypeAdapter)?.takeIf { it.itemCount > 0 } }

        // The agreement was never ticked, so this click shows HintDialog4 and sends no order.
        vip.viewBinding.stvSure.performClick()
        await { vip.supportFragmentManager.fragments.firstOrNull { it is com.welvalor.qxb.dialog.HintDialog4 } }
        assertTrue(account.orders.isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theServiceTermsSurviveTurningThePhone() {
        val vip = openFromMine<PayVipActivity>("13928000043", "我的巧学VIP")
        await { (vip.viewBinding.itemVipType.type.adapter as? TypeAdapter)?.takeIf { it.itemCount > 0 } }
        // A finger's tap on the terms' link (《会员服务协议》) in the agreement line (NATIVE graphics: the text is measured as drawn)
        val tapTerms = { line: TextView ->
            line.requestRectangleOnScreen(Rect(0, 0, line.width, line.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val at = line.text.indexOf("《会员服务协议》") + 3
            val row = line.layout.getLineForOffset(at)
            val window = IntArray(2).also { line.getLocationInWindow(it) }
            val x = window[0] + line.totalPaddingLeft + line.layout.getPrimaryHorizontal(at)
            val y = window[1] + line.totalPaddingTop + (line.layout.getLineTop(row) + line.layout.getLineBottom(row)) / 2f
            line.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            line.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // tapTerms aims inside the link, 3 characters past the start of 《会员服务协议》. It takes that
        // offset's x and the vertical middle of its line, shifted by the view's window position
        // and padding. It then sends DOWN at 0 ms and UP at 50 ms at that point through the root
        // view, as a finger tap would.
        tapTerms(vip.viewBinding.tvVipServiceProtocol)
        await { vip.supportFragmentManager.fragments.firstOrNull { it is WebDialog } }

        // The phone turns: the system recreates the screen, whose fragment manager brings the terms back
        val turned = vip.turned()
        assertNotSame(vip, turned)
        // The terms, whose answers went with the old screen, close; opened again, declining unticks the agreement (the line's tap ticked it)
        await { turned.takeIf { it.supportFragmentManager.fragments.none { f -> f is WebDialog } } }
        tapTerms(turned.viewBinding.tvVipServiceProtocol)
        val terms = await { turned.supportFragmentManager.fragments.filterIsInstance<WebDialog>().firstOrNull()?.view }
        terms.click("不同意")
        // isSelected carries the tick: the first tap on the line set it, and 不同意 in the reopened
        // terms clears it.
        assertFalse(turned.viewBinding.tvVipServiceProtocol.isSelected)
    }
}
