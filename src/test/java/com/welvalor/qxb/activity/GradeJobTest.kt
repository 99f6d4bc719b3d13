package com.welvalor.qxb.activity

import android.content.Intent
import android.widget.TextView
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.signIn
import com.welvalor.qxb.AccountStandIn.signedOut
import com.welvalor.qxb.AccountStandIn.tap
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Textbook
import com.welvalor.qxb.dialog.GradeAdultDialog
import com.welvalor.qxb.mmkv.getInitGrade
import com.welvalor.qxb.mmkv.getToken
import com.welvalor.qxb.mmkv.getUserGradeSelected
import com.welvalor.qxb.mmkv.setUserGradeSelected
import com.welvalor.qxb.mmkv.setUserTextbook
import com.welvalor.qxb.mmkv.setUserTextbookSelected
import com.welvalor.qxb.mmkv.getUserTextbookSelected
import com.welvalor.qxb.model.GradeModel
import com.welvalor.qxb.model.SubjectModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 7: the user picks a grade (kept by the server), the subjects shown for it and a textbook. */
@RunWith(RobolectricTestRunner::class)
class GradeJobTest {

    @Before
    fun setUp() {
        signedOut()
        signIn("13900000007")
        // The grade list a sign-in loads (LoginModel.initGlobal).
        GradeModel(RuntimeEnvironment.getApplication()).getNeedRecommend {}
        await { getInitGrade().takeIf { it } }
    }

    @Test
    fun choosingTheSubjectsShownSavesThemForTheGrade() {
        setUserGradeSelected(Content(id = "202", des = "八年级", isSelected = true))
        var loaded = false
        SubjectModel(RuntimeEnvironment.getApplication()).getSubject { loaded = true }
        await { loaded.takeIf { it } }
        val screen = Robolectric.buildActivity(SubjectManagementActivity::class.java).setup().get()
        await { screen.model.selected.takeIf { it.isNotEmpty() } }

        tap(await { screen.window.decorView.withText("物理") })
        screen.window.decorView.click("保存")

        await { screen.takeIf { it.isFinishing } }
        val shown = server.accounts.byToken(getToken().removePrefix("Bearer "))!!.shownSubjects["202"]!!
        assertFalse("1004" in shown)
        assertTrue(shown.containsAll(listOf("1001", "1002", "1003")))
    }

    @Test
    fun theTextbookChosenIsKeptAsTheSelection() {
        // The editions a sign-in stores (LoginModel.initGlobal), the first one selected.
        setUserTextbook(Textbook(arrayListOf(Content(id = "e1", des = "人教版"), Content(id = "e2", des = "北师大版"))))
        setUserTextbookSelected(Content(id = "e1", des = "人教版", isSelected = true))
        val screen = Robolectric.buildActivity(TextbookActivity::class.java).setup().get()

        await { screen.window.decorView.withText("北师大版") }
        screen.window.decorView.click("北师大版")
        screen.window.decorView.click("完成")

        assertTrue(screen.isFinishing)
        assertEquals("e2", getUserTextbookSelected()?.id)
    }
}
