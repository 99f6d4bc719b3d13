/*
 * Shows a selectable list of problems for the grade, subject and knowledge points passed in the
 * intent, so they can be picked for a paper. Intent extras fill the model, then model.getProblem_2
 * loads model.problem, and each problemSuccess update redraws the list, toggles the empty view and
 * recounts the selection. Selection lives on each Problem's isSelected flag, with the tally in
 * model.count. A createPaper event opens the print preview with model.paperName, and leaving the
 * screen needs confirmation.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ProblemActivityAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.ProblemActivity2Container
import com.welvalor.qxb.dialog.HintDialog10
import com.welvalor.qxb.dialog.HintDialog11
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.model.ProblemActivity2Model
import com.welvalor.qxb.response.LearningProblemResponse.Problem
import java.io.Serializable

class ProblemActivity2 : BaseActivity(),
        ProblemActivityAdapter.Listener {

    /**
     * Built lazily on first access, so getContainer and getStatusBarView share this one instance.
     */
    private val problemContainer by lazy { ProblemActivity2Container(this) }

    val model by viewModels<ProblemActivity2Model>()

    override fun getContainer(): View {
        return problemContainer
    }

    override fun getStatusBarView(): View {
        return problemContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * The adapter wraps the same model.problem list, so changes to items followed by a notify are
     * enough to redraw. The first callback does nothing; the second toggles the answer view.
     */
    val adapter by lazy {
        val o: (Problem) -> Unit = {}
        // A visible answer is hidden. Showing one needs VIP: other users get a dialog that can
        // open PayVipActivity, and the early return skips the refresh below.
        val o2: (Problem) -> Unit = showAnswer@{
            if (it.lookAnswer) {
                it.lookAnswer = false
            } else {
                if (!getUserVip()) {
                    HintDialog10("当前不是会员用户，是否开通会员？", sure = {
                        startActivity(Intent(mActivity, PayVipActivity::class.java))
                    }).show(supportFragmentManager)
                    return@showAnswer
                }
                it.lookAnswer = true
            }
            // Setting problemSuccess reruns the observer in onCreate, which redraws the list and
            // recounts selection.
            model.problemSuccess.value = true
        }//item点击查看答案

        ProblemActivityAdapter(
                model.problem,
                this,
                o,
                o2

        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.showSimilar = true
        // Missing string extras become empty strings. The list extras replace the model's lists
        // only when present.
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        intent.getStringArrayListExtra("knowledgePointId")?.let {
            model.knowledgePointId = it
        }
        intent.getStringArrayListExtra("knowledgePointName")?.let {
            model.knowledgePointName = it
        }
        Log.i("alexdev", "onCreate: gradeId ${model.gradeId}")
        Log.i("alexdev", "onCreate: subjectId ${model.subjectId}")
        Log.i("alexdev", "onCreate: knowledgePointId ${model.knowledgePointId}")
        Log.i("alexdev", "onCreate: knowledgePointName ${model.knowledgePointName}")
        problemContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.problemSuccess.observe(this) {
            if (model.problem.isEmpty()) {
                problemContainer.empty.visibility = View.VISIBLE
            } else {
                problemContainer.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
            refreshAllSelector()
        }
        model.createPaper.observe(this) {
            startActivity(
                    Intent(
                            this,
                            PrintPreviewActivity::class.java
                    ).putExtra(
                            "name",
                            model.paperName
                    )
            )
        }

        problemContainer.refresh.setOnRefreshListener {
            // The spinner is cleared at once, and the reload shows up later through
            // problemSuccess.
            problemContainer.refresh.isRefreshing = false
            model.getProblem_2()
        }
        problemContainer.allSelector.setOnClickListener {
            // Toggles from the current selector state. Items with a non-empty cacheSecId keep
            // their flag. The count set here is recomputed by refreshAllSelector: with 5 problems,
            // 2 of them cached and unselected, select-all stores 5, then the recount gives 3.
            val select = !problemContainer.allSelector.isSelected
            model.problem.forEach {
                if (it.cacheSecId.isNullOrEmpty()) {
                    it.isSelected = select
                }
            }
            problemContainer.content.adapter?.notifyDataSetChanged()
            if (select) {
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            refreshAllSelector()
        }
        problemContainer.reset.setOnClickListener {
            problemContainer.allSelector.callOnClick()
        }
        // Forwards the current filters, casting the lists to Serializable so they fit putExtra.
        problemContainer.button.setOnClickListener {
            startActivity(
                    Intent(this, SelectActivity::class.java)
                            .putExtra("gradeId", model.gradeId)
                            .putExtra("subjectId", model.subjectId)
                            .putExtra("subjectName", model.subjectName)
                            .putExtra("knowledgePointId", model.knowledgePointId as Serializable)
                            .putExtra("knowledgePointName", model.knowledgePointName as Serializable)
            )
        }
        // A later setOnClickListener replaces the one set above, so tapping reset reloads the
        // problems.
        problemContainer.reset.setOnClickListener {
            model.getProblem_2()
        }
        problemContainer.content.adapter = adapter
        model.getProblem_2()
    }

    override fun more() {

    }

    /**
     * The count is adjusted from the item's current flag, but refreshAllSelector recounts it from
     * scratch anyway.
     */
    override fun onContentClick(problem: Problem) {
        if (problem.isSelected) {
            model.count++
        } else {
            model.count--
        }
        refreshAllSelector()
    }

    /**
     * model.count becomes the number of selected items. The all-selector shows as selected only
     * when every unselected item has a non-empty cacheSecId. An empty list leaves it selected. For
     * [selected, unselected with cacheSecId, selected], count is 2 and the selector is selected.
     */
    private fun refreshAllSelector() {
        model.count = 0
        var select = true
        model.problem.forEach {
            if (it.isSelected) {
                model.count += 1
            } else {
                if (it.cacheSecId?.isNotEmpty() == true) {

                } else {
                    select = false
                }
            }


        }
        problemContainer.allSelector.isSelected = select
    }

    /**
     * The back button in the container also routes here. Only the confirm callback calls
     * super.onBackPressed, so cancelling keeps the screen.
     */
    override fun onBackPressed() {
        HintDialog11(
                "确定退出选题组卷吗？",
                "取消",
                "确定",
                {
                    super.onBackPressed()
                }
        ).show(supportFragmentManager)
    }

}
