package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.mmkv.setToken
import com.welvalor.stub.server.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the words part's practice jobs share: the stand-in server, a signed-in user, opening screens as the program does. */
abstract class WordsPracticeJobTest {

    companion object {
        lateinit var server: StubServer
        private val phones = java.util.concurrent.atomic.AtomicInteger()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = com.welvalor.qxb.AccountStandIn.server
            System.setProperty("qxb.base.url", server.baseUrl)
            System.setProperty("qxb.service.host", server.baseUrl)
        }
    }

    val app: Context get() = org.robolectric.RuntimeEnvironment.getApplication()

    /** The signed-in user's id on the server. */
    lateinit var userId: String

    @Before
    fun signIn() {
        Global.BASE_URL = server.baseUrl
        Global.SERVICE_HOST = server.baseUrl
        com.welvalor.memorizewords.global.Global.BASE_URL = server.baseUrl + "/"
        RetrofitClient.instance.reset()
        // The device plays every sound: each lasts 200 ms.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0) }
        val phone = "138" + (10_000_000 + phones.incrementAndGet())   // a new user for each test
        post("authorize/provider/sendSms?mobile=$phone")
        val answer = post("authorize/sms/auth?mobile=$phone&code=${server.accounts.smsCode(phone)}")
        val data = com.google.gson.JsonParser.parseString(answer).asJsonObject.getAsJsonObject("data")
        setToken(data.get("accessToken").asString)
        userId = data.get("userId").asString
        com.welvalor.memorizewords.mmkv.userVip = true   // most practice screens are for members: this user has paid
    }

    private fun post(path: String): String = OkHttpClient().newCall(
        Request.Builder().url("${server.baseUrl}/$path").post("{}".toRequestBody()).build()
    ).execute().body!!.string()

    /** The account the server keeps for the signed-in user. */
    val account get() = server.accounts.all().first { it.userId == userId }

    /** Runs the main looper (its clock going 100 ms a turn) until [found] gives a value; the server answers on other threads. */
    fun <T> await(found: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** A screen of the program's to start others from. */
    val host: Activity by lazy { Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get() }

    /** The screen that [start] asks the system to open, as the program starts it from a screen. */
    fun started(start: (Context) -> Unit): Intent {
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    fun <T : Activity> open(start: (Context) -> Unit): T = open(started(start))

    fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity

    fun View.find(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    fun Activity.click(text: String) = assertTrue(window.decorView.find(text)!!.performClick())

    /** The text view showing [text], with every list laid out as on a tall screen so its rows exist. */
    fun Activity.shows(text: String): TextView? = window.decorView.apply { layOutLists() }.find(text)

    private fun View.layOutLists() {
        if (this is androidx.recyclerview.widget.RecyclerView && adapter != null && layoutManager != null) {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(left, top, left + 1080, top + 4000)
        }
        if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).layOutLists() }
    }

    /** Taps the list row that shows [text]. */
    fun Activity.clickRow(text: String) {
        var row: View = shows(text)!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        assertTrue(row.performClick())
    }
}
