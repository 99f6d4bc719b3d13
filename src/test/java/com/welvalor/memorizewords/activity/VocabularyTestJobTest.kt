package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.launchPaid
import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.view.ItemInfoView
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.homeDialog
import com.welvalor.memorizewords.activity.WordsJobsSupport.pickTheExamBook
import com.welvalor.memorizewords.activity.WordsJobsSupport.resultOf
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapRow
import com.welvalor.memorizewords.activity.WordsJobsSupport.texts
import com.welvalor.memorizewords.activity.WordsJobsSupport.waitOnScreen
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 11: 首页 -> 辅助功能 -> 词汇量检测 (for members): the test of a book chosen with 换书; a missed word is
 * tagged unfamiliar and the next word follows; the result screen counts the right and wrong answers.
 */
@RunWith(RobolectricTestRunner::class)
class VocabularyTestJobTest {

    @Test
    fun aMissedWordIsTaggedUnfamiliarAndTheResultCountsTheAnswers() {
        val main = launchPaid("13926000801")
        main.homeDialog("辅助功能").tapRow("词汇量检测")
        val fxcy = main.follow<FXCYActivity>()
        fxcy.findViewById<View>(R.id.stv_change_book).performClick()
        val asked = shadowOf(fxcy).peekNextStartedActivity()
        val select = fxcy.follow<SelectTeachingMaterialActivity>()
        pickTheExamBook(select)
        fxcy.resultOf(select, asked)
        await { fxcy.window.decorView.texts().takeIf { "全部单词（4个单词）" in it } }
        fxcy.findViewById<View>(R.id.tv_start_test_total).performClick()

        val start = fxcy.follow<StartActivity>()
        await { start.window.decorView.texts().takeIf { "考试词汇中考核心词汇 第1关 共4题" in it } }
        start.findViewById<View>(R.id.stv_start).performClick()

        val exam = start.follow<ReviewExamActivity>()
        val word = exam.findViewById<TextView>(R.id.tv_word1)
        await { word.text.toString().takeIf { it == "ability" } }
        fun shown() = listOf(R.id.recycler_view_en_2_cn, R.id.et_word).map { exam.findViewById<View>(it).isShown }
        assertEquals(listOf(true, false), shown())   // the choice list, not the spelling box
        exam.findViewById<View>(R.id.iv_translation).performClick()
        assertEquals(listOf(false, true), shown())   // the translation switch swaps them
        exam.findViewById<View>(R.id.iv_translation).performClick()
        assertEquals(listOf(true, false), shown())
        exam.window.decorView.tapRow("名字")   // ability is 能力
        waitOnScreen(1000)   // a miss shows the answer for a second
        await { word.text.toString().takeIf { it == "active" } }
        assertEquals(setOf("210101"), (account("13926000801").settings["unfamiliar"] as Map<*, *>).keys)

        // The other three answered right: the result counts 3 right and 1 wrong of 4.
        for ((next, meaning) in listOf("believe" to "积极的", "culture" to "相信", null to "文化")) {
            Thread.sleep(650)   // the test takes no answer within 600 ms of the last
            exam.window.decorView.tapRow(meaning)
            next?.let { await { word.text.toString().takeIf { it == next } } }
        }
        val info = exam.follow<ReviewExamResultActivity>().findViewById<ItemInfoView>(R.id.info_view)
        await { info.zqCount.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("3", "1", "75%"), listOf(info.zqCount, info.cwCount, info.zqlCount).map { it.text.toString() })
    }
}
