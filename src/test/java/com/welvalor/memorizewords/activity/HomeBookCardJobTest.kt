package com.welvalor.memorizewords.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's book card opens the word list of the chosen book's first unit. */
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
}
