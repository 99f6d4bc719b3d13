package com.welvalor.qxb.activity

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.welvalor.qxb.activity.PaperJobsSupport.await
import com.welvalor.qxb.activity.PaperJobsSupport.signIn
import com.welvalor.qxb.activity.PaperJobsSupport.started
import com.welvalor.qxb.adapter.TypeAdapter
import com.welvalor.qxb.mmkv.getUserVip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** VIP: the screen lists the packages; paying answers unpaid and no one becomes a member. */
@RunWith(RobolectricTestRunner::class)
class VipTest {

    @Test
    fun thePackagesAreListedAndPayingByAlipayStaysUnpaid() {
        val account = signIn("13800000021")
        val context = RuntimeEnvironment.getApplication()
        val vip = Robolectric.buildActivity(PayVipActivity::class.java, Intent(context, PayVipActivity::class.java)).setup().get()

        val types = await { (vip.viewBinding.itemVipType.type.adapter as? TypeAdapter)?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("月卡会员", "年卡会员"), types.contents.map { it.packageName })
        assertEquals(listOf(true, false), types.contents.map { it.isSelect })
        assertTrue(vip.viewBinding.stvSure.text.toString(), vip.viewBinding.stvSure.text.startsWith("¥18   ¥30"))

        vip.viewBinding.itemPayWays.ali.performClick()
        vip.viewBinding.tvVipServiceProtocol.performClick()
        vip.viewBinding.stvSure.performClick()

        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付失败" } }
        val order = account.orders.single().getAsJsonObject("request")
        assertEquals("1a11111111111111111111111111111111", order.get("packageId").asString)
        assertEquals(1800, order.get("money").asInt)
        assertNull(started(vip))
        assertFalse(getUserVip())
    }

    @Test
    fun payingWithoutAgreeingToTheTermsOrdersNothing() {
        val account = signIn("13800000022")
        val context = RuntimeEnvironment.getApplication()
        val vip = Robolectric.buildActivity(PayVipActivity::class.java, Intent(context, PayVipActivity::class.java)).setup().get()
        await { (vip.viewBinding.itemVipType.type.adapter as? TypeAdapter)?.takeIf { it.itemCount > 0 } }

        vip.viewBinding.stvSure.performClick()
        await { vip.supportFragmentManager.fragments.firstOrNull { it is com.welvalor.qxb.dialog.HintDialog4 } }
        assertTrue(account.orders.isEmpty())
    }
}
