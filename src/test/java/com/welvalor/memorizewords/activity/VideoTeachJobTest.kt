/*
 * Checks the 我的 tab's tutorial list by tapping the second entry of Global.videoTeachesList4 and
 * reading the intent the tap fires. The entry's name travels as the title extra and its subName as
 * the videoUrl extra.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsJobsSupport.fromMine
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapRow
import com.welvalor.memorizewords.global.Global
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 20: 我的 -> 视频教程 lists the tutorials; a tapped one opens its video (not played here: its host can't be reached). */
@RunWith(RobolectricTestRunner::class)
class VideoTeachJobTest {

    @Test
    fun tappingATutorialOpensItsVideo() {
        val list = launchSignedIn("13926000201").fromMine<VideoTeachMaterialActivity>("视频教程")
        val tutorial = Global.videoTeachesList4[1]

        list.window.decorView.tapRow(tutorial.name)

        // nextStartedActivity takes the intent the list fired, so VideoActivity itself is never
        // run.
        val video = shadowOf(list).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        assertEquals(tutorial.name, video.getStringExtra("title"))
        assertEquals(tutorial.subName, video.getStringExtra("videoUrl"))
    }
}
