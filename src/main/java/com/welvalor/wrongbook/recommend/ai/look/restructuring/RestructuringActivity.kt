/*
 * Shows a paper's questions as a selectable list, keeps a running count of selected questions, and
 * asks for a paper name before creating a paper and opening the print screen. onCreate copies the
 * title and name extras into the model, wires the observers and click handlers, and then calls
 * getDetails. When paperSuccess fires, an adapter is built over model.paper; when createPaper
 * fires, PrintActivity opens with model.paperName. The selection count lives in model.count and is
 * kept in step by both the select-all toggle and onContentClick callbacks from the adapter.
 */
package com.welvalor.wrongbook.recommend.ai.look.restructuring

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.getPaperName
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.core.input.paper.InputPaperDialog
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.recommend.ai.look.restructuring.adapter.ContentAdapter

class RestructuringActivity : Activity(), ContentAdapter.Listener {

    val model: Model by viewModels()

    private val container by lazy { Container(this) }

    override fun getBaseModel() = model

    override fun getContainer() = container

    override fun getStatusBarView() = container.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.title = intent.getStringExtra("title") ?: ""
        model.name = intent.getStringExtra("name") ?: ""

        container.back.setOnClickListener { onBackPressed() }

        // The adapter is handed model.paper itself, so a tap in the list changes the model's own
        // items.
        model.paperSuccess.observe(this) {
            container.content.adapter = ContentAdapter(model.paper, this)
        }
        model.createPaper.observe(this) {
            startActivity(Intent(this, PrintActivity::class.java).putExtra("name", model.paperName))
        }

        // Select-all flips its own state, copies it onto every item and rebuilds the adapter so
        // each row rebinds; the count then jumps to the full size or to zero.
        container.allSelector.setOnClickListener {
            container.allSelector.isSelected = !container.allSelector.isSelected
            model.paper.forEach {
                it.isSelected = container.allSelector.isSelected
            }
            container.content.adapter = ContentAdapter(model.paper, this)
            if (container.allSelector.isSelected) {
                model.count = model.paper.size
            } else {
                model.count = 0
            }
            container.button.text = "已选题目（${model.count}）"
        }
        // Taps on the label beside the toggle are forwarded to it.
        container.allDes.setOnClickListener { container.allSelector.callOnClick() }

        container.button.setOnClickListener {
            // A paper is only created with at least one question selected, and the dialog is
            // prefilled with a name derived from model.name.
            if (model.count > 0) {
                InputPaperDialog(model.name.getPaperName(), "请输入试卷名称") {
                    model.createPaper(this)
                }.show(supportFragmentManager, InputDialog::class.java.name)
            } else {
                Toast.warning("请选择题目")
            }
        }

        container.content.layoutManager = LinearLayoutManager(this)
        model.getDetails()
    }

    /**
     * The adapter flips paper.isSelected before calling this, so the new state tells which way to
     * move the count. For example, with sum 5 and count 4, selecting the fifth item makes count 5
     * and turns select-all on.
     */
    override fun onContentClick(paper: GetPaper.GetPaperItem) {
        if (paper.isSelected) {
            model.count++
        } else {
            model.count--
        }
        container.allSelector.isSelected = model.sum == model.count
        container.button.text = "已选题目（${model.count}）"
    }

}
