package com.welvalor.wrongbook.core.model

import com.tencent.mmkv.MMKV
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.response.Login
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Runs with the program's application: signing in and out sets the launcher shortcuts through it. */
@RunWith(RobolectricTestRunner::class)
class WrongbookStorageTest {

    // The storage files keep the first MMKV they see, so the store is set up once and emptied
    // before each test.
    @Before
    fun clear() {
        try {
            MMKV.defaultMMKV()
        } catch (e: IllegalStateException) {
            MMKV.initialize(RuntimeEnvironment.getApplication())
        }
        MMKV.defaultMMKV().clearAll()
    }

    private fun login() = Login(
        "u1", "13800001234", "Li", "acc", "ref", "a.png", "初一", "g7", 0, "S9", "e1", 12, true
    )

    @Test
    fun signInStoresBearerTokensAndTheAccountsGradeUnlessAdult() {
        setLogin("sms", login())
        assertTrue(isLogin)
        assertEquals("Bearer acc", token)
        assertEquals("Bearer ref", refreshToken)
        assertEquals("g7", userGradeSelected?.id)
        assertTrue(userGradeSelected!!.isSelected)

        isAdult = true
        userGradeSelected = Content("pg", des = "研究生")
        setLogin("sms", login())
        assertEquals("pg", userGradeSelected?.id)
    }

    @Test
    fun supplementIsReadOnce() {
        supplementPath = "/p/1.jpg"
        assertEquals("/p/1.jpg", supplementPath)
        assertEquals("", supplementPath)
    }

    @Test
    fun switchingServerStoresTheApiUrlWithATrailingSlash() {
        serverUrl = "http://127.0.0.1:9"
        assertEquals("http://127.0.0.1:9/", serverApiUrl)
    }
}
