/*
 * Shows a subject's learning problems and turns them into a paper. The Activity binds the
 * Container's buttons to Model calls and reacts to the Model's LiveData. A delete event closes the
 * screen, a refresh event redraws the list, and a createPaper event opens PrintActivity with the
 * chosen name.
 */
package com.welvalor.wrongbook.recommend.learning.paper

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.paperName
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.core.input.paper.InputPaperDialog
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.recommend.learning.paper.adapter.ContentAdapter

@Suppress("DEPRECATION")
internal class PaperActivity : Activity() {

    private val container by lazy { Container(this) }
    override fun getStatusBarView() = container.statusBar
    override fun getContainer() = container

    private val model by viewModels<Model>()
    override fun getBaseModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must be set before getLearningList runs and before the name dialog builds its
        // default from subjectName.paperName.
        model.subjectName = intent.getStringExtra("subjectName") ?: ""

        container.back.setOnClickListener { onBackPressed() }
        // The delete button only asks for confirmation; the screen closes later, when model.delete
        // emits.
        container.delete.setOnClickListener {
            HintDialog("确认删除所有题目？", sure = {
                model.removeLearningProblem()
            }).show(supportFragmentManager, HintDialog::class.java.name)
        }
        model.delete.observe(this) { onBackPressed() }
        model.refresh.observe(this) { _ ->
            container.content.adapter?.notifyDataSetChanged()
        }
        container.refresh.setOnRefreshListener {
            // The spinner is dismissed at once and the reload runs in the background.
            container.refresh.isRefreshing = false
            model.getLearningList()
        }
        // The adapter reads model.content directly, so the refresh observer only has to call
        // notifyDataSetChanged.
        container.content.adapter = ContentAdapter(model.content, {})

        model.createPaper.observe(this) {
            startActivity(Intent(this, PrintActivity::class.java).putExtra("ai", true).putExtra("name", model.paperName))
        }

        // The name entered in the dialog goes to createPaper; PrintActivity opens once
        // model.createPaper emits.
        container.sure.setOnClickListener {
            InputPaperDialog(model.subjectName.paperName, "请输入试卷名称", showCancel = true, showKeyboard = true, sure = {
                model.createPaper(it)
            }).show(supportFragmentManager, InputDialog::class.java.name)
        }

        model.getLearningList()
    }
}
