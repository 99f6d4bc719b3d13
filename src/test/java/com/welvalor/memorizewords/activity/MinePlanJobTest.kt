/*
 * Chooses a book from the plan tab's switch, then makes a study plan from the 我的 tab and reads the
 * saved plan back from the server through WordsStudy. Both parts share one signed-in MainActivity.
 * backHere runs only after the picker is finishing, so that the plan tab shows the new title
 * before the plan screen opens.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.HomeBookSteps.backHere
import com.welvalor.memorizewords.fragment.PlanToStudyFragment
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.stub.server.WordsStudy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.welvalor.qxb.AccountStandIn.tapWhereShown

/** Mine → 学习计划 after a book is chosen on the plan tab: the plan is made for that book and its words. */
@RunWith(RobolectricTestRunner::class)
class MinePlanJobTest {

    @Test
    fun thePlanIsSavedForTheBookChosenOnThePlanTab() {
        val phone = "13927000101"
        val main = AccountStandIn.launchSignedIn(phone)
        main.tab("计划")
        // The fragment's binding `ic2` holds tvTitle and tvSwitchBook, and single() fails unless
        // exactly one PlanToStudyFragment is attached.
        val plan = main.supportFragmentManager.fragments.filterIsInstance<PlanToStudyFragment>().single().viewBinding.ic2
        // A new account starts on 三年级上册, so waiting for that title shows the tab has loaded before
        // the switch.
        await { plan.tvTitle.text.toString().takeIf { it == "三年级上册" } }
        plan.tvSwitchBook.tapWhereShown()
        val select = main.follow<TeachingMaterialUnitListActivity>().follow<SelectTeachingMaterialActivity>()
        WordsJobsSupport.pickTheExamBook(select)
        // The picker is finishing before backHere runs, so the pause and resume reach the tab
        // after the book has changed.
        await { select.isFinishing.takeIf { it } }
        main.backHere()
        await { plan.tvTitle.text.toString().takeIf { it == "中考核心词汇" } }

        main.tab("我的")
        await { main.window.decorView.withText("学习计划") }
        main.window.decorView.click("学习计划")
        val make = main.follow<MakeLearnPlanActivity>()
        // The word count already reads 4 for the exam book, while the unit count arrives later.
        assertEquals("4个单词", make.findViewById<TextView>(R.id.tv_words_count).text.toString())
        await { make.findViewById<TextView>(R.id.tv_unit_count).text.takeIf { it.isNotEmpty() } }   // the book's units have come
        make.findViewById<View>(R.id.tv_yes).performClick()
        // The server's plans are read only after the plan screen has finished.
        await { make.isFinishing.takeIf { it } }

        val user = server.accounts.all().first { it.phone == phone }
        // Book 21 is the one whose unit 2101 the exam book opens, and single() fails if there are
        // zero or several such plans.
        val saved = WordsStudy(server).plans(user).single { it.get("englishBooksId").asString == "21" }
        assertEquals(4, saved.get("neologismNum").asInt)   // the picker's one offer for a book of 4 words: all 4 a day
        // Four new words a day over a 4-word book gives 1 expected study day.
        assertEquals(1, saved.get("expectStudyDay").asInt)
    }
}
