package com.welvalor.qxb.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.huawei.hms.ml.scan.HmsScan
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.activity.PaperJobsSupport.printPaper
import com.welvalor.qxb.fragment.HomeFragment
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Correcting a printed paper: the home screen's scan reads the paper's QR code and opens correction at its question. */
@RunWith(RobolectricTestRunner::class)
class ScannedCorrectionJobTest {

    @Test
    fun theScannedQuestionIsTheOneOpened() {
        val phone = "13919000501"
        val main = launchSignedIn(phone)
        printPaper(account(phone), "期中复习卷", "第一题", "第二题", "第三题", "第四题")
        // The user has let the app use the camera.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)

        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView()
        home.findViewById<View>(R.id.scan).tapWhereShown()
        val scan = await { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).nextStartedActivity
        // The code printed beside the paper's question at index 2 (PrintPreviewActivityModel): title, index, AI paper.
        val code = Base64.getMimeEncoder().encodeToString("期中复习卷".toByteArray()) + ",2,1"
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", HmsScan(HmsScan.QRCODE_SCAN_TYPE, code)))

        val correcting = main.follow<CorrectingActivity>()
        await { correcting.window.decorView.withText("第三题") }
        assertEquals("(3/4)", await { correcting.window.decorView.withText("(3/4)") }.text.toString())
    }
}
