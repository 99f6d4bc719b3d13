/*
 * Opens 新手教程 from the Mine tab, plays one tutorial, and checks that the server's watch count for
 * it rises by one and that the list then shows the new count.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.server
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.activity.MineJobsSupport.openFromMine
import com.welvalor.qxb.web.WebVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tutorials (Mine tab -> 新手教程): the videos are listed, and one watched is counted. */
@RunWith(RobolectricTestRunner::class)
class MineTutorialJobTest {

    @Test
    fun theTutorialsAreListedAndAWatchCounted() {
        val tutorials = openFromMine<TutorialActivity>("13921020005", "新手教程")
        val screen = tutorials.window.decorView
        await { screen.withText("拍照录入错题") }
        await { screen.withText("错题组卷打印") }
        // The count is read before the tap and is 0 when the server holds none for key "2", so the
        // test holds after earlier watches too; for example, 3 before means 4 is awaited.
        val before = server.tutorials.watched["2"] ?: 0

        screen.click("错题组卷打印")
        tutorials.follow<WebVideoActivity>()
        await { server.tutorials.watched["2"]?.takeIf { it == before + 1 } }
        await { screen.withText("${before + 1}") }
    }
}
