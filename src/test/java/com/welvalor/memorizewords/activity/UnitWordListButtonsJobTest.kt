/*
 * Drives the exam book's unit word list through Robolectric. Each test opens the list with
 * HomeBookSteps, taps a control and follows the activity it starts. It then polls with await until
 * the screen, or the account record found by phone in server.accounts, shows the tap's effect.
 * Each test uses its own phone number, so its marks and screens stay apart from the other tests.
 * The Thread.sleep calls put real time between a finished step and the next open or tap of the
 * same screen.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter3
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The unit word list's buttons: study (the new-words card), the 已学 filter, the practice centre's speech and spelling. */
@RunWith(RobolectricTestRunner::class)
class UnitWordListButtonsJobTest {

    /**
     * Signs the phone in with the exam book on the home screen and opens the book's card, which
     * gives the unit word list every test starts from.
     */
    private fun unitList(phone: String) = HomeBookSteps.openBookCard(HomeBookSteps.homeWithTheExamBook(phone))

    /**
     * Taps siv_study and returns the new-words card it starts. The card is returned only once
     * tv_word has text, because the card fills in after it opens and callers read the word and
     * index at once.
     */
    private fun studyCard(units: UnitWordsListForPureActivity): DetailJDForPureActivity2 {
        units.findViewById<View>(R.id.siv_study).tapWhereShown()
        val card = units.follow<DetailJDForPureActivity2>()
        await { card.findViewById<TextView>(R.id.tv_word).text.toString().takeIf { it.isNotEmpty() } }
        return card
    }

    @Test
    fun theNewWordsCardShowsTheWordAndSendsTheAnswers() {
        val phone = "13924000201"
        val units = unitList(phone)
        val card = studyCard(units)
        assertEquals("ability", card.findViewById<TextView>(R.id.tv_word).text.toString())
        assertEquals("巧学指数：0", card.findViewById<TextView>(R.id.stv_qx_index).text.toString())

        val marks = server.accounts.all().first { it.phone == phone }.marks
        // Each pair taps an answer and waits until the server's mark equals that answer's code, so
        // the answers reach the server one at a time. The codes are 2 for rb_no, 0 for rb_study
        // and 1 for rb_yes, which leaves 1 as the last mark sent.
        for ((answer, code) in listOf(R.id.rb_no to "2", R.id.rb_study to "0", R.id.rb_yes to "1")) {
            card.findViewById<RadioButton>(answer).performClick()
            await { marks["210101"]?.takeIf { it == code } }
        }
        // 不认识 counts in the word's 巧学指数, which the card shows the next time it opens, with the last answer (认识).
        Thread.sleep(600)
        // A second card is opened from the same list. Its index has gone from 0 to 1, and rb_yes
        // is checked, matching the last code sent.
        val reopened = studyCard(units)
        assertEquals("巧学指数：1", reopened.findViewById<TextView>(R.id.stv_qx_index).text.toString())
        assertTrue(reopened.findViewById<RadioButton>(R.id.rb_yes).isChecked)
    }

    @Test
    fun aWordMarkedKnownStaysSoAndTheLearntFilterShowsIt() {
        val units = unitList("13924000203")
        val list = units.findViewById<RecyclerView>(R.id.recycler_view)
        val words = list.adapter as UnitWordsListActivityAdapter3
        // Holds the row's item from before the tap. The reload replaces it with a new object, and
        // the identity check below waits for that.
        val active = words.getItem(1)
        await { list.findViewHolderForAdapterPosition(1) }.itemView.findViewById<View>(R.id.rb_yes).performClick()
        // The list reloads once the server has the mark: the row is still 认识.
        await { words.data.getOrNull(1)?.takeIf { it !== active } }
        assertTrue(await { list.findViewHolderForAdapterPosition(1) }.itemView.findViewById<RadioButton>(R.id.rb_yes).isChecked)

        // This rb_yes sits inside rg_one, the list's 已学 filter, not inside a row. After the tap,
        // only the one word marked known is left, so the data shrinks to a single item.
        units.findViewById<View>(R.id.rg_one).findViewById<View>(R.id.rb_yes).performClick()
        await { words.data.takeIf { it.size == 1 } }
        assertEquals("active", await { list.findViewHolderForAdapterPosition(0) }.itemView.findViewById<TextView>(R.id.tv_word).text.toString())
    }

    @Test
    fun thePracticeCentreOpensSpeechForTheUnitAndAsksANonMemberToJoinForSpelling() {
        val units = unitList("13924000202")
        units.findViewById<View>(R.id.siv_zxxl).tapWhereShown()
        // siv_zxxl shows this popup. Its siv4 opens speech for the unit and its siv5 opens
        // spelling.
        val centre = units.pureUnitPracticeCenterPopUp
        await { centre.findViewById<View>(R.id.siv4) }.performClick()
        val speech = units.follow<SpeechIsePureActivity>()
        await { speech.window.decorView.withText("朗读测评(1/4)") }
        await { speech.window.decorView.withText("ability") }

        Thread.sleep(600)
        units.findViewById<View>(R.id.siv_zxxl).tapWhereShown()
        await { centre.findViewById<View>(R.id.siv5) }.performClick()
        // A non-member who taps spelling gets SelectBookVipDialog, showing, and no activity is
        // started.
        assertTrue(ShadowDialog.getLatestDialog() is SelectBookVipDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(units).nextStartedActivity)
    }
}
