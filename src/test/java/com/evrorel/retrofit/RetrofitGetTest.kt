/*
 * Calls the get extension on a bare ViewModel with a suspend api lambda, and records each callback
 * with its argument and thread. The cases show where get routes each outcome. A result goes to
 * success. An HttpException with a body goes to httpErrorBody off the main thread. One with no
 * response goes to error with its HTTP code. Any other throwable goes to error with -1 and its
 * message. complete runs after each outcome, on the main thread.
 */
package com.evrorel.retrofit

import android.os.Looper
import androidx.lifecycle.ViewModel
import com.evrorel.retrofit.bean.Error
import com.evrorel.retrofit.extension.get
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RetrofitGetTest {
    private val model = object : ViewModel() {}
    private val calls = mutableListOf<String>()

    /**
     * Runs get with [api] and records each callback, and whether it ran on the main thread, until
     * complete has run.
     */
    private fun run(api: suspend () -> String): List<String> {
        // Tags each call with the thread it ran on, by comparing the current looper with the main
        // one.
        val main = { if (Looper.myLooper() == Looper.getMainLooper()) "main" else "io" }
        model.get(
            api = { api() },
            success = { calls += "success $it ${main()}" },
            error = { e: Error -> calls += "error ${e.code} ${e.message} ${main()}" },
            httpErrorBody = { calls += "500 $it ${main()}" },
            complete = { calls += "complete ${main()}" }
        )
        // get returns before the work is done, so this loop idles the main looper, letting posted
        // callbacks run, until complete shows up or 5 seconds pass; after a timeout the list is
        // returned as it stands, so the assertion shows whatever arrived.
        val end = System.currentTimeMillis() + 5000
        while (calls.none { it.startsWith("complete") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return calls
    }

    private fun httpError(code: Int, body: String?): HttpException {
        val response = Response.error<String>(code, (body ?: "").toResponseBody())
        // A null body builds an exception whose response() is null, so get has no body to hand to
        // httpErrorBody and has to fall back to error.
        return if (body != null) HttpException(response) else object : HttpException(response) {
            // what a deserialised exception holds: no response, so no body
            override fun response(): Response<*>? = null
        }
    }

    @Test
    fun successRunsOnTheMainThreadThenComplete() {
        assertEquals(listOf("success ok main", "complete main"), run { "ok" })
    }

    @Test
    fun httpErrorWithABodyGoesToThe500HandlerOffTheMainThread() {
        assertEquals(listOf("500 {\"status\":0} io", "complete main"), run { throw httpError(500, "{\"status\":0}") })
    }

    @Test
    fun httpErrorWithoutABodyReportsItsCode() {
        val result = run { throw httpError(404, null) }
        // The message text isn't checked, only the code and that the error was reported on the
        // main thread.
        assertTrue(result[0], result[0].startsWith("error 404 ") && result[0].endsWith(" main"))
        assertEquals("complete main", result[1])
    }

    @Test
    fun anyOtherFailureReportsMinusOneWithItsMessage() {
        assertEquals(listOf("error -1 offline main", "complete main"), run { throw IOException("offline") })
    }
}
