/*
 * Seeds the test server with two problems and one print paper listing them. The test then walks
 * from the home screen's 错题试卷打印 through 数学, the 错题卷 list and the paper's detail screen to
 * PrintPreviewActivity, with the PDF writer shadowed. Exporting as PDF must hand a file to the
 * share sheet, which is read back with CameraToolsJobTest's sharedFile. That file's first page
 * must be as wide as the preview's print paper. It must also show the title where the preview
 * draws it, on a page that is mostly white.
 */
package com.welvalor.qxb.camera

import android.app.Activity
import android.view.View
import com.google.gson.JsonObject
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.PrintPreviewActivity
import com.welvalor.qxb.camera.CameraJobsSupport.dark
import com.welvalor.qxb.camera.CameraJobsSupport.memberAtHome
import com.welvalor.qxb.camera.CameraJobsSupport.tapText
import com.welvalor.qxb.camera.CameraToolsJobTest.Companion.sharedFile
import com.welvalor.qxb.container.PaperDetailActivity2Container
import com.welvalor.qxb.print.dialog.Container
import com.welvalor.qxb.print.dialog.SelectDialog
import com.welvalor.qxb.view.ItemContentView35
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Print preview's export: a print paper of two problems is written as a PDF and handed to the share sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfWriterStandIn::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraPrintExportJobTest {

    @Test
    fun aPrintPaperIsExportedAsAPdf() {
        val (main, account) = memberAtHome("13923000401")
        // Each problem gets a fresh server id and is filed under subject 1002 and grade 201, the
        // grade memberAtHome selects.
        val problems = listOf("解方程 2x+1=5", "合并同类项 3a+2a").map { stem ->
            server.newId().also { id ->
                account.problems[id] = JsonObject().apply {
                    addProperty("id", id); addProperty("stemTitle", stem); addProperty("subjectId", "1002")
                    addProperty("gradeId", "201"); addProperty("createTime", server.now())
                }
            }
        }
        server.newId().let { id ->
            account.printPapers[id] = JsonObject().apply {
                // ids joins the two problem ids with commas; the subject and grade match the
                // problems, so the paper is listed under 数学 for this grade.
                addProperty("id", id); addProperty("paperName", "第一次月考错题"); addProperty("ids", problems.joinToString(","))
                addProperty("subjectId", "1002"); addProperty("gradeId", "201")
            }
        }

        main.window.decorView.tapText("错题试卷打印")
        // The list screens are opened as plain Activity, since only their views are used.
        val subjects = main.follow<Activity>()
        subjects.window.decorView.tapText("数学")
        val papers = subjects.follow<Activity>()
        papers.window.decorView.tapText("错题卷")
        // The first ItemContentView35 in the 错题卷 list is the one print paper seeded above.
        tap(await { papers.window.decorView.first<ItemContentView35>() })
        val detail = papers.follow<Activity>()
        await { detail.window.decorView.first<PaperDetailActivity2Container>() }.printIcon.performClick()
        val preview = detail.follow<PrintPreviewActivity>()
        // The title view is found by the seeded paperName and kept for the pixel check below.
        val title = await { preview.window.decorView.withText("第一次月考错题") }

        preview.window.decorView.tapText("导出")
        val choice = await { preview.supportFragmentManager.fragments.firstOrNull { it is SelectDialog && it.view != null } }
        // The pdf option in the export choice dialog starts the export.
        choice.requireView().first<Container>()!!.pdf.performClick()

        val bytes = sharedFile(preview)
        val pdf = String(bytes, Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF"))
        // The width in the first /MediaBox [0 0 w h] must equal printPaperWidth, so the page is
        // cut to the paper's width.
        assertEquals(preview.model.printPaperWidth, Regex("/MediaBox \\[0 0 (\\d+) (\\d+)]").find(pdf)!!.groupValues[1].toInt())
        // the first page is the top of the paper as the preview shows it: its title written where the preview has it, on white
        val page = pdfPictures(bytes).first()
        val paper = title.parent as View
        // title.left and title.top are relative to the paper view, so the paper's own offset is
        // added; one dark pixel inside the title's box is enough.
        assertTrue((title.left until title.right).any { x -> (title.top until title.bottom).any { y -> page.dark(paper.left + x, paper.top + y) } })
        // Sampling every tenth pixel in both directions, fewer than half of the samples may be
        // dark, so a mostly dark page fails.
        val samples = (0 until page.width step 10).flatMap { x -> (0 until page.height step 10).map { y -> page.dark(x, y) } }
        assertTrue(samples.count { it } < samples.size / 2)
    }
}
