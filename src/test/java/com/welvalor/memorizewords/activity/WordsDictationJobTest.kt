/*
 * Opens 默写 from the home tab's helpers dialog for a paid account and checks the first question of
 * WriteWordsActivity2. The tv_num_total counter is polled until it reads 1/12, which shows the
 * word list has loaded. Only then are the book title, the 全书单词 scope and the first meaning
 * checked.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.texts
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 默写 from the home tab's words helpers: the words of the user's book, one meaning at a time. */
@RunWith(RobolectricTestRunner::class)
class WordsDictationJobTest {

    @Test
    fun dictationAsksTheBooksWordsInTurn() {
        val main = AccountStandIn.launchPaid("13922100021")   // dictation is for members
        main.findViewById<View>(com.welvalor.qxb.R.id.stv_assistent).performClick()
        // The helpers open as a dialog, so 默写 is looked up in the dialog's window, not in the main
        // screen.
        val helpers = ShadowDialog.getLatestDialog().window!!.decorView
        await { helpers.withText("默写") }
        helpers.click("默写")

        val dictation = main.follow<WriteWordsActivity2>()
        await { dictation.findViewById<TextView>(R.id.tv_num_total).text.toString().takeIf { it == "1/12" } }
        assertTrue(dictation.window.decorView.texts().containsAll(listOf("三年级上册", "全书单词")))
        assertEquals("你好", dictation.findViewById<TextView>(R.id.tv_means).text.toString())
    }
}
