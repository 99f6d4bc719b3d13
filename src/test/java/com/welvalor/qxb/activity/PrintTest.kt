/*
 * Drives the print-setting screen for a signed-in user and checks how its VIP template is gated.
 * The first test builds the screen directly and reads its PrintSettingActivityModel. There, an
 * unpaid tap on the VIP template only brings up the HintDialog10 offer, with mode at 2. A paid tap
 * sets mode 1, and confirming saves that mode on the server account. The second test reaches the
 * screen from the function settings and recreates it while the offer is up, then checks that
 * buying from a fresh offer starts PayVipActivity. The paid flag is global, set through
 * setUserVip, and reset after each test.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.row
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.turned
import com.welvalor.qxb.activity.MineJobsSupport.openFromMine
import com.welvalor.qxb.activity.PaperJobsSupport.await
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.activity.PaperJobsSupport.signIn
import com.welvalor.qxb.container.PrintSettingActivityContainer
import com.welvalor.qxb.dialog.HintDialog10
import com.welvalor.qxb.mmkv.setUserVip
import com.welvalor.qxb.model.PrintSettingActivityModel
import com.welvalor.qxb.view.FunctionView14
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 13: print the wrong problems put together into a paper; the print settings and their VIP template. */
@RunWith(RobolectricTestRunner::class)
class PrintTest {
    /**
     * A getter, so each read returns the application of the test now running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, pass or fail, so a paid flag set by one test never carries into the
     * next.
     */
    @After
    fun unpaid() = setUserVip(false)

    @Test
    fun theVipTemplateStaysClosedUntilPaidAndTheChoiceIsSaved() {
        val account = signIn("13800000032")
        val settings = Robolectric.buildActivity(PrintSettingActivity::class.java, Intent(context, PrintSettingActivity::class.java)).setup().get()
        // Keyed to the activity, so this lookup returns the instance the activity's store already
        // keeps for this class rather than a new, unloaded one.
        val model = ViewModelProvider(settings)[PrintSettingActivityModel::class.java]
        // Waits until the settings have loaded, so the two required rows are there to check.
        await { model.settingSuccess.value }
        assertEquals(listOf("纸张大小（必选）", "打印顺序（必选）"), model.setting.map { it.title })
        val screen = settings.window.decorView.first<PrintSettingActivityContainer>()!!
        assertTrue(screen.template.normal.selector.isSelected)

        screen.template.vip.performClick()
        await { settings.supportFragmentManager.fragments.firstOrNull { it is HintDialog10 } }
        // The unpaid tap leaves mode at 2: the VIP template is not taken.
        assertEquals(2, model.mode)

        setUserVip(true) // paid, as only a test may set
        screen.template.vip.performClick()
        assertEquals(1, model.mode)
        assertTrue(screen.template.vip.selector.isSelected)

        screen.sure.performClick()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "修改打印设置成功" } }
        // The choice lands in the account's print object as model 1, the same number as
        // model.mode.
        assertEquals(1, (account.settings["print"] as JsonObject).get("model").asInt)
    }

    @Test
    fun theVipTemplatesOfferSurvivesTurningThePhone() {
        val functions = openFromMine<FunctionSettingActivity>("13800000033", "功能设置")
        functions.window.decorView.row("打印设置").tapWhereShown()
        val settings = functions.follow<PrintSettingActivity>()
        val screen = settings.window.decorView.first<PrintSettingActivityContainer>()!!
        // Not a member: the VIP template (高级模式) offers VIP
        screen.template.vip.tapWhereShown()
        await { settings.supportFragmentManager.fragments.firstOrNull { it is HintDialog10 } }

        // The phone turns: the system recreates the screen, whose fragment manager brings the offer back
        val turned = settings.turned()
        // A different instance shows the screen really was recreated rather than kept.
        assertNotSame(settings, turned)
        // The offer, whose answer went with the old screen, closes; offered again, buying opens the VIP screen
        await { turned.takeIf { it.supportFragmentManager.fragments.none { f -> f is HintDialog10 } } }
        turned.window.decorView.first<PrintSettingActivityContainer>()!!.template.vip.tapWhereShown()
        val offer = await { turned.supportFragmentManager.fragments.filterIsInstance<HintDialog10>().firstOrNull()?.view }
        offer.click("购买VIP")
        assertEquals(PayVipActivity::class.java.name, shadowOf(turned).nextStartedActivity.component!!.className)
    }
}
