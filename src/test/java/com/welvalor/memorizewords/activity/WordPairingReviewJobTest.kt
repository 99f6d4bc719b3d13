package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.launchPaid
import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Word pairing from the review of the words learnt (home tab 复习 > 做练习 > 对对碰): the words reviewed are paired with their meanings. */
@RunWith(RobolectricTestRunner::class)
class WordPairingReviewJobTest {

    @Test
    fun theWordsReviewedArePaired() {
        val main = launchPaid("13922200041")   // pairing is for members
        server.accounts.all().first { it.phone == "13922200041" }.apply {
            bookId = "11"   // studying 三年级上册, two of its words learnt today
            learned += listOf("110101", "110102")
        }
        main.findViewById<View>(R.id.siv_review).tapWhereShown()
        val review = main.follow<ReviewActivity>()
        await { review.window.decorView.withText("hello") }
        review.findViewById<View>(R.id.siv_zx).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.siv6).performClick()

        val pairs = review.follow<WordPairPureActivity>().window.decorView
        await { pairs.withText("你好") }
        listOf("hello", "hi", "嗨；喂").forEach { assertNotNull(it, pairs.withText(it)) }
    }
}
