package com.welvalor.memorizewords.activity

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.await
import android.widget.TextView
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.Words
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 5: a word's detail, paged through its unit, kept as learnt and as a favourite. */
@RunWith(RobolectricTestRunner::class)
class WordDetailTest {
    private lateinit var user: Account

    @Before
    fun signIn() {
        user = WordsJobsSupport.signIn("13900000105")
    }

    @Test
    fun theNextWordIsShownAndKeptAsLearntAndAFavourite() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val list = Gson().toJson(Words(WordsJobsSupport.server).unitWords("1101", user)!!["wordInfoList"])
        val intent = Intent(context, WordsDetailActivity::class.java).putExtra("unitId", "1101").putExtra("position", 0).putExtra("list", list)
        val detail = Robolectric.buildActivity(WordsDetailActivity::class.java, intent).setup().get()
        val meaning = detail.findViewById<TextView>(R.id.tv_chinese_translation)
        await { detail.model.currentWord?.english?.takeIf { it == "hello" } }
        assertTrue(meaning.text.startsWith("你好"))

        detail.findViewById<View>(R.id.tv_xyg).performClick()
        await { detail.model.currentWord?.english?.takeIf { it == "hi" } }
        assertTrue(meaning.text.startsWith("嗨"))
        assertTrue("110102" in user.learned)

        detail.findViewById<View>(R.id.iv_collect).performClick()
        await { user.favourites.takeIf { "110102" in it } }
        assertTrue(detail.findViewById<View>(R.id.iv_collect).isSelected)
        assertEquals(setOf("110102"), user.favourites)
    }
}
