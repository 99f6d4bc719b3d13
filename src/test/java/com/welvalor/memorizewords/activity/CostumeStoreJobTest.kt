package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The costume store (我的 tab): the shelf lists the goods, a purchase spends the coins earned and the good shows bought. */
@RunWith(RobolectricTestRunner::class)
class CostumeStoreJobTest {

    @Test
    fun aCostumeBoughtSpendsItsCoins() {
        val main = launchSignedIn("13922200021")
        server.mine.gold[server.accounts.all().first { it.phone == "13922200021" }.userId] = 50   // coins earned in the levels
        main.tab("我的")
        main.findViewById<View>(R.id.layoutShopping).performClick()
        val store = main.follow<CosplayStoreActivity>()
        val coins = store.findViewById<TextView>(R.id.stv_my_qx_coin)
        await { coins.text.toString().takeIf { it == "我的巧学币:50" } }
        val shelf = store.window.decorView
        val price = { await { shelf.withText("红色发型")?.let { (it.parent as View).findViewById<TextView>(R.id.stv_qx_coin) } } }
        assertEquals("20巧学币", price().text.toString())
        assertNotNull(shelf.withText("蓝色上衣"))

        price().performClick()
        await { coins.text.toString().takeIf { it == "我的巧学币:30" } }
        await { price().text.toString().takeIf { it == "已购买" } }
    }
}
