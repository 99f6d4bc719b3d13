package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.signIn
import com.welvalor.qxb.AccountStandIn.signedOut
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.mmkv.getToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Edit profile: the personal page shows the server's record and changes the name on it. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoJobTest {

    private val phone = "13900000008"

    @Before
    fun setUp() {
        signedOut()
        signIn(phone)
    }

    @Test
    fun theNameTypedIsSavedOnTheServerAndShown() {
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup()
        val page = info.get().window.decorView
        await { page.withText(phone) }

        page.click("请输入姓名")
        val next = shadowOf(info.get()).nextStartedActivity
        assertEquals(NameActivity::class.java.name, next.component?.className)
        val name = Robolectric.buildActivity(NameActivity::class.java, next).setup().get()
        name.window.decorView.editText()!!.setText("张小明")
        name.window.decorView.click("提交")

        await { name.takeIf { it.isFinishing } }
        assertEquals("张小明", server.accounts.byToken(getToken().removePrefix("Bearer "))?.realName)
        info.pause().resume()
        assertNotNull(page.withText("张小明"))
    }
}
