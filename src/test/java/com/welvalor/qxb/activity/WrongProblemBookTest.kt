package com.welvalor.qxb.activity

import android.app.Application
import com.loper7.date_time_picker.DateTimePicker
import com.welvalor.qxb.BookServer.await
import com.welvalor.qxb.BookServer.click
import com.welvalor.qxb.BookServer.find
import com.welvalor.qxb.BookServer.findType
import com.welvalor.qxb.BookServer.problem
import com.welvalor.qxb.BookServer.signIn
import com.welvalor.qxb.container.WrongProblemActivityContainer
import com.welvalor.qxb.dialog.CountDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wrong-problem book (job 12): a subject's list, its filters, labels and right/wrong counts. */
@RunWith(RobolectricTestRunner::class)
class WrongProblemBookTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun openBook(subjectId: String, subjectName: String): WrongProblemActivity {
        WrongProblemActivity.start(app, subjectId, subjectName)
        return Robolectric.buildActivity(WrongProblemActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

}
