package com.welvalor.wrongbook.core.model

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
