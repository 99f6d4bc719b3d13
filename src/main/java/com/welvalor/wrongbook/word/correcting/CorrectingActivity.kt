/*
 * Drives a one-problem-at-a-time review of a loaded paper: the shared Model holds the problem
 * list, the current index and the count, and this screen reads and moves them. The screen starts
 * getDetails, and when paperSuccess fires, refresh draws the problem at model.index. Marking a
 * problem correct or wrong sends its ids and state through correctingProblem, and each result that
 * arrives advances to the next problem. Moving past the last problem, or tapping the result
 * button, opens StatisticsActivity with every paper id and closes this screen.
 */
package com.welvalor.wrongbook.word.correcting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.core.extension.setPath
import com.welvalor.wrongbook.word.statistics.StatisticsActivity

class CorrectingActivity : Activity() {

    /**
     * Built lazily from this activity; getContainer hands the same instance to the base class, so
     * all view lookups go through it.
     */
    private val containerLayout by lazy { Container(this) }
    private val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.title = intent.getStringExtra("title") ?: ""
        // When the activity is recreated, the ViewModel already holds the current index, so the
        // intent value is applied only on a fresh start.
        if (savedInstanceState == null) model.index = intent.getIntExtra("index", 0)

        containerLayout.back.setOnClickListener { onBackPressed() }

        model.paperSuccess.observe(this) { refresh() }
        // LiveData replays its latest value to a new observer. If a result already exists, such as
        // when the activity is recreated, this flag swallows that one replay so the screen does
        // not skip a problem.
        var markHandled = model.correctingProblem.value != null
        model.correctingProblem.observe(this) {
            // Triggering next reuses its bounds logic, so a result on the last problem opens
            // statistics rather than moving past the end.
            if (markHandled) markHandled = false else containerLayout.next.callOnClick()
        }

        containerLayout.result.setOnClickListener { gotoStatistics() }
        containerLayout.correct.setOnClickListener {
            // 修改本页状态
            val item = model.paper[model.index]
            // The item is updated in place before the request: 1 marks correct here and 2 marks
            // wrong below. Null ids go out as empty strings.
            item.state = 1
            model.correctingProblem(item.paperId ?: "", item.stemId ?: "", item.examId ?: "", item.state)
        }
        containerLayout.wrong.setOnClickListener {
            // 修改本页状态
            val item = model.paper[model.index]
            item.state = 2
            model.correctingProblem(item.paperId ?: "", item.stemId ?: "", item.examId ?: "", item.state)
        }
        containerLayout.last.setOnClickListener {
            // Already on the first problem, so nothing changes.
            if (model.index == 0) return@setOnClickListener
            model.index--
            refresh()
        }
        containerLayout.next.setOnClickListener {
            // With sum 5 and index 4, next opens statistics instead of incrementing.
            if (model.index >= model.sum - 1) {
                gotoStatistics()
                return@setOnClickListener
            }
            model.index++
            refresh()
        }

