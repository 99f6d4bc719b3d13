package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.click
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.signIn
import com.welvalor.memorizewords.activity.WordsMineJobs.started
import com.welvalor.memorizewords.dialog.HintDialog6
import com.welvalor.memorizewords.dialog.PayResultDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.userVip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 18: VIP of the words part: buying stays unpaid, the VIP gate stays closed until paid. */
@RunWith(RobolectricTestRunner::class)
class PayVipJobTest {

    @After
    fun unpaid() {
        userVip = false
    }

    @Test
    fun theLevelGateOpensOnlyForVip() {
        signIn("13800001803")
        val pay = open(PayVipActivity::class.java)

        Global.go2Level(pay, 2, "1102")
        assertTrue(ShadowDialog.getLatestDialog() is SelectBookVipDialog)
        assertNull(started(pay))

        userVip = true // paid: only a test sets it
        Global.go2Level(pay, 2, "1102")
        assertEquals(BreakThrough2Activity::class.java.name, started(pay)!!.component!!.className)
    }
}
