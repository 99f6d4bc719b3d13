/*
 * Drives the home screen's picture tools end to end under Robolectric, with native graphics and
 * with PdfDocument replaced by PdfWriterStandIn, so that long images and PDFs are really drawn and
 * written. Each test signs a member in at home and walks the tool's screens with madeOf, which
 * returns the page screen once its counter shows "1/n". The long-image test reads the saved
 * picture back from Gallery.pictures. The PDF tests open the export dialog through
 * threePagesToExport, take the shared bytes through sharedFile, and check each page's picture with
 * pdfPictures.
 */
package com.welvalor.qxb.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.PCTActivity2
import com.welvalor.qxb.activity.PPDFActivity2
import com.welvalor.qxb.activity.PaperActivity
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.camera.CameraJobsSupport.Gallery
import com.welvalor.qxb.camera.CameraJobsSupport.correctPages
import com.welvalor.qxb.camera.CameraJobsSupport.handBack
import com.welvalor.qxb.camera.CameraJobsSupport.memberAtHome
import com.welvalor.qxb.camera.CameraJobsSupport.pickInGallery
import com.welvalor.qxb.camera.CameraJobsSupport.picture
import com.welvalor.qxb.camera.CameraJobsSupport.showsPage
import com.welvalor.qxb.camera.CameraJobsSupport.tapText
import com.welvalor.qxb.dialog.export.view.ItemPaperView
import com.welvalor.qxb.view.ContentView7
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import javax.imageio.ImageIO

