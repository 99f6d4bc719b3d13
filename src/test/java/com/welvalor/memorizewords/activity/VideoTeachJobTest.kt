package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.started
import com.welvalor.memorizewords.global.Global
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: the tutorial video list opens the chosen video. */
@RunWith(RobolectricTestRunner::class)
class VideoTeachJobTest {

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun tappingATutorialOpensItsVideo() {
        val list = open(VideoTeachMaterialActivity::class.java)
        val recycler = list.viewBinding.recyclerView
        assertEquals(Global.videoTeachesList4.size, recycler.adapter!!.itemCount)
        recycler.measure(exactly(720), exactly(4000))
        recycler.layout(0, 0, 720, 4000)

        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val video = started(list)!!
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        assertEquals(Global.videoTeachesList4[1].name, video.getStringExtra("title"))
        assertEquals(Global.videoTeachesList4[1].subName, video.getStringExtra("videoUrl"))
    }
}
