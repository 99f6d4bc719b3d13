/*
 * Shows the items of a paper one at a time, with the stem, answer and images of each, and lets the
 * user mark each item correct or wrong before moving on to StatisticsActivity2. The ViewModel
 * holds the item list, the current index and the count, so the activity only moves the index and
 * redraws. Observers are registered before getDetails is called, so the first paperSuccess
 * emission triggers refresh. Each mark is sent through correctingProblem, and the observer of that
 * LiveData then advances the page the same way a tap on next does.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.CorrectingActivity2Container
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.model.CorrectingActivity2Model

class CorrectingActivity2 : BaseActivity() {

    private val layout by lazy { CorrectingActivity2Container(this) }
    private val model: CorrectingActivity2Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is read from the intent on every creation, but the index is taken from it only
        // on the first one, so a recreated activity keeps the index held by the retained
        // ViewModel.
        model.title = intent.getStringExtra("title") ?: ""
        if (savedInstanceState == null) model.index = intent.getIntExtra("index", 0)
        layout.back.setOnClickListener { onBackPressed() }
        model.paperSuccess.observe(this) { refresh() }
        // LiveData delivers its current value to a new observer. If correctingProblem already
        // holds a value, as after recreation, that first callback is a replay and is skipped.
        // Without this flag, rotating the screen would jump ahead one item.
        var markHandled = model.correctingProblem.value != null
        model.correctingProblem.observe(this) { if (markHandled) markHandled = false else layout.next.callOnClick() }
        layout.result.setOnClickListener { gotoStatistics() }
        layout.correct.setOnClickListener {
            // model.paper[model.index] throws if the list is not loaded yet or the index is past
            // its end.
            val detail = model.paper[model.index]
            // The correct button stores state 1 on the item and the wrong button stores 2, before
            // sending it with its ids. Null ids are sent as empty strings.
            detail.state = 1
            model.correctingProblem(detail.paperId ?: "", detail.stemId ?: "", detail.examId ?: "", detail.state)
        }
        layout.wrong.setOnClickListener {
            val detail = model.paper[model.index]
            detail.state = 2
            model.correctingProblem(detail.paperId ?: "", detail.stemId ?: "", detail.examId ?: "", detail.state)
        }
        // Going back stops at the first item.
        layout.last.setOnClickListener { if (model.index == 0) return@setOnClickListener;model.index--;refresh() }
        // On the last item, next opens statistics instead of moving on. For example, with sum 5
        // and index 4, 4 >= 4 holds. Because the correctingProblem observer also taps next,
        // marking the last item ends the session.
        layout.next.setOnClickListener { if (model.index >= model.sum - 1) return@setOnClickListener gotoStatistics();model.index++;refresh() }
        model.getDetails()
    }

    override fun getStatusBarView(): View = layout.statusBar

    override fun getContainer(): View = layout

    override fun getBaseModel(): CoreModel = model

    /**
     * Sends every paperId in list order, with null ids as empty strings, along with the title and
     * the home flag that came in with the intent. Then it finishes, so back does not return to
     * this screen.
     */
    private fun gotoStatistics() {
        val list = ArrayList<String>()
        model.paper.forEach {
            list.add(it.paperId ?: "")
        }
        startActivity(Intent(this@CorrectingActivity2, StatisticsActivity2::class.java)
                .putExtra("ids", list)
                .putExtra("title", model.title)
                .putExtra("home", intent.getBooleanExtra("home", false)))
        finish()
    }

    /**
     * The arrows turn grey at each end and blue elsewhere. With sum 1, index 0 matches the first
     * branch, so next stays blue.
     */
    private fun refresh() {
        when (model.index) {
            0 -> {
                layout.last.setTextColor(0xff999999.toInt())
                layout.next.setTextColor(0xff296cd6.toInt())
            }
            model.sum - 1 -> {
                layout.last.setTextColor(0xff296cd6.toInt())
                layout.next.setTextColor(0xff999999.toInt())
            }
            else -> {
                layout.last.setTextColor(0xff296cd6.toInt())
                layout.next.setTextColor(0xff296cd6.toInt())
            }
        }
        layout.progress.text = "(${model.index + 1}/${model.sum})"
        // If the index is out of range, only the arrows and the progress text are updated.
        val paperDetail = model.paper.getOrNull(model.index) ?: return
        //题目
        layout.content.apply {
            title.text = "题${model.index + 1}"
            // This text is fixed and does not come from the item.
            des.text = "错0对0"
            // The four labels map to levels 4 down to 1. Any other value leaves the bar where the
            // previous item set it.
            state.text = paperDetail.masterLevel ?: ""
            //掌握程度
            when (paperDetail.masterLevel ?: "") {
                "完全懂" -> progress.progress = 4
                "基本懂" -> progress.progress = 3
                "略懂" -> progress.progress = 2
                "不懂" -> progress.progress = 1
            }
            // isShow 1 shows the stem images in place of the HTML stem text.
            when (paperDetail.isShow) {
                1 -> {
                    content.visibility = View.GONE
                    picture.visibility = View.GONE
                    picture2.visibility = View.GONE
                    picture3.visibility = View.GONE
                    // The path string is split on commas. For example, "a.jpg,b.jpg" gives size 2,
                    // which shows picture and picture2. With four or more paths no branch matches,
                    // so the views keep their hidden state, although the first three still get a
                    // path.
                    if (paperDetail.stemImgPath?.isNotEmpty() == true) {
                        val split = paperDetail.stemImgPath?.split(",")
                        when (split?.size) {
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
                        split?.forEachIndexed { index, s ->
                            when (index) {
                                0 -> (picture as ImageView).setPath(s)
                                1 -> (picture2 as ImageView).setPath(s)
                                2 -> (picture3 as ImageView).setPath(s)
                            }
                        }
                    }
                }
                else -> {
                    content.visibility = View.VISIBLE
                    picture.visibility = View.GONE
                    picture2.visibility = View.GONE
                    picture3.visibility = View.GONE
                    (content as TextView).setHtml(paperDetail.stemTitle ?: "")
                }
            }
        }
        //答案
        layout.answer.apply {
            (content as TextView).setHtml(paperDetail.stemAnswer ?: "")
            picture.visibility = View.GONE
            picture2.visibility = View.GONE
            picture3.visibility = View.GONE
            // The answer text is always set, and the answer images follow the same comma rule as
            // the stem.
            if (paperDetail.answerImgPath?.isNotEmpty() == true) {
                val split = paperDetail.answerImgPath?.split(",")
                when (split?.size) {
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
                split?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> (picture as ImageView).setPath(s)
                        1 -> (picture2 as ImageView).setPath(s)
                        2 -> (picture3 as ImageView).setPath(s)
                    }
                }
            }
        }
        //示例图
        layout.picture.apply {
            picture.visibility = View.GONE
            picture2.visibility = View.GONE
            picture3.visibility = View.GONE
            // This section uses stemImgPath again, whatever isShow is.
            if (paperDetail.stemImgPath?.isNotEmpty() == true) {
                val split = paperDetail.stemImgPath?.split(",")
                when (split?.size) {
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
                split?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> (picture as ImageView).setPath(s)
                        1 -> (picture2 as ImageView).setPath(s)
                        2 -> (picture3 as ImageView).setPath(s)
                    }
                }
            }
        }
    }
}
