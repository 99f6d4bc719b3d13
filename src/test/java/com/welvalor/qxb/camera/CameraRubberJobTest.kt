/*
 * Photographs a generated paper page, corrects it and opens it on PaperActivity. 擦除 then opens
 * RubberActivity, where one touch at the board's centre rubs out and sure confirms. The result is
 * handed back to the paper screen. The page's binary image must keep its size and colour path,
 * with the centre of the writing line turned white and a point farther left on the line still
 * dark. Gallery.install runs inside the test because this class has no @Before.
 */
package com.welvalor.qxb.camera

import android.view.MotionEvent
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.PaperActivity
import com.welvalor.qxb.activity.RubberActivity
import com.welvalor.qxb.camera.CameraJobsSupport.Gallery
import com.welvalor.qxb.camera.CameraJobsSupport.camera
import com.welvalor.qxb.camera.CameraJobsSupport.correctPages
import com.welvalor.qxb.camera.CameraJobsSupport.dark
import com.welvalor.qxb.camera.CameraJobsSupport.handBack
import com.welvalor.qxb.camera.CameraJobsSupport.memberAtHome
import com.welvalor.qxb.camera.CameraJobsSupport.next
import com.welvalor.qxb.camera.CameraJobsSupport.photograph
import com.welvalor.qxb.camera.CameraJobsSupport.picture
import com.welvalor.qxb.camera.CameraJobsSupport.tapText
import com.welvalor.qxb.dialog.GifLoadingDialog
import com.welvalor.qxb.AccountStandIn.follow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import javax.imageio.ImageIO
import java.io.File

/** Handwriting removal: a photographed paper's page, rubbed out by hand, comes back cleaned to the paper. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraJobsSupport.Lens::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraRubberJobTest {

    @Test
    fun aPageRubbedOutComesBackAsTheCleanedPage() {
        Gallery.install()
        val (main, _) = memberAtHome("13923000201")
        val camera = main.camera("拍试卷")
        camera.photograph(picture("试卷", 600, 800))
        camera.window.decorView.tapText("已拍试卷")
        camera.correctPages().handBack()
        val paper = camera.follow<PaperActivity>()
        // binaryPath is filled only once processing is done; its first value is kept so the later
        // wait can spot the change.
        val page = await { paper.model.papers[0].takeIf { it.binaryPath.isNotEmpty() } }
        val (colorPath, binaryPath) = page.colorPath to page.binaryPath

        paper.window.decorView.tapText("擦除")
        // next builds the rubber screen and records the paper screen as its asker, which handBack
        // needs to return the result.
        val rubber = paper.next<RubberActivity>()
        // The board is the container's first child; it must have a width first, since the touch is
        // placed at half its size.
        val board = await { rubber.rubberContainer.content.getChildAt(0)?.takeIf { it.width > 0 } }
        // No GifLoadingDialog must remain on the rubber screen before the touch is sent.
        await { rubber.supportFragmentManager.fragments.none { it is GifLoadingDialog }.takeIf { it } }
        val x = board.width / 2f
        val y = board.height / 2f
        // A down at the board's centre and an up at the same point 50 ms later make a stroke of
        // zero length.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        rubber.rubberContainer.sure.performClick()
        rubber.handBack()

        // A new binaryPath arrives on the paper's first page once the rubber result has been
        // handed back.
        val cleaned = await { paper.model.papers[0].binaryPath.takeIf { it != binaryPath } }
        val before = ImageIO.read(File(binaryPath))
        val after = ImageIO.read(File(cleaned))
        assertEquals(before.width to before.height, after.width to after.height)
        assertEquals(colorPath, paper.model.papers[0].colorPath)
        // the rubbed middle of the line of writing is white now, the rest of the line is kept
        val (middleX, middleY) = after.width / 2 to after.height / 2
        // In the generated picture, the line spans from a quarter to three quarters of the width
        // at mid-height, so a point at 3/10 of the width lies on the line away from the rubbed
        // centre.
        assertTrue(before.dark(middleX, middleY))
        assertFalse(after.dark(middleX, middleY))
        assertTrue(after.dark(after.width * 3 / 10, middleY))
    }
}
