/*
 * Checks that ImportActivity refuses a picked file that is neither a PDF nor a picture. pick signs
 * in and taps "来自手机". It then takes the ACTION_GET_CONTENT intent the screen started for a result
 * and answers it with a FileProvider content URI for the given file. The test expects the refusal
 * toast and no further screen.
 */
package com.welvalor.qxb.activity

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import com.welvalor.qxb.activity.PaperJobsSupport.await
import com.welvalor.qxb.activity.PaperJobsSupport.click
import com.welvalor.qxb.activity.PaperJobsSupport.find
import com.welvalor.qxb.activity.PaperJobsSupport.signIn
import com.welvalor.qxb.activity.PaperJobsSupport.started
import com.welvalor.qxb.activity.PaperJobsSupport.startedForResult
import com.welvalor.qxb.bean.Paper2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Job 17: import a file picked on the phone as the pages of a paper. */
@RunWith(RobolectricTestRunner::class)
class ImportTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun pick(file: File): ImportActivity {
        signIn("13800000061")
        val import = Robolectric.buildActivity(ImportActivity::class.java, Intent(context, ImportActivity::class.java)).setup().get()
        val root = import.window.decorView
        await { root.find("来自手机") }
        root.click("来自手机")
        val picker = startedForResult(import)!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // getUriForFile throws IllegalArgumentException if the authority or the file's directory
        // is not set up for that provider.
        val uri = FileProvider.getUriForFile(context, "com.welvalor.qxb.PaperFileProvider", file)
        // receiveResult hands RESULT_OK and the URI to the activity as if the picker had returned
        // them.
        shadowOf(import).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        return import
    }

    @Test
    fun aFileThatIsNeitherPdfNorPictureIsRefused() {
        val import = pick(File(context.cacheDir, "notes.txt").apply { writeText("不是试卷") })

        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "暂时仅支持PDF和图片文件导入试卷" } }
        assertEquals(null, started(import))
    }
}
