/*
 * Before each test, signs out, signs in, and expires the account's access token on the test
 * server, so the next request through MyApplication.okHttpClient meets an ended token.
 * fetchProfile makes one plain request through that client. The first test expects a new token and
 * the profile answered. The second breaks the refresh token first and expects sign-out, with
 * LoginActivity started carrying a true "hint" extra.
 */
package com.welvalor.qxb.network

import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.signIn
import com.welvalor.qxb.AccountStandIn.signedOut
import com.welvalor.qxb.activity.LoginActivity
import com.welvalor.qxb.mmkv.getToken
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.serverApiUrl
import com.welvalor.qxb.mmkv.setRefreshToken
import com.welvalor.qxb.utils.MyApplication
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 6: every request of the app passes AddHeaderRefreshTokenInterceper (MyApplication.okHttpClient). */
@RunWith(RobolectricTestRunner::class)
class QxbTokenRefreshTest {

    private val phone = "13900000006"

    @Before
    fun setUp() {
        // Signing out first makes the sign-in start from an empty login record.
        signedOut()
        signIn(phone)
        // The server ends the access token: the next call gets the refresh signal (header tokenMsg=401).
        server.accounts.expire(server.accounts.byToken(getToken().removePrefix("Bearer "))!!.userId)
    }

    /**
     * A synchronous call whose response is closed by use once the body is read; a missing body
     * throws.
     */
    private fun fetchProfile(): String =
        MyApplication.okHttpClient.newCall(Request.Builder().url(serverApiUrl + "api/user/student/extend").build())
            .execute().use { it.body!!.string() }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRetried() {
        val old = getToken()

        val profile = fetchProfile()

        // The body is the failure message, so an error reply shows what came back.
        assertTrue(profile, profile.contains("\"telephone\":\"$phone\""))
        assertNotEquals(old, getToken())
        // The new token still maps to the same account.
        assertEquals(phone, server.accounts.byToken(getToken().removePrefix("Bearer "))?.phone)
        assertTrue(isLogin())
    }

    @Test
    fun aRefusedRefreshSignsOutAndOpensTheLoginScreenWithItsHint() {
        // Replacing the stored refresh token makes the refresh fail.
        setRefreshToken("ended")

        // The body is ignored; only the sign-out it causes is checked.
        fetchProfile()

        assertFalse(isLogin())
        assertEquals("", getToken())
        // The login screen is started from the application, so it is taken from the application's
        // queue of started activities.
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The default of false makes a missing extra fail the check.
        assertTrue(login.getBooleanExtra("hint", false))
    }
}
