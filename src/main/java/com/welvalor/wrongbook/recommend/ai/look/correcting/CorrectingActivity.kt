/*
 * Shows a list of papers one at a time, lets the user mark each as right or wrong, and then opens
 * StatisticsActivity with every paper id. onCreate reads the title and start index from the
 * intent, wires the buttons and the two observers, and finally calls getDetails. Model holds the
 * shared state (paper, index, sum, title) that both the click handlers and refresh read. refresh
 * runs only when paperSuccess emits, so paper is filled before it is indexed. Each correcting
 * result advances by reusing the next button's handler.
 */
package com.welvalor.wrongbook.recommend.ai.look.correcting

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.recommend.ai.look.statistics.StatisticsActivity
import android.view.View

class CorrectingActivity : Activity() {
    /**
     * These three overrides give the base Activity its status bar view, its root container and its
     * view model.
     */
    override val statusBarView: View get() = layout.statusBar
    override val container get() = layout
    override val baseModel get() = model
    /**
     * lazy builds the Container on first access, after the activity already exists.
     */
    private val layout by lazy { Container(this) }
    private val model: Model by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title becomes an empty string, and a missing index starts at the first item.
        model.title = intent.getStringExtra("title") ?: ""
        model.index = intent.getIntExtra("index", 0)
        layout.back.setOnClickListener { onBackPressed() }
        // The screen is drawn only after the details arrive, because refresh reads paper[index].
        model.paperSuccess.observe(this) { refresh() }
        // After each correcting result, the next button's handler runs. On the last item this
        // leads to statistics instead of moving forward.
        model.correctingProblem.observe(this) { layout.next.callOnClick() }
        layout.result.setOnClickListener { gotoStatistics() }
        // The state is written into the item before the call, so the paper list keeps the mark.
        // Null ids are sent as empty strings.
        layout.correct.setOnClickListener {
            model.paper[model.index].let {
                it.state = 1
                model.correctingProblem(
                    it.paperId ?: "", it.stemId ?: "", it.examId ?: "",
                    it.state
                )
            }
        }
        // Works the same way as the correct button, but marks the item with state 2.
        layout.wrong.setOnClickListener {
            model.paper[model.index].let {
                it.state = 2
                model.correctingProblem(
                    it.paperId ?: "", it.stemId ?: "", it.examId ?: "",
                    it.state
                )
            }
        }
        // The first item has no previous item, so the click does nothing there.
        layout.last.setOnClickListener {
            if (model.index == 0) {
                return@setOnClickListener
            }
            --model.index
            refresh()
        }
        // At the last item, index == sum - 1 (for example 4 when sum is 5), so the click opens
        // statistics instead of going past the end.
        layout.next.setOnClickListener {
            if (model.index == model.sum - 1) {
                gotoStatistics()
                return@setOnClickListener
            }
            ++model.index
            refresh()
        }
        model.getDetails()
    }

    /**
     * Collects the paper ids in list order, with null ids as empty strings. Wrapping them in an
     * ArrayList gives a Serializable value that putExtra accepts. The home flag is passed on
     * unchanged.
     */
    private fun gotoStatistics() {
        val ids = mutableListOf<String>()
        model.paper.forEach { ids.add(it.paperId ?: "") }
        startActivity(
            Intent(this, StatisticsActivity::class.java)
                .putExtra("ids", ArrayList(ids))
                .putExtra("title", model.title)
                .putExtra("home", intent.getBooleanExtra("home", false))
        )
        // finish removes this screen, so going back from statistics does not return here.
        finish()
    }

    /**
     * Redraws the current item. It greys out the arrow that can't move, updates the progress text,
     * and fills the stem, answer and picture sections from paper[index].
     */
    private fun refresh() {
        // The branches are checked in order. With sum 1, index 0 matches the first branch, so last
        // turns grey and next stays blue, and next then opens statistics.
        when (model.index) {
            0 -> {
                layout.last.setTextColor(0xFF999999.toInt())
                layout.next.setTextColor(0xFF296CD6.toInt())
            }
            model.sum - 1 -> {
                layout.last.setTextColor(0xFF296CD6.toInt())
                layout.next.setTextColor(0xFF999999.toInt())
            }
            else -> {
                layout.last.setTextColor(0xFF296CD6.toInt())
                layout.next.setTextColor(0xFF296CD6.toInt())
            }
        }
        // Shows a 1-based position; index 2 of 5 shows "(3/5)".
        layout.progress.text = "(${model.index + 1}/${model.sum})"
        model.paper[model.index].let { p ->
            layout.content.apply {
                title.text = "题${model.index + 1}"
                des.text = "错0对0"
                // The four known mastery labels map to progress steps 1 to 4. Any other value,
                // including empty, leaves the bar as the previous item set it.
                val level = p.masterLevel ?: ""
                state.text = level
                when (level) {
                    "不懂" -> progress.setProgress(1)
                    "略懂" -> progress.setProgress(2)
                    "基本懂" -> progress.setProgress(3)
                    "完全懂" -> progress.setProgress(4)
                }
                // Any isShow other than 1, null included, shows the stem as HTML text and hides
                // the images. A value of 1 hides the text and shows the images from stemImgPath
                // instead.
                if (p.isShow != 1) {
                    content.visibility = View.VISIBLE
                    picture.visibility = View.GONE
                    picture2.visibility = View.GONE
                    picture3.visibility = View.GONE
                    (content as TextView).setHtml(p.stemTitle ?: "")
                } else {
                    content.visibility = View.GONE
                    picture.visibility = View.GONE
                    picture2.visibility = View.GONE
                    picture3.visibility = View.GONE
                    p.stemImgPath?.let {
                        if (it.isNotEmpty()) {
                            // The paths are comma-separated. One, two or three entries make that
                            // many image views visible, in order.
                            val paths = it.split(",")
                            when (paths.size) {
                                1 -> {
                                    picture.visibility = View.VISIBLE
                                    picture2.visibility = View.GONE
                                    picture3.visibility = View.GONE
                                }
                                2 -> {
                                    picture.visibility = View.VISIBLE
                                    picture2.visibility = View.VISIBLE
                                    picture3.visibility = View.GONE
                                }
                                3 -> {
                                    picture.visibility = View.VISIBLE
                                    picture2.visibility = View.VISIBLE
                                    picture3.visibility = View.VISIBLE
                                }
                            }
                            // Each view gets the path at its position only if that position
                            // exists, so one path sets only the first view.
                            if (paths.size > 0) {
                                (picture as ImageView).setPath(paths[0])
                            }
                            if (paths.size > 1) {
                                (picture2 as ImageView).setPath(paths[1])
                            }
                            if (paths.size > 2) {
                                (picture3 as ImageView).setPath(paths[2])
                            }
                        }
                    }
                }
            }
            // The answer text is always set. Its images come from answerImgPath and follow the
            // same one-to-three rule as the stem.
            layout.answer.apply {
                (content as TextView).setHtml(p.stemAnswer ?: "")
                // The images are hidden first, so a null or empty path does not leave the previous
                // item's images on screen.
                picture.visibility = View.GONE
                picture2.visibility = View.GONE
                picture3.visibility = View.GONE
                p.answerImgPath?.let {
                    if (it.isNotEmpty()) {
                        val paths = it.split(",")
                        when (paths.size) {
                            1 -> {
                                picture.visibility = View.VISIBLE
                                picture2.visibility = View.GONE
                                picture3.visibility = View.GONE
                            }
                            2 -> {
                                picture.visibility = View.VISIBLE
                                picture2.visibility = View.VISIBLE
                                picture3.visibility = View.GONE
                            }
                            3 -> {
                                picture.visibility = View.VISIBLE
                                picture2.visibility = View.VISIBLE
                                picture3.visibility = View.VISIBLE
                            }
                        }
                        if (paths.size > 0) {
                            (picture as ImageView).setPath(paths[0])
                        }
                        if (paths.size > 1) {
                            (picture2 as ImageView).setPath(paths[1])
                        }
                        if (paths.size > 2) {
                            (picture3 as ImageView).setPath(paths[2])
                        }
                    }
                }
            }
            // This section shows the stem images from stemImgPath whatever isShow is, using the
            // same split and reset steps as above.
            layout.picture.apply {
                // Reset before loading, as in the answer section, so earlier images never linger.
                picture.visibility = View.GONE
                picture2.visibility = View.GONE
                picture3.visibility = View.GONE
                p.stemImgPath?.let {
                    if (it.isNotEmpty()) {
                        val paths = it.split(",")
                        when (paths.size) {
                            1 -> {
                                picture.visibility = View.VISIBLE
                                picture2.visibility = View.GONE
                                picture3.visibility = View.GONE
                            }
                            2 -> {
                                picture.visibility = View.VISIBLE
                                picture2.visibility = View.VISIBLE
                                picture3.visibility = View.GONE
                            }
                            3 -> {
                                picture.visibility = View.VISIBLE
                                picture2.visibility = View.VISIBLE
                                picture3.visibility = View.VISIBLE
                            }
                        }
                        if (paths.size > 0) {
                            (picture as ImageView).setPath(paths[0])
                        }
                        if (paths.size > 1) {
                            (picture2 as ImageView).setPath(paths[1])
                        }
                        if (paths.size > 2) {
                            (picture3 as ImageView).setPath(paths[2])
                        }
                    }
                }
            }
        }
    }
}
