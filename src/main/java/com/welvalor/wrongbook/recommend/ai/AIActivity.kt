/*
 * Shows a pull-to-refresh list built from the view model's content inside the Container views. The
 * adapter reads model.content directly, so either refresh signal only needs to tell it the whole
 * data set changed. New papers are requested once on create, the paper count on every resume, and
 * both on each pull.
 */
package com.welvalor.wrongbook.recommend.ai

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.recommend.ai.adapter.ContentAdapter

class AIActivity : Activity() {

    override val container: Container by lazy { Container(this) }
    private val model: Model by viewModels()

    override val statusBarView: View
        get() = container.statusBar

    override val baseModel: BaseModel
        get() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener {
            onBackPressed()
        }
        model.contentRefresh.observe(this) {
            container.content.adapter?.notifyDataSetChanged()
        }
        model.paperCountRefresh.observe(this) {
            container.content.adapter?.notifyDataSetChanged()
        }
        container.refresh.setOnRefreshListener {
            // The spinner is dismissed at once rather than after the requests finish.
            container.refresh.isRefreshing = false
            model.getPaperCount()
            model.getNewPaper()
        }
        container.content.adapter = ContentAdapter(model.content) {

        }
        model.getNewPaper()
    }

    override fun onResume() {
        super.onResume()
        model.getPaperCount()
    }

}
