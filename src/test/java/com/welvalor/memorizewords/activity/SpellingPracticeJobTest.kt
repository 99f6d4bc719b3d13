package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.rowShowing
import com.welvalor.memorizewords.fragment.LetterSpellFragment4
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 7: letter spelling of a word, from its card (首页 -> the book card's unit -> 学习 -> 默写 -> 字母拼写): a wrong
 * spelling is told wrong, the right one is marked right. (The card that 复习's 学习 opens hides its functions bar, 默写
 * among them.)
 */
@RunWith(RobolectricTestRunner::class)
class SpellingPracticeJobTest {

    @Test
    fun aWordIsSpelledLetterByLetter() {
        val units = HomeBookSteps.openBookCard(HomeBookSteps.homeWithTheExamBook("13926001101"))
        units.findViewById<View>(R.id.siv_study).tapWhereShown()
        val card = units.follow<DetailJDForPureActivity2>()
        await { card.findViewById<TextView>(R.id.tv_word).text.toString().takeIf { it == "ability" } }

        card.findViewById<View>(R.id.tv_write_from_memory).tapWhereShown()
        val practice = card.follow<SpellPracticeActivity4>()
        practice.findViewById<View>(R.id.zm_sp).tapWhereShown()
        val letters = await {
            practice.supportFragmentManager.fragments.filterIsInstance<LetterSpellFragment4>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.tv_answer).text.toString() == "ability" }
        }
        val input = letters.findViewById<EditText>(R.id.et_word)

        input.setText("abiliti")
        assertEquals("字母拼写错误", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, letters.findViewById<View>(R.id.iv_result).visibility)

        input.setText("ability")
        assertEquals("字母拼写正确", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, letters.findViewById<View>(R.id.iv_result).visibility)
    }

    /** 首页 -> 复习 -> 练习 -> split spelling: the words to review, handed over with no unit, are counted in the title. */
    @Test
    fun theReviewWordsAreCountedInSplitSpelling() {
        val main = launchSignedIn("13926001102")
        account("13926001102").learned += listOf("110101", "110102")   // learnt earlier today
        main.tab("首页")
        main.findViewById<View>(com.welvalor.qxb.R.id.siv_review).tapWhereShown()
        val review = main.follow<ReviewActivity>()
        review.window.decorView.rowShowing("hello")
        review.findViewById<View>(R.id.siv_zx).performClick()
        await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.siv10) != null } }.findViewById<View>(R.id.siv10).performClick()

        val practice = review.follow<SpellPracticeActivityPure4>()
        assertEquals("拆分拼写(1/2)", practice.findViewById<TextView>(R.id.ttv_title).text.toString())
    }
}
