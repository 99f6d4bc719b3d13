package com.welvalor.qxb.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.view.View
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.PPDFActivityContainer
import com.welvalor.qxb.fragment.HomeFragment
import com.welvalor.qxb.problem.add.service.PaperService2
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.abs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A photographed page's corners (拼PDF → 拍照上传 → the page straightened): they come back from the
 * picture, through the image service the code calls, and the page comes back straightened to them.
 */
@RunWith(RobolectricTestRunner::class)
class PageCornersJobTest {

    /** A white page, tilted, on a dark table, with a line of print and a stroke of blue ink. */
    private val page = listOf(Point(60, 50), Point(250, 70), Point(240, 360), Point(50, 340))

    private fun photo(file: File) = file.also {
        val image = BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run {
            color = Color(40, 40, 40); fillRect(0, 0, 300, 400)
            color = Color.WHITE; fillPolygon(page.map { it.x }.toIntArray(), page.map { it.y }.toIntArray(), 4)
            color = Color.BLACK; fillRect(90, 120, 120, 6)
            color = Color.BLUE; fillRect(90, 200, 120, 6)
            dispose()
        }
        ImageIO.write(image, "jpg", it)
    }

    @Test
    fun theCornersFoundAreThePagesAndThePageComesBackStraightened() {
        val main = launchSignedIn("13919000701")
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView()
        home.findViewById<View>(R.id.tab2).performClick()
        await { home.withText("拼PDF") }
        home.click("拼PDF")
        val ppdf = main.follow<PPDFActivity>()
        ppdf.window.decorView.first<PPDFActivityContainer>()!!.cancel.performClick()
        val camera = await { shadowOf(ppdf).nextStartedActivityForResult }
        shadowOf(ppdf).nextStartedActivity
        // The camera screen hands back the picture it took.
        shadowOf(ppdf).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("picture", photo(File(main.cacheDir, "page.jpg")).path))
        val redress = ppdf.follow<RedressActivity>()

        // The service's answer names the picture it keeps (serverCachePath) beside the corners, which the model sets
        // after the name, over the whole picture's corners it starts from.
        val found = await { redress.model.papers.single().takeIf { it.serverCachePath.isNotEmpty() && it.serverCachePoints[0] != Point(0, 0) } }.serverCachePoints
        found.zip(page).forEach { (corner, expected) ->
            assertTrue("$corner ~ $expected", abs(corner.x - expected.x) <= 3 && abs(corner.y - expected.y) <= 3)
        }

        // The system runs the service the screen started; it fetches the page straightened to those corners.
        Robolectric.buildService(PaperService2::class.java, await { shadowOf(redress).nextStartedService }).create().startCommand(0, 1)
        redress.window.decorView.click("下一步")
        await { redress.takeIf { it.isFinishing } }
        val straightened = ImageIO.read(File(shadowOf(redress).resultIntent.getParcelableArrayListExtra<Paper2>("papers")!!.single().colorPath))
        assertTrue("${straightened.width}", straightened.width in 185..196)
        assertTrue("${straightened.height}", straightened.height in 285..296)
        assertTrue(Color(straightened.getRGB(2, 2)).red > 200) // the table is cut away
    }
}
