/*
 * Puts a paid account's favourites, marks or unfamiliar words on the server record, then opens the
 * matching book from the words tab and checks the texts it shows. openBook waits until a given
 * word is on screen, so the checks run on the loaded list and never on an empty one. The
 * unfamiliar-words book also removes its one word through a long press and a 确定 confirmation.
 * Afterwards the server's unfamiliar map itself is checked, not only the screen.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.texts
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.Practice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The word books of the words tab (单词): each lists the words the server holds in it for the user. */
@RunWith(RobolectricTestRunner::class)
class WordsBookListsJobTest {

    /**
     * Returns the main screen together with the account record, so a test can change the record
     * that the screens read.
     */
    private fun signedIn(phone: String): Pair<MainActivity, Account> {
        val main = AccountStandIn.launchPaid(phone)   // the word books are for members
        return main to AccountStandIn.server.accounts.all().first { it.phone == phone }
    }

    /** Taps a word book on the words tab and opens it once it shows [shown]. */
    private fun MainActivity.openBook(name: String, shown: String): Activity {
        tab("单词")
        await { true }
        window.decorView.click(name)
        // The opened screen is typed only as Activity, because the tests read it through its texts
        // alone.
        val book = follow<Activity>()
        await { book.window.decorView.texts().takeIf { shown in it } }
        return book
    }

    @Test
    fun favouritesAndFamiliarWordsListTheirWords() {
        val (main, account) = signedIn("13922100011")
        account.favourites += listOf("110101", "110202")   // collected earlier
        account.marks["110301"] = "1"                        // marked known earlier

        val favourites = main.openBook("收藏夹", "hello").window.decorView.texts()
        // 共2个单词 counts the two favourites, and both words must be shown with their meanings.
        assertTrue(favourites.containsAll(listOf("(默认)收藏夹", "共2个单词", "hello", "你好", "green", "绿色")))

        val familiar = main.openBook("熟练词", "face").window.decorView.texts()
        assertTrue(familiar.containsAll(listOf("共1个单词", "face", "脸")))
        // hello, which is listed among the favourites, must not appear here, since only the word
        // marked "1" belongs to this book.
        assertTrue("hello" !in familiar)
    }

    @Test
    fun theUnfamiliarWordsBookListsTaggedWordsAndLetsOneGo() {
        val (main, account) = signedIn("13922100012")
        Practice(AccountStandIn.server).unfamiliar(account)["210101"] = "t1"   // missed in the vocabulary test

        val book = main.openBook("生词本", "ability")
        assertTrue(book.window.decorView.texts().containsAll(listOf("中考核心词汇", "共1个单词", "能力")))

        val list = book.findViewById<RecyclerView>(R.id.recycler_view)
        // performLongClick must return true, meaning a handler took the long press, and that press
        // brings up the confirmation dialog.
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick())
        ShadowDialog.getLatestDialog().window!!.decorView.click("确定")
        await { book.window.decorView.texts().takeIf { "ability" !in it } }
        assertEquals("当前单词已移出生词本", ShadowToast.getTextOfLatestToast())
        // The server's unfamiliar map ends empty, so the removal is kept by the server and not
        // only on screen.
        assertEquals(emptyMap<String, String>(), Practice(AccountStandIn.server).unfamiliar(account))
    }
}
