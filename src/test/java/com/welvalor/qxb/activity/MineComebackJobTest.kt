/*
 * Tests the comeback-task dialog on the Mine tab. The first launch creates the account, its last
 * visit is then set 30 days back on the server, and a second launch shows the reward icon. The six
 * tasks load into a horizontal RecyclerView, and row scrolls it until a task's row is bound. The
 * share task's button opens TJQXBActivity, where sharing to WeChat brings ShareSuccessDialog, 2
 * study points and a selected button. A user launched with no earlier visit set sees no icon.
 */
package com.welvalor.qxb.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.RegressionTaskDialog
import com.welvalor.qxb.dialog.ShareSuccessDialog
import com.welvalor.qxb.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** A user back after a month: the comeback tasks listed (Mine tab), and sharing the app for study points. */
@RunWith(RobolectricTestRunner::class)
class MineComebackJobTest {

    /** The task's row, scrolled to as a user scrolls along the (horizontal) list until it shows. */
    private fun row(list: RecyclerView, task: String): View = await {
        (list.withText(task)?.parent as View?) ?: run { list.scrollBy(40, 0); null }
    }

    @Test
    fun theTasksAreListedAndSharingEarnsPoints() {
        val phone = "13921020002"
        // The first launch creates the account so that its userId exists for lastVisit; only the
        // second launch sees the comeback.
        launchSignedIn(phone)
        val account = server.accounts.all().first { it.phone == phone }
        server.comeback.lastVisit[account.userId] = LocalDate.now().minusDays(30)
        val main = launchSignedIn(phone)
        main.tab("我的")
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        await { mine.requireView().findViewById<View>(R.id.iv_regression_reward).takeIf { it.visibility == View.VISIBLE } }.tapWhereShown()

        val dialog = await { mine.childFragmentManager.fragments.filterIsInstance<RegressionTaskDialog>().firstOrNull()?.view }
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // The row lookups start only once the adapter holds all six tasks.
        await { list.adapter?.itemCount?.takeIf { it == 6 } }
        val share = row(list, "分享好友")
        share.findViewById<View>(R.id.btn).performClick()

        val tjqxb = main.follow<TJQXBActivity>()
        tjqxb.viewBinding.ivWechat.tapWhereShown()
        await { tjqxb.supportFragmentManager.fragments.filterIsInstance<ShareSuccessDialog>().firstOrNull() }
        assertEquals(2, account.studyPoint)
        // The row is looked up again rather than reused, because the list may have rebound its
        // views after the share.
        await { row(list, "分享好友").findViewById<TextView>(R.id.btn).takeIf { it.isSelected } }
    }

    @Test
    fun aUserWhoNeverLeftGetsNoComebackTasks() {
        val main = launchSignedIn("13921020011")
        main.tab("我的")
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The wait needs GONE, not only invisible, as proof that the icon was never offered.
        await { mine.requireView().findViewById<View>(R.id.iv_regression_reward).takeIf { it.visibility == View.GONE } }
    }
}
