package com.welvalor.memorizewords.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.await
import com.welvalor.memorizewords.activity.WordsJobsSupport.laidOut
import com.welvalor.memorizewords.activity.WordsJobsSupport.started
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1: choose a textbook or word book and see its units. */
@RunWith(RobolectricTestRunner::class)
class ChooseTextbookTest {

    @Before
    fun signIn() {
        WordsJobsSupport.signIn("13900000101")
    }

    private fun unitList(bookId: String): TeachingMaterialUnitListActivity {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(context, TeachingMaterialUnitListActivity::class.java).putExtra("bookId", bookId)
        return Robolectric.buildActivity(TeachingMaterialUnitListActivity::class.java, intent).setup().get()
    }

    @Test
    fun theUnitListShowsTheBookAndAUnitOpensItsWords() {
        val activity = unitList("11")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount.takeIf { it == 3 } }
        assertEquals("人教版（PEP）", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("3个单元", activity.findViewById<TextView>(R.id.tv_unit_count).text.toString())

        list.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = started(activity)!!
        assertEquals(UnitWordsListForPureActivity::class.java.name, next.component?.className)
        assertEquals("1102", next.getStringExtra("unitId"))
    }

    @Test
    fun changingTheBookKeepsTheBookChosenOnTheExamTab() {
        val unitList = unitList("11")
        unitList.findViewById<android.view.View>(R.id.view_change_book).performClick()
        val select = Robolectric.buildActivity(SelectTeachingMaterialActivity::class.java, started(unitList)).setup().get()
        assertEquals("考试词汇", select.findViewById<ViewPager>(R.id.view_pager).let { p -> await { p.adapter } }.getPageTitle(1))
        WordsJobsSupport.pickTheExamBook(select)

        assertEquals("21", pureSyncBookId)
        assertEquals(true, select.isFinishing)
    }
}
