package com.welvalor.memorizewords.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.await
import com.welvalor.memorizewords.activity.WordsJobsSupport.laidOut
import com.welvalor.memorizewords.activity.WordsJobsSupport.started
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.WordsStudy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 2: make a study plan for a chosen book. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanTest {
    private lateinit var user: Account

    @Before
    fun signIn() {
        user = WordsJobsSupport.signIn("13900000102")
    }

    /** The book picker as the shortcuts start it (no unit list, no result wanted): a picked book goes on to its plan. */
    private fun planOfTheExamBook(): MakeLearnPlanActivity {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(context, SelectTeachingMaterialActivity::class.java).putExtra("isJump2TBJC", false)
            .putExtra("isFromBreakThrough", false).putExtra("isReturnValue", false).putExtra("isFrom", 0)
        val select = Robolectric.buildActivity(SelectTeachingMaterialActivity::class.java, intent).setup().get()
        WordsJobsSupport.pickTheExamBook(select)
        val next = started(select)!!
        assertEquals(MakeLearnPlanActivity::class.java.name, next.component?.className)
        assertTrue(select.isFinishing)
        val plan = Robolectric.buildActivity(MakeLearnPlanActivity::class.java, next).setup().get()
        await { plan.findViewById<TextView>(R.id.tvNumber).text.toString().takeIf { it == "学习单词量:4" } }
        return plan
    }

    private fun plans() = WordsStudy(WordsJobsSupport.server).plans(user)

    @Test
    fun aPlanWithNoUnitIsNotSaved() {
        val plan = planOfTheExamBook()
        val units = plan.findViewById<RecyclerView>(R.id.rv_unit).laidOut()
        units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_word).performClick()
        assertEquals("学习单词量:0", plan.findViewById<TextView>(R.id.tvNumber).text.toString())

        plan.findViewById<View>(R.id.tv_yes).performClick()
        WordsJobsSupport.await { true }
        assertEquals(0, plans().size)
        assertFalse(plan.isFinishing)
    }
}
