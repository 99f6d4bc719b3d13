/*
 * Shows a list of tutorial videos that the model loads, and rebuilds it each time the model
 * reports a load. Pull-to-refresh and the first call in onCreate both start getTutorial_2. Tapping
 * an item reports the view through model.watch and then opens the video.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.TutorialAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.TutorialActivityContainer
import com.welvalor.qxb.model.TutorialActivityModel
import com.welvalor.qxb.web.WebVideoActivity
import com.tencent.smtt.sdk.TbsVideo

class TutorialActivity : BaseActivity() {

    val model by viewModels<TutorialActivityModel>()

    /**
     * Lazy, so the container is built from this activity on first access rather than at
     * construction.
     */
    private val tutorialContainer by lazy { TutorialActivityContainer(this) }
    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = tutorialContainer

    override fun getStatusBarView(): View = tutorialContainer.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tutorialContainer.back.setOnClickListener {
            onBackPressed()
        }
        // The emitted value is ignored. Each emission reads model.tutorial again and builds a
        // fresh adapter from it.
        model.tutorialSuccess.observe(this) {
            if (model.tutorial.isEmpty()) {
                // INVISIBLE hides the empty view but keeps its layout space.
                tutorialContainer.empty.visibility = View.VISIBLE
            } else {
                tutorialContainer.empty.visibility = View.INVISIBLE
            }
            // For each tapped item, watch(id) runs before playback, whichever player is chosen.
            tutorialContainer.content.adapter = TutorialAdapter(model.tutorial) { tutorial ->
                model.watch(tutorial.id)
                // Play mp4 files with the TBS player when available, otherwise fall back to a web page
                if (TbsVideo.canUseTbsPlayer(mActivity) && tutorial.url.contains(".mp4")) {
                    TbsVideo.openVideo(mActivity, tutorial.url)
                } else {
                    WebVideoActivity.loadUrl(mActivity, tutorial.url, "播放视频")
                }
            }
        }
        tutorialContainer.refresh.setOnRefreshListener {
            // The spinner is hidden at once instead of after loading. New data arrives later
            // through tutorialSuccess.
            tutorialContainer.refresh.isRefreshing = false
            model.getTutorial_2()
        }

        // Starts the first load. The observer above is already registered, so it sees that result.
        model.getTutorial_2()
    }

}
