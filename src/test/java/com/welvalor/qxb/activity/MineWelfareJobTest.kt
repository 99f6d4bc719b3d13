/*
 * Drives the 福利社 page, opened from the Mine tab, for two accounts. One enters a known code, sees
 * the button turn to 已填写, and signs in for today. The other enters an unknown code and tries a
 * make-up day without enough points. Both wait for the sign button to be selected and the page
 * model's loading flag to go false before typing. Results are checked on the server's account
 * record and its per-user sign set.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.activity.MineJobsSupport.openFromMine
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.ReSignDialog
import com.welvalor.qxb.model.WelfareActivityModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Welfare (Mine tab -> 福利社): the privilege code applied and the day's sign-in counted. */
@RunWith(RobolectricTestRunner::class)
class MineWelfareJobTest {

    @Test
    fun theCodeIsAppliedAndTheSignInCounted() {
        val welfare = openFromMine<WelfareActivity>("13921020001", "福利社")
        val binding = welfare.viewBinding
        // the user types once the page has loaded and its loading is gone (its code lookup would clear the box)
        await { binding.stvSign.takeIf { it.isSelected } }
        await { ViewModelProvider(welfare)[WelfareActivityModel::class.java].loading.value?.takeIf { !it } }
        binding.code.edit.setText("A10001")
        binding.code.button.performClick()
        await { binding.code.button.text.toString().takeIf { it == "已填写" } }
        val account = server.accounts.all().first { it.phone == "13921020001" }
        assertEquals("A10001", account.settings["agentCode"])

        // The click must raise the shown count to 1 and leave only today's date in the server's
        // set for this user.
        await { binding.stvSign.takeIf { it.isSelected } }.performClick()
        await { binding.tvSignCount.text.toString().takeIf { it == "1" } }
        assertEquals(setOf(LocalDate.now()), server.welfare.signs[account.userId])
    }

    @Test
    fun anUnknownCodeBindsNothingAndAMakeUpDayNeedsPoints() {
        val welfare = openFromMine<WelfareActivity>("13921020010", "福利社")
        val binding = welfare.viewBinding
        await { binding.stvSign.takeIf { it.isSelected } }
        await { ViewModelProvider(welfare)[WelfareActivityModel::class.java].loading.value?.takeIf { !it } }
        binding.code.edit.setText("NOBODY")
        // No wait follows this click. The checks at the end, made after the make-up dialog round
        // trip, show that nothing was bound and that the button still reads 确定.
        binding.code.button.performClick()

        binding.stvReSign.performClick()
        val reSign = await { welfare.supportFragmentManager.fragments.filterIsInstance<ReSignDialog>().firstOrNull()?.view }
        reSign.findViewById<View>(R.id.stv_re_sign).performClick()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "巧学点不足" } }
        val account = server.accounts.all().first { it.phone == "13921020010" }
        // This passes whether the user has no sign set or an empty one; either way, the refused
        // make-up added no day.
        assertNull(server.welfare.signs[account.userId]?.takeIf { it.isNotEmpty() })
        assertNull(account.settings["agentCode"])
        assertEquals("确定", binding.code.button.text.toString())
    }
}
