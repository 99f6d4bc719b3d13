package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.activity.HomeBookSteps.backHere
import com.welvalor.memorizewords.activity.WordsJobsSupport.pickTheExamBook
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: 首页 -> 切换教材: the book chosen on the picker becomes the home tab's book. */
@RunWith(RobolectricTestRunner::class)
class ChooseTextbookTest {

    @Test
    fun theChosenBookBecomesTheHomeTabsBook() {
        val main = launchSignedIn("13926000701")
        main.tab("首页")
        main.findViewById<View>(R.id.tv_switch_book).tapWhereShown()
        val select = main.follow<TeachingMaterialUnitListActivity>().follow<SelectTeachingMaterialActivity>()
        pickTheExamBook(select)
        assertTrue(select.isFinishing)

        // the picker closes: the home tab comes back to the front
        main.backHere()
        await { main.findViewById<TextView>(R.id.stv_title).text.toString().takeIf { it == "中考核心词汇" } }
    }
}
