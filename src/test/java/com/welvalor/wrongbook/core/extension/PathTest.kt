/*
 * Checks, under Robolectric with a plain Application, the path and view extension functions of the
 * core extension package. The path helpers build new file names inside the app's external type
 * directories, with a fresh name on each call. blockQuickClicks lets a first call through and
 * stops one made right after it. select flips a view's selected state, and setParams sets the
 * layout fields it is given and resets the ones left out.
 */
package com.welvalor.wrongbook.core.extension

import android.app.Application
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PathTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun newFilesAreNamedInTheirTypeDirectory() {
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path
        val picture = app.getPicturesPath()
        // A picture path sits directly in the external Pictures directory, not in a subfolder.
        assertEquals(pictures, File(picture).parent)
        assertTrue(picture.endsWith(".jpg"))
        assertTrue(app.getDocumentsPath(".pdf").endsWith(".pdf"))
        // With no extension given, the downloads name has no dot at all.
        assertFalse(File(app.getDownloadsPath()).name.contains("."))
        // Two calls in a row give different names.
        assertTrue(app.getPicturesPath() != app.getPicturesPath())
    }

    @Test
    fun downloadsDirectoryTakesAChild() {
        val downloads = app.getDownloadsDirectory()
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path, downloads)
        // A child is joined with the platform separator, so "apk" becomes the downloads directory,
        // then the separator, then apk.
        assertEquals(downloads + File.separator + "apk", app.getDownloadsDirectory("apk"))
    }

    @Test
    fun quickSecondClickIsBlocked() {
        // The 700 ms wait keeps a call made by an earlier test from blocking the first call here,
        // so the test expects the blocking window to be shorter than that.
        Thread.sleep(700)
        // false lets the click through, and true right after it means the second click is blocked.
        assertFalse(blockQuickClicks())
        assertTrue(blockQuickClicks())
    }

    @Test
    fun selectTogglesAndSetParamsResetsWhatIsLeftOut() {
        val view = View(app)
        // On a fresh view, the first call returns true and the second false, so each call flips
        // the state and returns the new one.
        assertTrue(view.select())
        assertFalse(view.select())
        val params = ViewGroup.MarginLayoutParams(5, 5).apply { topMargin = 3 }
        // Only width and leftMargin are passed. height drops from 5 to 0 and topMargin from 3 to
        // 0, and leftMargin 2 also shows up as marginStart.
        params.setParams(width = 10, leftMargin = 2)
        assertEquals(10, params.width)
        assertEquals(0, params.height)
        assertEquals(2, params.marginStart)
        assertEquals(0, params.topMargin)
    }
}
