/*
 * Tests joining a class circle through ClassActivity, opened from the Mine tab. enterCircleId
 * opens InputDialog2 from the add button, types the ID and confirms. A known ID puts the user into
 * the server's member set for circle "c1" and lists the circle, whose members screen shows the
 * user's phone. An unknown ID gives the "圈ID不存在" toast and lists nothing.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.editText
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.MineJobsSupport.openFromMine
import com.welvalor.qxb.activity.PaperJobsSupport.first
import com.welvalor.qxb.container.ClassActivityContainer
import com.welvalor.qxb.container.MemberActivityContainer
import com.welvalor.qxb.dialog.InputDialog2
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Class circle (Mine tab -> 我的班级圈): a pupil joins a circle by its ID and finds it listed with its members. */
@RunWith(RobolectricTestRunner::class)
class MineClassCircleJobTest {

    /** Taps the add button and enters a circle ID. */
    private fun enterCircleId(circles: ClassActivity, screen: ClassActivityContainer, id: String) {
        screen.add.performClick()
        // The wait returns the dialog's view, because the text box and the confirm button are
        // found in it.
        val input = await { circles.supportFragmentManager.fragments.filterIsInstance<InputDialog2>().firstOrNull()?.view }
        input.editText()!!.setText(id)
        input.click("确认")
    }

    @Test
    fun theCircleIsJoinedAndListedWithItsMembers() {
        val phone = "13921020003"
        val circles = openFromMine<ClassActivity>(phone, "我的班级圈")
        val screen = circles.window.decorView.first<ClassActivityContainer>()!!
        // The empty-state text is awaited first, so the list has loaded before anything is added.
        await { screen.content.withText("您暂未加入班级圈，请联系班主任获取圈ID后，\n申请加入。") }

        enterCircleId(circles, screen, "800001")
        await { screen.content.withText("圈ID：800001") }
        val account = server.accounts.all().first { it.phone == phone }
        // Circle ID 800001 is kept on the server under the key "c1", and its members must be
        // exactly this user.
        assertEquals(setOf(account.userId), server.classCircle.members["c1"])

        screen.content.click("圈名：七年级1班学习圈")
        val members = circles.follow<MemberActivity>().window.decorView.first<MemberActivityContainer>()!!
        await { members.content.withText(phone) }
        await { members.content.withText("王老师") }
    }

    @Test
    fun anUnknownCircleIdJoinsNothing() {
        val circles = openFromMine<ClassActivity>("13921020012", "我的班级圈")
        val screen = circles.window.decorView.first<ClassActivityContainer>()!!
        enterCircleId(circles, screen, "999999")
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "圈ID不存在" } }
        // withText gives null when no view holds the text, so null means the circle was not
        // listed.
        assertEquals(null, screen.content.withText("圈ID：999999"))
    }
}
