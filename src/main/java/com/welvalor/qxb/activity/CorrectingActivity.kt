/*
 * Walks a marker through the questions of a paper one at a time, showing each question's stem,
 * answer and pictures, and sends a right or wrong mark for the current question to the view model.
 * The view model holds the loaded paper, the current index and the question count, and its
 * LiveData drive the screen: a finished load calls refresh, and a finished mark taps Next. The
 * Previous and Next handlers move the index and redraw through refresh. Moving past the last
 * question, or tapping the result button, opens the statistics screen with each question's paper
 * id and closes this one.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.CorrectingActivityContainer
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.model.CorrectingActivityModel
import java.util.ArrayList

class CorrectingActivity : BaseActivity() {
    //region Members
    private val viewContainer: CorrectingActivityContainer by lazy {
        CorrectingActivityContainer(this)
    }
    /**
     * Scoped to the activity's ViewModel store, so the index and the paper survive a configuration
     * change while this activity is rebuilt.
     */
    private val model: CorrectingActivityModel by viewModels()
    //endregion

    //region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.title = intent.getStringExtra("title") ?: ""
        // On a recreate the retained view model already holds the index the user reached, and
        // reading the intent again would jump back to the starting question.
        if (savedInstanceState == null) model.index = intent.getIntExtra("index", 0)
        viewContainer.back.setOnClickListener { onBackPressed() }
        // Redraws the current question whenever the paper load reports success; that load is
        // started by getDetails at the end of onCreate, after every listener is in place.
        model.paperSuccess.observe(this) {
            refresh()
        }
        // True when the LiveData already holds a result from before a recreate, which observe
        // delivers at once.
        var markHandled = model.correctingProblem.value != null
        model.correctingProblem.observe(this) {
            // A successful marking advances as if Next were tapped, so on the last question this
            // also opens the statistics screen. A mark replayed on recreate is skipped.
            if (markHandled) markHandled = false else viewContainer.next.callOnClick()
        }
        viewContainer.result.setOnClickListener {
            gotoStatistics()
        }
        viewContainer.correct.setOnClickListener {
            val detail = model.paper[model.index]
            // The mark is written onto the in-memory item before the request is sent: 1 for right,
            // 2 for wrong. Null ids are sent as empty strings.
            detail.state = 1
            model.correctingProblem(
                detail.paperId ?: "",
                detail.stemId ?: "",
                detail.examId ?: "",
                detail.state
            )
        }
        viewContainer.wrong.setOnClickListener {
            val detail = model.paper[model.index]
            // Same request as the correct button, but with state 2.
            detail.state = 2
            model.correctingProblem(
                detail.paperId ?: "",
                detail.stemId ?: "",
                detail.examId ?: "",
                detail.state
            )
        }
        viewContainer.last.setOnClickListener {
            // Already on the first question, so there is nothing to go back to and no redraw
            // happens.
            if (model.index == 0) {
                return@setOnClickListener
            }
            model.index--
            refresh()
        }
        viewContainer.next.setOnClickListener {
            // At or past the last index this leaves for statistics instead. With sum 10 that
            // happens at index 9, and with sum 0 even index 0 matches, since 0 >= -1.
            if (model.index >= model.sum - 1) {
                gotoStatistics()
                return@setOnClickListener
            }
            model.index++
            refresh()
        }
        model.getDetails()
    }

    override fun getStatusBarView(): View {
        return viewContainer.statusBar
    }

    override fun getContainer(): View {
        return viewContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }
    //endregion

    //region Methods
    private fun gotoStatistics() {
        // Each question adds its paper id in paper order, with a null id becoming an empty string,
        // so the list is as long as the paper.
        val list = ArrayList<String>()
        model.paper.forEach {
            list.add(it.paperId ?: "")
        }
        StatisticsActivity.start(
            mActivity,
            model.title,
            list,
            intent.getBooleanExtra("home", false)
        )
        // Closing this screen keeps Back from returning to the marking pages once the statistics
        // screen is open.
        finish()
    }

    private fun refresh() {
        // Grey marks the end the user cannot move past. The 0 branch is checked first, so with a
        // single question (sum 1) Next stays blue, and tapping it opens statistics.
        when (model.index) {
            0 -> {
                viewContainer.last.setTextColor(0xff999999.toInt())
                viewContainer.next.setTextColor(0xff296cd6.toInt())
            }
            model.sum - 1 -> {
                viewContainer.last.setTextColor(0xff296cd6.toInt())
                viewContainer.next.setTextColor(0xff999999.toInt())
            }
            else -> {
                viewContainer.last.setTextColor(0xff296cd6.toInt())
                viewContainer.next.setTextColor(0xff296cd6.toInt())
            }
        }
        // Shown one-based, so index 2 of 10 reads (3/10).
        viewContainer.progress.text = "(${model.index + 1}/${model.sum})"

        // Before the paper has loaded, or when the index is beyond it, only the button colours and
        // the counter are updated.
        val detail = model.paper.getOrNull(model.index) ?: return
        //region 题目
        val content = viewContainer.content
        //region 标题
        content.title.text = "题" + (model.index + 1)
        content.des.text = "错0对0"
        val masterLevel = detail.masterLevel ?: ""
        content.state.text = masterLevel
        // Maps the four level labels to bar values 1 to 4. Any other label, including the empty
        // default, leaves the bar at whatever the previous question set.
        when (masterLevel) {
            "不懂" -> {
                content.progress.progress = 1
            }
            "略懂" -> {
                content.progress.progress = 2
            }
            "基本懂" -> {
                content.progress.progress = 3
            }
            "完全懂" -> {
                content.progress.progress = 4
            }
        }
        //endregion

        val show = detail.isShow
        // Only isShow equal to 1 shows the stem as pictures. Null or any other value shows the
        // HTML title text and hides all three stem pictures.
        if (show == null || show != 1) {
            content.content.visibility = View.VISIBLE
            content.picture.visibility = View.GONE
            content.picture2.visibility = View.GONE
            content.picture3.visibility = View.GONE
            (content.content as TextView).setHtml(detail.stemTitle ?: "")
        } else {
            content.content.visibility = View.GONE
            content.picture.visibility = View.GONE
            content.picture2.visibility = View.GONE
            content.picture3.visibility = View.GONE

            val stemImgPath = detail.stemImgPath
            // When the path is empty, no picture is shown.
            if (stemImgPath != null && stemImgPath.isNotEmpty()) {
                // Paths are comma-separated. For example, "a.png,b.png" shows two pictures. With
                // more than three entries, the pictures stay hidden, but the first three are still
                // loaded.
                val list = stemImgPath.split(",")
                when (list.size) {
                    1 -> {
                        content.picture.visibility = View.VISIBLE
                        content.picture2.visibility = View.GONE
                        content.picture3.visibility = View.GONE
                    }
                    2 -> {
                        content.picture.visibility = View.VISIBLE
                        content.picture2.visibility = View.VISIBLE
                        content.picture3.visibility = View.GONE
                    }
                    3 -> {
                        content.picture.visibility = View.VISIBLE
                        content.picture2.visibility = View.VISIBLE
                        content.picture3.visibility = View.VISIBLE
                    }
                }
                if (list.isNotEmpty()) (content.picture as ImageView).setPath(list[0])
                if (list.size > 1) (content.picture2 as ImageView).setPath(list[1])
                if (list.size > 2) (content.picture3 as ImageView).setPath(list[2])
            }
        }
        //endregion

        //region 答案
        val answer = viewContainer.answer
        (answer.content as TextView).setHtml(detail.stemAnswer ?: "")
        val answerImgPath = detail.answerImgPath
        // All three answer pictures are hidden first, so a question with fewer paths, or none,
        // does not leave the previous question's images visible.
        answer.picture.visibility = View.GONE
        answer.picture2.visibility = View.GONE
        answer.picture3.visibility = View.GONE
        if (answerImgPath != null && answerImgPath.isNotEmpty()) {
            // Split the same way as the stem paths: one to three entries show that many pictures,
            // and more entries show none.
            val list = answerImgPath.split(",")
            when (list.size) {
                1 -> {
                    answer.picture.visibility = View.VISIBLE
                    answer.picture2.visibility = View.GONE
                    answer.picture3.visibility = View.GONE
                }
                2 -> {
                    answer.picture.visibility = View.VISIBLE
                    answer.picture2.visibility = View.VISIBLE
                    answer.picture3.visibility = View.GONE
                }
                3 -> {
                    answer.picture.visibility = View.VISIBLE
                    answer.picture2.visibility = View.VISIBLE
                    answer.picture3.visibility = View.VISIBLE
                }
            }
            if (list.isNotEmpty()) (answer.picture as ImageView).setPath(list[0])
            if (list.size > 1) (answer.picture2 as ImageView).setPath(list[1])
            if (list.size > 2) (answer.picture3 as ImageView).setPath(list[2])
        }
        //endregion

        //region 图片
        val picture = viewContainer.picture
        // This third block shows the stem pictures again in its own views, whatever isShow holds.
        val stemImgPath = detail.stemImgPath
        picture.picture.visibility = View.GONE
        picture.picture2.visibility = View.GONE
        picture.picture3.visibility = View.GONE
        if (stemImgPath != null && stemImgPath.isNotEmpty()) {
            val list = stemImgPath.split(",")
            when (list.size) {
                1 -> {
                    picture.picture.visibility = View.VISIBLE
                    picture.picture2.visibility = View.GONE
                    picture.picture3.visibility = View.GONE
                }
                2 -> {
                    picture.picture.visibility = View.VISIBLE
                    picture.picture2.visibility = View.VISIBLE
                    picture.picture3.visibility = View.GONE
                }
                3 -> {
                    picture.picture.visibility = View.VISIBLE
                    picture.picture2.visibility = View.VISIBLE
                    picture.picture3.visibility = View.VISIBLE
                }
            }
            if (list.isNotEmpty()) (picture.picture as ImageView).setPath(list[0])
            if (list.size > 1) (picture.picture2 as ImageView).setPath(list[1])
            if (list.size > 2) (picture.picture3 as ImageView).setPath(list[2])
        }
        //endregion
    }
    //endregion
}
