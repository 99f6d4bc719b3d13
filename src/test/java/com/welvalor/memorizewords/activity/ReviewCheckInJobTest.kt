/*
 * Opens the review screen from the home tab for an account whose learnt words are set directly,
 * and checks two things. Studying starts from the first word in word order, whatever order the
 * words were learnt in. An account with nothing learnt gets a toast, and its study button starts
 * nothing.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.rowShowing
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 10: 首页 -> 复习: the words learnt today in the user's book, studied again from the first. */
@RunWith(RobolectricTestRunner::class)
class ReviewCheckInJobTest {

    /**
     * This is the shared path to ReviewActivity, where follow takes its type from the return type.
     */
    private fun review(main: MainActivity): ReviewActivity {
        main.tab("首页")
        main.findViewById<View>(com.welvalor.qxb.R.id.siv_review).tapWhereShown()
        return main.follow()
    }

    @Test
    fun todaysLearntWordsAreReviewedFromTheFirst() {
        val main = launchSignedIn("13926001001")
        // The words are listed 110102 first, so a study that followed learnt order would open the
        // wrong word.
        account("13926001001").learned += listOf("110102", "110101")   // learnt earlier today
        val review = review(main)
        review.window.decorView.rowShowing("hello")

        review.findViewById<View>(R.id.siv_study).performClick()
        val study = review.follow<DetailJDForPureActivity2>()
        // The study card gets infoId 110101, the "hello" row's word, which comes first in word
        // order.
        assertEquals("110101", study.intent.getStringExtra("infoId"))
    }

    @Test
    fun withNothingLearntThereIsNothingToReview() {
        val review = review(launchSignedIn("13926001002"))
        // With no learnt words there is no review data, and the toast says so.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "未查询到复习数据" } }
        review.findViewById<View>(R.id.siv_study).performClick()
        // The study button then starts no activity.
        assertNull(shadowOf(review).nextStartedActivity)
    }
}
