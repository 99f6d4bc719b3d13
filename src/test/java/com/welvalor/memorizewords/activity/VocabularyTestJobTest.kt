package com.welvalor.memorizewords.activity

import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.mmkv.currentBook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: the vocabulary test of the current book: a stage is started, a missed word is tagged unfamiliar and the next word follows. */
@RunWith(RobolectricTestRunner::class)
class VocabularyTestJobTest : WordsPracticeJobTest() {

    @Test
    fun aMissedWordIsTaggedUnfamiliarAndTheTestGoesOn() {
        currentBook = Content(eid = "11", des = "三年级上册", count = "12")
        val fxcy = open<FXCYActivity> { FXCYActivity.start(it) }
        fxcy.findViewById<android.view.View>(R.id.tv_start_test_total).performClick()

        val start = open<StartActivity>(fxcy.next()!!)
        await { start.shows("三年级上册 第1关 共12题") }
        start.findViewById<android.view.View>(R.id.stv_start).performClick()

        val exam = open<ReviewExamActivity>(start.next()!!)
        val word = exam.findViewById<TextView>(R.id.tv_word1)
        await { exam.shows("名字") }
        assertEquals("hello", word.text.toString())

        exam.clickRow("名字")   // hello is 你好
        await { word.text.toString().takeIf { it == "hi" } }
        assertEquals(setOf("110101"), (account.settings["unfamiliar"] as Map<*, *>).keys)
    }
}
