/*
 * Lets the user pick a textbook from the list held by TextbookActivityModel and confirm it.
 * Tapping an item only records its id and des on the model. The sure button asks the model to
 * apply that choice, and the changeTextbook signal then closes the screen.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.TextbookAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.TextbookActivityContainer
import com.welvalor.qxb.model.TextbookActivityModel

class TextbookActivity : BaseActivity(), TextbookAdapter.Listener {

    private val containerLayout: TextbookActivityContainer by lazy {
        TextbookActivityContainer(this)
    }
    private val model: TextbookActivityModel by viewModels()
    private val adapter: TextbookAdapter by lazy {
        TextbookAdapter(model.content, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        // The adapter was built over model.content, so it only needs to be told to redraw its rows
        // once the model reports the list as loaded.
        model.contentSuccess.observe(this) {
            adapter.notifyItemRangeChanged()
        }
        model.changeTextbook.observe(this) {
            onBackPressed()
        }
        containerLayout.sure.setOnClickListener {
            model.changeTextbook()
        }
        containerLayout.content.adapter = adapter
        // The load starts after both observers and the adapter are attached, so the result always
        // has a list to land in.
        model.checkTextbook()
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return containerLayout
    }

    /**
     * Records the selection and sends nothing. A later tap overwrites it, and the choice is
     * applied only when sure is tapped.
     */
    override fun onTextbookClick(textbook: Content) {
        model.id = textbook.id
        model.des = textbook.des
    }

}