/** The home screen's picture tools: a long image and a PDF made of picked pictures, and pictures imported as a paper. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfWriterStandIn::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraToolsJobTest {

    /**
     * Runs before every test, ahead of any pickInGallery call or read of Gallery.pictures below.
     */
    @Before
    fun gallery() = Gallery.install()

    /** Opens the document tools' [tool] (拼长图, 拼PDF) from the home tab, picks [pictures] and corrects them. */
    private inline fun <reified T : Activity> MainActivity.madeOf(tool: String, vararg pictures: File): T {
        // The lookup is repeated by await until a ContentView7 is laid out; its second tab holds
        // the document tools whose names are tapped next.
        await { window.decorView.first<ContentView7>() }.toolsBox.tab2.performClick()
        window.decorView.tapText(tool)
        // The tool's upload screen is taken as a plain Activity, since only its views are used.
        val screen = follow<Activity>()
        screen.window.decorView.tapText("从相册上传")
        screen.pickInGallery(*pictures)
        // The picked pictures go through correction and are handed back before the screen of type
        // T is followed.
        screen.correctPages().handBack()
        val pages = screen.follow<T>()
        // Waiting for the counter proves that every picture became a page, e.g. "1/2" for two
        // pictures.
        await { pages.window.decorView.withText("1/${pictures.size}") }
        return pages
    }

    @Test
    fun twoPicturesAreStitchedIntoOneLongImageInTheAlbum() {
        val (main, _) = memberAtHome("13923000301")
        // A wide picture and a tall picture of the same width, so the two pages get different
        // heights in the long image.
        val pages = main.madeOf<PCTActivity2>("拼长图", picture("宽", 400, 300), picture("高", 400, 600))
        // Heights are taken from the corrected files at colorPath, not from the picked pictures,
        // each scaled to width 1080 and truncated: a 400 by 300 page gives 1080 / 400 * 300 = 810.
        val heights = pages.model.papers.map { ImageIO.read(File(it.colorPath)).let { page -> (1080.0 / page.width * page.height).toInt() } }

        pages.window.decorView.tapText("保存到相册")

        // The saved long image is expected as the third gallery entry, after the two pictures
        // picked for this test.
        val long = await { Gallery.pictures.getOrNull(2)?.let { ImageIO.read(it) } }
        // Width and height are compared as one pair so a failure shows both, e.g. 1080 by 810 +
        // 1620 = 2430.
        assertEquals(1080 to heights.sum(), long.width to long.height)
        // each page one under the other, at the width of the long image
        assertTrue(long.showsPage(0, 0, 1080, heights[0]))
        // The second page begins where the first ends, at y = heights[0].
        assertTrue(long.showsPage(0, heights[0], 1080, heights[1]))
    }

    /** Three pictures made into a PDF's pages, and its export dialog opened. */
    private fun threePagesToExport(phone: String): Pair<PPDFActivity2, Fragment> {
        val (main, _) = memberAtHome(phone)
        // Three pictures of different shapes, so each page's fitted size and centring differ.
        val pages = main.madeOf<PPDFActivity2>("拼PDF", picture("一", 400, 300), picture("二", 400, 600), picture("三", 300, 400))

        pages.window.decorView.tapText("导出PDF")
        // A fragment counts only once its view exists, so requireView in the tests below has views
        // to tap.
        return pages to await { pages.supportFragmentManager.fragments.firstOrNull { it is com.welvalor.qxb.dialog.export3.ExportDialog && it.view != null } }
    }

    @Test
    fun threePicturesArePutTogetherIntoAThreePagePdf() {
        val (pages, export) = threePagesToExport("13923000302")
        export.requireView().tapText("以PDF导出")

        val bytes = sharedFile(pages)
        // ISO-8859-1 maps each byte to one char, so the binary JPEG streams survive and text
        // positions stay byte positions.
        val pdf = String(bytes, Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF"))
        // The \b stops "/Type /Pages" (the page tree) from being counted as a page.
        assertEquals(3, Regex("/Type /Page\\b").findAll(pdf).count())
        // each page shows its picture at the top, as wide as fits and centred
        val shown = pdfPictures(bytes)
        assertEquals(3, shown.size)
        // The PDF's pages are taken to be in the same order as the model's papers.
        shown.zip(pages.model.papers).forEach { (page, paper) ->
            val picture = ImageIO.read(File(paper.colorPath))
            // The picture is fitted inside the page by the smaller ratio: a 400 by 600 picture on
            // a 600 by 800 page scales by min(1.5, 1.333) to 533 by 800.
            val scale = minOf(page.width.toDouble() / picture.width, page.height.toDouble() / picture.height)
            val (width, height) = (picture.width * scale).toInt() to (picture.height * scale).toInt()
            // The fitted picture sits at the top, with its left edge at (page width - width) / 2,
            // e.g. (600 - 533) / 2 = 33.
            assertTrue(page.showsPage((page.width - width) / 2, 0, width, height))
        }
    }

    @Test
    fun aPictureUntickedInTheExportIsLeftOutOfThePdf() {
        val (pages, export) = threePagesToExport("13923000304")
        // The first paper item is waited for until it has a height, so tapWhereShown has a
        // laid-out place to tap.
        await { export.requireView().first<ItemPaperView>()?.takeIf { it.height > 0 } }.tapWhereShown()
        // Waiting for the count of selected pictures makes sure the untick has taken effect before
        // exporting.
        await { export.requireView().withText("已选择2张图片") }
        export.requireView().tapText("以PDF导出")

        val pdf = String(sharedFile(pages), Charsets.ISO_8859_1)
        assertEquals(2, Regex("/Type /Page\\b").findAll(pdf).count())
    }

    @Test
    fun twoPicturesImportedFromTheAlbumBecomeAPaperOfTwoPages() {
        val (main, _) = memberAtHome("13923000303")
        // The third tab of ContentView7's tools box holds the import entry tapped next.
        await { main.window.decorView.first<ContentView7>() }.toolsBox.tab3.performClick()
        main.window.decorView.tapText("来自相册")
        main.pickInGallery(picture("第一页", 400, 600), picture("第二页", 400, 600))

        // Correction runs on the main screen itself, which then leads to the paper screen.
        val paper = main.correctPages().follow<PaperActivity>()
        await { paper.window.decorView.withText("1/2") }
        // Only papers with a picture file count, so exactly two must carry one.
        assertEquals(2, paper.model.papers.count { it.colorPath.isNotEmpty() })
    }

    companion object {
        /** The bytes of the file that [activity] handed to the system's share sheet, as the receiving app reads them. */
        fun sharedFile(activity: Activity): ByteArray {
            // Each poll takes the next started intent off Robolectric's queue and keeps it only if
            // it is a chooser; other intents taken meanwhile are dropped.
            val chooser = await { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
            // The chooser wraps the send intent, whose stream extra holds the shared URI.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // The file is read through the content resolver, as a receiving app would, so the URI
            // must resolve rather than a path.
            return activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }
    }
}
