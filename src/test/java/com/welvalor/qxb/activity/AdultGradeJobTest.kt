package com.welvalor.qxb.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.qxb.fragment.MineFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The adult grade: 我的 → personal page → 年级 → 自定义 asks a name, and the grade so named is saved as the user's. */
@RunWith(RobolectricTestRunner::class)
class AdultGradeJobTest {

    @Test
    fun aNamedAdultGradeIsAddedAndSaved() {
        val phone = "13919000301"
        val main = launchSignedIn(phone)
        main.tab("我的")
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().requireView()
        mine.findViewById<View>(R.id.userLayout).performClick()
        val info = main.follow<PersonalInfoActivity>()
        // Until the user's info has come the page asks to wait (请等待用户信息获取完成), and the user taps 年级 again
        await { info.window.decorView.click("年级"); shadowOf(info).peekNextStartedActivity() }
        val grades = info.follow<GradeActivity>()
        // The adult group is the last one: the user scrolls down to it, once the grades have come
        val list = grades.window.decorView.first<RecyclerView>()!!
        tap(await {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))   // a frame lays the list out where it scrolled
            grades.window.decorView.withText("自定义")
        })

        val dialog = await { grades.supportFragmentManager.fragments.filterIsInstance<InputDialog>().firstOrNull { it.view != null } }
        dialog.requireView().editText()!!.setText("会计师")
        dialog.requireView().click("保存")
        tap(await { grades.window.decorView.withText("会计师") })
        grades.window.decorView.click("保存")

        await { grades.takeIf { it.isFinishing } }
        val account = account(phone)
        val named = account.customGrades.single()
        assertEquals("会计师", named.get("gradeName").asString)
        assertEquals("5", named.get("educationId").asString)
        assertEquals(named.get("gradeId").asString, account.gradeId)
        assertEquals("会计师", account.gradeName)
    }
}
