package com.welvalor.qxb.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.signedOut
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.HintSmsDialog
import com.welvalor.qxb.mmkv.getInitGrade
import com.welvalor.qxb.mmkv.getInitSubject
import com.welvalor.qxb.mmkv.getToken
import com.welvalor.qxb.mmkv.getUserTextbookSelected
import com.welvalor.qxb.mmkv.getUserPhone
import com.welvalor.qxb.mmkv.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 3 and 4: sign in with an SMS code, reached when the carrier's one-tap login fails. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    private val phone = "13900000003"

    @Before
    fun setUp() = signedOut()

    private fun openSms(): SmsActivity = Robolectric.buildActivity(
        SmsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SmsActivity::class.java).putExtra("quick", false)
    ).setup().get()

    @Test
    fun oneTapLoginWithoutACarrierFallsBackToTheSmsScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        val next = await { shadowOf(login).nextStartedActivity }
        assertEquals(SmsActivity::class.java.name, next.component?.className)
        assertFalse(next.getBooleanExtra("quick", true))
        val sms = Robolectric.buildActivity(SmsActivity::class.java, next).setup().get()
        assertEquals(View.GONE, sms.findViewById<View>(R.id.tv_quick).visibility)
    }

    @Test
    fun theCodeTheServerSentSignsTheUserIn() {
        val sms = openSms()
        sms.findViewById<EditText>(R.id.et_phone).setText(phone)
        sms.findViewById<View>(R.id.tv_select).performClick()
        sms.findViewById<View>(R.id.stv_sure).performClick()
        val codeIntent = shadowOf(sms).nextStartedActivity
        assertEquals(CodeActivity::class.java.name, codeIntent.component?.className)

        val code = Robolectric.buildActivity(CodeActivity::class.java, codeIntent).setup().get()
        val sent = await { server.accounts.smsCode(phone) }
        code.window.decorView.editText()!!.setText(sent)

        await { code.takeIf { it.isFinishing } }
        assertTrue(isLogin())
        assertEquals(phone, getUserPhone())
        assertEquals(phone, server.accounts.byToken(getToken().removePrefix("Bearer "))?.phone)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // The sign-in also loaded the user's grades, subjects and textbooks.
        assertEquals("e1", getUserTextbookSelected()?.id)
        assertTrue(getInitGrade() && getInitSubject())
    }

    @Test
    fun theSmsScreenAsksForElevenDigitsAndTheAgreement() {
        val sms = openSms()
        val phoneBox = sms.findViewById<EditText>(R.id.et_phone)
        val sure = sms.findViewById<View>(R.id.stv_sure)

        phoneBox.setText("1390000")
        sure.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(sms).nextStartedActivity)

        // Without the agreement ticked, the hint asks first; agreeing ticks it and goes on.
        phoneBox.setText(phone)
        sure.performClick()
        val hint = await { sms.supportFragmentManager.fragments.filterIsInstance<HintSmsDialog>().firstOrNull { it.view != null } }
        assertNull(shadowOf(sms).nextStartedActivity)
        hint.requireView().click("同意")
        assertTrue(sms.findViewById<View>(R.id.tv_select).isSelected)
        assertEquals(phone, shadowOf(sms).nextStartedActivity.getStringExtra("phone"))
    }
}
