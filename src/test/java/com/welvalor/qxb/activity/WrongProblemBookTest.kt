package com.welvalor.qxb.activity

import android.app.Application
import com.loper7.date_time_picker.DateTimePicker
import com.welvalor.qxb.BookServer.await
import com.welvalor.qxb.BookServer.click
import com.welvalor.qxb.BookServer.find
import com.welvalor.qxb.BookServer.findType
import com.welvalor.qxb.BookServer.problem
import com.welvalor.qxb.BookServer.signIn
import com.welvalor.qxb.container.WrongProblemActivityContainer
import com.welvalor.qxb.dialog.CountDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wrong-problem book (job 12): a subject's list, its filters, labels and right/wrong counts. */
@RunWith(RobolectricTestRunner::class)
class WrongProblemBookTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun openBook(subjectId: String, subjectName: String): WrongProblemActivity {
        WrongProblemActivity.start(app, subjectId, subjectName)
        return Robolectric.buildActivity(WrongProblemActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun theBookListsASubjectFiltersItByMasteryAndCountsRightAnswers() {
        val user = signIn()
        user.problem("1", "1002", mastery = "201")
        user.problem("2", "1002", mastery = "204")
        user.problem("3", "1001", mastery = "201")

        val book = openBook("1002", "数学")
        val root = book.window.decorView
        await { book.model.problem.takeIf { it.size == 2 } }
        assertEquals(listOf("2", "1"), book.model.problem.map { it.stemId })

        root.click("更多筛选")
        val toFilter = shadowOf(book).nextStartedActivityForResult.intent
        val filter = Robolectric.buildActivity(FilterActivity::class.java, toFilter).setup().get()
        val filterRoot = filter.window.decorView
        await { filterRoot.find("不懂") }
        filterRoot.click("不懂")
        filterRoot.click("确定")
        shadowOf(book).receiveResult(toFilter, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        await { book.model.problem.takeIf { it.size == 1 } }
        assertEquals("1", book.model.problem.single().stemId)

        root.click("答对0次")
        val count = await { book.supportFragmentManager.fragments.filterIsInstance<CountDialog>().firstOrNull()?.view }
        count.findType<DateTimePicker>()!!.defaultMillisecond = 20L + 3 * 1000L
        count.click("确定")
        await { user.problems["1"]!!.get("rightNum").asString.takeIf { it == "3" } }
        await { root.find("答对3次") }
    }

    @Test
    fun labellingTheSelectedProblemsSetsTheirSourceAndMastery() {
        val user = signIn()
        user.problem("1", "1002", mastery = "201")
        user.problem("2", "1002", mastery = "201")
        val book = openBook("1002", "数学")
        await { book.model.problem.takeIf { it.size == 2 } }

        book.window.decorView.findType<WrongProblemActivityContainer>()!!.labelIcon.performClick()
        val label = Robolectric.buildActivity(LabelActivity::class.java, shadowOf(book).nextStartedActivity).setup().get()
        val labelRoot = label.window.decorView
        await { label.model.problem.takeIf { it.size == 2 } }
        labelRoot.click("全选")
        labelRoot.click("打标签（2）")

        val toUpdate = shadowOf(label).nextStartedActivityForResult.intent
        val update = Robolectric.buildActivity(UpdateLabelActivity::class.java, toUpdate).setup().get()
        val updateRoot = update.window.decorView
        await { updateRoot.find("家庭作业") }
        updateRoot.click("家庭作业")
        updateRoot.click("完全懂")
        updateRoot.click("保存")
        await { user.problems.values.takeIf { all -> all.all { it["errorSourceId"].asString == "122" } } }
        assertEquals(listOf("204", "204"), user.problems.values.map { it["masterLevelId"].asString })
    }
}
