/*
 * One test drives the app the way a user adds a subject of their own, starting from the main
 * screen that SeventhGrader.launch returns and moving through the screens with the AccountStandIn
 * helpers. It ends by reading the server's record of the account to check the name and grade that
 * were stored.
 */
package com.welvalor.qxb.activity

import android.view.View
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.AccountStandIn.account
import com.welvalor.qxb.activity.SeventhGrader
import com.welvalor.qxb.dialog.InputDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A subject of one's own: 错题试卷打印 → + → 科目管理 → 添加 → the name typed becomes a subject on the server. */
@RunWith(RobolectricTestRunner::class)
class CustomSubjectJobTest {

    @Test
    fun theSubjectNamedIsAddedForTheUsersGrade() {
        // The stub server's accounts outlive each test and account(phone) takes the first match,
        // so a number of its own keeps customSubjects.single() to this test's subject.
        val phone = "13919000401"
        val main = SeventhGrader.launch(phone)
        main.window.decorView.click("错题试卷打印")
        val papers = main.follow<PaperSubjectActivity>()
        // A real touch at the view's centre, so a + of no size would get nothing.
        papers.findViewById<View>(R.id.iv_add).tapWhereShown()
        val manage = papers.follow<SubjectManagementActivity>()
        // The row is tapped through touch events once the list has shown it.
        tap(await { manage.window.decorView.withText("添加") })

        val dialog = await { manage.supportFragmentManager.fragments.filterIsInstance<InputDialog>().firstOrNull { it.view != null } }
        dialog.requireView().editText()!!.setText("书法")
        dialog.requireView().click("保存")

        // The toast appears only after the server answers, so the test waits for it.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "科目添加成功" } }
        val subject = account(phone).customSubjects.single()
        assertEquals("书法", subject.get("subjectName").asString)
        // The subject is stored under grade 201.
        assertEquals("201", subject.get("gradeId").asString)
        // The list shows the new subject once it has reloaded.
        await { manage.window.decorView.withText("书法") }
    }
}
