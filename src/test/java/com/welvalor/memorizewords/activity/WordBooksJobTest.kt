/*
 * Tests the words tab's custom book and wrong-words book for a paid account, reading results from
 * the server's account record found by phone. Whatever is put on that record before the book
 * opens, such as the wordErrors entries here, is what the book loads. That is why the record is
 * filled before book() is called.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.launchPaid
import android.app.Activity
import android.view.View
import android.widget.EditText
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.texts
import com.welvalor.memorizewords.dialog.NewWordsBookDialog
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.welvalor.qxb.AccountStandIn.tapWhereShown

/** Job 12: word books (单词 -> 自定义词书 / 错词本): a new custom book is kept by the server and listed; the wrong-words book totals the errors kept. */
@RunWith(RobolectricTestRunner::class)
class WordBooksJobTest {

    /** Taps the words tab's book [name]: the screen it opens. */
    private fun <T : Activity> MainActivity.book(name: String): T {
        tab("单词")
        await { true }
        window.decorView.click(name)
        // follow() takes its type from T, the screen type the caller names at the call site.
        return follow()
    }

    @Test
    fun aNewCustomBookIsKeptAndListed() {
        val books = launchPaid("13926001301").book<CustomWordsBookActivity_CJMode>("自定义词书")   // the mode the app runs in (4)
        books.findViewById<View>(R.id.iv_plus).tapWhereShown()
        val dialog = ShadowDialog.getLatestDialog() as NewWordsBookDialog

        dialog.findViewById<View>(R.id.iv_confirm)!!.performClick()   // no name: the dialog stays
        assertEquals(true, dialog.isShowing)
        dialog.findViewById<EditText>(R.id.set_input)!!.setText("我的词书")
        dialog.findViewById<View>(R.id.iv_confirm)!!.performClick()

        await { books.window.decorView.texts().takeIf { "我的词书" in it } }
        @Suppress("UNCHECKED_CAST")
        val kept = account("13926001301").settings["customBooks"] as List<Map<String, Any?>>
        assertEquals(listOf("我的词书"), kept.map { it["bookName"] })
    }

    @Test
    fun theWrongWordsBookTotalsTheErrorsKept() {
        val main = launchPaid("13926001302")
        // Two errors in two different units are put on the record before the book opens, which
        // gives the 错词：2个 total checked below.
        account("13926001302").wordErrors.apply {   // missed earlier
            put("110101", com.google.gson.JsonObject().apply { addProperty("wordId", "110101"); addProperty("unitId", "1101") })
            put("110201", com.google.gson.JsonObject().apply { addProperty("wordId", "110201"); addProperty("unitId", "1102") })
        }
        val book = main.book<WrongWordsBookActivity>("错词本")
        await { book.window.decorView.texts().takeIf { "全部错词" in it } }
        assertTrue("错词：2个" in book.window.decorView.texts())
        val cancel = book.findViewById<View>(R.id.gtv_cancel)
        assertEquals(false, cancel.isShown)   // the delete bar (取消/删除) shows only once 删除 is tapped
        book.findViewById<View>(R.id.stv_delete).performClick()
        assertEquals(true, cancel.isShown)
        // Tapping 取消 hides the bar again, as it was when the screen opened.
        cancel.performClick()
        assertEquals(false, cancel.isShown)
    }
}
