package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import org.robolectric.RuntimeEnvironment
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.activity.PaperJobsSupport.await
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.PaperJobsSupport.server
import com.welvalor.qxb.activity.PaperJobsSupport.signIn
import com.welvalor.qxb.activity.PaperJobsSupport.started
import com.welvalor.qxb.activity.PaperJobsSupport.startedForResult
import com.welvalor.qxb.camera.CameraJobsSupport.Gallery
import com.welvalor.qxb.camera.CameraJobsSupport.Lens
import com.welvalor.qxb.camera.CameraJobsSupport.correctPages
import com.welvalor.qxb.camera.CameraJobsSupport.handBack
import com.welvalor.qxb.camera.CameraJobsSupport.memberAtHome
import com.welvalor.qxb.camera.CameraJobsSupport.next
import com.welvalor.qxb.camera.CameraJobsSupport.pickInGallery
import com.welvalor.qxb.camera.CameraJobsSupport.picture
import com.welvalor.qxb.camera.CameraJobsSupport.tapText
import com.welvalor.qxb.container.WordActivityContainer
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.view.ContentView7
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.zip.ZipFile

/** Jobs 14/15/16: photos converted to a Word document, stitched into one long picture, put together into one PDF; within the free uses. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Lens::class])
class ImageToolsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun gallery() = Gallery.install()

    private fun open(): WordActivity =
        Robolectric.buildActivity(WordActivity::class.java, Intent(context, WordActivity::class.java)).setup().get()

    /** The paragraphs of the Word document that [word] made and opened next. */
    private fun paragraphs(word: WordActivity): Int {
        val detail = await { started(word) }
        assertEquals(DetailActivity2::class.java.name, detail.component?.className)
        val document = File(detail.getStringExtra("path")!!)
        assertTrue(document.name.endsWith(".docx"))
        return ZipFile(document).use { zip ->
            Regex("<w:p>").findAll(zip.getInputStream(zip.getEntry("word/document.xml")).readBytes().toString(Charsets.UTF_8)).count()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are read as they are: a file that isn't there gives none
    fun photosFromTheCameraAndTheAlbumBecomeWordDocumentsThroughTheCorrection() {
        // Robolectric's native graphics set their JNI class references up on the first decode, which first decodes
        // running at once (the correction screen reads its pages in parallel) crash: the first one runs alone.
        BitmapFactory.decodeFile(picture("转Word0", 40, 60).path)
        val (main, account) = memberAtHome("13800000051", paid = false)
        await { main.window.decorView.first<ContentView7>() }.toolsBox.tab2.performClick()
        main.window.decorView.tapText("转Word")
        val word = main.follow<WordActivity>()

        word.window.decorView.tapText("拍照上传")
        val camera = word.next<CameraActivity2>()
        ProcessCameraProvider.getInstance(camera).get() // the lens is ready (as it is by the time the user taps)
        shadowOf(Looper.getMainLooper()).idle() // and the screen has it
        for (page in 1..3) {
            Lens.view = picture("转Word$page", 400, 600)
            camera.cameraContainer.capture.performClick()
            await { camera.cameraContainer.paperCount.takeIf { it.text == "$page" } }
        }
        camera.window.decorView.tapText("已拍试卷")
        camera.handBack()
        word.correctPages().handBack()
        assertEquals(3, paragraphs(word))

        word.window.decorView.tapText("从相册上传")
        word.pickInGallery(picture("相册1", 400, 600), picture("相册2", 400, 600))
        word.correctPages().handBack()
        assertEquals(2, paragraphs(word))
        assertEquals(2, account.freeUses["11"])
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
