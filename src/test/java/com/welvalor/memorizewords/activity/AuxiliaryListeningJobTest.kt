package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsJobsSupport.texts
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchPaid
import com.welvalor.qxb.AccountStandIn.row
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.fragment.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home tab's 辅助功能 dialog: 听学 and 听写 open on their books' words. */
@RunWith(RobolectricTestRunner::class)
class AuxiliaryListeningJobTest {

    /** Taps 辅助功能 on the home tab, once it has the user's book (听学 opens on it), then the dialog's tile [tile]. */
    private fun MainActivity.auxiliary(tile: String) {
        await { currentBook }
        supportFragmentManager.fragments.first { it is HomeFragment }.requireView().click("辅助功能")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.row(tile)
        dialog.click(tile)
    }

    @Test
    fun listeningOpensOnTheListeningBooksWords() {
        val main = launchPaid("13927000201")   // 听学 and 听写 are for members
        main.auxiliary("听学")
        val screen = main.follow<TX2Activity>().window.decorView
        await { screen.texts().takeIf { "listen" in it } }   // the first word of 听学词库's unit, with its meaning
        assertTrue(screen.texts().containsAll(listOf("听", "听学听学词库")))
    }

    @Test
    fun dictationOpensOnTheFirstUnitOfTheTrialBook() {
        val main = launchPaid("13927000202")   // no book switched to for dictation: the free trial book
        main.auxiliary("听写")
        val screen = main.follow<Listener2Write2Activity>().window.decorView
        await { screen.texts().takeIf { "1/4" in it } }   // the first of the unit's 4 words to write
        assertTrue("体验词库免费体验词库" in screen.texts())
    }
}
