/*
 * Lists the problems the model loads, lets the user tick single items or all of them, and builds a
 * named paper that opens the print screen. onCreate copies the intent extras into the model and
 * wires the listeners before getDetails starts loading. The problemSuccess observer then builds
 * the list, and the createPaper observer launches printing. The selection count lives in the model
 * and is recounted from the item flags after every change.
 */
package com.welvalor.wrongbook.word.restructuring

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.getPaperName
import com.welvalor.wrongbook.core.extension.startActivity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.core.input.paper.InputPaperDialog
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.core.problem.detail.dialog.ProblemDialog
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.word.restructuring.adapter.ContentAdapter

class RestructuringActivity : Activity(), ContentAdapter.Listener {

    override val container by lazy { Container(this) }
    val model by viewModels<Model>()

    override val statusBarView: View
        get() = container.statusBar

    override val baseModel: BaseModel
        get() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.title = intent.getStringExtra("title") ?: ""
        model.name = intent.getStringExtra("name") ?: ""
        container.back.setOnClickListener { onBackPressed() }
        model.problemSuccess.observe(this) {
            // The adapter is rebuilt each time problemSuccess emits. Non-VIP users are sent to the
            // pay screen instead of the similar-problem lookup, and a missing stemId opens the
            // dialog with an empty id.
            container.content.adapter = ContentAdapter(model.problem, this, { item ->
                if (userVip) {
                    model.getSimilarProblem(item)
                } else {
                    startActivity("com.welvalor.wrongbook.pay.vip.PayVipActivity")
                }
            }) { item ->
                ProblemDialog.show(supportFragmentManager, item.stemId ?: "")
            }
        }
        model.createPaper.observe(this) {
            startActivity(Intent(this, PrintActivity::class.java).putExtra("name", model.paperName))
        }
        container.allSelector.setOnClickListener {
            val isSelected = !container.allSelector.isSelected
            // Items with a non-empty cacheSecId are never toggled here and keep their current
            // state.
            model.problem.forEach { item ->
                if (item.cacheSecId.isNullOrEmpty()) {
                    item.isSelected = isSelected
                }
            }
            container.content.adapter?.notifyDataSetChanged()
            if (isSelected) {
                // This value is temporary, because refreshAllSelector below recounts from the
                // flags and overwrites it.
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            refreshAllSelector()
        }
        container.allDes.setOnClickListener { container.allSelector.callOnClick() }
        container.button.setOnClickListener {
            // Creating a paper needs at least one ticked problem. The dialog is prefilled with a
            // name derived from model.name.
            if (model.count > 0) {
                InputPaperDialog(model.name.getPaperName(), "请输入试卷名称") { text ->
                    model.createPaper(text)
                }.show(supportFragmentManager, InputDialog::class.java.name)
            } else {
                Toast.warning("请选择题目")
            }
        }
        container.content.layoutManager = LinearLayoutManager(this)
        model.getDetails()
    }

    override fun onContentClick(paper: GetPaper.GetPaperItem) {
        if (paper.isSelected) {
            // This adjustment is also overwritten by the recount in refreshAllSelector.
            model.count++
        } else {
            model.count--
        }
        refreshAllSelector()
    }

    /**
     * The all-selector turns on when every item with an empty cacheSecId is selected. For example,
     * with three items where one has a cacheSecId and is unticked and the other two are ticked,
     * count is 2 and the all-selector is on. An empty list also gives on and 0.
     */
    private fun refreshAllSelector() {
        model.count = 0
        var isAll = true
        model.problem.forEach { item ->
            if (item.isSelected) {
                model.count++
            } else if (item.cacheSecId.isNullOrEmpty()) {
                isAll = false
            }
        }
        container.allSelector.isSelected = isAll
        container.button.text = "已选题目（${model.count}）"
    }

    override fun more() = Unit
}
