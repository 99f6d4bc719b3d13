package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.dialog.ZDBFDialog
import com.welvalor.qxb.AccountStandIn
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapOn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.turned
import com.welvalor.qxb.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A word searched from the home tab opens its detail with the word's row: favourite, familiar, the memory methods and its 巧学指数; its 设置 opens the word settings. */
@RunWith(RobolectricTestRunner::class)
class WordSearchDetailJobTest {

    private fun detailOf(main: MainActivity, word: String): WordsDetailActivity {
        main.findViewById<View>(com.welvalor.qxb.R.id.stv_search).performClick()
        val search = main.follow<SearchActivity>()
        search.findViewById<EditText>(R.id.et_input).setText(word)
        search.findViewById<View>(R.id.tv_search).performClick()
        val results = search.findViewById<RecyclerView>(R.id.recycler_view_content)
        await { results.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tv_word)?.text == word } }
            .performClick()
        val detail = search.follow<WordsDetailActivity>()
        await { detail.findViewById<TextView>(R.id.tv_chinese_translation).text.toString().takeIf { it.isNotEmpty() } }
        return detail
    }

    private fun index(detail: WordsDetailActivity) = detail.findViewById<TextView>(R.id.stv_qx_index).text.toString()

    @Test
    fun theSearchedWordsFavouriteFamiliarAndMemoryMethodsWork() {
        val phone = "13924000401"
        val main = AccountStandIn.launchSignedIn(phone)
        main.tab("首页")
        val detail = detailOf(main, "yellow")
        assertEquals("巧学指数：0", index(detail))
        // The word's row shows the word as the screen opens (the first method, 123瞬记法, chosen).
        val row = detail.findViewById<RecyclerView>(R.id.recycler_view_word)
        assertEquals("yellow", await { row.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.tv_word).text.toString())
        val user = server.accounts.all().first { it.phone == phone }

        detail.findViewById<View>(R.id.iv_collect).tapWhereShown()
        await { user.favourites.takeIf { "110203" in it } }
        assertTrue(detail.findViewById<View>(R.id.iv_collect).isSelected)

        val familiar = detail.findViewById<View>(R.id.icl_opear).findViewById<View>(R.id.iv_add_know)
        detail.window.decorView.tapOn("知道了")   // a finger on the bottom bar's label
        await { user.marks["110203"]?.takeIf { it == "1" } }
        assertTrue(familiar.isSelected)

        val page = detail.window.decorView
        // The word's one memory method is offered and shows its panel alone.
        page.click("词根词缀法")
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.cl_method2).visibility)
        assertEquals(View.INVISIBLE, detail.findViewById<View>(R.id.cl_method1).visibility)

        // Both additions count in the word's 巧学指数, kept for the next time the word is opened.
        assertEquals("巧学指数：2", index(detailOf(main, "yellow")))
    }

    @Test
    fun theWordSettingsSurviveTurningThePhoneWithTheAutoPlayListOpen() {
        val phone = "13924000402"
        val main = AccountStandIn.launchSignedIn(phone)
        main.tab("首页")
        val detail = detailOf(main, "yellow")
        detail.window.decorView.tapOn("设置")
        val settings = detail.follow<SettingActivity2>()
        settings.findViewById<View>(R.id.zdbf).tapWhereShown()
        await { settings.supportFragmentManager.fragments.firstOrNull { it is ZDBFDialog } }

        // The phone turns: the system recreates the screen, whose fragment manager brings the list back
        val turned = settings.turned()
        assertNotSame(settings, turned)
        // The list, whose choices went with the old screen, closes; opened again, its pick is saved
        await { turned.takeIf { it.supportFragmentManager.fragments.none { f -> f is ZDBFDialog } } }
        turned.findViewById<View>(R.id.zdbf).tapWhereShown()
        val list = await { turned.supportFragmentManager.fragments.filterIsInstance<ZDBFDialog>().firstOrNull()?.view }
        list.tapOn("播放2次")
        val user = server.accounts.all().first { it.phone == phone }
        await { (user.settings["words"] as? JsonObject)?.get("autoPlayNum")?.asInt?.takeIf { it == 2 } }
    }
}
