package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.setToken
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the tests of the words part's "mine" jobs (AI helper, log, VIP, store, videos, settings) share. */
object WordsMineJobs {
    val server: StubServer get() = com.welvalor.qxb.AccountStandIn.server

    /** Points the words part at the stand-in server (its Retrofit is built once: rebuilt here). */
    fun pointAtServer() {
        System.setProperty("qxb.base.url", server.baseUrl)
        System.setProperty("qxb.service.host", server.baseUrl)
        com.welvalor.qxb.common.Global.BASE_URL = server.baseUrl
        com.welvalor.qxb.common.Global.SERVICE_HOST = server.baseUrl
        Global.BASE_URL = server.baseUrl + "/"
        RetrofitClient.instance.reset()
        com.welvalor.qxb.network.RetrofitClient.instance.reset()
    }

    private fun post(path: String, body: String): com.google.gson.JsonObject {
        val connection = URL("${server.baseUrl}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /** Signs in by SMS code as the app's login does and keeps the token where the app reads it. */
    fun signIn(phone: String): Account {
        pointAtServer()
        post("authorize/provider/sendSms", """{"mobile":"$phone"}""")
        val code = server.accounts.smsCode(phone)
        val token = post("authorize/sms/auth", """{"mobile":"$phone","code":"$code"}""")["data"].asJsonObject["accessToken"].asString
        setToken(token)
        return server.accounts.byToken(token)!!
    }

    fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit = {}): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(extras)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper until [found] gives a value; the server answers on other threads. */
    fun <T> await(found: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    fun View.click(text: String) = assertTrue(find(text)!!.performClick())

    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
