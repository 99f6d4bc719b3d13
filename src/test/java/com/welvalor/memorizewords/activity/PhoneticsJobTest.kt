/*
 * Opens phonetics learning from the home tab's 提升福利 dialog for a paid account, waits for the chart
 * to show the server's symbols, and taps one. The detail screen must be titled by the tapped
 * symbol, ɪ, with its kind 短元音.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.launchPaid
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.homeDialog
import com.welvalor.memorizewords.activity.WordsJobsSupport.rowShowing
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapRow
import com.welvalor.qxb.AccountStandIn.follow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: 首页 -> 提升福利 -> 音标学习 (for members): the chart shows the server's phonetics; a tapped one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class PhoneticsJobTest {

    @Test
    fun aTappedPhoneticOpensItsOwnDetail() {
        val main = launchPaid("13926000901")
        main.homeDialog("提升福利").tapRow("音标学习")
        val chart = main.follow<PhoneticActivity2>()
        chart.window.decorView.rowShowing("æ")

        // ɪ is tapped rather than æ, the symbol awaited first, so a detail that showed the first
        // symbol would fail the check.
        chart.window.decorView.tapRow("ɪ")
        val detail = chart.follow<PhoneticDetailActivity>()
        assertEquals("[ɪ] 短元音", detail.findViewById<TextView>(R.id.tv_word).text.toString())
    }
}
