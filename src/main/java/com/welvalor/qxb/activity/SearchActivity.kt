/*
 * Searches content by keyword and opens a detail screen for a tapped result. The type extra is
 * stored on the model, and the keyword is kept in model.search. Swipe refresh, clearing the field,
 * the search icon and the keyboard action each call model.getContent. Each contentSuccess emission
 * rebuilds the list from model.content, toggles the empty view and hides loading.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ContentAdapter25
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content13
import com.welvalor.qxb.container.SearchActivityContainer
import com.welvalor.qxb.model.SearchActivityModel

class SearchActivity : BaseActivity(), ContentAdapter25.Listener {
    val model by viewModels<SearchActivityModel>()
    override fun getBaseModel(): CoreModel = model
    override fun getStatusBarView(): View = activityContainer.statusBar
    override fun getContainer(): View = activityContainer
    private val activityContainer by lazy { SearchActivityContainer(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the launching intent carries no type extra.
        model.type = intent.getIntExtra("type", 0)
        activityContainer.back.setOnClickListener { onBackPressed() }
        model.contentSuccess.observe(this) {
            if (model.content.isEmpty()) {
                activityContainer.empty.visibility = View.VISIBLE
            } else {
                activityContainer.empty.visibility = View.INVISIBLE
            }
            // A new adapter is built for every result rather than updating the existing one.
            activityContainer.content.adapter = ContentAdapter25(model.content, this)
            hideLoading()
        }
        activityContainer.refresh.setOnRefreshListener {
            // The swipe spinner stops at once instead of waiting for the result.
            activityContainer.refresh.isRefreshing = false
            model.getContent()
        }
        val search = activityContainer.search
        (search.edit as TextView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only a fully emptied field reloads, with the keyword reset to empty; a null
                // Editable gives a null length and does nothing.
                if (s?.length == 0) {
                    model.search = ""
                    model.getContent()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Any editor action, whatever its id, reuses the icon's validation, and returning true
        // consumes it.
        search.edit.setOnEditorActionListener { _, _, _ ->
            search.icon.callOnClick()
            return@setOnEditorActionListener true
        }
        search.icon.setOnClickListener {
            val s = search.edit.text.toString().trim()
            if (s.isEmpty()) {
                ToasterUtils.info("请输入关键词")
            } else {
                model.search = s
                model.getContent()
            }
        }
    }

    override fun onContentClick(content: Content13) {
        // For example, type 3 maps to "formula", while 1 or any other unlisted value falls back to
        // "history".
        val type = when (content.type) {
            2 -> "error"
            3 -> "formula"
            4 -> "expand"
            5 -> "tips"
            else -> "history"
        }
        startActivity(
            Intent(
                this,
                DocumentDetailActivity::class.java
            ).putExtra("type", type).putExtra("id", content.id)
                .putExtra("title", content.des)
        )
    }
}
