/*
 * Drives the app's launch path under Robolectric with native graphics. launch() resolves the
 * package's launcher intent and builds the activity it names, and await() idles the main looper in
 * a loop until a condition yields a value, because the server answers on other threads. The
 * companion's @BeforeClass points two system properties at the shared server. @Before resets
 * Global's URLs and the first-run, guide and review flags so each test starts as a fresh install.
 * The tests then follow welcome, guide and main; a refusal; a returning user; and review mode,
 * finding attached fragments with shown() and pressing views found by walking the view tree.
 */
package com.welvalor.qxb.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvalor.memorizewords.fragment.BreakThroughFragment
import com.welvalor.memorizewords.fragment.DCBFragment
import com.welvalor.memorizewords.fragment.PlanToStudyFragment
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.dialog.AnnouncementDialog
import com.welvalor.qxb.dialog.GuideDialog
import com.welvalor.qxb.dialog.RejectDialog
import com.welvalor.qxb.dialog.WelcomeDialog
import com.welvalor.qxb.fragment.HomeFragment
import com.welvalor.qxb.fragment.MineFragment
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.setFirst
import com.welvalor.qxb.mmkv.setGuide
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start chain: the launcher opens SplashActivity against the stand-in server. Each screen it
 * reaches is printed (its visible texts) and drawn to target/start/ (README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * Holds the one StubServer shared by every test of the class; it is lateinit, so startServer
     * must set it before any test reads it.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before the first test, so both properties carry the server's base URL
            // before any activity is built; both keys get the same value.
            server = AccountStandIn.server
            System.setProperty("qxb.base.url", server.baseUrl)
            System.setProperty("qxb.service.host", server.baseUrl)
        }
    }

    @Before
    fun firstRun() {
        // Global may have been read by an earlier test in this sandbox; the settings it read stay.
        Global.BASE_URL = server.baseUrl
        Global.SERVICE_HOST = server.baseUrl
        // Settings live in statics shared by the tests of one sandbox: each test starts as a fresh install.
        setFirst(true)
        setGuide(true)
        // The review-mode test leaves reviewMode true, so without this reset the tests after it in
        // the same sandbox would start in review mode.
        reviewMode = false
    }

    /**
     * Asserts that the launcher intent points at SplashActivity, so the test covers the manifest's
     * launcher entry rather than just naming the class; setup() then drives the activity through
     * create, start and resume.
     */
    private fun launch(): SplashActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [found] gives a value; the server answers on other threads. */
    private fun <T> await(found: () -> T?): T {
        // Polls for at most 15 seconds. Each round idles the main looper so posted callbacks run
        // before found is checked, then sleeps 20 ms to let worker threads progress. Past the
        // deadline, check throws IllegalStateException("timed out"). A condition already true
        // returns after one idle, with no sleep.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Counts only fragments whose view exists, so a dialog that is added but not yet created reads
     * as null and await keeps polling; the first such instance in the manager's list wins.
     */
    private inline fun <reified T : Fragment> FragmentManager.shown(): T? =
        fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Searches depth first for the first TextView whose whole text equals text; the !! fails if
     * none exists, and assertTrue fails if performClick finds no click listener to run.
     */
    private fun View.click(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        assertTrue(find(this)!!.performClick())
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so a later call gives the
     * next started intent or null.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * The server's announcement, fetched on its own once the welcome is past, shows on the splash screen. A test
     * waits for it: shown after the test's end, it would run in the next test's setup, before that test has an app.
     */
    private fun announced(splash: SplashActivity) = await { splash.supportFragmentManager.shown<AnnouncementDialog>() }

    /** Prints the visible texts of a screen and writes its picture under target/start/. */
    private fun show(name: String, root: View) {
        // Idles first so that pending layout and posted updates land before the texts are read and
        // the view is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = ArrayList<String>()
        fun collect(view: View) {
            // isShown is false when the view or any ancestor is not visible, so a hidden subtree
            // is skipped whole.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        println("== $name: ${texts.joinToString(" | ")}")
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects a zero width or
        // height, so such a screen is only printed.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start").mkdirs()
            // The path is relative to the working directory, and a rerun overwrites the picture;
            // PNG is lossless, so the quality of 100 does not change the output.
            File("target/start/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun acceptingTheWelcomeLeadsThroughTheGuideToMainWithFiveTabs() {
        val splash = launch()
        // Robolectric creates the application class the manifest declares, so this checks that the
        // declared class is MyApplication.
        assertTrue(splash.application is MyApplication)
        val welcome = await { splash.supportFragmentManager.shown<WelcomeDialog>() }
        show("1-SplashActivity", splash.window.decorView)
        show("2-WelcomeDialog", welcome.requireDialog().window!!.decorView)
        // Below the terms, each permission that it asks for is listed with its use.
        val camera = ArrayList<View>().also { welcome.requireView().findViewsWithText(it, "相机权限", View.FIND_VIEWS_WITH_TEXT) }
        // single() fails unless exactly one view carries that text, and isShown requires it to be
        // visible, not just present in the layout.
        assertTrue(camera.single().isShown)

        welcome.requireView().click("同意并开始使用")
        // The first-run flag clears as soon as the click returns, before any waiting.
        assertFalse(isFirst)
        val guide = await { splash.supportFragmentManager.shown<GuideDialog>() }
        // The splash has started nothing while the guide is up; since no intent is queued, this
        // call consumes nothing.
        assertNull(started(splash))
        show("3-GuideDialog", guide.requireDialog().window!!.decorView)

        // The guide's button (titled on the last page) ends the guide from any page.
        guide.requireView().clickButton()
        // The guide's button queues the start of MainActivity, and the splash finishes itself.
        val next = await { started(splash) }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Built from the very intent the splash started, so any extras it carried reach
        // MainActivity as they would on a device.
        val main: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        show("4-MainActivity", main.window.decorView)
        // The five tabs are looked up by the tags myFragment0 to myFragment4; the !! fails if any
        // one is missing.
        val tabs = (0..4).map { main.supportFragmentManager.findFragmentByTag("myFragment$it")!! }
        assertEquals(
            listOf(HomeFragment::class, DCBFragment::class, BreakThroughFragment::class, PlanToStudyFragment::class, MineFragment::class),
            tabs.map { it::class }
        )
        // Only the first tab, HomeFragment, is visible; the other four are hidden.
        assertEquals(listOf(false, true, true, true, true), tabs.map { it.isHidden })
        announced(splash)
    }

    @Test
    fun decliningTheWelcomeClosesTheApp() {
        val splash = launch()
        val welcome = await { splash.supportFragmentManager.shown<WelcomeDialog>() }

        welcome.requireView().click("拒绝使用")
        // The first refusal opens a RejectDialog in the welcome dialog's own child fragment
        // manager, which is where it is looked up; its button of the same text then confirms.
        val reject = await { welcome.childFragmentManager.shown<RejectDialog>() }
        reject.requireView().click("拒绝使用")

        assertTrue(splash.isFinishing)
        assertNull(started(splash))
        // The first-run flag stays true, so the next launch shows the welcome again.
        assertTrue(isFirst)
    }

    @Test
    fun aLaterStartGoesStraightOnToMain() {
        // With both flags false, no welcome or guide shows, and the splash moves on to
        // MainActivity by itself.
        setFirst(false)
        setGuide(false)
        val splash = launch()

        val next = await { started(splash) }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertNull(splash.supportFragmentManager.shown<WelcomeDialog>())
        announced(splash)
    }

    @Test
    fun aVersionAnswerInReviewForThisChannelSwitchesToReviewModeAndSkipsTheGuide() {
        // Edits the server's shared appVersion record in place; the finally block puts only
        // authStatus back to 0, so channel and newVersion keep these values for later tests.
        server.data.getAsJsonObject("appVersion").apply {
            addProperty("authStatus", 1)
            addProperty("channel", MyApplication.channel)
            addProperty("newVersion", "0")
        }
        // setGuide stays true from firstRun, so the missing guide below comes from review mode,
        // not from the flag.
        setFirst(false)
        try {
            val splash = launch()

            val next = await { started(splash) }
            assertTrue(reviewMode)
            assertEquals(MainActivity::class.java.name, next.component?.className)
            assertNull(splash.supportFragmentManager.shown<GuideDialog>())
            announced(splash)
        } finally {
            server.data.getAsJsonObject("appVersion").addProperty("authStatus", 0)
        }
    }

    /**
     * Unlike click, this matches the first TextView that has a click listener, whatever its text,
     * because the guide's button is titled only on its last page.
     */
    private fun View.clickButton() {
        fun find(view: View): View? = when {
            view is TextView && view.hasOnClickListeners() -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        assertTrue(find(this)!!.performClick())
    }
}
