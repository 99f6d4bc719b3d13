/*
 * Opens the personal page from the Mine tab, changes the name through the name screen, and checks
 * the new name on the server account and back on the page.
 */
package com.welvalor.qxb.activity

import com.welvalor.memorizewords.activity.HomeBookSteps.backHere
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.MineJobsSupport.openPersonalInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit profile (Mine tab -> the user's row): the personal page shows the server's record and changes the name on it. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoJobTest {

    @Test
    fun theNameTypedIsSavedOnTheServerAndShown() {
        val phone = "13928000011"
        val info = openPersonalInfo(phone)
        val page = info.window.decorView
        // Waiting for the phone to show confirms that the page has loaded before the name row is
        // tapped.
        await { page.withText(phone) }

        page.click("请输入姓名")
        val name = info.follow<NameActivity>()
        name.window.decorView.editText()!!.setText("张小明")
        name.window.decorView.click("提交")

        // The name screen finishing is taken as its save having gone through. Only then is the
        // server's realName read, and the page must show the new name once it is returned to.
        await { name.takeIf { it.isFinishing } }
        assertEquals("张小明", server.accounts.all().first { it.phone == phone }.realName)
        info.backHere()
        await { page.withText("张小明") }
    }
}
