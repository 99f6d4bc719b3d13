package com.welvalor.qxb.activity

import android.view.View
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.activity.MineJobsSupport.openFromMine
import com.welvalor.qxb.adapter.TypeAdapter
import com.welvalor.qxb.mmkv.getUserVip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** VIP coupon (Mine tab -> 我的巧学VIP): a promoter's code drawn takes its discount off the monthly package's price, and the order is made at that price with the code; VIP stays off. */
@RunWith(RobolectricTestRunner::class)
class MineVipCouponJobTest {

    @Test
    fun theCouponIsDrawnAndTakenOffThePrice() {
        val phone = "13921020006"
        val vip = openFromMine<PayVipActivity>(phone, "我的巧学VIP")
        val binding = vip.viewBinding
        val types = await { (binding.itemVipType.type.adapter as? TypeAdapter)?.takeIf { it.itemCount > 0 } }
        assertEquals("1a11111111111111111111111111111111", types.contents.first { it.isSelect }.id)
        assertEquals(View.VISIBLE, binding.itemYhm.visibility)
        assertTrue(binding.stvSure.text.startsWith("¥18   ¥30"))

        binding.itemYhm.edit.setText("A10001")
        binding.itemYhm.button.performClick()
        await { binding.stvSure.text.takeIf { it.startsWith("¥13   ¥30") } }
        val account = server.accounts.all().first { it.phone == phone }
        assertEquals("A10001", account.settings["agentCode"])

        // The order is made at the price the button shows, with the code.
        binding.itemPayWays.ali.performClick()
        binding.tvVipServiceProtocol.performClick()
        binding.stvSure.performClick()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "支付失败" } }
        val order = account.orders.single().getAsJsonObject("request")
        assertEquals(1300, order.get("money").asInt)
        assertEquals("A10001", order.get("privilegedCode").asString)
        assertFalse(getUserVip())
    }
}
