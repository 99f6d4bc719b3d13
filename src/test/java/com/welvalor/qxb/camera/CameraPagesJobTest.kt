/*
 * Runs each camera mode reached from the home screen under Robolectric, with CameraX capture
 * shadowed by CameraJobsSupport.Lens, so pressing the shutter copies a generated page picture into
 * the capture file. Each test signs in its own member and gets pages into the camera, either by
 * photographing or through the gallery picker. The pages are sent through correction, and the
 * mode's screen is then saved through its save dialog. The assertions read what the test server
 * stored for that account, or what the gallery provider received. Order matters: correction's
 * result must be handed back to the camera before follow can open the mode's screen.
 */
package com.welvalor.qxb.camera

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.turned
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.BookActivity
import com.welvalor.qxb.activity.CameraActivity
import com.welvalor.qxb.activity.EditActivity
import com.welvalor.qxb.activity.HomeworkActivity
import com.welvalor.qxb.activity.LookActivity
import com.welvalor.qxb.activity.MaterialActivity2
import com.welvalor.qxb.activity.NoteActivity
import com.welvalor.qxb.activity.PaperActivity
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.PreviewActivity
import com.welvalor.qxb.activity.PreviewActivity2
import com.welvalor.qxb.activity.TitleDetailActivity
import com.welvalor.qxb.camera.CameraJobsSupport.Gallery
import com.welvalor.qxb.camera.CameraJobsSupport.camera
import com.welvalor.qxb.camera.CameraJobsSupport.correctPages
import com.welvalor.qxb.camera.CameraJobsSupport.handBack
import com.welvalor.qxb.camera.CameraJobsSupport.memberAtHome
import com.welvalor.qxb.camera.CameraJobsSupport.photograph
import com.welvalor.qxb.camera.CameraJobsSupport.pickInGallery
import com.welvalor.qxb.camera.CameraJobsSupport.picture
import com.welvalor.qxb.camera.CameraJobsSupport.tapText
import com.welvalor.qxb.container.SaveDialog3Container
import com.welvalor.qxb.dialog.SpaceDialog
import com.welvalor.qxb.view.FunctionView2
import com.welvalor.stub.server.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import javax.imageio.ImageIO

