/*
 * Drives QR-code correction end to end: a paper is put on the server account, and the home tab's
 * scan is answered with a code built from the paper's Base64 name. The marking screen that opens
 * is then stepped through question by question. A paper of makeType 2 scanned with a code ending
 * ",0,1" opens CorrectingActivity, while one of makeType 1 with ",0,0" opens CorrectingActivity2.
 * Each test then reads the server's records back: the paper's counts, or the masteries of the
 * problems marked. The helpers scan, mark and find are shared by all three tests.
 */
package com.welvalor.qxb.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.huawei.hms.ml.scan.HmsScan
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.turned
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.SeventhGrader.launch
import com.welvalor.qxb.activity.SeventhGrader.problem
import com.welvalor.qxb.activity.SeventhGrader.shownTexts
import com.welvalor.qxb.container.CorrectingActivity2Container
import com.welvalor.qxb.container.CorrectingActivityContainer
import com.welvalor.qxb.extension.getEncodeBase64
import com.welvalor.stub.server.Account
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** QR correction: a printed paper's code scanned from the home tab, its questions marked one by one. */
@RunWith(RobolectricTestRunner::class)
class ScanMarkingJobTest {

    /** A paper kept with the user's papers: made by the AI tools of the question bank's questions (makeType 2) or of the user's own problems (1). */
    private fun Account.paper(id: String, name: String, ids: String, makeType: Int) {
        printPapers[id] = JsonObject().apply {
            addProperty("id", id); addProperty("paperName", name); addProperty("subjectId", "1002"); addProperty("gradeId", "201")
            addProperty("ids", ids); addProperty("makeType", makeType); addProperty("checkStatus", 2); addProperty("checkNum", 0)
            // checkNoNum starts at the count of ids, so "5001,5003,5005" gives 3 questions still
            // to mark.
            addProperty("checkNoNum", ids.split(',').size); addProperty("createTime", server.now())
        }
    }

    /**
     * Depth first: this view if it is of the type, else the first match among the children in
     * order, else null.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** Taps the home tab's scan button and hands back [code] as the scanner would. */
    private fun scan(main: MainActivity, code: String) {
        // Granted before the tap, as for a user who has already let the app use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.scan).tapWhereShown()
        // Waits until the scan button has started the scanner for a result; its intent is needed
        // to answer it.
        val scanner = await { shadowOf(main).nextStartedActivityForResult }
        assertEquals(scanner.intent, shadowOf(main).nextStartedActivity) // the scanner's screen, which the device shows
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", HmsScan(HmsScan.QRCODE_SCAN_TYPE, code)))
    }

    /** Marks the questions on the marking screen [root] one by one: right or wrong. */
    private fun mark(root: View, correct: View, wrong: View, vararg right: Boolean) = right.forEachIndexed { i, r ->
        await { root.takeIf { "(${i + 1}/${right.size})" in it.shownTexts() } }
        // Each tap waits for the counter of its own question, so three marks wait for (1/3), (2/3)
        // and (3/3) in turn, and no tap lands before its question is shown.
        tap(if (r) correct else wrong)
    }

    @Test
    fun aScannedPapersMarksAreRecorded() {
        val name = "七年级数学练习"
        val main = launch("13921000003") { paper("9001", name, "5001,5003,5005", 2) }
        scan(main, "${name.getEncodeBase64()},0,1")
        val correcting = main.follow<CorrectingActivity>()
        val marking = await { correcting.window.decorView.find(CorrectingActivityContainer::class.java) }
        mark(marking, marking.correct, marking.wrong, true, false, true)

        val result = correcting.follow<StatisticsActivity>().window.decorView
        // Marked true, false, true: after their title, the statistics show 2 right, 1 wrong and 0
        // left.
        await { result.shownTexts().takeIf { it.take(4) == listOf("批改统计", "2", "1", "0") } }
        val paper = server.accounts.all().first { it.phone == "13921000003" }.printPapers["9001"]!!
        // The server's record agrees: checkNoNum falls from 3 to 0 and checkStatus goes from 2 to
        // 1.
        assertEquals(listOf(2, 1, 0, 1), listOf("rightNum", "wrongNum", "checkNoNum", "checkStatus").map { paper.get(it).asInt })
    }

    @Test
    fun turningThePhoneKeepsTheQuestionBeingMarked() {
        val name = "七年级数学小测"
        val main = launch("13921000007") { paper("9003", name, "5001,5003,5005", 2) }
        scan(main, "${name.getEncodeBase64()},0,1")
        val correcting = main.follow<CorrectingActivity>()
        val marking = await { correcting.window.decorView.find(CorrectingActivityContainer::class.java) }
        // Only the first two questions are marked, right then wrong, leaving the third open when
        // the phone turns.
        listOf(marking.correct, marking.wrong).forEachIndexed { i, button ->
            await { marking.takeIf { "(${i + 1}/3)" in it.shownTexts() } }
            tap(button)
        }
        await { marking.takeIf { "(3/3)" in it.shownTexts() } }

        // The phone turns: the system makes the screen again, which stays on the third question
        val turned = correcting.turned()
        // Looked up again in the new window, since the views found before belong to the old
        // screen.
        val again = await { turned.window.decorView.find(CorrectingActivityContainer::class.java) }
        await { again.takeIf { "(3/3)" in it.shownTexts() } }
        tap(again.correct)
        turned.follow<StatisticsActivity>()
        val paper = server.accounts.all().first { it.phone == "13921000007" }.printPapers["9003"]!!
        // The third question, marked right after the turn, gives the same totals as an unbroken
        // run: 2 right, 1 wrong.
        assertEquals(listOf(2, 1), listOf("rightNum", "wrongNum").map { paper.get(it).asInt })
    }

    @Test
    fun aProblemMarkedRightRisesOneMasteryLevel() {
        val name = "错题练习"
        // Set inside the prepare block, since launch hands back only the MainActivity.
        lateinit var account: Account
        val main = launch("13921000004") {
            account = this
            problem("r1", "1002", "201"); problem("r2", "1002", "201")
            paper("9002", name, "r1,r2", 1)
        }
        scan(main, "${name.getEncodeBase64()},0,0")
        val correcting = main.follow<CorrectingActivity2>()
        val marking = await { correcting.window.decorView.find(CorrectingActivity2Container::class.java) }
        mark(marking, marking.correct, marking.wrong, true, false)

        correcting.follow<StatisticsActivity2>()
        // r1, marked right, goes from mastery 201 to 202; r2, marked wrong, stays at 201.
        assertEquals("202", account.problems["r1"]!!.get("masterLevelId").asString)
        assertEquals("201", account.problems["r2"]!!.get("masterLevelId").asString)
    }
}
