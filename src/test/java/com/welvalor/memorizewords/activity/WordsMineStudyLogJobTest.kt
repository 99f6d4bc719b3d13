package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.fromMine
import com.welvalor.memorizewords.activity.WordsJobsSupport.rowShowing
import com.welvalor.memorizewords.activity.WordsJobsSupport.texts
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: 我的 -> 学习日志 (the day's study) and 我的 -> 分享学习记录 (the shared record, whose coins the store shows). */
@RunWith(RobolectricTestRunner::class)
class WordsMineStudyLogJobTest {

    @Test
    fun theLogShowsTodaysLearntWordsAndUnitTests() {
        val main = launchSignedIn("13926000301")
        account("13926000301").apply {
            learned += listOf("110101", "110102")   // learnt earlier today
            unitScores["1101"] = 90                  // the unit test taken earlier today
            unitsPassed += "1101"
        }

        val log = main.fromMine<StudyLogActivity>("学习日志").window.decorView
        assertTrue(log.rowShowing("三年级上册").texts().contains("2"))   // the daily study: the book and its 2 words
        assertTrue(log.rowShowing("Unit 1 Hello!").texts().containsAll(listOf("单元考试", "90")))
    }

    @Test
    fun aSharedRecordShowsTheCountsAndEarnsCoinsTheStoreShows() {
        val main = launchSignedIn("13926000302")
        account("13926000302").learned += "110101"

        val share = main.fromMine<LearnShareActivity>("分享学习记录")
        await { share.viewBinding.tvLjyx.text.toString().takeIf { it == " 1 " } }
        share.viewBinding.dtvWechat.performClick()   // a share to a WeChat friend: worth 2 coins
        await { server.mine.gold[account("13926000302").userId]?.takeIf { it == 2 } }

        main.findViewById<View>(R.id.layoutShopping).tapWhereShown()
        val store = main.follow<CosplayStoreActivity>()
        await { store.viewBinding.stvMyQxCoin.text.toString().takeIf { it == "我的巧学币:2" } }
    }
}
