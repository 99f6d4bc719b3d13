/*
 * Three Robolectric tests of the settings and feedback screens opened from 我的. `settings` signs a
 * phone in, taps `laySetting` on the mine view and follows to `FunctionSettingActivity`. Tests
 * reach the screen's rows through `getContainer()`, cast to the screen's own container type. The
 * share-reward test changes the choice and waits for the server's `accessTypes` to hold 1. It then
 * closes the screen and opens a fresh one to see the choice read back. The sign-out test checks
 * the stored login and token; the feedback test checks the server's list of (content, contact)
 * pairs.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.memorizewords.activity.WordsJobsSupport.fromMine
import com.welvalor.memorizewords.activity.WordsJobsSupport.mine
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.FeedbackActivity
import com.welvalor.qxb.activity.FunctionSettingActivity
import com.welvalor.qxb.container.FeedbackActivityContainer
import com.welvalor.qxb.container.FunctionSettingActivityContainer
import com.welvalor.qxb.mmkv.getToken
import com.welvalor.qxb.mmkv.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job 21: the settings (我的 -> 设置: the share reward kept by the server, sign-out) and 我的 -> 意见反馈. */
@RunWith(RobolectricTestRunner::class)
class WordsMineSettingsJobTest {

    private fun settings(phone: String): FunctionSettingActivity {
        val main = launchSignedIn(phone)
        // `mine()` gives the 我的 view, which holds the settings row.
        main.mine().findViewById<View>(R.id.laySetting).tapWhereShown()
        return main.follow()
    }

    /** On a phone's screen: the settings lay the share-reward rows under the customer-service card, below Robolectric's default 470dp. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun theShareRewardChoiceIsKeptByTheServer() {
        val phone = "13926000501"
        val first = settings(phone)
        val choice = first.getContainer() as FunctionSettingActivityContainer
        // `yzhy` starts out as the selected choice, once the screen has loaded it.
        await { choice.yzhy.takeIf { it.isSelected } }

        choice.fhje.tapWhereShown()
        // The server records the user's choice as 1 after the tap on `fhje`; the wait lasts until
        // that value is stored.
        await { server.mine.accessTypes[account(phone).userId]?.takeIf { it == 1 } }
        // Closing the first screen means the next one must load the choice afresh.
        first.finish()

        val again = settings(phone).getContainer() as FunctionSettingActivityContainer
        await { again.fhje.takeIf { it.isSelected } }
        // The two choices exclude each other.
        assertFalse(again.yzhy.isSelected)
    }

    @Test
    fun signingOutClearsTheLoginAndClosesSettings() {
        val setting = settings("13926000502")
        setting.window.decorView.click("退出登录")

        assertFalse(isLogin)
        // After sign-out the stored token reads back as an empty string.
        assertEquals("", getToken())
        assertTrue(setting.isFinishing)
    }

    @Test
    fun feedbackIsSentOnlyWithContent() {
        val feedback = launchSignedIn("13926000503").fromMine<FeedbackActivity>("意见反馈")
        val form = feedback.getContainer() as FeedbackActivityContainer
        // Content of spaces alone counts as empty, so the first send is refused with a toast.
        form.content.setText("  ")
        form.sure.performClick()
        assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast())
        // Feedback entries are (content, contact) pairs, so an entry with this phone as its
        // contact would mean the blank form went out.
        assertTrue(server.mine.feedback.none { it.second == "13926000503" })

        form.content.setText("单词发音太快")
        form.contact.setText("13926000503")
        form.sure.performClick()

        // The screen closes once the send succeeds.
        await { feedback.takeIf { it.isFinishing } }
        assertTrue(server.mine.feedback.contains("单词发音太快" to "13926000503"))
    }
}
