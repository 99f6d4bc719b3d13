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

}
