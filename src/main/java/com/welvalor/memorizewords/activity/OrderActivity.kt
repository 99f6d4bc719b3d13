/*
 * Shows a list screen whose data comes from OrderActivityModel. Whenever the model's order
 * LiveData emits, the screen toggles an empty-state view and rebinds the list to a new
 * ContentAdapter3 over model.content. The container view, status bar and model are handed to
 * BaseActivity through the three overrides.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.memorizewords.adapter.ContentAdapter3
import com.welvalor.memorizewords.container.OrderActivityContainer
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.OrderActivityModel

class OrderActivity : BaseActivity() {
    private val orderContainer by lazy {
        OrderActivityContainer(this)
    }
    private val model by viewModels<OrderActivityModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderContainer.back.setOnClickListener {
            onBackPressed()
        }
        // The emitted value is ignored and the observer reads model.content instead, so content
        // must already be updated when order emits. INVISIBLE hides the empty view but keeps its
        // layout space.
        model.order.observe(this) {
            if (model.content.isEmpty()) {
                orderContainer.empty.visibility = View.VISIBLE
            } else {
                orderContainer.empty.visibility = View.INVISIBLE
            }
            // A fresh adapter is built on every emission rather than updating the existing one.
            orderContainer.content.adapter = ContentAdapter3(model.content)
        }
        orderContainer.refresh.setOnRefreshListener {
            // The pull-to-refresh spinner is cleared at once, not when new data arrives.
            orderContainer.refresh.isRefreshing = false
            model.order
        }
        model.order
    }


    override fun getStatusBarView(): View {
        return orderContainer.statusBar
    }

    override fun getContainer(): View {
        return orderContainer
    }

    override fun getBaseModel(): BaseModel {
        return model
    }
}
