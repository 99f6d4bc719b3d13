/*
 * Shows the tutorial list from `Model` and plays a tutorial when it is tapped. Each
 * `tutorialSuccess` event toggles the empty view and builds a new adapter over `model.tutorial`. A
 * tap first reports the watch, which reloads the list and fires the observer again. It then plays
 * the URL in the TBS player when that player is usable and the URL contains ".mp4", and otherwise
 * opens it in `WebVideoActivity`. Pull-to-refresh and `onCreate` both start a load.
 */
package com.welvalor.wrongbook.mine.tutorial

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.web.video.WebVideoActivity
import com.welvalor.wrongbook.mine.tutorial.adapter.TutorialAdapter
import com.tencent.smtt.sdk.TbsVideo

class TutorialActivity: Activity() {
    private val pageContainer by lazy { Container(this) }
    val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageContainer.back.setOnClickListener { onBackPressed() }

        model.tutorialSuccess.observe(this) {
            if (model.tutorial.isEmpty()) {
                pageContainer.empty.visibility = View.VISIBLE
            } else {
                // INVISIBLE hides the empty view but keeps its layout space.
                pageContainer.empty.visibility = View.INVISIBLE
            }

            // Builds a new adapter on every load, so the list always shows the current contents of
            // `model.tutorial`.
            pageContainer.content.adapter = TutorialAdapter(model.tutorial) {
                model.watch(it.id)
                if (TbsVideo.canUseTbsPlayer(this@TutorialActivity) && it.url.contains(".mp4")) {
                    TbsVideo.openVideo(this@TutorialActivity, it.url)
                } else {
                    WebVideoActivity.loadUrl(this@TutorialActivity, it.url, "播放视频")
                }
            }
        }

        pageContainer.refresh.setOnRefreshListener {
            // Stops the pull spinner at once, because the model's own loading indicator covers the
            // request.
            pageContainer.refresh.isRefreshing = false
            model.getTutorial()
        }

        // Runs after the observer is registered, so the first result is not missed.
        model.getTutorial()
    }

    override fun getStatusBarView(): View {
        return pageContainer.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getContainer(): View {
        return pageContainer
    }
}
