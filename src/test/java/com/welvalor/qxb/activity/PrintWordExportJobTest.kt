package com.welvalor.qxb.activity

import com.google.gson.JsonObject
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.seen
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.WrongProblemActivityContainer
import com.welvalor.qxb.dialog.InputPaperDialog
import com.welvalor.qxb.mmkv.setUserGradeSelected
import com.welvalor.qxb.model.SubjectModel
import com.welvalor.qxb.view.ItemContentView27
import org.robolectric.RuntimeEnvironment
import com.welvalor.stub.server.docxText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Print preview's Word export (Home tab -> 选题组卷): the paper put together is downloaded as a Word file. */
@RunWith(RobolectricTestRunner::class)
class PrintWordExportJobTest {

    /** The print preview of a paper put together (选题组卷) from the pupil's one problem, 1+1=?. */
    private fun previewOfAPaperPutTogether(phone: String): PrintPreviewActivity {
        val main = launchSignedIn(phone)
        // A problem in the pupil's problem book, and the grade and subjects the pupil's sign-in loads (LoginModel.initGlobal)
        val account = server.accounts.all().first { it.phone == phone }
        account.problems["p1"] = JsonObject().apply {
            addProperty("id", "p1"); addProperty("stemTitle", "<p>1+1=?</p>"); addProperty("answer", "2")
            addProperty("subjectId", "1001"); addProperty("gradeId", "201"); addProperty("createTime", server.now())
        }
        setUserGradeSelected(Content("201", des = "七年级", isSelected = true))
        var loaded = false
        SubjectModel(RuntimeEnvironment.getApplication()).getSubject { loaded = true }
        await { loaded.takeIf { it } }

        main.window.decorView.click("选题组卷")
        val book = main.follow<WrongProblemActivity>()
        val screen = book.window.decorView.first<WrongProblemActivityContainer>()!!
        // the problem book shows its row once the list is filled (the fill runs on another thread)
        await { screen.recyclerView.findViewHolderForAdapterPosition(0) }
        screen.button.performClick()
        screen.tvSelectAll.tapWhereShown()
        screen.button.performClick()
        val name = await { book.supportFragmentManager.fragments.filterIsInstance<InputPaperDialog>().firstOrNull()?.view }
        name.click("保存")
        return book.follow()
    }

    @Test
    fun thePaperIsDownloadedAsWord() {
        val phone = "13921020007"
        val preview = previewOfAPaperPutTogether(phone)
        val account = server.accounts.all().first { it.phone == phone }
        val word = await { preview.model.wordPath.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(account.printPapers.values.single().get("paperName").asString, "1. 1+1=?"), docxText(File(word).readBytes()))
    }

    /** 设置答题区: the problem's row shows how well the pupil knows it (不懂, never rated) on its title line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAnswerAreaSettingsShowTheProblemsMastery() {
        val preview = previewOfAPaperPutTogether("13921020357")
        preview.window.decorView.click("设置答题区")
        val settings = preview.follow<PaperSettingActivity>()
        val row = await { settings.window.decorView.first<ItemContentView27>()?.takeIf { it.height > 0 } }
        assertEquals("不懂", row.state.text.toString())
        assertTrue(row.state.seen())
        assertTrue(row.progress.seen())
    }
}
