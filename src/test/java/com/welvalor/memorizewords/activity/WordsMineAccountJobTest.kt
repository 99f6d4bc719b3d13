/*
 * Tests the words main screen's 我的 tab with Robolectric: the customer-service prompt, and
 * switching to a sub-account. `dialogShowing` scans every shown dialog and keeps the last one that
 * is still showing the text, so a loading dialog up at the same time is passed over. The first
 * test confirms the prompt, then reads the started intents. The second test gives the parent's
 * server account a sub-account before opening the tab. It then waits until the stored `userId`
 * becomes the sub-account's id and the name shows.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordsJobsSupport.showing
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapOn
import com.welvalor.memorizewords.activity.WordsJobsSupport.wordsMainScreen
import com.welvalor.memorizewords.mmkv.userId
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.stub.server.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The words part's 我的 tab: 客服 asks before it opens WeChat's customer service; 切换账户 signs a sub-account in. */
@RunWith(RobolectricTestRunner::class)
class WordsMineAccountJobTest {

    /** The dialog showing [text], whatever the tab's loading shows beside it. */
    private fun dialogShowing(text: String) =
        await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.withText(text) != null } }

    @Test
    fun customerServiceAsksBeforeOpeningWeChat() {
        val words = wordsMainScreen("13926000801")
        words.window.decorView.tapOn("我的")
        // The tab hides its 登录 button once a user is signed in.
        assertEquals(View.GONE, words.findViewById<View>(R.id.stv_login).visibility)   // signed in: no 登录
        words.window.decorView.tapOn("客服")
        val ask = dialogShowing("即将跳转到微信")

        // Confirming the prompt is what starts the outside activity.
        ask.window!!.decorView.findViewById<View>(R.id.iv_confirm).tapWhereShown()

        // `generateSequence` drains `nextStartedActivity` until it returns null, and `last()`
        // keeps the most recent intent. If nothing was started, `last()` throws.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()
        assertEquals("weixin://dl/business/?t=customer_service", opened.dataString)
        // The confirm tap also closes the prompt.
        assertFalse(ask.isShowing)
    }

    @Test
    fun switchingAccountsSignsTheSubAccountIn() {
        val words = wordsMainScreen("13926000802")
        val parent = account("13926000802")
        // The new account gets a fresh id from the server; its `realName` is what the switch
        // dialog lists, and `settings["parent"]` ties it to the signed-in parent.
        val kid = Account(server.newId(), "", "S900").apply { realName = "小红"; settings["parent"] = parent }
        parent.settings["subAccounts"] = arrayListOf(kid)   // made earlier on 子账户管理
        val page = words.window.decorView
        page.tapOn("我的")

        page.tapOn("切换账户")
        // The switch dialog lists the sub-accounts by name; tapping 小红 picks `kid`.
        dialogShowing("小红").window!!.decorView.tapOn("小红")

        // The stored `userId` changes to the sub-account's id once the switch has gone through.
        await { userId.takeIf { it == kid.userId } }
        await { page.showing("小红").firstOrNull { it.isShown } }   // the tab's user row
    }
}
