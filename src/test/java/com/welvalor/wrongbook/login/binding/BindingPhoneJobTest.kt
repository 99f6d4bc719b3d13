package com.welvalor.wrongbook.login.binding

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.pointAtServer
import com.welvalor.memorizewords.activity.WordsMineJobs.server
import com.welvalor.memorizewords.activity.WordsMineJobs.started
import com.welvalor.qxb.activity.LoginActivity
import com.welvalor.wrongbook.core.model.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A WeChat sign-in with no account binds a phone by SMS code (qxb.wxapi opens this screen). */
@RunWith(RobolectricTestRunner::class)
class BindingPhoneJobTest {

    @Test
    fun bindingAPhoneSignsInAndReturnsToLogin() {
        pointAtServer()
        val phone = "13800002201"
        val binding = open(BindingActivity::class.java) { putExtra("openid", "wx-open-1") }
        val form = binding.getContainer() as Container

        form.phone.des.setText("1380000")
        form.password.des.setText("123456")
        form.sure.performClick()
        assertNull(started(binding))

        form.phone.des.setText(phone)
        form.password.code.performClick()
        val code = await { server.accounts.smsCode(phone) }
        form.password.des.setText(code)
        form.sure.performClick()

        val next = await { started(binding) }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(isLogin)
        assertEquals("wx-open-1", server.accounts.all().single { it.phone == phone }.openId)
        assertNull(server.accounts.smsCode(phone))
    }
}
