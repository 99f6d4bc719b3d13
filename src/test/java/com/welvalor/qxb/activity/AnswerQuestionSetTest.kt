/*
 * Robolectric tests of AnswerActivity, driven by a question set built in the test, with BookServer
 * signing a new user into the shared stub server before each one. Answers and buttons are clicked
 * by their shown text. The tests then check which screen the activity starts, the counts on the
 * report screen, the answers the server recorded as handed in, and how the activity's view model
 * shrinks its problem list after a delete.
 */
package com.welvalor.qxb.activity

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welvalor.qxb.BookServer.find
import com.welvalor.qxb.R
import com.welvalor.qxb.model.AnswerActivityModel
import com.welvalor.qxb.BookServer.await
import com.welvalor.qxb.BookServer.click
import com.welvalor.qxb.BookServer.findType
import com.welvalor.qxb.BookServer.server
import com.welvalor.qxb.BookServer.signIn
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.view.TJView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Answering a subject's question set and getting its report (job 18). */
@RunWith(RobolectricTestRunner::class)
class AnswerQuestionSetTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A new set on each call: q1 is answered by A and q2 by B.
     */
    private fun paper() = Paper6(name = "数学练习", problems = mutableListOf(
        Paper6.ProblemsBean("q1", stemTitle = "1+1=?", stemAnswer = "A"),
        Paper6.ProblemsBean("q2", stemTitle = "2+2=?", stemAnswer = "B"),
    ))

    /**
     * Each extra pair is added as a boolean after the paper and grade 201.
     */
    private fun open(vararg extras: Pair<String, Boolean>): AnswerActivity {
        val intent = Intent(app, AnswerActivity::class.java).putExtra("paper", paper()).putExtra("gradeId", "201")
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(AnswerActivity::class.java, intent).setup().get()
    }

    @Test
    fun handingInTheAnswersShowsTheReportTheServerCounted() {
        // The user is kept because the server files hand-ins by userId.
        val user = signIn()
        val answer = open()
        val root = answer.window.decorView
        // A answers q1 correctly; C then answers q2 wrongly, since q2's answer is B.
        root.click("A")
        root.click("C")
        root.click("交卷")

        // nextStartedActivity takes the intent off the shadow's queue, so a second read would give
        // null.
        val next = shadowOf(answer).nextStartedActivity
        assertEquals(AnswerReportActivity::class.java.name, next.component?.className)
        assertTrue(answer.isFinishing)
        val report = Robolectric.buildActivity(AnswerReportActivity::class.java, next).setup().get()
        val counts = report.window.decorView.findType<TJView>()!!
        // The report's values come from the server on another thread, so the test waits for ts to
        // read "2" before it reads dd and dc.
        await { counts.ts.text.toString().takeIf { it == "2" } }
        assertEquals("1", counts.dd.text.toString())
        assertEquals("1", counts.dc.text.toString())
        // single() requires exactly one hand-in for this user; rightOrWrong reads 1 for q1 (A,
        // correct) and 2 for q2 (C instead of B).
        val handed = server.practice.handedIn[user.userId]!!.single().map { it.asJsonObject }
        assertEquals(listOf("q1" to 1, "q2" to 2), handed.map { it["id"].asString to it["rightOrWrong"].asInt })
        // Each problem carries the grade from the "gradeId" extra.
        assertEquals(listOf("201", "201"), handed.map { it["defGradeId"].asString })
    }

    @Test
    fun anUnfinishedSetAsksFirstAndAPreviewOnlyCloses() {
        signIn()
        val answer = open()
        val root = answer.window.decorView
        root.click("A")
        // With q2 still unanswered, handing in starts nothing and shows HintDialog6 instead.
        root.click("交卷")
        assertNull(shadowOf(answer).nextStartedActivity)
        // Waits until the dialog fragment has its view.
        val hint = await { answer.supportFragmentManager.fragments.filterIsInstance<HintDialog6>().firstOrNull()?.view }
        hint.click("确认")
        // After confirming, the report starts even though q2 has no answer.
        assertEquals(AnswerReportActivity::class.java.name, shadowOf(answer).nextStartedActivity.component?.className)

        val preview = open("preview" to true)
        preview.window.decorView.click("下一题")
        // In preview, finishing on the last question closes the screen without starting the
        // report.
        preview.window.decorView.click("完成")
        assertTrue(preview.isFinishing)
        assertNull(shadowOf(preview).nextStartedActivity)
    }

    @Test
    fun deletingAnEliminatedProblemAfterSteppingBackKeepsTheOthers() {
        signIn()
        val paper = Paper6(name = "已消灭错题", problems = mutableListOf(
            Paper6.ProblemsBean("q1", stemTitle = "1+1=?", stemAnswer = "A"),
            Paper6.ProblemsBean("q2", stemTitle = "2+2=?", stemAnswer = "B"),
            Paper6.ProblemsBean("q3", stemTitle = "3+3=?", stemAnswer = "C"),
        ))
        // Three problems, eliminateProblem on, and no grade extra.
        val intent = Intent(app, AnswerActivity::class.java).putExtra("paper", paper).putExtra("eliminateProblem", true)
        val answer = Robolectric.buildActivity(AnswerActivity::class.java, intent).setup().get()
        val root = answer.window.decorView
        // Two steps forward and one back leave q2 shown; the assertion below expects q2 to be the
        // problem removed.
        root.click("下一题")
        root.click("下一题")
        root.click("上一题")
        answer.findViewById<View>(R.id.iv_right).performClick()

        // The provider returns the model the activity already holds, not a new one.
        val model = ViewModelProvider(answer)[AnswerActivityModel::class.java]
        // The list reaches size 2 only once the delete is done, so the test waits for it.
        val left = await { model.paper.problems.takeIf { it.size == 2 } }
        assertEquals(listOf("q1", "q3"), left.map { it.paperId })
        assertNotNull(root.find("1/2"))
    }
}
