package com.welvalor.memorizewords.activity

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.await
import com.welvalor.memorizewords.activity.WordsJobsSupport.laidOut
import com.welvalor.memorizewords.activity.WordsJobsSupport.started
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 6: search a word and open its detail. */
@RunWith(RobolectricTestRunner::class)
class SearchWordTest {

    @Before
    fun signIn() {
        WordsJobsSupport.signIn("13900000106")
    }

    @Test
    fun aSearchListsTheMatchingWordsAndATapOpensTheWord() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.et_input).setText("he")
        search.findViewById<android.view.View>(R.id.tv_search).performClick()

        val results = search.findViewById<RecyclerView>(R.id.recycler_view_content)
        await { results.adapter!!.itemCount.takeIf { it == 1 } }
        results.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = await { started(search) }
        assertEquals(WordsDetailActivity::class.java.name, next.component?.className)
        assertEquals("hello", Gson().fromJson(next.getStringExtra("word"), ReciteVocabularyListGetWordBean::class.java).wordsCode)
    }
}
