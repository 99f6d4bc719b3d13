package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The unit word list's buttons: study (the new-words card), the practice centre's speech and spelling. */
@RunWith(RobolectricTestRunner::class)
class UnitWordListButtonsJobTest {

    private fun unitList(phone: String) = HomeBookSteps.openBookCard(HomeBookSteps.homeWithTheExamBook(phone))

    private fun studyCard(units: UnitWordsListForPureActivity): DetailJDForPureActivity2 {
        units.findViewById<View>(R.id.siv_study).performClick()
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
        for ((answer, code) in listOf(R.id.rb_yes to "1", R.id.rb_study to "0", R.id.rb_no to "2")) {
            card.findViewById<RadioButton>(answer).performClick()
            await { marks["210101"]?.takeIf { it == code } }
        }
        // 不认识 counts in the word's 巧学指数, which the card shows the next time it opens.
        Thread.sleep(600)
        assertEquals("巧学指数：1", studyCard(units).findViewById<TextView>(R.id.stv_qx_index).text.toString())
    }

    @Test
    fun thePracticeCentreOpensSpeechForTheUnitAndAsksANonMemberToJoinForSpelling() {
        val units = unitList("13924000202")
        units.findViewById<View>(R.id.siv_zxxl).performClick()
        val centre = units.pureUnitPracticeCenterPopUp
        await { centre.findViewById<View>(R.id.siv4) }.performClick()
        val speech = units.follow<SpeechIsePureActivity>()
        await { speech.window.decorView.withText("朗读测评(1/4)") }
        await { speech.window.decorView.withText("ability") }

        Thread.sleep(600)
        units.findViewById<View>(R.id.siv_zxxl).performClick()
        await { centre.findViewById<View>(R.id.siv5) }.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is SelectBookVipDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(units).nextStartedActivity)
    }
}
