package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.fragment.LetterSpellFragment4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 7: letter spelling of a word: a wrong spelling is told wrong, the right one is marked right. */
@RunWith(RobolectricTestRunner::class)
class SpellingPracticeJobTest : WordsPracticeJobTest() {

    @Test
    fun aWordIsSpelledLetterByLetter() {
        val practice = open<SpellPracticeActivity4> { SpellPracticeActivity4.start(it, "110101") }
        practice.findViewById<View>(R.id.zm_sp).performClick()
        val letters = await {
            practice.supportFragmentManager.fragments.filterIsInstance<LetterSpellFragment4>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.tv_answer).text.toString() == "hello" }
        }
        val input = letters.findViewById<EditText>(R.id.et_word)

        input.setText("hallo")
        assertEquals("字母拼写错误", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, letters.findViewById<View>(R.id.iv_result).visibility)

        input.setText("hello")
        assertEquals("字母拼写正确", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, letters.findViewById<View>(R.id.iv_result).visibility)
    }
}
