package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.server
import com.welvalor.memorizewords.activity.WordsMineJobs.signIn
import com.welvalor.memorizewords.adapter.StudyLogAdapter0
import com.welvalor.memorizewords.adapter.StudyLogAdapter1
import com.welvalor.memorizewords.adapter.StudyLogAdapter2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: the study log of the day and the shared study record (its coins reach job 19's store). */
@RunWith(RobolectricTestRunner::class)
class StudyLogJobTest {

    @Test
    fun theLogShowsTodaysLearntWordsAndUnitTests() {
        val account = signIn("13800001701")
        account.learned += listOf("110101", "110102")
        account.unitScores["1101"] = 90
        account.unitsPassed += "1101"

        val log = open(StudyLogActivity::class.java)
        val daily = log.viewBinding.recyclerView0.adapter as StudyLogAdapter0
        val plan = log.viewBinding.recyclerView1.adapter as StudyLogAdapter1
        val practice = log.viewBinding.recyclerView2.adapter as StudyLogAdapter2
        await { practice.data.takeIf { it.isNotEmpty() && daily.data.isNotEmpty() && plan.data.isNotEmpty() } }

        assertEquals(listOf("hello", "hi"), daily.data.single().englishList)
        assertEquals(2, plan.data.single().learnWord)
        assertEquals("Unit 1 Hello!", practice.data.single().unitName)
    }

    @Test
    fun aSharedRecordShowsTheCountsAndEarnsCoinsForTheStore() {
        val account = signIn("13800001702")
        account.learned += "110101"

        val share = open(LearnShareActivity::class.java)
        await { share.viewBinding.tvLjyx.text.toString().takeIf { it == " 1 " } }
        share.viewBinding.dtvDownload.performClick()

        // The picture is saved and the store's coin count grows by the share's award.
        await { server.mine.gold[account.userId]?.takeIf { it == 2 } }
        val store = open(CosplayStoreActivity::class.java)
        await { store.viewBinding.stvMyQxCoin.text.toString().takeIf { it == "我的巧学币:2" } }
        assertTrue(store.viewBinding.viewPager.adapter!!.count > 0)
    }
}
