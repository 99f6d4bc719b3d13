/*
 * Taps each of the five tab names in turn through tab, lets one second of wall time pass, and
 * asserts that the visible fragments are exactly that tab's page class. linkedMapOf keeps the
 * order, so 首页 is checked last, after the other tabs have been shown.
 */
package com.welvalor.qxb.layouts

import com.welvalor.memorizewords.fragment.BreakThroughFragment
import com.welvalor.memorizewords.fragment.DCBFragment
import com.welvalor.memorizewords.fragment.PlanToStudyFragment
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.fragment.HomeFragment
import com.welvalor.qxb.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's tab bar: each of the five tabs opens its page when tapped. */
@RunWith(RobolectricTestRunner::class)
class LayoutsMainTabsTest {

    @Test
    fun eachTabOpensItsPageFromTheTabBar() {
        val main = launchSignedIn("13920000001")
        val pages = linkedMapOf(
            "单词" to DCBFragment::class.java,
            "闯关" to BreakThroughFragment::class.java,
            "计划" to PlanToStudyFragment::class.java,
            "我的" to MineFragment::class.java,
            "首页" to HomeFragment::class.java,
        )
        // Iterates in insertion order, so each tab is tapped after the one before it.
        for ((word, page) in pages) {
            main.tab(word)
            // the page's requests come back before the next tab is tapped
            val settled = System.currentTimeMillis() + 1000
            // await is handed null until the deadline, so it waits out the whole second.
            await { true.takeIf { System.currentTimeMillis() > settled } }
            // The tab's word is the failure message; an exact one-item list means no other
            // fragment is visible.
            assertEquals(word, listOf(page), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        }
    }
}
