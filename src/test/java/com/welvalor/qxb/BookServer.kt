package com.welvalor.qxb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.mmkv.setLogin
import com.welvalor.qxb.mmkv.setUserGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.response.LoginBean
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.StubServer
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The stand-in server for the wrong-problem book's tests: one per test run, a new user per test. */
object BookServer {
    val server: StubServer get() = AccountStandIn.server
    private val phones = AtomicInteger()

    /** Points the app at the server and signs a new user in by SMS code, as the code screen does; grade 七年级. */
    fun signIn(): Account {
        Global.BASE_URL = server.baseUrl
        Global.SERVICE_HOST = server.baseUrl
        RetrofitClient.instance.reset()
        val phone = "139" + phones.incrementAndGet().toString().padStart(8, '0')
        post("authorize/provider/sendSms", """{"mobile":"$phone"}""")
        val body = post("authorize/sms/auth", """{"mobile":"$phone","code":"${server.accounts.smsCode(phone)}"}""")
        setLogin("sms", Gson().fromJson(JsonParser.parseString(body).asJsonObject["data"], LoginBean::class.java))
        setUserGradeSelected(Content("201", des = "七年级", isSelected = true))
        return server.accounts.all().first { it.phone == phone }
    }

    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url("${server.baseUrl}/$path").post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.body!!.string() }

    /** A problem kept in the user's book, as an upload leaves it. */
    fun Account.problem(id: String, subjectId: String, mastery: String, time: String = "2026-01-0${problems.size + 1} 08:00:00") {
        problems[id] = JsonObject().apply {
            addProperty("id", id); addProperty("subjectId", subjectId); addProperty("gradeId", "201")
            addProperty("stemTitle", "题$id"); addProperty("masterLevelId", mastery); addProperty("errorSourceId", "121")
            addProperty("createTime", time); addProperty("rightNum", "0"); addProperty("wrongNum", "0")
        }
    }

    /** Runs the main looper until [found] gives a value; the server answers on other threads. */
    fun <T> await(found: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The shown view whose text is [text]. */
    fun View.find(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    inline fun <reified T : View> View.findType(): T? = findType(T::class.java)

    fun <T : View> View.findType(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findType(type) }
        else -> null
    }

    /** Clicks what a user taps to hit the text: the text's view or the nearest parent that listens. */
    fun View.click(text: String) {
        var view: View = find(text) ?: error("no \"$text\" shown")
        while (!view.hasOnClickListeners()) view = view.parent as View
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
