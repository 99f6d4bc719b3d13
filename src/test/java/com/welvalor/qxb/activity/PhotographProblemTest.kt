package com.welvalor.qxb.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.welvalor.qxb.BookServer.await
import com.welvalor.qxb.BookServer.click
import com.welvalor.qxb.BookServer.find
import com.welvalor.qxb.BookServer.signIn
import com.welvalor.qxb.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Photographing a wrong problem and saving it to the book (job 8), from the picture the camera hands over. */
@RunWith(RobolectricTestRunner::class)
class PhotographProblemTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** A photographed page: dark lines of "text" on white. */
    private fun picture(): File {
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val ink = Paint().apply { color = Color.BLACK; strokeWidth = 6f }
        for (y in 60..340 step 40) canvas.drawLine(40f, y.toFloat(), 560f, y.toFloat(), ink)
        return File(app.cacheDir, "problem.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
    }

    private fun started(activity: Activity): Intent = await { shadowOf(activity).nextStartedActivity }

}
