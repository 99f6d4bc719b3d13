package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapOn
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapRow
import androidx.lifecycle.ViewModelProvider
import com.welvalor.memorizewords.fragment.PlanToStudyFragment
import com.welvalor.memorizewords.model.QXActivityModel
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 19: the game modes of interest learning, on the words part's own screens: 计划 -> 开始 -> 回到首页 opens
 * the words main screen, whose 我的 -> 设置 -> 权限设置 lists the modes.
 */
@RunWith(RobolectricTestRunner::class)
class WordsMineInterestJobTest {

    @Test
    fun switchingToTheSimplestModeIsKeptAndShown() {
        val main = launchSignedIn("13926000601")
        main.tab("计划")
        val plan = main.supportFragmentManager.fragments.filterIsInstance<PlanToStudyFragment>().single().viewBinding.ic2
        await { plan.tvTitle.text.toString().takeIf { it == "三年级上册" } }
        await { plan.stvStart.takeIf { it.hasOnClickListeners() } }   // the day to study has loaded
        plan.stvStart.performClick()
        val day = main.follow<WordsListForPureNewStudyActivity>()
        day.findViewById<View>(com.welvalor.memorizewords.R.id.tv_go2_main).performClick()
        val words = day.follow<MainActivity>()

        words.window.decorView.tapOn("我的")
        words.window.decorView.tapRow("设置")
        val setting = words.follow<SettingActivity>()
        setting.window.decorView.tapRow("权限设置")
        val modes = setting.follow<QXActivity>()
        await { ViewModelProvider(modes)[QXActivityModel::class.java].user }   // the screen has loaded the user's switches
        assertFalse(modes.viewBinding.isvModeSimplest.isSelected)

        modes.viewBinding.isvModeSimplest.performClick()

        await { modes.viewBinding.isvModeSimplest.takeIf { it.isSelected } }
        assertFalse(modes.viewBinding.isvModeClassical.isSelected)
        assertEquals(3, (account("13926000601").settings["interest"] as Map<*, *>)["backdropType"])
    }
}
