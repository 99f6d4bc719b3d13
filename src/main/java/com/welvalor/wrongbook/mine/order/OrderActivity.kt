/*
 * Shows the order list screen. It starts a load on creation and on pull-to-refresh, and redraws
 * the list and empty view each time the model's order signal fires.
 */
package com.welvalor.wrongbook.mine.order

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.mine.order.adapter.ContentAdapter

@Suppress("EXPERIMENTAL_API_USAGE")
class OrderActivity: Activity() {
    private val model: Model by viewModels()
    private val container by lazy { Container(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener {
            onBackPressed()
        }
        // Each emission installs a new ContentAdapter over the model's list and shows the empty
        // view only when that list has no rows.
        model.order.observe(this) {
            if (model.content.isEmpty())
                container.empty.visibility = View.VISIBLE
            else
                container.empty.visibility = View.INVISIBLE
            container.content.adapter = ContentAdapter(model.content)
        }

        container.refresh.setOnRefreshListener {
            // The refresh spinner is stopped at once, so progress is shown only through the
            // model's loading state.
            container.refresh.isRefreshing = false
            model.loadOrder()
        }

        model.loadOrder()
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getContainer(): View = container

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model
}
