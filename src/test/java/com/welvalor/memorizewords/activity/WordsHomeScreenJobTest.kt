package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.qxb.AccountStandIn.follow
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The words part's main screen, opened from the new-study list's 回到首页. */
@RunWith(RobolectricTestRunner::class)
class WordsHomeScreenJobTest {

    @Test
    fun backToTheHomePageOpensTheWordsMainScreen() {
        val main = HomeBookSteps.homeWithTheExamBook("13924000301")
        main.findViewById<View>(com.welvalor.qxb.R.id.stv_start).performClick()
        val study = main.follow<NewStudyDetailActivity>()
        study.findViewById<View>(com.welvalor.memorizewords.R.id.tv_go2_main).performClick()
        assertFalse(study.follow<MainActivity>().isFinishing)
    }
}