/** The camera's modes from the home screen: photographed or picked pictures become the pages of their screen and are saved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraJobsSupport.Lens::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraPagesJobTest {

    /**
     * Runs before each test because Robolectric drops registered providers between tests. It also
     * empties the gallery's pictures and zeroes the picture selector's last-tap time, so a first
     * tap on this test's fresh clock is not dropped as a repeat.
     */
    @Before
    fun gallery() = Gallery.install()

    /** 已拍试卷: the pages go through correction and open on the mode's screen. */
    private inline fun <reified T : Activity> CameraActivity.pages(): T {
        // 已拍试卷 opens the correction screen. correctPages waits for each page's processing service
        // and saves, and handBack delivers the correction's result to the camera, which then
        // starts the mode's screen.
        window.decorView.tapText("已拍试卷")
        correctPages().handBack()
        val screen = follow<T>()
        // The counter reads 1/N, where N is the camera's page count, e.g. 1/2 after a book spread;
        // waiting on it means the pages are shown before any save.
        await { screen.window.decorView.withText("1/${papers.size}") }
        return screen
    }

    /** The save dialog shown on [screen], once drawn. */
    private inline fun <reified T : DialogFragment> saveDialog(screen: FragmentActivity): T =
        await { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null } }

    /** A member at the home screen opens the camera through [tool] and photographs [page]. */
    private fun photographed(phone: String, tool: String, page: File): Pair<CameraActivity, Account> {
        // memberAtHome grants the camera and picture permissions and makes the member paid, so the
        // shutter can be pressed without a prompt or an offer.
        val (main, account) = memberAtHome(phone)
        return main.camera(tool).apply { photograph(page) } to account
    }

    /** 保存, then 确定 in the save dialog, which saves and leaves for the next screen. */
    private inline fun <reified T : DialogFragment> saveThrough(screen: FragmentActivity) {
        // tapText idles the main looper for a second before each tap, so two taps in a row are not
        // dropped as one.
        screen.window.decorView.tapText("保存")
        saveDialog<T>(screen).requireView().tapText("确定")
        // A started next screen is taken as the sign that the save has finished.
        await { shadowOf(screen).nextStartedActivity }
    }

    /** The one paper the server holds for [account]: its kind (takeType) and its number of pages. */
    private fun assertSaved(account: Account, takeType: Int, pages: Int) {
        // single() fails on zero or several papers, so each test uses a fresh account and saves
        // exactly once.
        val saved = account.papers.values.single()
        assertEquals(takeType, saved.get("takeType").asInt)
        // paperPath lists the page files separated by commas, so the piece count is the page
        // count; for example, two paths joined by one comma give 2.
        assertEquals(pages, saved.get("paperPath").asString.split(',').size)
    }

    @Test
    fun aPhotographedPaperIsSavedUnderTheNameOffered() {
        // A 600×800 portrait picture, photographed through 拍试卷, gives one page.
        val (camera, account) = photographed("13923000101", "拍试卷", picture("试卷", 600, 800))
        val paper = camera.pages<PaperActivity>()
        paper.findViewById<FunctionView2>(R.id.function).save.performClick()
        val dialog = saveDialog<com.welvalor.qxb.dialog.SaveDialog3>(paper)
        // The offered name arrives asynchronously; await polls until it is not empty and keeps it
        // to compare with the stored paperName.
        val name = await { dialog.selectModel.paperName.ifEmpty { null } }
        dialog.requireView().tapText("确定")

        val next = await { shadowOf(paper).nextStartedActivity }
        // A saved paper leaves for PreviewActivity.
        assertEquals(PreviewActivity::class.java.name, next.component?.className)
        assertEquals(name, account.papers.values.single().get("paperName").asString)
        // A 拍试卷 paper is stored with takeType 0, with one path for its single page.
        assertSaved(account, takeType = 0, pages = 1)
    }

    /** 保存 -> the grade and subject line opens their picker, the phone turns: the save dialog closes with its picker, and 保存 -> 确定 still saves. */
    @Test
    fun theSaveDialogsPickerSurvivesTurningThePhone() {
        val (camera, account) = photographed("13923000108", "拍试卷", picture("试卷", 600, 800))
        val paper = camera.pages<PaperActivity>()
        paper.findViewById<FunctionView2>(R.id.function).save.performClick()
        val dialog = saveDialog<com.welvalor.qxb.dialog.SaveDialog3>(paper)
        // The grade line of the dialog's container opens a SelectDialog as a child fragment of the
        // save dialog.
        dialog.requireView().first<SaveDialog3Container>()!!.grade.performClick()
        await { dialog.childFragmentManager.fragments.filterIsInstance<com.welvalor.qxb.dialog.SelectDialog>().firstOrNull { it.view != null } }

        // turned gives the paper screen as it is after the phone turns; the test then waits until
        // that screen holds no SaveDialog3.
        val turned = paper.turned()
        await { turned.takeIf { it.supportFragmentManager.fragments.none { f -> f is com.welvalor.qxb.dialog.SaveDialog3 } } }
        // The save dialog is opened anew on the turned screen, and 确定 in it must still store the
        // paper.
        turned.findViewById<FunctionView2>(R.id.function).save.performClick()
        saveDialog<com.welvalor.qxb.dialog.SaveDialog3>(turned).requireView().tapText("确定")
        await { shadowOf(turned).nextStartedActivity }
        assertSaved(account, takeType = 0, pages = 1)
    }

    @Test
    fun twoNotesPickedFromTheAlbumAreSavedAsTwoPages() {
        val (main, account) = memberAtHome("13923000102")
        val camera = main.camera("拍笔记")
        // 相册导入 opens the picture selector, which next finds as the screen the camera started last.
        camera.window.decorView.tapText("相册导入")
        // Both pictures are put in the gallery, ticked in the selector's grid and confirmed in one
        // step.
        camera.pickInGallery(picture("笔记1", 600, 800), picture("笔记2", 600, 800))
        // correctPages keeps waiting until services have run for both pages before it saves.
        camera.correctPages().handBack()

        val note = camera.follow<NoteActivity>()
        await { note.window.decorView.withText("1/2") }
        // Notes save through SaveDialog4 and are stored with takeType 1, with one path per picked
        // picture.
        saveThrough<com.welvalor.qxb.dialog.SaveDialog4>(note)
        assertSaved(account, takeType = 1, pages = 2)
    }

    @Test
    fun aPhotographedMaterialIsSavedAsAMaterialEntry() {
        val (camera, account) = photographed("13923000103", "拍素材", picture("素材", 600, 800))
        val material = camera.pages<MaterialActivity2>()
        material.window.decorView.tapText("保存")
        saveDialog<com.welvalor.qxb.dialog.SaveDialog5>(material).requireView().tapText("确定")

        // A saved material leaves for PreviewActivity2 rather than PreviewActivity.
        val next = await { shadowOf(material).nextStartedActivity }
        assertEquals(PreviewActivity2::class.java.name, next.component?.className)
        // Materials are kept in the server's material store under the user's id, not among the
        // account's papers.
        val saved = server.myMaterials.infos[account.userId]!!.values.single()
        // The preview is told which entry to show through the id extra, which must match the
        // stored entry.
        assertEquals(saved.get("id").asString, next.getStringExtra("id"))
        // One photographed page gives one image in imgs.
        assertEquals(1, saved.getAsJsonArray("imgs").size())
    }

    @Test
    fun aPhotographedBookSpreadBecomesTwoPagesOfABook() {
        // An 800×600 landscape picture is taken as an open book, so the shot alone yields two
        // pages.
        val (camera, account) = photographed("13923000104", "拍书籍", picture("书籍", 800, 600))
        assertEquals(2, camera.papers.size) // the left and the right page

        saveThrough<com.welvalor.qxb.dialog.SaveDialog>(camera.pages<BookActivity>())
        // Books are stored with takeType 2, with two paths.
        assertSaved(account, takeType = 2, pages = 2)
    }

    @Test
    fun photographedHomeworkIsSavedToTheAlbum() {
        val (main, _) = memberAtHome("13923000105")
        val camera = main.camera("拍试卷")
        // 作业 switches the 拍试卷 camera to homework before the shot.
        camera.window.decorView.tapText("作业")
        camera.photograph(picture("作业", 600, 800))

        val homework = camera.pages<HomeworkActivity>()
        homework.window.decorView.tapText("保存")

        // Homework is not sent to the server: saving inserts a picture through the media store,
        // which Gallery.insert adds to its list, and a fragment then shows 作业已保存到相册.
        await { homework.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.withText("作业已保存到相册") } }
        // single() proves exactly one picture was inserted, and ImageIO.read returns null unless
        // the written bytes decode as an image.
        assertNotNull(ImageIO.read(Gallery.pictures.single()))
    }

    /** 拍错题: the photographed problem, cropped and marked, opens for its labels with the first mastery (不懂) chosen. */
    @Test
    fun aPhotographedWrongProblemStartsOnTheFirstMastery() {
        val (main, _) = memberAtHome("13923000107")
        val camera = main.camera("拍错题")
        // one shot: the camera goes straight on to cropping
        CameraJobsSupport.Lens.view = picture("错题", 600, 800)
        // The shutter is pressed directly because photograph waits for 已拍试卷, which this mode never
        // shows.
        camera.findViewById<View>(R.id.iv_capture).performClick()
        val look = camera.follow<LookActivity>()
        // sure on the look screen leads to EditActivity.
        look.findViewById<View>(R.id.sure).performClick()
        val edit = look.follow<EditActivity>()
        val sure = edit.findViewById<View>(R.id.sure)
        // The edit screen's sure only gets its listener once the screen is ready, so a click
        // before that would do nothing.
        await { sure.takeIf { it.hasOnClickListeners() } }
        sure.performClick()
        val problem = edit.follow<TitleDetailActivity>()
        // Waiting on 略懂 means the mastery row is laid out; the chosen mastery is drawn in white
        // text, so 不懂 must be white and 略懂 must not.
        val mastery = await { problem.window.decorView.withText("略懂") }
        val first = problem.window.decorView.withText("不懂")!!
        assertEquals(Color.WHITE, first.currentTextColor)
        assertNotEquals(Color.WHITE, mastery.currentTextColor)
    }

    @Test
    fun aNonMemberIsOfferedMembershipInsteadOfTheCamera() {
        // paid = false leaves vipDays unset, so the account is not a member.
        val (main, _) = memberAtHome("13923000106", paid = false)
        main.window.decorView.tapText("拍试卷")

        // The offer is a SpaceDialog on the home screen, and no camera screen is started.
        await { main.supportFragmentManager.fragments.firstOrNull { it is SpaceDialog } }
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
