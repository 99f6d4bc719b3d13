/*
 * Exercises the study-materials flow against the test server. launch creates a user with the given
 * study points and a last visit 30 days back. practice reaches PracticeActivity through the
 * comeback-task dialog on the Mine tab, and pastPapers opens the past-papers list and waits for it
 * to load. The tests buy a paper whose download costs 5 points, fail to buy with 4 points, and
 * narrow the list by area and grade until it is empty. Each checks the server's point balance, the
 * document mask's visibility or the empty message.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.seen
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.SeventhGrader.launch
import com.welvalor.qxb.activity.SeventhGrader.shownTexts
import com.welvalor.qxb.container.HistoryActivityContainer
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.RegressionTaskDialog
import com.welvalor.qxb.fragment.MineFragment
import com.welvalor.stub.server.Account
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Study materials: past papers listed from the server and bought with study points, which the server deducts. */
@RunWith(RobolectricTestRunner::class)
class MaterialsJobTest {

    /** The user was last here a month ago, so this start brings the comeback tasks. */
    private fun Account.awayAMonth() {
        // The date is stored in the server's comeback data under the userId, so this runs only on
        // an account that already exists, as inside launch's setup block.
        server.comeback.lastVisit[userId] = LocalDate.now().minusDays(30)
    }

    /** From the Mine tab's comeback tasks, the study-materials task's button (下载资料): the practice screen. */
    private fun practice(main: MainActivity): PracticeActivity {
        main.tab("我的")
        // The wait needs a width above zero as well as isShown, since a view that has not been
        // laid out yet has no area to tap.
        await { main.findViewById<View>(R.id.iv_regression_reward).takeIf { it.isShown && it.width > 0 } }.tapWhereShown()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val dialog = await { mine.childFragmentManager.fragments.filterIsInstance<RegressionTaskDialog>().firstOrNull { it.view != null } }
        // The list is used only once its adapter holds more than 3 tasks, that is, once it has
        // been filled.
        val tasks = await { dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view).takeIf { (it.adapter?.itemCount ?: 0) > 3 } }
        // Scrolled as a user scrolls along the list to the study-materials task
        val row = await { (tasks.withText("下载资料")?.parent as View?) ?: run { tasks.scrollBy(40, 0); null } }
        tap(row.findViewById(R.id.btn))
        return main.follow()
    }

    /** The practice screen's past papers (名师精选), the list the server gives. */
    private fun pastPapers(practice: PracticeActivity): HistoryActivity {
        tap(practice.findViewById(R.id.history))
        val history = practice.follow<HistoryActivity>()
        // "八年级数学期末真题（北京）" is the last of the server's three papers, so seeing it means the list
        // has loaded.
        await { history.window.decorView.shownTexts().takeIf { "八年级数学期末真题（北京）" in it } }
        return history
    }

    @Test
    fun aPastPaperIsBoughtWithStudyPoints() {
        // launch's block sets the points and the last visit on the server's account before any
        // screen loads.
        val main = launch("13921000005") { studyPoint = 8; awayAMonth() } // points the user has bought
        val history = pastPapers(practice(main))
        // The order is the server's: three papers over two grades and two areas, which the other
        // tests narrow.
        assertEquals(listOf("七年级数学期末真题（北京）", "七年级英语期中真题（上海）", "八年级数学期末真题（北京）"),
            history.model.content.map { it.des })

        history.window.decorView.click("七年级数学期末真题（北京）")
        val document = history.follow<DocumentDetailActivity>()
        // The mask is checked only once the preview path is set and the balance "8" shows.
        await { document.model.downloadFilePath.value?.takeIf { "8" in document.window.decorView.shownTexts() } } // the preview, masked
        assertEquals(View.VISIBLE, document.viewBinding.maskView.visibility)
        document.window.decorView.click("下载")
        val hint = await { document.supportFragmentManager.fragments.filterIsInstance<HintDialog>().firstOrNull { it.view != null } }
        // The hint quotes the price that the confirm then spends: 8 − 5 leaves the 3 checked
        // below.
        assertTrue("打印此试卷需要5巧学点" in hint.requireView().shownTexts())
        hint.requireView().click("确定")

        // Bought: 5 points deducted on the server, the document unmasked
        val account = server.accounts.all().first { it.phone == "13921000005" }
        await { document.window.decorView.shownTexts().takeIf { "3" in it } }
        assertEquals(3, account.studyPoint)
        assertEquals(View.INVISIBLE, document.viewBinding.maskView.visibility)

        // Opened again (after the share sheet of the download, where the system shows one), it is the user's: no mask
        shadowOf(document).peekNextStartedActivity()?.takeIf { it.action == Intent.ACTION_CHOOSER }?.let { shadowOf(document).nextStartedActivity }
        document.onBackPressed()
        history.window.decorView.click("七年级数学期末真题（北京）")
        val again = history.follow<DocumentDetailActivity>()
        await { again.model.downloadFilePath.value }
        // again is a new activity, so its hidden mask comes from what it loads, not from the first
        // screen's state.
        assertEquals(View.INVISIBLE, again.viewBinding.maskView.visibility)
    }

    @Test
    fun withTooFewPointsNothingIsBoughtAndTheGradeFilterNarrowsTheList() {
        // 4 points is one short of the 5-point price.
        val main = launch("13921000006") { studyPoint = 4; awayAMonth() }
        val history = pastPapers(practice(main))
        await { history.model.grade.takeIf { it.isNotEmpty() } }   // the button answers once the grades have come
        history.window.decorView.click("全部年级")
        // The grade choices open in a PopupWindow, which is read through the application shadow as
        // the latest one.
        val grades = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        await { grades.shownTexts().takeIf { "八年级" in it } }
        grades.click("八年级")
        // Of the three papers, only the single eighth-grade one is left.
        await { history.model.content.takeIf { list -> list.map { it.des } == listOf("八年级数学期末真题（北京）") } }

        history.window.decorView.click("八年级数学期末真题（北京）")
        val document = history.follow<DocumentDetailActivity>()
        await { document.model.downloadFilePath.value?.takeIf { "4" in document.window.decorView.shownTexts() } }
        document.window.decorView.click("打印")
        val hint = await { document.supportFragmentManager.fragments.filterIsInstance<HintDialog>().firstOrNull { it.view != null } }
        hint.requireView().click("确定")
        // After the refusal toast, the balance must still be 4 and the mask still visible.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "购买失败" } }
        assertEquals(4, server.accounts.all().first { it.phone == "13921000006" }.studyPoint)
        assertEquals(View.VISIBLE, document.viewBinding.maskView.visibility)
    }

    /** Past papers narrowed to a place and a grade that have none: the empty message shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pastPapersNarrowedToNoneShowTheEmptyMessage() {
        val history = pastPapers(practice(launch("13921000107") { awayAMonth() }))
        // This is a function and not a value, so each call reads the latest popup; the area and
        // grade choices open different windows.
        val popup = { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }
        await { history.model.area.takeIf { it.isNotEmpty() } }
        history.window.decorView.click("所在地区")
        await { popup().takeIf { "上海" in it.shownTexts() } }.click("上海")
        // 上海 alone leaves one seventh-grade paper, so adding 八年级 leaves none.
        await { history.model.content.takeIf { list -> list.map { it.des } == listOf("七年级英语期中真题（上海）") } }
        await { history.model.grade.takeIf { it.isNotEmpty() } }
        history.window.decorView.click("全部年级")
        await { popup().takeIf { "八年级" in it.shownTexts() } }.click("八年级")
        val empty = history.window.decorView.first<HistoryActivityContainer>()!!.empty.des
        await { empty.takeIf { it.isShown } }
        assertTrue(empty.seen())
    }
}
