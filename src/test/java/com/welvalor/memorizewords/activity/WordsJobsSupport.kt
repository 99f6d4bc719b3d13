package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.SelectTeachingMaterialFragmentAdapter
import com.welvalor.memorizewords.fragment.PlanToStudyFragment
import com.welvalor.memorizewords.fragment.SelectTeachingMaterialFragment
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.row
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.fragment.HomeFragment
import com.welvalor.qxb.fragment.MineFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.welvalor.stub.server.Account
import java.time.Duration
import org.junit.Assert.assertTrue

/** The steps the words jobs' tests share, from the main screen a signed-in user starts on. */
object WordsJobsSupport {

    fun View.texts(): List<String> = when {
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Opens the main screen's 我的 tab: its page. */
    fun MainActivity.mine(): View {
        tab("我的")
        return supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /** Opens the main screen's 我的 tab and taps its row [name]: the screen that row opens. */
    fun <T : Activity> MainActivity.fromMine(name: String): T {
        val mine = mine()
        mine.row(name)
        mine.click(name)
        return follow()
    }

    /** Signs [phone] in and opens the words part's own main screen: 计划 -> 开始 -> 回到首页. */
    fun wordsMainScreen(phone: String): com.welvalor.memorizewords.activity.MainActivity {
        val main = AccountStandIn.launchSignedIn(phone)
        main.tab("计划")
        val plan = main.supportFragmentManager.fragments.filterIsInstance<PlanToStudyFragment>().single().viewBinding.ic2
        await { plan.tvTitle.text.toString().takeIf { it == "三年级上册" } }
        await { plan.stvStart.takeIf { it.hasOnClickListeners() } }   // the day to study has loaded
        plan.stvStart.tapWhereShown()
        val day = main.follow<WordsListForPureNewStudyActivity>()
        day.findViewById<View>(R.id.tv_go2_main).tapWhereShown()
        return day.follow()
    }

    /** The text views under this view that show [text]. */
    fun View.showing(text: String): List<TextView> = when {
        this is TextView && this.text.toString() == text -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).showing(text) }
        else -> emptyList()
    }

    /** The row of a list under this view that shows [text], once the list has laid it out. */
    fun View.rowShowing(text: String): View {
        fun rowOf(view: View): View? = if (view.parent is RecyclerView) view else (view.parent as? View)?.let { rowOf(it) }
        return await { showing(text).firstNotNullOfOrNull { label -> rowOf(label)?.takeIf { it.height > 0 } } }
    }

    /** Taps the row of a list under this view that shows [text]. */
    fun View.tapRow(text: String) = assertTrue(rowShowing(text).performClick())

    /** A finger's tap on the screen where [text] shows (scrolled into sight first): the view under that spot takes it, as on a phone. */
    fun View.tapOn(text: String) {
        await { showing(text).firstOrNull { it.isShown && it.width > 0 } }.tapWhereShown()
    }

    /** The user waits [millis] on the screen: the main looper's clock moves on and runs what falls due. */
    fun waitOnScreen(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** [done], started by this activity for a result, has closed: its result comes back here, as the system hands it. */
    fun Activity.resultOf(done: Activity, started: Intent) {
        assertTrue(done.isFinishing)
        shadowOf(this).receiveResult(started, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    /** Taps the home tab's entry [entry] (辅助功能, 提升福利) and returns the dialog it shows. */
    fun MainActivity.homeDialog(entry: String): View {
        tab("首页")
        supportFragmentManager.fragments.first { it is HomeFragment }.requireView().click(entry)
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** On the book picker, opens the exam-words tab (no membership needed) and taps its one book. */
    fun pickTheExamBook(select: SelectTeachingMaterialActivity) {
        val pager = select.findViewById<ViewPager>(R.id.view_pager)
        await { pager.adapter?.takeIf { it.count == 2 } }
        pager.currentItem = 1
        val books = await {
            select.supportFragmentManager.fragments.filterIsInstance<SelectTeachingMaterialFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view2) }
                .firstOrNull { (it.adapter as SelectTeachingMaterialFragmentAdapter).data.singleOrNull()?.bookId == "21" }
        }
        await { books.findViewHolderForAdapterPosition(0) }.itemView.performClick()
    }
}
