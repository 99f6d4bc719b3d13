/*
 * Shows a paper's questions as a selectable list and lets the user build a new paper from the
 * chosen ones. getDetails fills model.paper, and each paperSuccess event rebinds ContentAdapter14
 * to it. Row clicks and the select-all toggle both keep model.count and the button label in step.
 * Confirming opens a name dialog, and model.createPaper runs. The createPaper event then starts
 * PrintPreviewActivity with model.paperName.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ContentAdapter14
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.RestructuringActivityContainer
import com.welvalor.qxb.dialog.InputPaperDialog
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.model.RestructuringActivityModel
import com.welvalor.qxb.response.PaperDetail

class RestructuringActivity : BaseActivity(), ContentAdapter14.Listener {
    override fun getStatusBarView(): View = layout.statusBar
    override fun getBaseModel(): CoreModel = model
    override fun getContainer(): View = layout
    private val layout by lazy { RestructuringActivityContainer(this) }
    val model by viewModels<RestructuringActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.title = intent.getStringExtra("title") ?: ""
        model.name = intent.getStringExtra("name") ?: ""
        layout.back.setOnClickListener { onBackPressed() }
        // Each emission builds a fresh adapter over model.paper rather than updating the old one.
        model.paperSuccess.observe(this) {
            layout.content.adapter = ContentAdapter14(model.paper, this)
        }
        model.createPaper.observe(this) {
            startActivity(Intent(this, PrintPreviewActivity::class.java).putExtra("name", model.paperName))
        }
        layout.allSelector.setOnClickListener {
            // The new state is the inverse of the toggle's current selection.
            val isAll = !layout.allSelector.isSelected
            layout.allSelector.isSelected = isAll
            model.paper.forEach { it.isSelected = isAll }
            // The adapter is rebuilt so every row redraws after the bulk change to isSelected.
            layout.content.adapter = ContentAdapter14(model.paper, this)
            // Example: with 12 questions, selecting all sets count to 12 and clearing sets it to
            // 0.
            if (isAll) {
                model.count = model.paper.size
            } else {
                model.count = 0
            }
            layout.button.text = "已选题目（${model.count}）"
        }
        // Tapping the label behaves exactly like tapping the toggle.
        layout.allDes.setOnClickListener { layout.allSelector.callOnClick() }
        layout.button.setOnClickListener {
            // A paper can only be created with at least one question chosen; otherwise a warning
            // toast is shown.
            if (model.count > 0) {
                InputPaperDialog(text = model.name.getPaperName(),
                        hint = "请输入试卷名称",
                        listener = {
                            model.createPaper(it)
                        }
                ).show(supportFragmentManager)
            } else {
                ToasterUtils.warning("请选择题目")
            }
        }
        // The layout manager is in place before loading starts, so the adapter set on paperSuccess
        // can lay out rows.
        layout.content.layoutManager = LinearLayoutManager(this@RestructuringActivity)
        model.getDetails()
    }

    // The paper's selection has already been toggled; keep the count and the select-all state in step.
    override fun onContentClick(paper: PaperDetail) {
        // Example: with sum 10 and count 9, selecting the last question makes count 10 and turns
        // select-all on. Deselecting one drops count to 9 and turns it off.
        val select = paper.isSelected
        if (select) {
            model.count += 1
        } else {
            model.count -= 1
        }
        layout.allSelector.isSelected = model.sum == model.count
        layout.button.text = "已选题目（${model.count}）"
    }
}
