/*
 * Shows a subject selector and a paper list, both backed by lists the view model owns. Creation,
 * pull-to-refresh and picking a new subject each ask the model for a new paper list, and each
 * emission of the model's refresh data redraws the paper list. Layout, status bar and model go to
 * the base activity.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter12
import com.welvalor.qxb.adapter.SubjectAdapter3
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PaperActivity3Container
import com.welvalor.qxb.model.PaperActivity3Model

class PaperActivity3 : BaseActivity() {

    private val paperContainer by lazy { PaperActivity3Container(this) }

    private val model: PaperActivity3Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paperContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.refresh.observe(this) {
            paperContainer.content.adapter?.notifyDataSetChanged()
        }
        paperContainer.refresh.setOnRefreshListener {
            // The spinner is cleared at once, so it does not track the load.
            paperContainer.refresh.isRefreshing = false
            model.getNewPaperList()
        }
        paperContainer.subject.adapter = SubjectAdapter3(model.subject) {
            // Re-tapping the selected subject sends no request.
            if (model.subjectId == it.id) return@SubjectAdapter3
            model.subject.forEachIndexed { index, data ->
                data.isSelected = index == it.index
            }
            model.subjectId = it.id
            model.getNewPaperList()
            // Redrawn here because the refresh observer only redraws the paper list.
            paperContainer.subject.adapter?.notifyDataSetChanged()
        }
        paperContainer.content.adapter = ContentAdapter12(model.content) {

        }
        model.getNewPaperList()
    }

    override fun getStatusBarView(): View = paperContainer.statusBar

    override fun getContainer(): View = paperContainer

    override fun getBaseModel(): CoreModel = model
}
