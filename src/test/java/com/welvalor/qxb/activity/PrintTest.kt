package com.welvalor.qxb.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 13: print the wrong problems put together into a paper; the print settings and their VIP template. */
@RunWith(RobolectricTestRunner::class)
class PrintTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun unpaid() = setUserVip(false)

    @Test
    fun theVipTemplateStaysClosedUntilPaidAndTheChoiceIsSaved() {
        val account = signIn("13800000032")
        val settings = Robolectric.buildActivity(PrintSettingActivity::class.java, Intent(context, PrintSettingActivity::class.java)).setup().get()
        val model = ViewModelProvider(settings)[PrintSettingActivityModel::class.java]
        await { model.settingSuccess.value }
        assertEquals(listOf("纸张大小（必选）", "打印顺序（必选）"), model.setting.map { it.title })
        val screen = settings.window.decorView.first<PrintSettingActivityContainer>()!!
        assertTrue(screen.template.normal.selector.isSelected)

        screen.template.vip.performClick()
        await { settings.supportFragmentManager.fragments.firstOrNull { it is HintDialog10 } }
        assertEquals(2, model.mode)

        setUserVip(true) // paid, as only a test may set
        screen.template.vip.performClick()
        assertEquals(1, model.mode)
        assertTrue(screen.template.vip.selector.isSelected)

        screen.sure.performClick()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "修改打印设置成功" } }
        assertEquals(1, (account.settings["print"] as JsonObject).get("model").asInt)
    }
}
