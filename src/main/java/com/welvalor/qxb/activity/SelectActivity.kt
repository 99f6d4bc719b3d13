/*
 * Screen for picking questions from the problems held by SelectActivityModel and turning the
 * picked ones into a named paper. onCreate copies the intent extras into the model, wires the
 * controls and asks the model to load problems. It loads again on pull-to-refresh and on reset.
 * Each problemSuccess emission toggles the empty view, redraws the list and recounts selections.
 * Selection lives in each problem's isSelected flag, and refreshAllSelector rebuilds model.count
 * from those flags. A createPaper emission opens PrintPreviewActivity with the model's paperName.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.SelectActivityAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.SelectActivityContainer
import com.welvalor.qxb.dialog.HintDialog10
import com.welvalor.qxb.dialog.HintDialog11
import com.welvalor.qxb.dialog.InputPaperDialog
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.model.SelectActivityModel
import com.welvalor.qxb.response.LearningProblemResponse

class SelectActivity : BaseActivity(), SelectActivityAdapter.Listener {

    private val selectContainer: SelectActivityContainer by lazy { SelectActivityContainer(this) }

    val model: SelectActivityModel by viewModels()

    /**
     * The last lambda toggles answer display. Turning it off is always allowed; turning it on
     * needs getUserVip. Posting true to problemSuccess reuses the onCreate observer to redraw the
     * list.
     */
    val adapter: SelectActivityAdapter by lazy {
        SelectActivityAdapter(model.problem, this, {
        }) {
            if (lookAnswer) {
                lookAnswer = false
            } else {
                // Viewing answers is only for VIP users
                if (!getUserVip()) {
                    HintDialog10("当前不是会员用户，是否开通会员？", sure = {
                        startActivity(Intent(mActivity, PayVipActivity::class.java))
                    }).show(supportFragmentManager)
                    // Returning here keeps lookAnswer off and skips the redraw when a non-VIP user
                    // declines or pays.
                    return@SelectActivityAdapter
                }
                lookAnswer = true
            }
            model.problemSuccess.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.showSimilar = true
        // Missing string extras become empty strings, while missing list extras leave the model's
        // existing lists untouched.
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        intent.getStringArrayListExtra("knowledgePointId")?.let {
            model.knowledgePointId = it
        }

        intent.getStringArrayListExtra("knowledgePointName")?.let {
            model.knowledgePointName = it
        }

        Log.i("tracelog", "onCreate: gradeId ${model.gradeId}")
        Log.i("tracelog", "onCreate: subjectId ${model.subjectId}")
        Log.i("tracelog", "onCreate: knowledgePointId ${model.knowledgePointId}")
        Log.i("tracelog", "onCreate: knowledgePointName ${model.knowledgePointName}")

        selectContainer.back.setOnClickListener { onBackPressed() }

        // This also fires when the adapter toggles answers, not only after loading, so the counter
        // is rebuilt on every redraw.
        model.problemSuccess.observe(this) {
            if (model.problem.isEmpty()) {
                selectContainer.empty.visibility = View.VISIBLE
            } else {
                selectContainer.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
            refreshAllSelector()
        }

        model.createPaper.observe(this) {
            startActivity(
                Intent(this, PrintPreviewActivity::class.java)
                    .putExtra("name", model.paperName)
                    .putExtra("ai", true)
            )
        }

        selectContainer.refresh.setOnRefreshListener {
            // The spinner is stopped at once rather than when loading finishes.
            selectContainer.refresh.isRefreshing = false
            model.loadProblem()
        }

        // Only problems with an empty cacheSecId are flipped; ones that have a cacheSecId keep
        // their state.
        selectContainer.allSelector.setOnClickListener {
            val result = !selectContainer.allSelector.isSelected
            model.problem.forEach {
                if (it.cacheSecId.isNullOrEmpty()) {
                    it.isSelected = result
                }
            }
            selectContainer.content.adapter?.notifyDataSetChanged()
            if (result) {
                // This count is provisional because refreshAllSelector recounts from the flags.
                // With 5 problems, where 2 have a cacheSecId and are unselected, select-all sets 5
                // and the recount gives 3.
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            refreshAllSelector()
        }

        selectContainer.reset.setOnClickListener {
            model.loadProblem()
        }

        selectContainer.button.setOnClickListener {
            // A paper can be named only after at least one question is picked. The name field
            // starts from the subject name via getPaperName.
            if (model.count > 0) {
                InputPaperDialog(
                    text = model.subjectName.getPaperName(),
                    hint = "请输入试卷名称",
                ) {
                    model.createPaper(it)
                }.show(supportFragmentManager)
            } else {
                ToasterUtils.warning("请选择题目")
            }
        }

        selectContainer.content.adapter = adapter

        model.loadProblem()
    }

    override fun onBackPressed() {
        // Leaving requires confirmation; the activity closes only through sure.
        HintDialog11("确定退出选题组卷吗？", sure = { super.onBackPressed() })
            .show(supportFragmentManager)
    }

    override fun getStatusBarView(): View {
        return selectContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return selectContainer
    }

    override fun more() {
    }

    override fun onContentClick(problem: LearningProblemResponse.Problem) {
        if (problem.isSelected) {
            // The adapter is expected to have flipped isSelected already. This adjustment is
            // overwritten anyway by the recount in refreshAllSelector.
            model.count++
        } else {
            model.count--
        }
        refreshAllSelector()
    }

    /**
     * The select-all control shows as selected when every problem without a cacheSecId is
     * selected. An empty list leaves it selected with a count of 0, and the button label shows the
     * recount.
     */
    private fun refreshAllSelector() {
        model.count = 0
        var result = true
        model.problem.forEach {
            if (!it.isSelected) {
                if (it.cacheSecId.isNullOrEmpty()) {
                    result = false
                }
            } else {
                model.count++
            }
        }
        selectContainer.allSelector.isSelected = result
        selectContainer.button.text = "已选题目（${model.count}）"
    }
}
