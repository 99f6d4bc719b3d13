/*
 * Moves an account to another number through 绑定手机号. The new number is typed, its SMS code is taken
 * from the server's record and entered, and the bind is confirmed. The move is checked on the
 * server account, in the locally stored phone and on the personal page.
 */
package com.welvalor.qxb.activity

import android.view.View
import com.welvalor.memorizewords.activity.HomeBookSteps.backHere
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.MineJobsSupport.openPersonalInfo
import com.welvalor.qxb.mmkv.getUserPhone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone binding (Mine tab -> the user's row -> 绑定手机号): the account moves to a new number confirmed by an SMS code. */
@RunWith(RobolectricTestRunner::class)
class PhoneBindingJobTest {

    @Test
    fun theNewNumberConfirmedByItsCodeIsBound() {
        val old = "13928000061"
        val new = "13928000062"
        val info = openPersonalInfo(old)
        val account = server.accounts.all().first { it.phone == old }
        info.window.decorView.click("绑定手机号")
        val binding = info.follow<PhoneActivity>()
        val page = binding.window.decorView

        page.editText()!!.setText(new)
        // Searching only the row of 获取验证码 keeps the code out of the number field that
        // page.editText() gave above.
        val codeRow = page.withText("获取验证码")!!.parent as View
        page.click("获取验证码")
        // A code for the new number exists only once its request reaches the server, so it is
        // awaited rather than read.
        val code = await { server.accounts.smsCode(new) }
        codeRow.editText()!!.setText(code)
        page.click("确认")

        await { binding.takeIf { it.isFinishing } }
        // The account was fetched by the old number before the bind, so this same record now
        // carrying the new number shows that the number moved and no new account was made.
        assertEquals(new, account.phone)
        assertEquals(new, getUserPhone())
        info.backHere()
        await { info.window.decorView.withText(new) }
    }
}
