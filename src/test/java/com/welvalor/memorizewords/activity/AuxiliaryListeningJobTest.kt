package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.resultOf
import com.welvalor.memorizewords.activity.WordsJobsSupport.texts
import com.welvalor.memorizewords.activity.WordsJobsSupport.waitOnScreen
import com.welvalor.memorizewords.adapter.SelectTeachingMaterialFragmentAdapter
import com.welvalor.memorizewords.dialog.BreakThroughResultDialog
import com.welvalor.memorizewords.fragment.SelectTeachingMaterialFragment
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchPaid
import com.welvalor.qxb.AccountStandIn.row
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun aWholeBookDictationFilesAMissUnderItsWordsUnitAndTheScoreUnderNoUnit() {
        val phone = "15970615001"
        val main = launchPaid(phone)
        main.auxiliary("听写")
        val screen = main.follow<Listener2Write2Activity>()
        val total = screen.findViewById<TextView>(R.id.tv_num_total)
        await { total.text.toString().takeIf { it == "1/4" } }   // the trial book
        // 换书: 三年级上册, three units of 4 words, from the grade books' one version
        screen.findViewById<View>(R.id.iv_change_book).performClick()
        val asked = shadowOf(screen).peekNextStartedActivity()
        val select = screen.follow<SelectTeachingMaterialActivity>()
        val books = await {
            select.supportFragmentManager.fragments.filterIsInstance<SelectTeachingMaterialFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view2) }
                .firstOrNull { list -> (list.adapter as SelectTeachingMaterialFragmentAdapter).data.any { it.bookId == "11" } }
        }
        val book = (books.adapter as SelectTeachingMaterialFragmentAdapter).data.indexOfFirst { it.bookId == "11" }
        await { books.findViewHolderForAdapterPosition(book) }.itemView.performClick()
        screen.resultOf(select, asked)
        await { total.text.toString().takeIf { it == "1/12" } }   // 全书单词: Unit 1's hello first

        screen.findViewById<View>(R.id.tv_next).performClick()   // hello missed
        await { account(phone).wordErrors["110101"] }
        assertEquals("1101", account(phone).wordErrors["110101"]!!.get("unitId").asString)

        // The other 11 missed as well (each result closes itself after 3 s): the book's score is no unit's.
        for (n in 2..12) {
            waitOnScreen(3000)
            await { total.text.toString().takeIf { it == "$n/12" } }
            screen.findViewById<View>(R.id.tv_next).performClick()
        }
        waitOnScreen(3000)
        await { ShadowDialog.getLatestDialog() as? BreakThroughResultDialog }
        assertNull(account(phone).unitScores["1103"])
    }
}
