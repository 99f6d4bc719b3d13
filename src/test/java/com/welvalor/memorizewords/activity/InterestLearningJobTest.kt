package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.signIn
import com.welvalor.memorizewords.dialog.MODETYPE
import com.welvalor.memorizewords.dialog.ModeSelectDialog
import com.welvalor.memorizewords.mmkv.modeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 19: the game modes of interest learning (the coins of the store: StudyLogJobTest). */
@RunWith(RobolectricTestRunner::class)
class InterestLearningJobTest {

}
