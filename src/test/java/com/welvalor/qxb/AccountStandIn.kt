package com.welvalor.qxb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.SplashActivity
import com.welvalor.qxb.api.LoginApi
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.mmkv.exitLogin
import com.welvalor.qxb.mmkv.setFirst
import com.welvalor.qxb.mmkv.setGuide
import com.welvalor.qxb.mmkv.setLogin
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.request.Login
import com.welvalor.qxb.request.Sms
import com.welvalor.qxb.response.LoginBean
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.stub.server.Account
import com.welvalor.stub.server.StubServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** The stand-in server and the steps shared by the tests of the account and settings jobs. */
object AccountStandIn {

    /** One server for all the tests: Retrofit services the app keeps in statics stay pointed at it. */
    val server: StubServer by lazy {
        StubServer(0).start().also {
            System.setProperty("qxb.base.url", it.baseUrl)
            System.setProperty("qxb.service.host", it.baseUrl)
        }
    }

    /**
     * Points the app's server settings at this sandbox's server: the system properties are the whole JVM's, and a
     * test class of another Robolectric sandbox (e.g. @GraphicsMode NATIVE) sets them to the server of its own.
     */
    fun pointAtServer() {
        System.setProperty("qxb.base.url", server.baseUrl)
        System.setProperty("qxb.service.host", server.baseUrl)
        Global.BASE_URL = server.baseUrl
        Global.SERVICE_HOST = server.baseUrl
    }

    /** The server's account of [phone]. */
    fun account(phone: String): Account = server.accounts.all().first { it.phone == phone }

    /** Points the app at the server and signs out (settings live in statics shared by the tests). */
    fun signedOut() = switchTo(null)

    /**
     * Points the app at the server and puts the login of [phone] (if any) in the place of the stored one at once:
     * a request that screens of an earlier launch still send while no one is signed in is answered 401, and the
     * app then signs out whoever has signed in by the time the answer comes.
     */
    private fun switchTo(phone: String?) {
        endEarlierCalls()
        pointAtServer()
        RetrofitClient.instance.reset()
        com.welvalor.memorizewords.network.RetrofitClient.instance.reset()
        clients += listOf(MyApplication.okHttpClient, RetrofitClient.okhttpClient2Min)
        val login = phone?.let { login(it) }
        exitLogin()
        login?.let { setLogin("sms", it) }
    }

    /** The app's clients that carry the login: each test's application and reset() make new ones. */
    private val clients = mutableListOf<OkHttpClient>()

    /**
     * Lets the calls that an earlier test's screens still have running end under that test's login, cancelling
     * any left after 5 s: one sent with a login that is gone, if answered after the sign-in below, would make the
     * app refresh or drop the new test's login.
     */
    private fun endEarlierCalls() {
        val end = System.currentTimeMillis() + 5_000
        while (clients.any { it.dispatcher.runningCallsCount() > 0 } && System.currentTimeMillis() < end) Thread.sleep(10)
        clients.forEach { it.dispatcher.cancelAll() }
        clients.clear()
    }

    /** Signs [phone] in with the server's SMS code and stores the login as the code screen does. */
    fun signIn(phone: String): LoginBean = login(phone).also { setLogin("sms", it) }

    private fun login(phone: String): LoginBean = runBlocking {
        val api = RetrofitClient.instance.create(LoginApi::class.java)
        api.getLoginSms(Sms(phone))
        api.smsLogin(Login(code = server.accounts.smsCode(phone), mobile = phone)).result
    }

    /**
     * Signs [phone] in, then starts the app from its launcher as a returning user and follows it to
     * MainActivity: the screen every job begins from.
     */
    fun launchSignedIn(phone: String): MainActivity {
        switchTo(phone)
        setFirst(false)
        setGuide(false)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get().follow()
    }

    /**
     * launchSignedIn for a member: the server's account of [phone] is set paid first (payments themselves stay
     * unpaid); returns once the main screen has the membership from the server, as a member's taps find it.
     */
    fun launchPaid(phone: String): MainActivity {
        signedOut()
        signIn(phone)
        server.accounts.all().first { it.phone == phone }.vipDays = 30
        val main = launchSignedIn(phone)
        return await { main.takeIf { userVip } }
    }

    /** Opens the screen that this activity started last, as the system does, and returns it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> Activity.follow(): T {
        val intent = await { shadowOf(this).nextStartedActivity }
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The phone turns to landscape: the system recreates this screen, and the new one is returned. */
    fun <T : Activity> T.turned(): T {
        RuntimeEnvironment.setQualifiers("+land")
        return ReflectionHelpers.getField<ActivityController<T>>(shadowOf(this), "controller").configurationChange().visible().get()
    }

    /** Taps the main screen's tab with the word [word] (首页, 单词, 闯关, 计划, 我的). */
    fun MainActivity.tab(word: String) = window.decorView.click(word)

    /** Runs the main looper until [found] gives a value; the server answers on other threads. */
    fun <T> await(found: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out (signed in: ${com.welvalor.qxb.mmkv.isLogin()})" }
            Thread.sleep(20)
        }
    }

    /** The text view under [root] showing [text], if any. */
    fun View.withText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The row of a list under this view that shows [text], once the list has laid it out. */
    fun View.row(text: String): View = await {
        withText(text)?.takeIf { it.parent.parent is androidx.recyclerview.widget.RecyclerView && it.height > 0 }
    }

    /** The first text box under [root], if any. */
    fun View.editText(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).editText() }
        else -> null
    }

    /** Clicks the view showing [text], or its nearest parent that takes clicks. */
    fun View.click(text: String) {
        var view: View = withText(text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        assertTrue(view.performClick())
    }

    /** A finger's tap on [view] (for views that read taps from touch events). */
    fun tap(view: View) {
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        val up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1f, 1f, 0)
        view.dispatchTouchEvent(down)
        view.dispatchTouchEvent(up)
    }

    /** Whether this view shows in its window (NATIVE graphics): where it lies, the window drawn with it differs from the window drawn without it. */
    fun View.seen(): Boolean {
        val window = { Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888).also { rootView.draw(Canvas(it)) } }
        val with = window()
        val shown = visibility
        visibility = View.INVISIBLE
        val without = window()
        visibility = shown
        val at = IntArray(2).also { getLocationInWindow(it) }
        return (0 until width).any { x -> (0 until height).any { y -> with.getPixel(at[0] + x, at[1] + y) != without.getPixel(at[0] + x, at[1] + y) } }
    }

    /** A finger's tap where this view shows, scrolled into the window first: whatever lies there takes it, so a control of no size takes none. */
    fun View.tapWhereShown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))   // a frame: the window is laid out as it shows
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { getLocationInWindow(it) }
        val x = at[0] + width / 2f
        val y = at[1] + height / 2f
        rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        rootView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
