/*
 * Shows the result report of a submitted paper and opens AnswerActivity in preview mode from it.
 * Intent extras seed AnswerReportActivityModel with gradeId, content and paper. model.refresh then
 * fills in the hand-in time and the total, right and wrong counts. Three routes open
 * AnswerActivity: tapping a child content item at its index, the cancel button with only the
 * wrongly answered problems, and the sure button with the whole paper from the first problem.
 * Every route passes gradeId and preview=true.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter37
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.container.AnswerReportContainer
import com.welvalor.qxb.model.AnswerReportActivityModel

class AnswerReportActivity : BaseActivity() {
    private val answerContainer by lazy { AnswerReportContainer(this) }
    private val model by viewModels<AnswerReportActivityModel>()
    override fun getContainer(): View = answerContainer
    override fun getBaseModel(): CoreModel = model
    override fun getStatusBarView(): View = answerContainer.statusBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent gradeId becomes an empty string, so the later extras never carry null.
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        intent.getParcelableExtra<Content>("content")?.also {
            model.content = it
            // The adapter is set only when the list is a non-empty ArrayList, because that is the
            // type the adapter constructor takes.
            if (!it.childs.isNullOrEmpty() && it.childs is ArrayList<*>) {
                answerContainer.rvDxtContent.adapter = ContentAdapter37(it.childs as ArrayList<Content>) {
                    // The clicked index becomes the starting problem. model.paper is read at click
                    // time, so the paper extra assigned below is already in place.
                    model.paper.selectIndex = it
                    startActivity(Intent(mActivity, AnswerActivity::class.java)
                        .putExtra("paper", model.paper)
                        .putExtra("preview", true)
                        .putExtra("gradeId", model.gradeId))
                }
            }
        }
        intent.getParcelableExtra<Paper6?>("paper")?.also { model.paper = it }
        answerContainer.back.setOnClickListener {
            finish()
        }
        model.refresh.observe(this) {
            val handTime = it.handPaperTime ?: ""
            if (handTime.isNotEmpty()) {
                // Date and time are separated by "T"; the date is shown with dots
                val dateTime = handTime.substring(0, 16)
                val time = dateTime.split("T")[1]
                val year = dateTime.split("T")[0].replace("-", ".")
                answerContainer.date.text = "交卷时间：$year\t\t$time"
            }
            answerContainer.tj.also { tj ->
                tj.progress.refresh((it.rightNum ?: 0).toFloat(), it.totalNum ?: 0)
                tj.ts.text = (it.totalNum ?: 0).toString()
                tj.dd.text = (it.rightNum ?: 0).toString()
                tj.dc.text = (it.wrongNum ?: 0).toString()
            }
        }
        answerContainer.cancel.setOnClickListener {
            startActivity(Intent(this, AnswerActivity::class.java).also {
                // Only the problems whose answer differs from the right one
                val wrongPaper = Paper6()
                wrongPaper.name = model.paper.name
                // Problems are appended into the new paper's own list, which is cast to ArrayList
                // so it can be added to.
                val pbs = wrongPaper.problems as ArrayList<Paper6.ProblemsBean>
                model.paper.problems.forEach { bean ->
                    if (bean.stemAnswer != bean.rightOrWrongName) {
                        pbs.add(bean)
                    }
                }
                it.putExtra("paper", wrongPaper)
            }.putExtra("preview", true).putExtra("gradeId", model.gradeId))
        }
        answerContainer.sure.setOnClickListener {
            // Resets the start to the first problem, overriding any index left by an item click.
            model.paper.selectIndex = 0
            startActivity(Intent(this, AnswerActivity::class.java)
                .putExtra("paper", model.paper)
                .putExtra("preview", true)
                .putExtra("gradeId", model.gradeId))
        }
        // Called only after the refresh observer has been registered.
        model.aidtjj()
    }
}
