/*
 * Shows a pull-to-refresh list of problems, filtered by a subject popup and a problem-type popup.
 * All list data lives in the view model's content object, which the adapter reads directly, so the
 * activity only asks the model to reload and rebinds the whole list whenever the model's refresh
 * signal fires. Changing the subject reloads both the type list and the problems. Changing the
 * type reloads only the problems. Scrolling onto the loading row asks the model for the next page.
 */
package com.welvalor.wrongbook.recommend.ai.problem

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.recommend.ai.problem.adapter.ContentAdapter

class ProblemActivity : Activity() {

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getContainer(): View {
        return containerLayout
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    private val containerLayout by lazy {
        Container(this)
    }

    val model by viewModels<Model>()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        // Each refresh emission rebinds every row, because the adapter has no per-item change info
        // and reads model.content directly.
        model.refresh.observe(this) {
            containerLayout.content.adapter?.notifyDataSetChanged()
        }

        // The spinner is hidden at once, so progress is only shown by the list itself.
        containerLayout.refresh.setOnRefreshListener {
            containerLayout.refresh.isRefreshing = false
            model.getProblemType()
            model.getNewProblem()
        }

        containerLayout.subject.setOnClickListener {
            SelectSinglePopup2("科目", model.subject, this) {
                // Picking the subject that is already selected does nothing. A new subject
                // refetches the type list before the problems.
                if (model.subjectId != id) {
                    model.subjectId = id
                    model.getProblemType()
                    model.getNewProblem()
                }
            }.showAsDropDown(containerLayout.line)
        }
        containerLayout.type.setOnClickListener {
            // The type popup opens only after a non-empty type list has been loaded.
            if (model.type.isNotEmpty()) {
                SelectSinglePopup2("题型", model.type, this) {
                    // The selected id is converted to Int to compare with typeId. A new type
                    // refetches only the problems.
                    if (model.typeId != id.toInt()) {
                        model.typeId = id.toInt()
                        model.getNewProblem()
                    }
                }.showAsDropDown(containerLayout.line)
            }
        }
        containerLayout.content.adapter = ContentAdapter(model.content) {
            model.getNewProblemListMore()
        }

        // Initial load, the same pair of calls that a pull-to-refresh makes.
        model.getProblemType()
        model.getNewProblem()
    }
}
