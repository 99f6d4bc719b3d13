package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.viewpager.widget.ViewPager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.SelectTeachingMaterialFragmentAdapter
import com.welvalor.memorizewords.fragment.SelectTeachingMaterialFragment
import com.welvalor.memorizewords.mmkv.setLoginInfo
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.response.Login
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The words jobs' tests (choose a book, plan, study, word lists, word detail, search): one stand-in server, a signed-in user. */
object WordsJobsSupport {
    val server: StubServer get() = com.welvalor.qxb.AccountStandIn.server

    /** Points the words part at the stand-in server and signs a new user in as the login screen does. */
    fun signIn(phone: String): Account {
        com.welvalor.qxb.AccountStandIn.pointAtServer()
        RetrofitClient.instance.reset()
        post("authorize/provider/sendSms", """{"mobile":"$phone"}""")
        val login = post("authorize/sms/auth", """{"mobile":"$phone","code":"${server.accounts.smsCode(phone)}"}""")
        setLoginInfo(phone, Gson().fromJson(login["data"], Login::class.java))
        return server.accounts.all().first { it.phone == phone }
    }

    private fun post(path: String, body: String): JsonObject {
        val connection = URL("${server.baseUrl}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /** Runs the main looper until [found] gives a value; the server answers on other threads. */
    fun <T> await(found: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun View.texts(): List<String> = when {
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    fun View.click(text: String) = assertTrue(find(text)!!.performClick())

    /** On the book picker, opens the exam-words tab (no membership needed) and taps its one book. */
    fun pickTheExamBook(select: SelectTeachingMaterialActivity) {
        val pager = select.findViewById<ViewPager>(R.id.view_pager)
        await { pager.adapter?.takeIf { it.count == 2 } }
        pager.currentItem = 1
        val books = await {
            select.supportFragmentManager.fragments.filterIsInstance<SelectTeachingMaterialFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view2) }
                .firstOrNull { (it.adapter as SelectTeachingMaterialFragmentAdapter).data.singleOrNull()?.bookId == "21" }
        }
        books.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Lays a list out so its rows exist, as on a screen. */
    fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }
}
