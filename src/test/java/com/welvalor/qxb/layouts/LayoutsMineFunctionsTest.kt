package com.welvalor.qxb.layouts

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.activity.LearnShareActivity
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.row
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.AboutActivity
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.fragment.MineFragment
import com.welvalor.qxb.mmkv.getUserVip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The Mine tab's function rows: laid out as rows, each opening its screen. */
@RunWith(RobolectricTestRunner::class)
class LayoutsMineFunctionsTest {

    private fun mineTab(phone: String): View = launchSignedIn(phone).let { main ->
        main.tab("我的")
        main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    @Test
    fun aboutUsRowOpensItsScreen() {
        val mine = mineTab("13920000011")
        mine.row("我的巧学点")
        mine.row("学习日志")
        mine.row("关于我们")
        mine.click("关于我们")
        assertTrue((mine.context as MainActivity).follow<android.app.Activity>() is AboutActivity)
    }

    /** With real text measuring, each row's name has room for its words and scrolls into the window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachRowShowsItsNameInTheWindow() {
        val mine = mineTab("13920000014")
        for (name in listOf("我的巧学VIP", "我的巧学点", "学习日志", "关于我们", "分享学习记录")) {
            val label = mine.row(name) as TextView
            label.requestRectangleOnScreen(Rect(0, 0, label.width, label.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val at = IntArray(2).also { label.getLocationOnScreen(it) }
            assertTrue(name, label.width >= label.paint.measureText(name))
            assertTrue(name, at[1] >= 0 && at[1] + label.height <= mine.rootView.height)
        }
    }

    @Test
    fun sharingTheStudyRecordRendersThePoster() {
        val mine = mineTab("13920000012")
        mine.row("分享学习记录")
        mine.click("分享学习记录")
        val share = (mine.context as MainActivity).follow<LearnShareActivity>()
        // sharing the poster to the moments renders it to a picture, then awards 2 coins
        share.window.decorView.click("朋友圈")
        val user = server.accounts.all().first { it.phone == "13920000012" }.userId
        await { server.mine.gold[user]?.takeIf { it == 2 } }
    }

    /** The VIP code typed in the box is redeemed with the 兑换 button: an empty box warns with its hint, a code the server doesn't know is refused. */
    @Test
    fun redeemingACodeTheServerDoesNotKnowIsRefused() {
        val mine = mineTab("13920000013")
        val box = mine.findViewById<TextView>(R.id.et_vip_km)
        val redeem = mine.findViewById<View>(R.id.iv_get_vip_now)
        redeem.tapWhereShown()
        assertEquals(box.hint.toString(), ShadowToast.getTextOfLatestToast())

        box.text = "123456789012"
        redeem.tapWhereShown()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "卡号无效" } }
        assertFalse(getUserVip())
    }
}
