package com.welvalor.qxb.network

import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.activity.LoginActivity
import com.welvalor.qxb.mmkv.getToken
import com.welvalor.qxb.mmkv.isLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Token refresh from the main screen: the server ends the token while the user is away, MainActivity
 * comes back and its requests (through every client the app holds) refresh the token once at a time.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeTokenRefreshJobTest {

    private val phone = "13919000001"

    /** Runs the main looper for a while: the requests of the resumed screen and their retries. */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    @Test
    fun theUserComingBackStaysSignedInWithARefreshedToken() {
        val main = launchSignedIn(phone)
        val app = RuntimeEnvironment.getApplication()
        settle()
        repeat(3) {
            val old = getToken()
            server.accounts.expire(server.accounts.byToken(old.removePrefix("Bearer "))!!.userId)

            // The user leaves the app and comes back to the main screen.
            InstrumentationRegistry.getInstrumentation().run {
                callActivityOnPause(main)
                callActivityOnStop(main)
                callActivityOnRestart(main)
                callActivityOnStart(main)
                callActivityOnResume(main)
            }
            await { getToken().takeIf { it != old } }
            settle()

            assertTrue(isLogin())
            assertNotEquals("", getToken())
            assertEquals(phone, server.accounts.byToken(getToken().removePrefix("Bearer "))?.phone)
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue(started.toString(), LoginActivity::class.java.name !in started)
        }
    }
}
