/*
 * Runs the paper list screen. It connects the back button, pull-to-refresh and the subject tabs to
 * the view model, and it redraws the whole content list each time model.refresh emits. Choosing a
 * different subject and pulling down both call getNewPaperList, and the first load is requested at
 * the end of onCreate.
 */
package com.welvalor.wrongbook.recommend.ai.paper

import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.recommend.ai.paper.adapter.ContentAdapter
import com.welvalor.wrongbook.recommend.ai.paper.adapter.SubjectAdapter

class PaperActivity: Activity() {

    private val container by lazy { Container(this) }
    private val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener { onBackPressed() }
        model.refresh.observe(this) {
            container.content.adapter?.notifyDataSetChanged()
        }
        container.refresh.setOnRefreshListener {
            // The spinner is stopped at once instead of when the load finishes, so it never waits
            // on the request.
            container.refresh.isRefreshing = false
            model.getNewPaperList()
        }

        // A tap on the already selected subject returns early without reloading. Otherwise only
        // the item whose index equals content.index stays selected, and subjectId is updated
        // before the new list is requested.
        container.subject.adapter = SubjectAdapter(model.subject) { content ->
            if (model.subjectId == content.id) return@SubjectAdapter
            model.subject.forEachIndexed { index, item -> item.isSelected = index == content.index }
            model.subjectId = content.id

            model.getNewPaperList()
            container.subject.adapter?.notifyDataSetChanged()
        }

        // The more callback is empty, so a loading row only toggles its indicator and never
        // fetches further pages.
        container.content.adapter = ContentAdapter(model.content) { }

        model.getNewPaperList()
    }

    override fun getStatusBarView() = container.statusBar

    override fun getContainer() = container

    override fun getBaseModel() = model
}
