package com.welvalor.qxb.activity

import android.view.View
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.seen
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.turned
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.SeventhGrader.launch
import com.welvalor.qxb.activity.SeventhGrader.problem
import com.welvalor.qxb.activity.SeventhGrader.shownTexts
import com.welvalor.qxb.container.WrongProblemActivityContainer
import com.welvalor.qxb.problem.detail.TitleDetailActivity
import com.welvalor.qxb.problem.detail.dialog.problem.ProblemDialog
import com.welvalor.qxb.problem.detail.dialog.problem.fragment.detail.DetailFragment
import com.welvalor.qxb.problem.detail.fragment.problem.ai.ProblemAIFragment
import com.welvalor.qxb.view.ItemSelectContentView2
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.Media
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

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

        narrowToSomewhatUnderstood(list)

        await { numbers().takeIf { it == listOf("题号:w2") } }
    }

    /** Two problems kept as the text read off their page (甲, and 乙 of 略懂), the list narrowed to 略懂: its row shows 乙, not 甲. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRowNarrowedToAnotherReadProblemShowsThatProblemsText() {
        val white = BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.WHITE; fillRect(0, 0, 400, 200) } }
        val page = Media.keep(server, ByteArrayOutputStream().also { ImageIO.write(white, "png", it) }.toByteArray(), "page.png")
        fun Account.read(id: String, mastery: String, text: String) {
            problem(id, "1001", mastery)
            problems[id]!!.addProperty("stemTitle", """{"url":"$page","urlWidth":400,"urlHeight":200,"contents":[{"font":30,"transcription":"$text","points":[[20,20],[380,20],[380,180],[20,180]]}]}""")
        }
        val main = launch("13928000357") { read("r2", "202", "乙"); read("r1", "201", "甲") }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        await { list.window.decorView.withText("甲")?.takeIf { it.width > 0 } }

        narrowToSomewhatUnderstood(list)

        await { list.window.decorView.shownTexts().filter { it.startsWith("题号:") }.takeIf { it == listOf("题号:r2") } }
        // once the row's page has come
        val text = await { list.window.decorView.withText("乙")?.takeIf { (it.parent as View).height > 0 } }
        assertTrue(text.seen())
        assertNull(list.window.decorView.withText("甲"))
    }

    /** A problem imported long ago, the list narrowed to those imported in the last 7 days: the empty message shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun narrowedToNoProblemsTheEmptyMessageShows() {
        val main = launch("13928000151") { problem("e1", "1001", "201", time = "2020-01-01 08:00:00") }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        await { list.window.decorView.shownTexts().takeIf { "题号:e1" in it } }
        list.window.decorView.click("导入时间")
        await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.takeIf { it.withText("7天内") != null } }.click("7天内")
        val empty = list.window.decorView.first<WrongProblemActivityContainer>()!!.empty.des
        await { empty.takeIf { it.isShown } }
        assertTrue(empty.seen())
    }

    /** A problem filed under a knowledge point: its row shows the point's name. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRowShowsItsProblemsKnowledgePoint() {
        val main = launch("13928059075") { problem("k1", "1001", "201"); problems["k1"]!!.addProperty("knowledgeName", "正数和负数") }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        val point = await { list.window.decorView.withText("正数和负数")?.takeIf { (it.parent as View).height > 0 } }
        assertTrue(point.seen())
    }

    @Test
    fun anUnansweredAiProblemIsSavedWithAnEmptyAnswer() {
        // A problem of the AI source (the detail screen shows those on its AI page), with no answer
        val main = launch("13928000052") {
            problem("a1", "1001", "201"); problems["a1"]!!.addProperty("errorSourceId", "7aae732a627340a688a02ce331111111")
        }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        await { list.window.decorView.shownTexts().takeIf { "题号:a1" in it } }
        list.window.decorView.click("题号:a1")
        val detail = list.follow<TitleDetailActivity>()
        await { detail.supportFragmentManager.fragments.filterIsInstance<ProblemAIFragment>().firstOrNull()?.view?.withText("参考答案")?.takeIf { it.isShown } }

        detail.window.decorView.click("保存修改")
        // The empty answer box only hints at an answer: the answer saved stays empty
        assertEquals("", await { account("13928000052").problems["a1"]?.get("stemAnswer")?.asString })
    }

    @Test
    fun theProblemDialogSurvivesTurningThePhone() {
        val main = launch("13928000053") { problem("d1", "1001", "201") }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        await { list.window.decorView.shownTexts().takeIf { "题号:d1" in it } }
        // In select mode (选择错题并组卷) each row has a look control, which opens the problem dialog
        list.window.decorView.click("选择错题并组卷")
        // The detail tabs of the problem dialogs on a screen
        val details = { screen: WrongProblemActivity ->
            screen.supportFragmentManager.fragments.filterIsInstance<ProblemDialog>().flatMap { it.childFragmentManager.fragments.filterIsInstance<DetailFragment>() }
        }
        // A reload of the list that lands as the finger comes down leaves the row without a position,
        // and the tap does nothing: as a user, tap again while no dialog has opened
        await {
            if (list.supportFragmentManager.fragments.none { it is ProblemDialog }) {
                (list.window.decorView.withText("题号:d1")?.parent as? ItemSelectContentView2)?.look?.takeIf { it.height > 0 }?.tapWhereShown()
            }
            details(list).singleOrNull()?.takeIf { it.isVisible }
        }

        // The phone turns: the system recreates the screen, whose fragment manager brings the dialog back
        val turned = list.turned()
        assertNotSame(list, turned)
        await { details(turned).firstOrNull { it.isVisible } }
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is ProblemDialog })
        assertEquals(1, details(turned).size)
    }

    /** 更多筛选 -> 略懂 -> 确定, the filter screen's answer handed back to the list as the system does. */
    private fun narrowToSomewhatUnderstood(list: WrongProblemActivity) {
        list.window.decorView.click("更多筛选")
        val filter = list.follow<FilterActivity>()
        tap(await { filter.window.decorView.withText("略懂")?.takeIf { it.height > 0 } })
        filter.window.decorView.click("确定")
        // The system hands the filter screen's answer back to the list
        val asked = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
    }
}
