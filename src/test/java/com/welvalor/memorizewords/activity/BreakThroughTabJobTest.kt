package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.launchPaid
import android.widget.EditText
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.withText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapOn

/** The 闯关 tab: the book's units list, a unit's level opens, and the end of a level leads to the next one. */
@RunWith(RobolectricTestRunner::class)
class BreakThroughTabJobTest {

    @Test
    fun aUnitsFirstLevelOpensAndItsEndLeadsToTheSecond() {
        val main = launchPaid("13922200001")
        main.tab("闯关")
        val tab = main.window.decorView
        await { tab.withText("Unit 1 Hello!") }
        tab.tapOn("模式  1")   // levels one by one rather than the free practice
        ShadowDialog.getLatestDialog().window!!.decorView.click("模式2（关卡和单词不可以随意切换）")
        tab.tapOn("开始闯关")

        val level = main.follow<BreakThrough1Activity>()
        val word = level.findViewById<TextView>(R.id.tv_word)
        for (expected in listOf("hello", "hi", "name", "goodbye")) {
            await { word.text.toString().takeIf { it == expected } }
            Thread.sleep(600)   // past the commit button's 500 ms guard
            level.findViewById<EditText>(R.id.et_word).setText(expected)   // a right copy commits itself
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // the word's effect plays, the next one comes
        }
        val next = await { ShadowDialog.getLatestDialog()?.takeIf { it.window!!.decorView.withText("第二关：拼") != null } }
        next.findViewById<android.view.View>(R.id.tv_next).performClick()   // "3s后前往第二关": go now
        level.follow<BreakThrough2Activity>()
    }
}
