/*
 * Shows a 680dp-wide dialog hosting Container and loads its tutorial list through Model. Each
 * tutorialSuccess emission rebuilds the grid adapter and toggles the empty view. A tapped item is
 * reported to the model, then played in the TBS player or the web video page.
 */
package com.welvalor.wrongbook.camera.dialog.help

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.camera.dialog.help.adapter.TutorialAdapter
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.web.video.WebVideoActivity
import com.tencent.smtt.sdk.TbsVideo
import com.evrorel.display.extension.getDp

class HelpDialog : Dialog(getDp(680), WRAP_CONTENT, R.style.dialog_up_slip_anim) {
    /**
     * Created lazily with the activity; view() returns this same instance.
     */
    private val container: Container by lazy { Container(requireActivity()) }

    internal val model: Model by viewModels()

    override fun view(): View {
        return container
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission swaps in a new adapter built from the current model.tutorial list.
        model.tutorialSuccess.observe(this) {
            if (model.tutorial.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                container.empty.visibility = View.INVISIBLE
            }
            container.content.adapter = TutorialAdapter(model.tutorial) {
                // The model is told the item's id before playback starts.
                model.watch(it.id)
                // Prefer the TBS player, fall back to the web video page
                if (TbsVideo.canUseTbsPlayer(requireActivity())) {
                    TbsVideo.openVideo(requireActivity(), it.url)
                } else {
                    WebVideoActivity.loadUrl(requireActivity(), it.url, "播放视频")
                }
            }
        }
        container.refresh.setOnRefreshListener {
            // The spinner is cleared at once rather than when loading finishes.
            container.refresh.isRefreshing = false
            model.getTutorial()
        }
        // Initial load when the view appears.
        model.getTutorial()

        container.close.setOnClickListener { dismiss() }
        // Taps on the container's bare area dismiss it; the clickable header absorbs its own taps.
        container.setOnClickListener { dismiss() }
    }
}
