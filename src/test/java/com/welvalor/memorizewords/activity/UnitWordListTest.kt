package com.welvalor.memorizewords.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.await
import com.welvalor.memorizewords.activity.WordsJobsSupport.laidOut
import com.welvalor.memorizewords.activity.WordsJobsSupport.started
import com.welvalor.memorizewords.mmkv.setUserVip
import com.welvalor.stub.server.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 4: browse a unit's word list. */
@RunWith(RobolectricTestRunner::class)
class UnitWordListTest {
    private lateinit var user: Account

    @Before
    fun signIn() {
        user = WordsJobsSupport.signIn("13900000104")
        setUserVip(false)
    }

    private fun open(): Pair<UnitWordsListActivity, RecyclerView> {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = Intent(context, UnitWordsListActivity::class.java).putExtra("unitId", "1101").putExtra("bookId", "11").putExtra("unitName", "Unit 1 Hello!")
        val activity = Robolectric.buildActivity(UnitWordsListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount.takeIf { it >= 4 } }
        return activity to list.laidOut()
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
