package com.welvalor.memorizewords.activity

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.await
import android.widget.TextView
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.Words
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 5: a word's detail, paged through its unit, kept as learnt and as a favourite. */
@RunWith(RobolectricTestRunner::class)
class WordDetailTest {
    private lateinit var user: Account

    @Before
    fun signIn() {
        user = WordsJobsSupport.signIn("13900000105")
    }

}
