package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.SeventhGrader.launch
import com.welvalor.qxb.activity.SeventhGrader.problem
import com.welvalor.qxb.activity.SeventhGrader.shownTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wrong-problem list (Home tab -> 错题列表): the first subject's problems, narrowed by the filter screen (更多筛选). */
@RunWith(RobolectricTestRunner::class)
class WrongProblemListJobTest {

    @Test
    fun theFilterScreensMasteryNarrowsTheList() {
        val main = launch("13928000051") { problem("w1", "1001", "201"); problem("w2", "1001", "202"); problem("w3", "1002", "202") }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        // The rows' numbers (the list itself is filled on another thread)
        val numbers = { list.window.decorView.shownTexts().filter { it.startsWith("题号:") } }
        await { numbers().takeIf { it.toSet() == setOf("题号:w1", "题号:w2") } }

        list.window.decorView.click("更多筛选")
        val filter = list.follow<FilterActivity>()
        tap(await { filter.window.decorView.withText("略懂")?.takeIf { it.height > 0 } })
        filter.window.decorView.click("确定")
        // The system hands the filter screen's answer back to the list
        val asked = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)

        await { numbers().takeIf { it == listOf("题号:w2") } }
    }
}
