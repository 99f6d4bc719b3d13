/*
 * Shows the order list with pull-to-refresh and an empty-state view. Orders are requested on
 * creation and on each refresh. The `order` observer reads `model.content` rather than the emitted
 * value, so the model must fill `content` before `order` emits.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter10
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.OrderActivityContainer
import com.welvalor.qxb.model.OrderActivityModel

class OrderActivity : BaseActivity() {
    private val container by lazy { OrderActivityContainer(this) }
    private val model by viewModels<OrderActivityModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }
        model.order.observe(this) {
            // `INVISIBLE` hides the placeholder but keeps its layout space.
            if (model.content.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                container.empty.visibility = View.INVISIBLE
            }
            // A new adapter on every emission replaces the whole list with the current content.
            container.content.adapter = ContentAdapter10(model.content)
        }
        container.refresh.setOnRefreshListener {
            // The spinner is dismissed at once, not when the reload completes.
            container.refresh.isRefreshing = false
            model.getOrder_2()
        }
        model.getOrder_2()
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getContainer(): View = container

    override fun getBaseModel(): CoreModel = model
}
