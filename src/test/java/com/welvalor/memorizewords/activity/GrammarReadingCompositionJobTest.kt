/*
 * Opens the grammar training list and follows a topic's row to its detail screen by starting the
 * intent the row tap produced, then answers one question. A picked option turns green at once,
 * whether or not it is right. Only the submit (iv_yes) marks a wrong pick red, while the right
 * option keeps the same green.
 */
package com.welvalor.memorizewords.activity

import android.graphics.Color
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 15: grammar training lists the server's topics; a topic's questions are answered and marked on submit. */
@RunWith(RobolectricTestRunner::class)
class GrammarReadingCompositionJobTest : WordsPracticeJobTest() {

    @Test
    fun aGrammarTopicIsAnsweredAndMarkedOnSubmit() {
        val list = open<YfxlActivity> { YfxlActivity.start(it) }
        await { list.shows("名词复数") }

        list.clickRow("一般现在时")
        // The row tap only records the started intent, and the detail screen is opened with that
        // same intent.
        val detailIntent = list.next()!!
        assertEquals(YfxlDetailActivity::class.java.name, detailIntent.component?.className)
        val detail = open<YfxlDetailActivity>(detailIntent)
        await { detail.shows("They ___ football on Sundays.") }
        assertEquals("语法训练——一般现在时", detail.shows("语法训练——一般现在时")?.text.toString())

        detail.shows("go")!!.performClick()   // a wrong answer to the first question
        // Before submit, the wrong pick shows the same green as a right answer, so nothing is
        // marked yet.
        await { detail.shows("go")!!.currentTextColor.takeIf { it == Color.parseColor("#26A11D") } }
        detail.findViewById<android.view.View>(com.welvalor.memorizewords.R.id.iv_yes).tapWhereShown()
        // After submit, the wrong pick turns red and "goes", the right answer, stays green.
        await { detail.shows("go")!!.currentTextColor.takeIf { it == Color.RED } }
        assertEquals(Color.parseColor("#26A11D"), detail.shows("goes")!!.currentTextColor)
    }
}
