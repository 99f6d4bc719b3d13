package com.welvalor.qxb.activity

import android.view.View
import android.widget.EditText
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.signedOut
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.turned
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.HintSmsDialog
import com.welvalor.qxb.web.WebSmsDialog
import com.welvalor.qxb.mmkv.getInitGrade
import com.welvalor.qxb.mmkv.getInitSubject
import com.welvalor.qxb.mmkv.getToken
import com.welvalor.qxb.mmkv.getUserTextbookSelected
import com.welvalor.qxb.mmkv.getUserPhone
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.setFirst
import com.welvalor.qxb.mmkv.setGuide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 3 and 4: a signed-out user signs in with an SMS code, reached when the carrier's one-tap login fails. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /** Starts the app from its launcher with no one signed in: the main screen opens sign-in at once. */
    private fun launchSignedOut(): MainActivity {
        signedOut()
        setFirst(false)
        setGuide(false)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get().follow()
    }

    @Test
    fun theCodeTheServerSentSignsTheUserIn() {
        val phone = "13928000001"
        val main = launchSignedOut()
        // Signed out, the Mine tab asks the user to sign in (登录) and shows no avatar
        main.tab("我的")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.stv_login).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.userImage).visibility)
        val login = main.follow<LoginActivity>()
        // No carrier number here: one-tap login falls back to the SMS screen, which offers no way back to it
        val sms = login.follow<SmsActivity>()
        assertEquals(View.GONE, sms.findViewById<View>(R.id.tv_quick).visibility)

        sms.findViewById<EditText>(R.id.et_phone).setText(phone)
        sms.findViewById<View>(R.id.tv_select).tapWhereShown()
        sms.window.decorView.click("确定")
        val code = sms.follow<CodeActivity>()
        code.window.decorView.editText()!!.setText(await { server.accounts.smsCode(phone) })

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
        val sms = launchSignedOut().follow<LoginActivity>().follow<SmsActivity>()
        val phoneBox = sms.findViewById<EditText>(R.id.et_phone)

        phoneBox.setText("1392800")
        sms.window.decorView.click("确定")
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(sms).nextStartedActivity)

        // Without the agreement ticked, the hint asks first; agreeing ticks it and goes on.
        phoneBox.setText("13928000002")
        sms.window.decorView.click("确定")
        val hint = await { sms.supportFragmentManager.fragments.filterIsInstance<HintSmsDialog>().firstOrNull { it.view != null } }
        assertNull(shadowOf(sms).nextStartedActivity)
        hint.requireView().click("同意")
        assertTrue(sms.findViewById<View>(R.id.tv_select).isSelected)
        assertEquals("13928000002", shadowOf(sms).nextStartedActivity.getStringExtra("phone"))
    }

    @Test
    fun theAgreementPageSurvivesTurningThePhone() {
        val sms = launchSignedOut().follow<LoginActivity>().follow<SmsActivity>()
        sms.findViewById<View>(R.id.tv_agreement).tapWhereShown()
        await { sms.supportFragmentManager.fragments.firstOrNull { it is WebSmsDialog } }

        // The phone turns: the system recreates the screen, whose fragment manager brings the page back
        val turned = sms.turned()
        assertNotSame(sms, turned)
        // The page, whose answers went with the old screen, closes; opened again, agreeing ticks the box
        await { turned.takeIf { it.supportFragmentManager.fragments.none { f -> f is WebSmsDialog } } }
        assertFalse(turned.findViewById<View>(R.id.tv_select).isSelected)
        turned.findViewById<View>(R.id.tv_agreement).tapWhereShown()
        val page = await { turned.supportFragmentManager.fragments.filterIsInstance<WebSmsDialog>().firstOrNull()?.view }
        page.click("同意")
        assertTrue(turned.findViewById<View>(R.id.tv_select).isSelected)
    }
}
