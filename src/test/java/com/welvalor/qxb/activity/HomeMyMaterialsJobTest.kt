/*
 * Drives the My materials screens against the test server. Categories are added through the add
 * dialog and removed with a long press and its confirmation. A material posted straight to the
 * server's add endpoint shows in its folder with its label, and deleting it from the editing
 * screen leaves the empty message. openMyMaterials reaches the list through the Home tab's tools
 * box. fileAMaterialFromAPhoto signs in first so that its request carries the stored token. Each
 * test checks the views and, for categories, the server's stored list.
 */
package com.welvalor.qxb.activity

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.seen
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.container.EditActivity6Container
import com.welvalor.qxb.container.MaterialActivityContainer
import com.welvalor.qxb.container.MaterialDetailActivityContainer
import com.welvalor.qxb.mmkv.getToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.welvalor.qxb.dialog.AddDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.view.ContentView7
import com.welvalor.qxb.view.ItemContentView37
import com.welvalor.qxb.view.ItemMaterialView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** My materials (Home tab -> 我的素材): the categories listed, one added and deleted again. */
@RunWith(RobolectricTestRunner::class)
class HomeMyMaterialsJobTest {

    /** A finger held on [view] until the long-press time passes. */
    private fun longPress(view: View) {
        // The gesture is timed by the main looper, not by the wall clock: the finger goes down at
        // time 0 and lifts at 1000 ms, after the idle.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Idling for the timeout plus 100 ms lets the long-press callback queued by the down event
        // run before the finger lifts; with a 400 ms timeout this idles 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    private fun openMyMaterials(phone: String): MaterialActivity {
        val main = launchSignedIn(phone)
        // The "我的素材" entry is awaited after the tab click, because the tab's content only appears
        // once the click has been handled.
        main.window.decorView.first<ContentView7>()!!.toolsBox.tab4.performClick()
        await { main.window.decorView.withText("我的素材") }
        main.window.decorView.click("我的素材")
        // The type argument of follow is inferred from the return type, MaterialActivity.
        return main.follow()
    }

    /** A material the pupil filed from a photo (拍素材), "春天来了" in 作文素材: what the camera screen sends. */
    private fun fileAMaterialFromAPhoto(phone: String) {
        // Signing in stores the token that getToken reads for the Authorization header; the screen
        // it returns is not used.
        launchSignedIn(phone)
        val request = Request.Builder().url("${server.baseUrl}/recite/material-info/add/materialInfo").header("Authorization", getToken())
            .post("""{"materialId":"m1","themeId":"m2","remark":"春天来了","materialInfoImgDTO":[]}""".toRequestBody("application/json".toMediaType()))
        // The request is sent synchronously and its response closed unread, so the material exists
        // on the server before any screen loads it.
        OkHttpClient().newCall(request.build()).execute().close()
    }

    @Test
    fun aCategoryIsAddedListedAndDeleted() {
        val phone = "13921020008"
        val materials = openMyMaterials(phone)
        val screen = materials.window.decorView.first<MaterialActivityContainer>()!!
        await { screen.content.withText("作文素材") }

        screen.add.performClick()
        // The wait returns the dialog's view rather than the fragment, since the text box and the
        // button are looked up in that view.
        val add = await { materials.supportFragmentManager.fragments.filterIsInstance<AddDialog>().firstOrNull()?.view }
        add.editText()!!.setText("读书笔记")
        add.click("确定")
        await { screen.content.withText("读书笔记") }
        val account = server.accounts.all().first { it.phone == phone }
        // The server keeps categories per userId as JSON objects; after the add there must be
        // exactly one, whose materialName is "读书笔记".
        assertEquals(listOf("读书笔记"), server.myMaterials.categories[account.userId]!!.map { it.get("materialName").asString })

        // The long press goes to the ItemMaterialView row that holds the label, not to the label
        // itself.
        longPress(screen.content.withText("读书笔记")!!.parent as ItemMaterialView)
        val sure = await { materials.supportFragmentManager.fragments.filterIsInstance<HintDialog6>().firstOrNull()?.view }
        sure.click("确认")
        // The wait ends only when no view holds the label any more; only then is the server's list
        // for the user checked for emptiness.
        await { screen.content.takeIf { it.withText("读书笔记") == null } }
        assertTrue(server.myMaterials.categories[account.userId]!!.isEmpty())
    }

    @Test
    fun aFolderListsTheMaterialsFiledInItWithTheirLabels() {
        val phone = "13921020009"
        fileAMaterialFromAPhoto(phone)

        val materials = openMyMaterials(phone)
        val screen = materials.window.decorView.first<MaterialActivityContainer>()!!
        // The folder row is cast as nullable, so the wait keeps trying while "作文素材" is not yet
        // listed.
        tap(await { screen.content.withText("作文素材")?.parent as ItemMaterialView? })
        val folder = materials.follow<MaterialDetailActivity>().window.decorView.first<MaterialDetailActivityContainer>()!!
        await { folder.content.withText("春天来了") }
        // The posted request carried no label text, so "成长" comes from what the server returns for
        // the folder.
        await { folder.content.withText("成长") }
    }

    /** The material's circle opens the editing screen; with the last material deleted there, its empty message shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun deletingTheLastMaterialShowsTheEmptyMessage() {
        val phone = "13921020110"
        fileAMaterialFromAPhoto(phone)
        val materials = openMyMaterials(phone)
        tap(await { materials.window.decorView.first<MaterialActivityContainer>()!!.content.withText("作文素材")?.parent as ItemMaterialView? })
        val folder = materials.follow<MaterialDetailActivity>()
        val row = await { folder.window.decorView.first<MaterialDetailActivityContainer>()!!.content.withText("春天来了")?.parent as ItemContentView37? }
        row.selector.tapWhereShown()
        val edit = folder.follow<EditActivity6>()
        val screen = edit.window.decorView.first<EditActivity6Container>()!!
        await { screen.content.withText("春天来了") }
        screen.function.delete.tapWhereShown()
        await { edit.supportFragmentManager.fragments.filterIsInstance<HintDialog6>().firstOrNull()?.view }.click("确认删除")
        // isShown needs the view and all its ancestors to be visible, so the wait ends only when
        // the empty message is really on screen.
        await { screen.empty.des.takeIf { it.isShown } }
        assertTrue(screen.empty.des.seen())
    }
}
