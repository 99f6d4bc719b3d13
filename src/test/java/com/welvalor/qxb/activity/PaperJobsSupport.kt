package com.welvalor.qxb.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.setLogin
import com.welvalor.qxb.mmkv.setUserGradeSelected
import com.welvalor.qxb.response.LoginBean
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The stand-in server and a signed-in pupil of grade 七年级 for the paper, print, tool and VIP jobs. */
object PaperJobsSupport {
    val server: StubServer get() = com.welvalor.qxb.AccountStandIn.server

    private fun post(path: String, body: Map<String, String>): JsonObject {
        val request = Request.Builder().url("${server.baseUrl}/$path")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** Points the app at the server and signs a new account in, as the SMS login leaves it. */
    fun signIn(phone: String): Account {
        com.welvalor.qxb.AccountStandIn.pointAtServer()
        post("authorize/provider/sendSms", mapOf("mobile" to phone))
        val login = post("authorize/sms/auth", mapOf("mobile" to phone, "code" to server.accounts.smsCode(phone)!!))
        setLogin("sms", Gson().fromJson(login.get("data"), LoginBean::class.java))
        setUserGradeSelected(Content("201", des = "七年级", isSelected = true))
        return server.accounts.all().first { it.phone == phone }
    }

    /** Wrong problems of 七年级 that [account] keeps on the server, one a stem; their ids. */
    fun problems(account: Account, vararg stems: String, subjectId: String = "1002"): List<String> = stems.map { stem ->
        server.newId().also { id ->
            account.problems[id] = JsonObject().apply {
                addProperty("id", id); addProperty("stemTitle", stem); addProperty("subjectId", subjectId)
                addProperty("gradeId", "201"); addProperty("createTime", server.now())
            }
        }
    }

    /** A paper of new problems that [account] put together and printed. */
    fun printPaper(account: Account, name: String, vararg stems: String) {
        val ids = problems(account, *stems)
        val id = server.newId()
        account.printPapers[id] = JsonObject().apply {
            addProperty("id", id); addProperty("paperName", name); addProperty("ids", ids.joinToString(","))
            addProperty("subjectId", "1002"); addProperty("gradeId", "201")
        }
    }

    /** Runs the main looper until [found] gives a value; the server answers on other threads. */
    fun <T> await(found: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Clicks the view showing [text], or the nearest clickable parent of it. */
    fun View.click(text: String) {
        var view: View? = find(text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("no clickable \"$text\"", view!!.performClick())
    }

    /** The first view of type [T] in this view's tree. */
    inline fun <reified T : View> View.first(): T? = first(T::class.java)

    fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The next activity started for a result (also taken off the list of those started). */
    fun startedForResult(activity: Activity): ShadowActivity.IntentForResult? =
        shadowOf(activity).nextStartedActivityForResult?.also { shadowOf(activity).nextStartedActivity }
}
