package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.await
import com.welvalor.memorizewords.activity.WordsJobsSupport.laidOut
import com.welvalor.memorizewords.activity.WordsJobsSupport.started
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter9
import com.welvalor.memorizewords.mmkv.setUserVip
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.WordsStudy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: study the new words of the plan ("开始背词" on the home screen). */
@RunWith(RobolectricTestRunner::class)
class StudyNewWordsTest {
    private lateinit var user: Account

    @Before
    fun signInWithAPlan() {
        user = WordsJobsSupport.signIn("13900000103")
        WordsStudy(WordsJobsSupport.server).plans(user).add(JsonObject().apply { addProperty("id", "p1"); addProperty("unitList", "1102") })
        setUserVip(true)
    }

    private fun open(): Pair<NewStudyDetailActivity, RecyclerView> {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(context, NewStudyDetailActivity::class.java).putExtra("unitId", "1102").putExtra("bookId", "11")
            .putExtra("unitName", "Unit 2 Colours").putExtra("position", 0)
        val activity = Robolectric.buildActivity(NewStudyDetailActivity::class.java, intent).setup().get()
        return activity to activity.findViewById<RecyclerView>(R.id.recycler_view)
    }

    private fun RecyclerView.words() = (adapter as UnitWordsListActivityAdapter9).data.map { it?.english }

}
