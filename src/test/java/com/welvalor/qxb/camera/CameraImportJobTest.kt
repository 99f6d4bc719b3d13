/*
 * Checks the camera screen's import button under Robolectric, with PDF reading shadowed. A member
 * reaches the camera screen and opens ImportActivity. Each file is then picked through the system
 * picker, which pickOnPhone answers with a content URI from the app's file provider. The two picks
 * run in order on the same import screen. First, a .docx file whose bytes begin like a zip archive
 * must raise the PDF-and-pictures-only toast and start no screen. Then a PDF written from
 * TWO_PAGES must go through correction and open a paper screen with two pages.
 */
package com.welvalor.qxb.camera

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.ImportActivity
import com.welvalor.qxb.activity.PaperActivity
import com.welvalor.qxb.camera.CameraJobsSupport.camera
import com.welvalor.qxb.camera.CameraJobsSupport.correctPages
import com.welvalor.qxb.camera.CameraJobsSupport.memberAtHome
import com.welvalor.qxb.camera.CameraJobsSupport.next
import com.welvalor.qxb.camera.CameraJobsSupport.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** File import from the camera screen's import button: a Word file is refused, a two-page PDF becomes a paper of two pages. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfReaderStandIn::class, PdfReaderStandIn.PageStandIn::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraImportJobTest {

    /** 来自手机: the system's file picker hands back [file] from the phone's storage. */
    private fun ImportActivity.pickOnPhone(file: File) {
        window.decorView.tapText("来自手机")
        // The picker is started for a result, so its request is read from the for-result list; its
        // intent is what receiveResult needs to route the answer back.
        val picker = await { shadowOf(this).nextStartedActivityForResult }
        // Robolectric records the same start on a second list; draining it here keeps the later
        // assertNull from seeing the picker as a screen started by the refused file.
        shadowOf(this).nextStartedActivity
        // getUriForFile throws IllegalArgumentException unless a root configured for this
        // authority covers the file, so the picked files are written under cacheDir.
        val uri = FileProvider.getUriForFile(this, "com.welvalor.qxb.PaperFileProvider", file)
        // Answers as the picker does: RESULT_OK with the chosen URI as the data of the result
        // Intent.
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun aWordFileIsRefusedAndATwoPagePdfBecomesTwoPages() {
        // paid defaults to true, so the camera tool opens rather than the membership offer.
        val (main, _) = memberAtHome("13923000501")
        val camera = main.camera("拍试卷")
        camera.findViewById<android.view.View>(R.id.tv_import_paper).performClick()
        val import = camera.next<ImportActivity>()

        import.pickOnPhone(File(import.cacheDir, "错题.docx").apply { writeBytes(byteArrayOf(0x50, 0x4B, 3, 4)) })
        // getTextOfLatestToast gives null until a toast is shown, so await keeps polling until the
        // refusal text appears.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "暂时仅支持PDF和图片文件导入试卷" } }
        // A refused file must not lead to any next screen.
        assertNull(shadowOf(import).nextStartedActivity)

        import.pickOnPhone(File(import.cacheDir, "月考.pdf").apply { writeText(TWO_PAGES, Charsets.ISO_8859_1) })
        // correctPages opens the correction screen the import started, waits until a processing
        // service has run for each page, and saves; follow then opens the paper screen that the
        // import flow starts.
        val paper = import.correctPages().follow<PaperActivity>()
        // The 1/2 counter shows the first of two pages, and the model's list size confirms that
        // both PDF pages became pages.
        await { paper.window.decorView.withText("1/2") }
        assertEquals(2, paper.model.papers.size)
    }

    /**
     * The PDF holds a catalog, a page tree with a count of 2, and two 595×842 pages; it is written
     * as ISO-8859-1 so that each character becomes one byte.
     */
    companion object {
        /** A PDF of two A4 pages. */
        const val TWO_PAGES = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n" +
            "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n" +
            "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n" +
            "trailer << /Root 1 0 R >>\n%%EOF\n"
    }
}
