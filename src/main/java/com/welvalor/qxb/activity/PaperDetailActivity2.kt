/*
 * Shows a paper's detail screen, loading it through PaperDetailActivity2Model and listing it with
 * ContentAdapter21 whenever paperSuccess fires. onCreate stores the title and name extras in the
 * model, sets the views and handlers, then calls getDetails last. The isCorrect extra, re-read by
 * onNewIntent, sets the button label and decides between opening StatisticsActivity2 with all
 * paper ids and opening CorrectingActivity2. Unlike the print intent in PaperDetailActivity, this
 * one carries no "ai" extra, and the restructuring screen also receives the model's subjectId.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.qxb.adapter.ContentAdapter21
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PaperDetailActivity2Container
import com.welvalor.qxb.model.PaperDetailActivity2Model
import com.welvalor.qxb.response.PaperDetail

class PaperDetailActivity2 : BaseActivity(), ContentAdapter21.Listener {

    private val container by lazy { PaperDetailActivity2Container(this) }

    private val model: PaperDetailActivity2Model by viewModels()

    /**
     * Defaults to false, so the button opens the correcting screen unless the extra says
     * otherwise.
     */
    private var isCorrect = false

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The screen's content and model state are kept; only the button's mode changes.
        isCorrect = intent?.getBooleanExtra("isCorrect", false) ?: false
        if (isCorrect) {
            container.button.text = "查看批改结果"
        } else {
            container.button.text = "批改试卷"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.title = intent.getStringExtra("title") ?: ""
        model.name = intent.getStringExtra("name") ?: ""
        container.title.text = model.title

        isCorrect = intent.getBooleanExtra("isCorrect", false)
        if (isCorrect) {
            container.button.text = "查看批改结果"
        } else {
            container.button.text = "批改试卷"
        }

        container.back.setOnClickListener { onBackPressed() }

        model.paperSuccess.observe(this) {
            // A new adapter is built on each emission from the model's current paper list.
            container.content.adapter = ContentAdapter21(model.paper, this)
        }

        container.printIcon.setOnClickListener {
            startActivity(
                Intent(this, PrintPreviewActivity::class.java).putExtra("name", model.title)
            )
        }

        container.paperIcon.setOnClickListener {
            startActivity(
                Intent(this, RestructuringActivity2::class.java).putExtra("title", model.title).putExtra("name", model.name).putExtra("subjectId", model.subjectId)
            )
        }

        container.button.setOnClickListener {
            if (isCorrect) {
                val ids = arrayListOf<String>()
                // Null paper ids are stored as "", so the list always has one entry per paper in
                // the same order.
                model.paper.forEach {
                    ids.add(it.paperId ?: "")
                }
                // The ids travel as an ArrayList extra under "ids", along with the title.
                startActivity(
                    Intent(this, StatisticsActivity2::class.java).putExtra("ids", ids).putExtra("title", model.title)
                )
            } else {
                startActivity(
                    Intent(this, CorrectingActivity2::class.java).putExtra("title", model.title)
                )
            }
        }

        container.content.layoutManager = LinearLayoutManager(this)
        // Called after the observer is registered, so the adapter is set once the model publishes
        // a result.
        model.getDetails()
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = container

    /**
     * Nothing happens when an item is clicked.
     */
    override fun onContentClick(paper: PaperDetail) {}
}
