/*
 * Starts the note screen directly with two prepared pages, as the camera path hands them over, and
 * saves them as a note under a typed name. The save dialog shows subject and grade from the stored
 * choices, and its name field opens a nested input dialog. Confirming uploads the pages. The test
 * then checks the paper stored on the server account, and that the screen moved on to the preview
 * with that paper's id and finished.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.welvalor.qxb.activity.PaperJobsSupport.await
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.PaperJobsSupport.signIn
import com.welvalor.qxb.activity.PaperJobsSupport.started
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.container.NoteActivityContainer
import com.welvalor.qxb.container.InputDialog3Container
import com.welvalor.qxb.container.SaveDialog4Container
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.dialog.SaveDialog4
import com.welvalor.qxb.mmkv.setUserSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Jobs 9/10: pages photographed (here: picture files, as the album path hands them over) are saved as a note. */
@RunWith(RobolectricTestRunner::class)
class PhotoPaperTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** A page as the camera screen hands it on: its colour and black-and-white pictures already made. */
    private fun page(index: Int): Paper2 {
        // Writes a blank 40x60 JPEG to the cache, named by kind and index; for example, color1.jpg
        // for page 1. Its width of 40 is what paperWidth reports for each page.
        fun picture(name: String) = File(context.cacheDir, "$name$index.jpg").apply {
            ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", this)
        }.path
        // Ids start at 1 while indexes start at 0.
        return Paper2(id = index + 1L, index = index, sourcePath = picture("source"), colorPath = picture("color"), binaryPath = picture("binary"))
    }

    @Test
    fun photographedNotePagesAreUploadedAndSavedUnderTheNameChosen() {
        val account = signIn("13800000041")
        // Math is stored as the selected subject and 七年级 comes from signIn; together they fill the
        // dialog's 数学/七年级.
        setUserSubject(Subject(mutableListOf(Content("1002", des = "数学", isSelected = true))))
        val note = Robolectric.buildActivity(
            NoteActivity::class.java,
            Intent(context, NoteActivity::class.java).putExtra("papers", arrayListOf(page(0), page(1))).putExtra("camera", true)
        ).setup().get()
        val screen = note.window.decorView.first<NoteActivityContainer>()!!
        // Two pages passed in give 1/2, the first of two.
        assertEquals("1/2", screen.count.text.toString())

        screen.save.performClick()
        val dialog = await { note.supportFragmentManager.fragments.filterIsInstance<SaveDialog4>().firstOrNull { it.view != null } }
        val form = dialog.requireView().first<SaveDialog4Container>()!!
        assertEquals("数学/七年级", form.grade.text.toString())
        form.name.performClick()
        // The rename dialog lives in the save dialog's child fragment manager, not the activity's.
        val rename = await { dialog.childFragmentManager.fragments.filterIsInstance<InputDialog3>().firstOrNull { it.view != null } }
        rename.requireView().first<InputDialog3Container>()!!.apply {
            text.setText("第一单元笔记")
            sure.performClick()
        }
        assertEquals("第一单元笔记", form.name.text.toString())
        form.sure.performClick()

        // started takes the next started intent off Robolectric's list. Awaiting it lets the
        // server's answers, which come on other threads, arrive before the stored paper is read.
        val next = await { started(note) }
        assertEquals(PreviewActivity::class.java.name, next.component?.className)
        val saved = account.papers.values.single()
        assertEquals("第一单元笔记", saved.get("paperName").asString)
        // The note is saved with takeType 1, the kind that MyPapersTest's paper counts leave out.
        assertEquals(1, saved.get("takeType").asInt)
        assertEquals("201", saved.get("gradeId").asString)
        assertEquals("1002", saved.get("subjectId").asString)
        // Two pages give two comma-separated paths and widths of 40,40.
        assertEquals(2, saved.get("paperPath").asString.split(',').size)
        assertEquals("40,40", saved.get("paperWidth").asString)
        assertEquals(saved.get("id").asString, next.getStringExtra("paperId"))
        assertTrue(note.isFinishing)
    }
}
