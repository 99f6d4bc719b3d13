/*
 * Exercises 我的试卷 and 我的资源, with papers and uploads written into the account before launch. The
 * subject list, a subject's paper list and a paper's preview are read from those papers. Other
 * cases switch the grade through the picker dialog, page through a thousand-file resource list,
 * and open the problems of a paper whose problem no longer exists, where the empty message must be
 * drawn.
 */
package com.welvalor.qxb.activity

import android.app.Activity
import android.view.View
import com.google.gson.JsonObject
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.row
import com.welvalor.qxb.AccountStandIn.seen
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.SeventhGrader.launch
import com.welvalor.qxb.activity.SeventhGrader.openMyPapers
import com.welvalor.qxb.activity.PaperJobsSupport.texts
import com.welvalor.qxb.container.EditActivity4Container
import com.welvalor.qxb.container.PreviewActivityContainer
import com.welvalor.qxb.dialog.GradeAdultDialog
import com.welvalor.qxb.view.ContentView7
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemContentView33
import com.welvalor.stub.server.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 11: browse my papers by subject (Home tab -> 我的试卷), then open one. */
@RunWith(RobolectricTestRunner::class)
class MyPapersTest {

    /**
     * Stores a paper in this account under a new server id, with createTime from the server's
     * clock. gradeId defaults to 201, and the second test passes 202 to file a paper under another
     * grade.
     */
    private fun Account.paper(name: String, subjectId: String, takeType: Int, gradeId: String = "201") {
        val id = server.newId()
        papers[id] = JsonObject().apply {
            addProperty("id", id); addProperty("paperName", name); addProperty("gradeId", gradeId)
            addProperty("subjectId", subjectId); addProperty("takeType", takeType); addProperty("createTime", server.now())
        }
    }

    @Test
    fun mySubjectsCountThePapersAndASubjectListsThem() {
        val subjects = openMyPapers(launch("13928000021") {
            paper("期中数学", "1002", 0); paper("单元数学", "1002", 0); paper("数学笔记", "1002", 1); paper("英语卷", "1003", 0)
        })
        val list = subjects.viewBinding.includeCotent.recyclerView
        list.row("数学")
        val shown = list.texts()
        // Three 1002 papers are stored but only two are counted: the one with takeType 1 is left
        // out of 试卷2. 语文 is listed with 试卷0 although no paper names it.
        assertTrue(shown.toString(), shown.containsAll(listOf("数学", "试卷2", "英语", "试卷1", "语文", "试卷0")))
        assertEquals("七年级", subjects.viewBinding.includeCotent.tvGrade.text.toString())

        list.click("数学")
        val paperList = subjects.follow<PaperActivity4>()
        val papers = paperList.window.decorView
        papers.row("期中数学")
        papers.row("单元数学")
        // These nulls show that the takeType 1 paper and the other subject's paper are filtered
        // out of the math list.
        assertNull(papers.withText("数学笔记"))
        assertNull(papers.withText("英语卷"))

        papers.click("期中数学")
        val preview = paperList.follow<PreviewActivity>()
        await { preview.window.decorView.withText("期中数学") }
    }

    @Test
    fun anotherGradeChosenIsKeptAndItsPapersCounted() {
        val phone = "13928000022"
        // With one paper under 201 and one under 202, switching grades flips the counts to 英语 试卷1
        // and 数学 试卷0.
        val subjects = openMyPapers(launch(phone) { paper("七年级数学", "1002", 0); paper("八年级英语", "1003", 0, "202") })
        val content = subjects.viewBinding.includeCotent
        content.recyclerView.row("数学")
        content.tvGrade.tapWhereShown()
        val picker = await { subjects.supportFragmentManager.fragments.filterIsInstance<GradeAdultDialog>().firstOrNull { it.view != null } }
        picker.requireView().row("八年级")
        tap(picker.requireView().withText("八年级")!!)

        await { content.tvGrade.text.toString().takeIf { it == "八年级" } }
        // The choice is checked on the server's account as well as on the label.
        assertEquals("202", server.accounts.all().first { it.phone == phone }.gradeId)
        await { content.recyclerView.texts().takeIf { it.containsAll(listOf("英语", "试卷1", "数学", "试卷0")) } }
    }

    /** 我的资源 holding a file more than a page (999) can hold, one ticked: the edit screen's list scrolled to its end shows the file of the next page. */
    @Test
    fun theResourceEditListLoadsTheNextPageAtItsEnd() {
        // 1000 uploads carry ids and names 1 to 1000. The list first shows 资源1000, and 资源1 comes
        // only with the next page.
        val main = launch("13928059072") {
            server.documents.uploads[userId] = (1..1000).mapTo(ArrayList()) { n ->
                JsonObject().apply { addProperty("id", n); addProperty("fileName", "资源$n"); addProperty("fileUrl", "${server.baseUrl}/$n.pdf")
                    addProperty("createTime", server.now()) }
            }
        }
        tap(main.window.decorView.first<ContentView7>()!!.toolsBox.tab4)
        main.window.decorView.row("我的资源")
        main.window.decorView.click("我的资源")
        val resources = main.follow<ResourceActivity>()
        (resources.window.decorView.row("资源1000").parent as ItemContentView33).selector.tapWhereShown()
        val edit = resources.follow<EditActivity4>()
        edit.window.decorView.row("资源1000")
        // The user scrolls to the end of the list, and on as more comes
        val list = edit.window.decorView.first<EditActivity4Container>()!!.content
        // Each pass scrolls to the current last item, so once the next page is appended, a later
        // pass reaches 资源1. A height above 0 requires that row to be laid out.
        await { list.scrollToPosition(list.adapter!!.itemCount - 1); list.withText("资源1")?.takeIf { it.height > 0 } }
    }

    /** 查看错题 of a math paper whose page held the problem n1, deleted from the wrong-problem book since: the paper's problem list. */
    private fun paperProblems(phone: String): Problem2Activity {
        val subjects = openMyPapers(launch(phone) {
            paper("期中数学", "1002", 0)
            // The page's id is n1, but the account holds no problem n1, and that leaves the
            // problem lists empty.
            papers.values.last().addProperty("oldPaperPath", "${server.baseUrl}/page.jpg?id=n1")
        })
        subjects.viewBinding.includeCotent.recyclerView.row("数学")
        subjects.viewBinding.includeCotent.recyclerView.click("数学")
        val paperList = subjects.follow<PaperActivity4>()
        paperList.window.decorView.row("期中数学")
        paperList.window.decorView.click("期中数学")
        val preview = paperList.follow<PreviewActivity>()
        // The button answers once the paper's page has come
        await { preview.window.decorView.first<PreviewActivityContainer>()!!.content.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        preview.window.decorView.click("查看错题")
        return preview.follow()
    }

    /** The empty message of [screen], once shown. */
    private fun emptyMessage(screen: Activity): View = await { screen.window.decorView.first<EmptyView>()!!.des.takeIf { it.isShown } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPapersProblemsDeletedSinceShowTheEmptyMessage() {
        // Both empty-message tests run in native graphics mode, so the message is really drawn
        // before it is checked as seen.
        assertTrue(emptyMessage(paperProblems("13928000121")).seen())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun problemsToPutTogetherFromAPaperWhoseProblemsAreDeletedShowTheEmptyMessage() {
        val problems = paperProblems("13928000122")
        // From the same empty problem list, 选题组卷 must open the selection screen, showing its own
        // empty message.
        problems.window.decorView.click("选题组卷")
        assertTrue(emptyMessage(problems.follow<SelectActivity2>()).seen())
    }
}
