package com.welvalor.memorizewords.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** The steps to the home tab's book card with a book chosen, shared by the book card, unit list and study tests. */
object HomeBookSteps {
    /** The system pauses and resumes this screen when the one it started closes. */
    fun Activity.backHere() {
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(this), "controller").pause().resume()
    }

    /**
     * Signs [phone] in, chooses the exam-words book (中考核心词汇) with the home tab's 切换教材 and comes back to
     * the home tab, whose book card then shows that book.
     */
    fun homeWithTheExamBook(phone: String): MainActivity {
        val main = AccountStandIn.launchSignedIn(phone)
        main.tab("首页")
        main.findViewById<View>(R.id.tv_switch_book).tapWhereShown()
        val select = main.follow<TeachingMaterialUnitListActivity>().follow<SelectTeachingMaterialActivity>()
        WordsJobsSupport.pickTheExamBook(select)
        main.backHere()
        await { bookCard(main).text.toString().takeIf { it == "中考核心词汇" } }
        return main
    }

    fun bookCard(main: MainActivity): TextView = main.findViewById(R.id.stv_title)

    /**
     * Taps the book card: the word list of the book's first unit, once it shows the words (until they come, the
     * list's first row is its placeholder for no words).
     */
    fun openBookCard(main: MainActivity): UnitWordsListForPureActivity {
        bookCard(main).performClick()
        val units = main.follow<UnitWordsListForPureActivity>()
        val words = units.findViewById<RecyclerView>(R.id.recycler_view)
        await { words.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_word) }
        return units
    }
}
