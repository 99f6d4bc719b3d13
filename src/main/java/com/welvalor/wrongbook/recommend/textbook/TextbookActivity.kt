/*
 * A textbook-picker screen wires the Container's views to the Model. onCreate sets the click
 * listeners, registers the observers, attaches the adapter and then starts polling. Tapping an
 * item only records the choice, pressing the done button asks the model to commit it, and any
 * changeTextbook emission closes the screen.
 */
package com.welvalor.wrongbook.recommend.textbook

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.recommend.textbook.adapter.TextbookAdapter

class TextbookActivity : Activity(), TextbookAdapter.Listener {

    private val containerView by lazy {
        Container(this)
    }
    private val model by viewModels<Model>()
    private val adapter by lazy {
        // The adapter is given the model's own list, so the items filled in by getTextbook appear
        // once the adapter is notified.
        TextbookAdapter(model.content, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerView.back.setOnClickListener {
            onBackPressed()
        }
        model.contentSuccess.observe(this) {
            // This runs each time contentSuccess is set, after the shared list has been refilled.
            adapter.notifyItemRangeChanged()
        }
        model.changeTextbook.observe(this) {
            // This runs for both true and false, so the screen closes even when no textbook was
            // selected.
            onBackPressed()
        }
        containerView.sure.setOnClickListener {
            model.changeTextbook()
        }
        containerView.content.adapter = adapter
        // Polling starts only after the observers and the adapter are in place.
        model.checkTextbook()
    }

    override fun getStatusBarView(): View = containerView.statusBar

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model

    override fun getContainer(): View = containerView

    /**
     * Only the choice is stored here; the shared selection is not changed until the done button is
     * pressed.
     */
    override fun onTextbookClick(textbook: Content) {
        model.id = textbook.id
        model.des = textbook.des
    }
}
