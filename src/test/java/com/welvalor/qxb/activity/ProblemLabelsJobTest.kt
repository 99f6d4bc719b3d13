package com.welvalor.qxb.activity

import android.graphics.Color
import android.view.View
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.seen
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.SeventhGrader
import com.welvalor.qxb.activity.PaperJobsSupport.problems
import com.welvalor.qxb.activity.SeventhGrader.problem
import com.welvalor.qxb.container.LabelActivityContainer
import com.welvalor.qxb.container.SourceActivityContainer
import com.welvalor.qxb.container.WrongProblemActivityContainer
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.qxb.problem.detail.TitleDetailActivity
import com.welvalor.qxb.problem.detail.fragment.problem.normal.ProblemNormalFragment
import com.welvalor.qxb.view.ImageView3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Labelling problems: 错题列表 → 打标签 → 全选 → the source and mastery chosen are kept on the server. */
@RunWith(RobolectricTestRunner::class)
class ProblemLabelsJobTest {

    @Test
    fun theChosenSourceAndMasteryLabelTheSelectedProblems() {
        val phone = "13919000201"
        val main = SeventhGrader.launch(phone)
        val account = account(phone)
        val ids = problems(account, "一元一次方程", "三角形内角和", subjectId = "1001")

        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        list.window.decorView.first<WrongProblemActivityContainer>()!!.labelIcon.tapWhereShown()
        val label = list.follow<LabelActivity>()
        await { label.window.decorView.withText("一元一次方程") }
        label.window.decorView.click("全选")
        label.window.decorView.first<LabelActivityContainer>()!!.button.performClick()
        val request = shadowOf(label).nextStartedActivityForResult
        val update = label.follow<UpdateLabelActivity>()
        val page = update.window.decorView
        await { page.withText("课堂作业") }
        page.click("课堂作业")
        page.click("基本懂")
        page.click("保存")

        await { update.takeIf { it.isFinishing } }
        ids.forEach {
            assertEquals("121", account.problems[it]!!.get("errorSourceId").asString)
            assertEquals("203", account.problems[it]!!.get("masterLevelId").asString)
        }
        // The list the user goes back to shows the new mastery.
        shadowOf(label).receiveResult(request.intent, shadowOf(update).resultCode, shadowOf(update).resultIntent)
        await { label.window.decorView.withText("基本懂") }
    }

    /** Problem [id] (of 课堂作业) opened: 错题列表 -> its 题号; its page and the page's source row. */
    private fun openProblem(phone: String, id: String): Pair<TitleDetailActivity, View> {
        val main = SeventhGrader.launch(phone) { problem(id, "1001", "201") }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        await { list.window.decorView.withText("题号:$id") }
        list.window.decorView.click("题号:$id")
        val detail = list.follow<TitleDetailActivity>()
        return detail to await { detail.supportFragmentManager.fragments.filterIsInstance<ProblemNormalFragment>().firstOrNull()?.container?.label?.source }
    }

    /** Problem [id]'s source list: its page's source row's 更多. */
    private fun openSources(phone: String, id: String): Pair<TitleDetailActivity, SourceActivity> {
        val (detail, sources) = openProblem(phone, id)
        await { sources.withText("更多")?.takeIf { it.height > 0 } }.tapWhereShown()
        return detail to detail.follow()
    }

    /** A problem of 课堂作业 opened: its page's source row shows 课堂作业 picked. */
    @Test
    fun aProblemsPageShowsItsSourcePicked() {
        val sources = openProblem("13928059076", "s3").second
        await { sources.withText("课堂作业")?.takeIf { it.height > 0 && it.currentTextColor == Color.WHITE } }
    }

    /** A source added with 添加 on the source list is listed there. */
    @Test
    fun aSourceAddedOnTheSourceListIsListed() {
        val page = openSources("13928059074", "s1").second
        // 添加 is the picture that ends the list, once the sources have come
        val sourceList = page.window.decorView.first<SourceActivityContainer>()!!.content
        await { sourceList.getChildAt(sourceList.childCount - 1)?.takeIf { it is ImageView3 && it.height > 0 } }.tapWhereShown()
        val dialog = await { page.supportFragmentManager.fragments.filterIsInstance<InputDialog>().firstOrNull { it.view != null } }
        dialog.requireView().editText()!!.setText("周末练习")
        dialog.requireView().click("保存")
        await { page.window.decorView.withText("周末练习") }
    }

    /** 期中考试 picked on the source list and confirmed: the list opened again from the problem shows it picked. */
    @Test
    fun aSourcePickedOnTheSourceListIsKept() {
        val (detail, page) = openSources("13928059073", "s2")
        await { page.window.decorView.withText("期中考试")?.takeIf { it.height > 0 } }.tapWhereShown()
        page.window.decorView.click("确认")
        // The system hands the source list's answer back to the problem
        val asked = shadowOf(detail).nextStartedActivityForResult
        shadowOf(detail).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        val sources = detail.supportFragmentManager.fragments.filterIsInstance<ProblemNormalFragment>().first().container.label.source
        await { sources.withText("更多")?.takeIf { it.height > 0 } }.tapWhereShown()
        val again = detail.follow<SourceActivity>()
        await { again.window.decorView.withText("期中考试")?.takeIf { it.height > 0 && it.currentTextColor == Color.WHITE } }
    }

    /** The problems narrowed to a mastery that none of them has: the empty message shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun narrowedToNoProblemsTheEmptyMessageShows() {
        val main = SeventhGrader.launch("13919000211") { problem("n1", "1001", "201") }
        main.window.decorView.click("错题列表")
        val list = main.follow<WrongProblemActivity>()
        list.window.decorView.first<WrongProblemActivityContainer>()!!.labelIcon.tapWhereShown()
        val label = list.follow<LabelActivity>()
        await { label.window.decorView.withText("题n1") }
        await { label.model.masterySelect.takeIf { it.isNotEmpty() } }
        label.window.decorView.click("掌握程度")
        await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.takeIf { it.withText("略懂") != null } }.click("略懂")
        val empty = label.window.decorView.first<LabelActivityContainer>()!!.empty.des
        await { empty.takeIf { it.isShown } }
        assertTrue(empty.seen())
    }
}
