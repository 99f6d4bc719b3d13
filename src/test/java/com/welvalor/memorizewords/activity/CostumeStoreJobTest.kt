package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapOn
import com.welvalor.memorizewords.activity.WordsJobsSupport.wordsMainScreen
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.welvalor.qxb.AccountStandIn.tapWhereShown

/** The costume store (我的 tab): the shelf lists the goods, a purchase spends the coins earned and the good shows bought. */
@RunWith(RobolectricTestRunner::class)
class CostumeStoreJobTest {

    private lateinit var coins: TextView
    private lateinit var shelf: View

    /** [phone] signed in with [gold] coins earned in the levels opens the store from the words part's 我的 tab (皮肤店). */
    private fun openStore(phone: String, gold: Int) {
        val words = wordsMainScreen(phone)
        server.mine.gold[server.accounts.all().first { it.phone == phone }.userId] = gold
        words.window.decorView.tapOn("我的")
        words.window.decorView.tapOn("皮肤店")
        val store = words.follow<CosplayStoreActivity>()
        coins = store.findViewById(R.id.stv_my_qx_coin)
        shelf = store.window.decorView
        await { coins.text.toString().takeIf { it == "我的巧学币:$gold" } }
    }

    /** The buy button of the red hairstyle's row (a row is drawn anew when it changes). */
    private fun redHair(): TextView = await { shelf.withText("红色发型")?.let { (it.parent as View).findViewById(R.id.stv_qx_coin) } }

    @Test
    fun aCostumeBoughtSpendsItsCoins() {
        openStore("13922200021", 50)
        assertEquals("20巧学币", redHair().text.toString())
        assertNotNull(shelf.withText("蓝色上衣"))

        redHair().tapWhereShown()
        await { coins.text.toString().takeIf { it == "我的巧学币:30" } }
        await { redHair().text.toString().takeIf { it == "已购买" } }
    }

    @Test
    fun aCostumeDearerThanTheCoinsStaysOnTheShelf() {
        openStore("13922200022", 10)
        redHair().tapWhereShown()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "巧学币不足" } }
        assertEquals("20巧学币", redHair().text.toString())
        assertEquals("我的巧学币:10", coins.text.toString())
    }
}
