package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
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
import com.welvalor.qxb.container.WrongProblemActivityContainer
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
