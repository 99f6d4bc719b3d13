package com.welvalor.memorizewords.activity

import android.os.Looper
import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The words part's main screen, opened from the new-study list's 回到首页, opens clean (no error toast). */
@RunWith(RobolectricTestRunner::class)
class WordsHomeScreenJobTest {

    @Test
    fun backToTheHomePageOpensTheWordsMainScreen() {
        val main = HomeBookSteps.homeWithTheExamBook("13924000301")
        main.findViewById<View>(com.welvalor.qxb.R.id.stv_start).performClick()
        val study = main.follow<NewStudyDetailActivity>()
        val toasts = ShadowToast.shownToastCount()
        // the user waits for the day's words, a page at a time, before tapping below them
        await { study.mAdapter.loadMoreModule.loadMoreStatus.takeIf { it == LoadMoreStatus.End } }
        study.findViewById<View>(com.welvalor.memorizewords.R.id.tv_go2_main).tapWhereShown()
        assertFalse(study.follow<MainActivity>().isFinishing)
        Thread.sleep(1000)   // the stand-in answers the screen's requests
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no toast, latest: " + ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount())
    }
}
