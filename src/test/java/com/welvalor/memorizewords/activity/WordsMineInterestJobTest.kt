package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapOn
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapRow
import com.welvalor.memorizewords.activity.WordsJobsSupport.wordsMainScreen
import androidx.lifecycle.ViewModelProvider
import com.welvalor.memorizewords.model.QXActivityModel
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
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
        val words = wordsMainScreen("13926000601")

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
