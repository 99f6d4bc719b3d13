/*
 * Displays a pull-to-refresh list of problems filtered by subject and question type, with all data
 * kept in the view model. User actions call model loaders, and the model's refresh signal redraws
 * the adapter built over model.content. A subject change reloads types and then problems, while a
 * type change reloads problems only.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter13
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.ProblemActivityContainer
import com.welvalor.qxb.model.ProblemActivityModel
import com.welvalor.qxb.popup.single.SelectSinglePopup2

class ProblemActivity : BaseActivity() {
    private val pageContainer by lazy { ProblemActivityContainer(this) }
    private val model by viewModels<ProblemActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageContainer.back.setOnClickListener { onBackPressed() }
        // The adapter was given model.content itself, so each signal redraws the whole list.
        model.refresh.observe(this) { pageContainer.content.adapter?.notifyDataSetChanged() }
        pageContainer.refresh.setOnRefreshListener {
            // The spinner is cleared at once, not when loading finishes.
            pageContainer.refresh.isRefreshing = false //取消刷新
            model.getProblemType()
            model.getNewProblem()
        }
        pageContainer.subject.setOnClickListener {
            SelectSinglePopup2("科目", model.subject, this) {
                // Reload only when a different subject is picked, since the type list depends on
                // it.
                if (model.subjectId != id) {
                    model.subjectId = id
                    model.getProblemType()
                    model.getNewProblem()
                }
            }.showAsDropDown(pageContainer.line)
        }
        pageContainer.type.setOnClickListener {
            // No popup opens until types have loaded.
            if (model.type.isNotEmpty())
                SelectSinglePopup2("题型", model.type, this) {
                    if (model.typeId != id.toInt()) {
                        model.typeId = id.toInt()
                        model.getNewProblem()
                    }
                }.showAsDropDown(pageContainer.line)
        }
        pageContainer.content.adapter = ContentAdapter13(model.content) { model.getNewProblemListMore() }
        model.getProblemType()
        model.getNewProblem()
    }

    override fun getStatusBarView(): View = pageContainer.statusBar
    override fun getContainer(): View = pageContainer
    override fun getBaseModel(): CoreModel = model
}
