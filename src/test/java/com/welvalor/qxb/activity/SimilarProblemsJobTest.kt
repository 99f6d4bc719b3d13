/*
 * Opens a paying user's wrong-problem list, narrows it to 数学, and taps the similar-problems button
 * of its one problem, which carries knowledge point 1102. It then checks what the list shows
 * afterwards. It also checks how many bank questions the server counted as drilled for that user.
 */
package com.welvalor.qxb.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.activity.SeventhGrader.launch
import com.welvalor.qxb.activity.SeventhGrader.problem
import com.welvalor.qxb.activity.SeventhGrader.shownTexts
import com.welvalor.qxb.view.ItemNormalContentView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Similar problems: the question bank's problems of a wrong problem's knowledge point. */
@RunWith(RobolectricTestRunner::class)
class SimilarProblemsJobTest {

    /**
     * Depth first: the first ItemNormalContentView2 under this view, or null.
     */
    private fun View.row(): ItemNormalContentView2? = when (this) {
        is ItemNormalContentView2 -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).row() }
        else -> null
    }

    @Test
    fun aProblemsSimilarProblemsComeFromItsKnowledgePoint() {
        val main = launch("13921000002") {
            vipDays = 30 // similar problems are for members: this user has paid
            problem("d1", "1002", "201", secId = "1102")
        }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        // Tapping the current subject opens a popup of subjects, read through the application's
        // latest popup window.
        list.window.decorView.click("语文")
        val subjects = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        await { subjects.shownTexts().takeIf { "数学" in it } }
        subjects.click("数学")
        // The list is in once its end is reached (the last row asks for more, and none comes)
        await { list.model.problem.singleOrNull()?.takeIf { !it.more } }
        // A row is taken only once its similar button shows, the list has no pending adapter
        // changes and the row has an adapter position, so the click reaches a bound row.
        val row = await {
            list.window.decorView.row()?.takeIf {
                val rows = it.parent as RecyclerView
                it.similar.isShown && !rows.hasPendingAdapterUpdates() && rows.getChildAdapterPosition(it) >= 0
            }
        }

        assertTrue(row.similar.performClick())
        val shown = await { list.window.decorView.shownTexts().takeIf { "类似题二" in it } }
        // The knowledge point's name appears twice after the click, and 类似题三 never shows, so two
        // bank questions came back.
        assertEquals(listOf("有理数的加减法", "有理数的加减法"), shown.filter { it == "有理数的加减法" })
        assertFalse("类似题三" in shown)
        // Each row shows its number: the problem's own, then the bank's questions'
        assertEquals(listOf("题号:d1", "题号:5003", "题号:5004"), shown.filter { it.startsWith("题号:") })
        val account = server.accounts.all().first { it.phone == "13921000002" }
        // The server counted two drilled questions for this user across its drill records.
        assertEquals(2, server.bank.drills[account.userId]!!.sumOf { it.get("count").asInt })
    }
}
