package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.fragment.LetterSpellFragment4
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
