/*
 * Checks that the subject list reached from My papers' + button saves the user's choice on the
 * server. The test launches a signed-in user, opens the screen and waits for its model's selection
 * to load. It then taps "物理" and saves, and reads the account's shown subjects for grade "201":
 * subject "1004" must be gone and "1001" to "1003" kept.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.SeventhGrader.launch
import com.welvalor.qxb.activity.SeventhGrader.openMyPapers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: the subjects shown for the user's grade, kept by the server (My papers' + -> the grade's subjects). */
@RunWith(RobolectricTestRunner::class)
class GradeJobTest {

    @Test
    fun choosingTheSubjectsShownSavesThemForTheGrade() {
        val phone = "13928000031"
        // My papers' + opens the subjects of the grade
        val papers = openMyPapers(launch(phone))
        papers.viewBinding.ivAdd.tapWhereShown()
        val screen = papers.follow<SubjectManagementActivity>()
        // A non-empty selection means the subjects have loaded, so "物理" can be found and tapped.
        await { screen.model.selected.takeIf { it.isNotEmpty() } }

        tap(await { screen.window.decorView.withText("物理") })
        screen.window.decorView.click("保存")

        // The server's record is read only once the screen is finishing, which this test takes as
        // the save having been done.
        await { screen.takeIf { it.isFinishing } }
        val shown = server.accounts.all().first { it.phone == phone }.shownSubjects["201"]!!
        assertFalse("1004" in shown)
        assertTrue(shown.containsAll(listOf("1001", "1002", "1003")))
    }
}
