/*
 * Checks where the home tab's book card leads, using HomeBookSteps to sign in, choose a book and
 * tap the card. With the exam book chosen, the card opens unit 2101, whose first word is
 * "ability". A new user who chose nothing has the 三年级上册 book, whose first word is "hello".
 */
package com.welvalor.memorizewords.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.tab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's book card opens the word list of the chosen book's first unit (a new user's: the first grade book's). */
@RunWith(RobolectricTestRunner::class)
class HomeBookCardJobTest {

    @Test
    fun theBookCardOpensTheFirstUnitsWords() {
        val units = HomeBookSteps.openBookCard(HomeBookSteps.homeWithTheExamBook("13924000101"))
        assertEquals("2101", units.unitId)
        val words = units.findViewById<RecyclerView>(R.id.recycler_view)
        val row = await { words.findViewHolderForAdapterPosition(0) }
        assertEquals("ability", row.itemView.findViewById<TextView>(R.id.tv_word)?.text?.toString())
    }

    @Test
    fun aNewUsersBookCardOpensTheFirstGradeBooksWords() {
        val main = AccountStandIn.launchSignedIn("13924000102")
        main.tab("首页")
        // The card is tapped only once it shows the default book, so the list that opens belongs
        // to that book.
        val units = HomeBookSteps.openBookCard(await { main.takeIf { HomeBookSteps.bookCard(it).text.toString() == "三年级上册" } })
        // No wait is needed here, because openBookCard has already waited for the first row's word
        // view.
        assertEquals("hello", units.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(R.id.tv_word).text.toString())
    }
}
