/*
 * Plays the word pairing game for unit 1101 and checks its two counters: the title's pairs made
 * out of the unit's 4 words, and the error count in gtv_error_count.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13: word pairing: a word tapped with its meaning pairs up, with a wrong meaning counts an error. */
@RunWith(RobolectricTestRunner::class)
class DictationPairingJobTest : WordsPracticeJobTest() {

    @Test
    fun aRightPairCountsAndAWrongOneIsAnError() {
        val game = open<WordPairPureActivity> { WordPairPureActivity.start(it, "11", "1101", "Unit 1 Hello!") }
        val title = game.findViewById<android.widget.TextView>(R.id.tv_title)
        await { game.shows("你好") }
        assertEquals("单词对对碰(0/4) 错题数：", title.text.toString())

        // "hi" tapped with 名字 is a wrong pair, so the error count becomes 1 and no pair is made.
        game.clickRow("hi")
        game.clickRow("名字")
        await { game.findViewById<android.widget.TextView>(R.id.gtv_error_count).text.toString().takeIf { it == "1" } }

        // "hello" with 你好 pairs up, so the title moves to 1/4.
        game.clickRow("hello")
        game.clickRow("你好")
        await { title.text.toString().takeIf { it == "单词对对碰(1/4) 错题数：" } }
    }
}
