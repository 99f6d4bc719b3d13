package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.click
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.server
import com.welvalor.memorizewords.activity.WordsMineJobs.signIn
import com.welvalor.memorizewords.container.FeedbackActivityContainer
import com.welvalor.memorizewords.container.SettingActivity2Container
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.mmkv.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 21: the words part's settings, feedback and sign-out. */
@RunWith(RobolectricTestRunner::class)
class SettingJobTest {

    @Test
    fun thePronunciationChoiceIsKeptByTheServer() {
        val account = signIn("13800002101")
        val first = open(SettingActivity::class.java)
        val settings = first.getContainer() as SettingActivity2Container
        await { settings.yzhy.takeIf { it.isSelected } }

        settings.fhje.performClick()
        await { server.mine.accessTypes[account.userId]?.takeIf { it == 1 } }
        first.finish()

        val again = open(SettingActivity::class.java).getContainer() as SettingActivity2Container
        await { again.fhje.takeIf { it.isSelected } }
        assertFalse(again.yzhy.isSelected)
    }

    @Test
    fun signingOutClearsTheTokenAndClosesSettings() {
        signIn("13800002102")
        val setting = open(SettingActivity::class.java)
        (setting.getContainer() as SettingActivity2Container).tcdl.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TipsDialog3
        dialog.window!!.decorView.click("退出")

        assertEquals("Bearer ", getToken())
        assertTrue(setting.isFinishing)
    }

    @Test
    fun feedbackIsSentOnlyWithContent() {
        signIn("13800002103")
        val feedback = open(FeedbackActivity::class.java)
        val form = feedback.getContainer() as FeedbackActivityContainer
        form.content.setText("  ")
        form.sure.performClick()
        assertEquals("请输入举报与反馈", ShadowToast.getTextOfLatestToast())

        form.content.setText("单词发音太快")
        form.contact.setText("13800002103")
        form.sure.performClick()

        await { feedback.takeIf { it.isFinishing } }
        assertEquals("单词发音太快" to "13800002103", server.mine.feedback.last())
    }
}
