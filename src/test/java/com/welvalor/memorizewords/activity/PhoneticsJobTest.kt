package com.welvalor.memorizewords.activity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: the phonetic chart shows the server's phonetics; a tapped one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class PhoneticsJobTest : WordsPracticeJobTest() {

    @Test
    fun aTappedPhoneticOpensItsOwnDetail() {
        val chartIntent = started { PhoneticActivity.start(it) }
        assertEquals(PhoneticActivity2::class.java.name, chartIntent.component?.className)
        val chart = open<PhoneticActivity2>(chartIntent)
        await { chart.shows("æ") }

        chart.clickRow("ɪ")
        val detail = open<PhoneticDetailActivity>(chart.next()!!)
        assertEquals("[ɪ] 短元音", detail.findViewById<android.widget.TextView>(com.welvalor.memorizewords.R.id.tv_word).text.toString())
    }
}
