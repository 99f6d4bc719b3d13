package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.server
import com.welvalor.memorizewords.activity.WordsMineJobs.signIn
import com.welvalor.memorizewords.adapter.StudyLogAdapter0
import com.welvalor.memorizewords.adapter.StudyLogAdapter1
import com.welvalor.memorizewords.adapter.StudyLogAdapter2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: the study log of the day and the shared study record (its coins reach job 19's store). */
@RunWith(RobolectricTestRunner::class)
class StudyLogJobTest {

}