        // The paper is loaded asynchronously; refresh() runs only from paperSuccess and returns
        // early on an empty paper.
        model.getDetails()
    }

    override fun getStatusBarView() = containerLayout.statusBar

    override fun getContainer(): View = containerLayout

    override fun getBaseModel() = model

    // 前往统计
    private fun gotoStatistics() {
        // Ids keep the paper order, one per item, and null ids are sent as empty strings.
        val ids = ArrayList<String>()
        model.paper.forEach { ids.add(it.paperId ?: "") }
        startActivity(
            Intent(this, StatisticsActivity::class.java).putExtra("ids", ids)
                .putExtra("title", model.title)
                .putExtra("home", intent.getBooleanExtra("home", false))
        )
        // Finishing removes this screen, so backing out of statistics does not return here.
        finish()
    }

    // 刷新
    private fun refresh() {
        // 刷新箭头
        if (model.index == 0) {
            // The first, last and middle positions give the two arrows different colors; with a
            // single problem, index 0 takes the first branch.
            containerLayout.last.setTextColor(-6710887)
            containerLayout.next.setTextColor(-14062378)
        } else if (model.index == model.sum - 1) {
            containerLayout.last.setTextColor(-14062378)
            containerLayout.next.setTextColor(-6710887)
        } else {
            containerLayout.last.setTextColor(-14062378)
            containerLayout.next.setTextColor(-14062378)
        }
        // 进度
        containerLayout.progress.text = "(${model.index + 1}/${model.sum})"
        // 本页
        val item = model.paper.getOrNull(model.index) ?: return
        containerLayout.content.apply {
            // The progress text above is set before the early return, so it reads, for example,
            // (3/10) for index 2 of 10 even when no item exists at the index.
            title.text = "题${model.index + 1}"
            des.text = "错0对0"
            val masterLevel = item.masterLevel ?: ""
            state.text = masterLevel
            // Each of the four known labels maps to progress 1 to 4; any other label leaves the
            // bar as it was.
            when (masterLevel) {
                "不懂" -> progress.progress = 1
                "略懂" -> progress.progress = 2
                "基本懂" -> progress.progress = 3
                "完全懂" -> progress.progress = 4
            }
            // Unless isShow is 1, the stem shows as HTML text with its pictures hidden; otherwise
            // the text is hidden and up to three stem images are shown.
            if (item.isShow != 1) {
                (content as View).visibility = View.VISIBLE
                picture.visibility = View.GONE
                picture2.visibility = View.GONE
                picture3.visibility = View.GONE
                (content as TextView).setHtml(item.stemTitle ?: "")
            } else {
                (content as View).visibility = View.GONE
                if (item.stemImgPath?.isNotEmpty() == true) {
                    // Paths are comma separated: "a.png,b.png" shows picture and picture2, hides
                    // picture3 and loads the two paths in order.
                    val paths = item.stemImgPath?.split(",")
                    when (paths?.size) {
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
                    // Each slot loads only when that many paths exist; with four or more paths,
                    // the visibility is left as it was and only the first three load.
                    if ((paths?.size ?: 0) > 0) (picture as ImageView).setPath(paths!![0])
                    if ((paths?.size ?: 0) > 1) (picture2 as ImageView).setPath(paths!![1])
                    if ((paths?.size ?: 0) > 2) (picture3 as ImageView).setPath(paths!![2])
                }
            }
        }
        // The answer HTML is always set, and answer images follow the same comma-separated scheme
        // as the stem.
        containerLayout.answer.apply {
            (content as TextView).setHtml(item.stemAnswer ?: "")
            if (item.answerImgPath?.isNotEmpty() == true) {
                val paths = item.answerImgPath?.split(",")
                when (paths?.size) {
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
                if ((paths?.size ?: 0) > 0) (picture as ImageView).setPath(paths!![0])
                if ((paths?.size ?: 0) > 1) (picture2 as ImageView).setPath(paths!![1])
                if ((paths?.size ?: 0) > 2) (picture3 as ImageView).setPath(paths!![2])
            } else {
                // There are no answer images, so all three slots are hidden.
                picture.visibility = View.GONE
                picture2.visibility = View.GONE
                picture3.visibility = View.GONE
            }
        }
        // This block repeats the stem images whatever isShow is; with no stem path, its slots keep
        // their earlier visibility.
        containerLayout.picture.apply {
            if (item.stemImgPath?.isNotEmpty() == true) {
                val paths = item.stemImgPath?.split(",")
                when (paths?.size) {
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
                if ((paths?.size ?: 0) > 0) (picture as ImageView).setPath(paths!![0])
                if ((paths?.size ?: 0) > 1) (picture2 as ImageView).setPath(paths!![1])
                if ((paths?.size ?: 0) > 2) (picture3 as ImageView).setPath(paths!![2])
            }
        }
    }
}
