package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.texts
import com.welvalor.memorizewords.fragment.PlanToStudyFragment
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.welvalor.qxb.AccountStandIn.tapWhereShown

/** The plan tab (计划): the plan of the user's book, a daily amount set on it, and the day's words. */
@RunWith(RobolectricTestRunner::class)
class WordsPlanTabJobTest {

    @Test
    fun thePlanIsShownSetAndItsDayStudied() {
        val main = AccountStandIn.launchSignedIn("13922100031")
        main.tab("计划")
        val plan = main.supportFragmentManager.fragments.filterIsInstance<PlanToStudyFragment>().single().viewBinding.ic2
        await { plan.tvTitle.text.toString().takeIf { it == "三年级上册" } }
        assertEquals("未学：12", plan.tvLjxcCount2.text.toString())
        assertEquals("12词", plan.tvSyts.text.toString())
        await { plan.tvNeedNewLearning.text.toString().takeIf { it == "0" } }   // no daily amount yet (the day loads after the title)

        plan.tvEditPlane.tapWhereShown()
        val popup = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.szsj) != null } }.window!!.decorView   // the plan popup, by its picker (the unbought book's buy prompt, with a 确定 too, may show after it)
        popup.findViewById<TextView>(R.id.stv_sure).performClick()   // the amount the picker offers first: 5 a day
        await { plan.tvNeedNewLearning.text.toString().takeIf { it == "5" } }
        await { plan.rvStudyPaln.adapter!!.itemCount.takeIf { it == 3 } }   // 12 words in days of 5

        plan.stvStart.tapWhereShown()
        val day = main.follow<WordsListForPureNewStudyActivity>()
        await { day.window.decorView.texts().takeIf { "hello" in it } }
        assertTrue(day.window.decorView.texts().containsAll(listOf("你好", "hi", "共5词", "0/5")))   // the day's 5 words, none learnt yet
    }
}
