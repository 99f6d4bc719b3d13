package com.welvalor.memorizewords.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: review of the words learnt in the user's book; the check-in calendar counts the days and words learnt. */
@RunWith(RobolectricTestRunner::class)
class ReviewCheckInJobTest : WordsPracticeJobTest() {

    @Test
    fun todaysLearntWordsAreReviewedFromTheFirst() {
        account.bookId = "11"
        account.learned += listOf("110102", "110101")
        val review = open<ReviewActivity> { ReviewActivity.startActivity(it) }
        await { review.shows("hello") }

        review.findViewById<android.view.View>(com.welvalor.memorizewords.R.id.siv_study).performClick()
        val study = review.next()!!
        assertEquals(DetailJDForPureActivity2::class.java.name, study.component?.className)
        assertEquals("110101", study.getStringExtra("infoId"))
    }

    @Test
    fun withNothingLearntThereIsNothingToReview() {
        account.bookId = "11"
        val review = open<ReviewActivity> { ReviewActivity.startActivity(it) }
        await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == "未查询到复习数据" } }
        review.findViewById<android.view.View>(com.welvalor.memorizewords.R.id.siv_study).performClick()
        assertEquals(null, review.next())
    }

    @Test
    fun aDayWithLearntWordsIsCheckedInAndOpensItsReview() {
        account.learned += listOf("110101", "110102")
        val dk = open<DKActivity>(Intent(app, DKActivity::class.java))
        await { dk.shows("已连续签到1天") }
        assertEquals("学习 2 个", dk.findViewById<com.welvalor.memorizewords.view.ItemXXView>(com.welvalor.memorizewords.R.id.xx).xxsl.text.toString())

        dk.findViewById<android.view.View>(com.welvalor.memorizewords.R.id.stv_button).performClick()
        assertEquals(FXDCActivity::class.java.name, dk.next()?.component?.className)
    }

    @Test
    fun aDayWithoutWordsOpensNoReview() {
        val dk = open<DKActivity>(Intent(app, DKActivity::class.java))
        await { dk.shows("已连续签到0天") }
        dk.findViewById<android.view.View>(com.welvalor.memorizewords.R.id.stv_button).performClick()
        assertEquals(null, dk.next())
    }
}
