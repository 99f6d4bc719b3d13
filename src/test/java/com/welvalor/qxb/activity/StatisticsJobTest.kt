package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.turned
import com.welvalor.qxb.activity.SeventhGrader.launch
import com.welvalor.qxb.activity.SeventhGrader.problem
import com.welvalor.qxb.activity.SeventhGrader.shownTexts
import com.welvalor.qxb.activity.SeventhGrader.tapOn
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Statistics by month and year: counted by the server from the user's problem book. */
@RunWith(RobolectricTestRunner::class)
class StatisticsJobTest {

    @Test
    fun theMonthAndTheYearCountTheProblemsOfTheBook() {
        val lastMonth = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)
        val main = launch("13921000001") {
            problem("s1", "1002", "201"); problem("s2", "1002", "202"); problem("s3", "1002", "202"); problem("s4", "1003", "204")
            problem("s5", "1002", "203", lastMonth)
        }
        main.window.decorView.click("查看更多")
        val root = main.follow<StatisticsActivity3>().window.decorView
        fun shown() = root.shownTexts().joinToString("|").replace("\n", " ")

        // This month: effort 4, four problems added, none reviewed or drilled; 语文's page first
        await { shown().takeIf { it.contains("下月|4|4|0|0|错误录入") && it.contains("地理") } }
        root.click("数学")
        await { shown().takeIf { it.contains("不懂|1|题|略懂|2|题|基本懂|0|题|完全懂|0|题") } }

        // Last month: the one problem added then
        root.tapOn("上月")
        await { shown().takeIf { it.contains("下月|1|1|0|0|错误录入") && it.contains("不懂|0|题|略懂|0|题|基本懂|1|题") } }

        // The year: all five
        root.click("学习汇总")
        await { shown().takeIf { it.contains("学习努力值|5|0|0|错误录入") } }
    }

    @Test
    fun afterTurningThePhoneTheYearTabShowsTheYearAlone() {
        val main = launch("13921000009") { problem("t1", "1002", "201"); problem("t2", "1002", "202") }
        main.window.decorView.click("查看更多")
        val statistics = main.follow<StatisticsActivity3>()
        await { statistics.window.decorView.shownTexts().joinToString("|").takeIf { it.contains("下月|2|2|0|0|错误录入") } }

        // The phone turns: the system recreates the screen, whose fragment manager brings the month page back
        val turned = statistics.turned()
        assertNotSame(statistics, turned)
        val root = turned.window.decorView
        fun shown() = root.shownTexts().joinToString("|").replace("\n", " ")
        await { shown().takeIf { it.contains("下月|2|2|0|0|错误录入") } }

        // The year tab shows the year's page, and no month page stays over it
        root.click("学习汇总")
        await { shown().takeIf { it.contains("学习努力值|2|0|0|错误录入") } }
        assertFalse(shown(), shown().contains("下月"))
    }
}
