/*
 * Drives the plan screen of a new user's default book, whose three units hold 12 words in all. It
 * checks what the server keeps in the plan's unitList after units are toggled off. plan() waits
 * for the home tab to create the plan for currentBook before opening 我的 -> 学习计划, so the stored
 * list can be compared before and after. At least one unit must stay chosen: with none, confirming
 * shows a toast, the screen stays open and the stored list is unchanged.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.fromMine
import com.welvalor.memorizewords.activity.WordsJobsSupport.showing
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.stub.server.WordsStudy
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 2: 我的 -> 学习计划: the units of the user's book chosen to study are kept by the server with its plan; at least one. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanTest {

    /** The plan screen of the user's book, its units all chosen. */
    private fun plan(phone: String): MakeLearnPlanActivity {
        val main = launchSignedIn(phone)
        main.tab("首页")   // the home tab loads the user's book: its plan
        // The home tab creates the server plan, and the wait holds until there is exactly one plan
        // whose id equals the local currentBook id.
        await { plans(phone).singleOrNull()?.get("id")?.asString?.takeIf { it == currentBook?.id } }
        val plan = main.fromMine<MakeLearnPlanActivity>("学习计划")
        // A count of 12 means every unit starts chosen.
        await { plan.findViewById<TextView>(R.id.tvNumber).text.toString().takeIf { it == "学习单词量:12" } }
        return plan
    }

    /** Taps the unit button [name] (unit1...) on the plan screen. */
    private fun MakeLearnPlanActivity.toggle(name: String) =
        await { window.decorView.showing(name).firstOrNull { it.height > 0 } }.performClick()

    /**
     * Plans are read from the shared server state for the phone's account.
     */
    private fun plans(phone: String) = WordsStudy(server).plans(account(phone))

    /**
     * unitList is a comma-joined string of unit ids, and single() fails unless the account has
     * exactly one plan.
     */
    private fun unitList(phone: String) = plans(phone).single().get("unitList").asString

    @Test
    fun aUnitTappedOffIsLeftOutOfTheSavedPlan() {
        val phone = "13926001401"
        val plan = plan(phone)
        plan.toggle("unit1")
        // With unit1 off, 12 - 8 leaves 4 words, which are the words unit1 held.
        assertEquals("学习单词量:8", plan.findViewById<TextView>(R.id.tvNumber).text.toString())
        plan.findViewById<View>(R.id.tv_yes).performClick()
        await { plan.takeIf { it.isFinishing } }
        // The ids are compared as a set, because their order is not checked.
        assertEquals(setOf("1102", "1103"), unitList(phone).split(",").toSet())
    }

    @Test
    fun aPlanOfOneUnitSavesThatUnitAlone() {
        val phone = "13926001403"
        val plan = plan(phone)
        listOf("unit1", "unit2").forEach { plan.toggle(it) }
        plan.findViewById<View>(R.id.tv_yes).performClick()
        await { plan.takeIf { it.isFinishing } }
        // With only unit3 kept, the list is the bare id with no comma.
        assertEquals("1103", unitList(phone))
    }

    @Test
    fun aPlanWithNoUnitIsNotSaved() {
        val phone = "13926001402"
        val plan = plan(phone)
        // The list is read before any toggle, so it can show that a refused confirm saves nothing.
        val before = unitList(phone)
        listOf("unit1", "unit2", "unit3").forEach { plan.toggle(it) }
        // All three units off leaves 0 words.
        assertEquals("学习单词量:0", plan.findViewById<TextView>(R.id.tvNumber).text.toString())

        plan.findViewById<View>(R.id.tv_yes).performClick()
        // The refusal is shown only as a toast, and the screen does not finish.
        assertEquals("至少选择一个单元", ShadowToast.getTextOfLatestToast())
        assertFalse(plan.isFinishing)
        assertEquals(before, unitList(phone))
    }
}
