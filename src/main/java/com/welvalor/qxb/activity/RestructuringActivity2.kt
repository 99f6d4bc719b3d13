/*
 * Shows a paper's problems in a list and builds a new paper from the ones the user selects.
 * onCreate copies the intent extras into the model, wires the observers and click handlers, then
 * calls getDetails to load the problems. Each problemSuccess event builds a new adapter over
 * model.problem. Any change in selection ends in refreshAllSelector, which recounts model.count.
 * The button asks for a paper name, and the createPaper event then opens the print preview with
 * model.paperName.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ContentAdapter11
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.RestructuringActivity2Container
import com.welvalor.qxb.dialog.InputPaperDialog
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.model.RestructuringActivity2Model
import com.welvalor.qxb.problem.detail.dialog.problem.ProblemDialog
import com.welvalor.qxb.response.PaperDetail

/**
 * 重组页面
 */
class RestructuringActivity2 : BaseActivity(), ContentAdapter11.Listener {

    val model: RestructuringActivity2Model by viewModels()

    private val ui by lazy { RestructuringActivity2Container(this) }

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the model fields are never null.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.title = intent.getStringExtra("title") ?: ""
        model.name = intent.getStringExtra("name") ?: ""

        ui.back.setOnClickListener {
            onBackPressed()
        }
        model.problemSuccess.observe(this) {
            // The first lambda asks for similar problems only when getUserVip() is true; otherwise
            // it opens the VIP payment screen. The second lambda opens ProblemDialog, passing an
            // empty id when stemId is null.
            ui.content.adapter = ContentAdapter11(model.problem, this, {
                if (getUserVip()) {
                    model.getSimilarProblem(it)
                } else {
                    startActivity(Intent(mActivity, PayVipActivity::class.java))
                }
            }, {
                ProblemDialog.show(supportFragmentManager, it.stemId ?: "")
            })


        }
        model.createPaper.observe(this) {
            startActivity(
                Intent(
                    this, PrintPreviewActivity::class.java
                ).putExtra("name", model.paperName)
            )
        }
        ui.allSelector.setOnClickListener {
            var selected = !ui.allSelector.isSelected
            // Only items with an empty cacheSecId are toggled; the others keep their current
            // state.
            model.problem.forEach {
                val cacheSecId = it.cacheSecId.orEmpty()
                if (cacheSecId.isNullOrEmpty()) {
                    it.isSelected = selected
                }
            }
            ui.content.adapter?.notifyDataSetChanged()
            if (selected) {
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            // This recount replaces the count that was just assigned.
            refreshAllSelector()
        }
        ui.allDes.setOnClickListener {
            // The label reuses the selector's click handler, so both toggle the same way.
            ui.allSelector.callOnClick()
        }
        ui.button.setOnClickListener {
            // The name dialog opens only when something is selected; otherwise a warning is shown.
            if (model.count > 0) {
                val inputPaperDialog =
                    InputPaperDialog(
                        text = model.name.getPaperName(),
                        hint = "请输入试卷名称",
                        listener = {
                            model.createPaper(it)
                        }
                    )
                inputPaperDialog.show(supportFragmentManager)
            } else {
                ToasterUtils.warning("请选择题目")
            }
        }

        ui.content.layoutManager = LinearLayoutManager(this)
        model.getDetails()
    }

    override fun getStatusBarView(): View = ui.statusBar

    override fun getContainer(): View = ui

    override fun more() {

    }

    override fun onContentClick(paper: PaperDetail) {
        if (paper.isSelected) {
            model.count++
        } else {
            model.count--
        }
        refreshAllSelector()
    }

    /**
     * Example: with three problems, two selected and one unselected with cacheSecId "x", the count
     * is 2 and the selector stays on; if that third item had no cacheSecId, the selector would
     * turn off.
     */
    private fun refreshAllSelector() {
        model.count = 0
        var selected = true
        model.problem.forEach {
            if (!it.isSelected) {
                val cacheSecId = it.cacheSecId
                if (cacheSecId.isNullOrEmpty()) {
                    selected = false
                }
            } else {
                model.count++
            }
        }
        ui.allSelector.isSelected = selected
        ui.button.text = "已选题目（${model.count}）"
    }

}
