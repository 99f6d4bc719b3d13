package com.welvalor.qxb.activity

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.welvalor.qxb.activity.PaperJobsSupport.await
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.PaperJobsSupport.server
import com.welvalor.qxb.activity.PaperJobsSupport.signIn
import com.welvalor.qxb.activity.PaperJobsSupport.started
import com.welvalor.qxb.activity.PaperJobsSupport.startedForResult
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.WordActivityContainer
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.view.FunctionView10
import com.welvalor.qxb.view.FunctionView9
import com.welvalor.qxb.dialog.export3.Container as ExportContainer
import com.welvalor.qxb.dialog.export3.ExportDialog
import android.net.Uri
import android.view.View
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.util.zip.ZipFile
import javax.imageio.ImageIO

/** Jobs 14/15/16: photos converted to a Word document, stitched into one long picture, put together into one PDF; within the free uses. */
@RunWith(RobolectricTestRunner::class)
class ImageToolsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun photo(name: String) = File(context.cacheDir, "$name.jpg").apply {
        ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", this)
    }.path

    /** Pages as the camera screen hands them on: their colour and black-and-white pictures already made. */
    private fun pages(vararg names: String) = ArrayList(names.mapIndexed { i, name ->
        Paper2(id = i + 1L, index = i, sourcePath = photo("s$name"), colorPath = photo("c$name"), binaryPath = photo("b$name"))
    })

    private fun open(): WordActivity =
        Robolectric.buildActivity(WordActivity::class.java, Intent(context, WordActivity::class.java)).setup().get()

    @Test
    fun twoPhotosBecomeOneWordDocument() {
        val account = signIn("13800000051")
        val word = open()
        val screen = word.window.decorView.first<WordActivityContainer>()!!
        await { screen.sign.text.toString().takeIf { it == "免费体验3次" } }

        screen.cancel.performClick()
        val camera = await { startedForResult(word) }
        assertEquals(CameraActivity2::class.java.name, camera.intent.component?.className)
        assertEquals(1, account.freeUses["11"])
        shadowOf(word).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("picture", photo("w1") + "," + photo("w2")))

        val redress = await { startedForResult(word) }
        assertEquals(RedressActivity::class.java.name, redress.intent.component?.className)
        val pages = redress.intent.getParcelableArrayListExtra<Paper2>("papers")!!
        assertEquals(2, pages.size)
        shadowOf(word).receiveResult(redress.intent, Activity.RESULT_OK, Intent().putExtra("papers", pages))

        val detail = await { started(word) }
        assertEquals(DetailActivity2::class.java.name, detail.component?.className)
        val document = File(detail.getStringExtra("path")!!)
        assertTrue(document.name.endsWith(".docx"))
        ZipFile(document).use { zip ->
            val xml = zip.getInputStream(zip.getEntry("word/document.xml")).readBytes().toString(Charsets.UTF_8)
            assertEquals(2, Regex("<w:p>").findAll(xml).count())
        }
    }

    @Test
    fun withTheFreeUsesSpentConvertingOffersVip() {
        val account = signIn("13800000052")
        account.freeUses["11"] = server.data.get("freeUses").asInt
        val word = open()
        val screen = word.window.decorView.first<WordActivityContainer>()!!
        await { screen.sign.text.toString().takeIf { it == "免费体验0次" } }

        screen.cancel.performClick()
        await { word.supportFragmentManager.fragments.firstOrNull { it is PayDialog } }
        assertNull(startedForResult(word))
    }
}
