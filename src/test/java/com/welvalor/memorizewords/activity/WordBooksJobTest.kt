package com.welvalor.memorizewords.activity

import android.widget.EditText
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.dialog.NewWordsBookDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 12: word books: a new custom book is kept by the server and listed; the wrong-words book totals the errors kept. */
@RunWith(RobolectricTestRunner::class)
class WordBooksJobTest : WordsPracticeJobTest() {

    @Test
    fun aNewCustomBookIsKeptAndListed() {
        val books = open<CustomWordsBookActivity> { CustomWordsBookActivity.start(it) }
        books.findViewById<android.view.View>(R.id.iv_plus).performClick()
        val dialog = ShadowDialog.getLatestDialog() as NewWordsBookDialog

        dialog.findViewById<android.view.View>(R.id.iv_confirm)!!.performClick()   // no name: the dialog stays
        assertEquals(true, dialog.isShowing)
        dialog.findViewById<EditText>(R.id.set_input)!!.setText("我的词书")
        dialog.findViewById<android.view.View>(R.id.iv_confirm)!!.performClick()

        await { books.shows("我的词书") }
        assertEquals("共0个单元", books.shows("共0个单元")?.text.toString())
        @Suppress("UNCHECKED_CAST")
        val kept = account.settings["customBooks"] as List<Map<String, Any?>>
        assertEquals(listOf("我的词书"), kept.map { it["bookName"] })
    }

    @Test
    fun theWrongWordsBookTotalsTheErrorsKept() {
        account.wordErrors["110101"] = com.google.gson.JsonObject().apply { addProperty("wordId", "110101"); addProperty("unitId", "1101") }
        account.wordErrors["110201"] = com.google.gson.JsonObject().apply { addProperty("wordId", "110201"); addProperty("unitId", "1102") }
        val book = open<WrongWordsBookActivity> { WrongWordsBookActivity.start(it) }
        await { book.shows("全部错词") }
        assertEquals("错词：2个", book.shows("错词：2个")?.text.toString())
    }
}
