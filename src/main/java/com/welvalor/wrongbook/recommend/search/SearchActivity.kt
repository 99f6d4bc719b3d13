/*
 * Search screen for knowledge points. A typed or tapped query goes to the view model, and LiveData
 * observers on that model swap adapters and show or hide the result and save views when answers
 * arrive. Most requests call showLoading first, and the matching observer calls hideLoading, so
 * the spinner stays up until the model posts. Clearing the field brings back the stored list from
 * searchKnowledge. Saving hands model.point back to the caller and closes the screen.
 */
package com.welvalor.wrongbook.recommend.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.Search
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.searchKnowledge
import com.welvalor.wrongbook.recommend.point.adapter.ContentAdapter
import com.welvalor.wrongbook.recommend.point.adapter.bean.Content
import com.welvalor.wrongbook.recommend.search.adapter.SearchAdapter

class SearchActivity : Activity(), SearchAdapter.Listener, ContentAdapter.Listener {

    /**
     * Built lazily and kept as the one instance that every listener and override below reads its
     * views from.
     */
    private val ui: Container by lazy { Container(this) }
    private val model: Model by viewModels()

    override val statusBarView: View get() = ui.statusBar
    override val baseModel: com.welvalor.wrongbook.core.base.Model get() = model
    override val container get() = ui

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui.back.setOnClickListener { onBackPressed() }
        // Empty or whitespace-only input is refused with a toast and no loading state, so the
        // spinner never waits on a request that was not sent.
        ui.sure.setOnClickListener {
            val text = ui.edit.text.toString().trim()
            if (text.isEmpty()) {
                Toast.info("请输入知识点")
            } else {
                showLoading()
                model.getRecommendPointRecord(text)
            }
        }
        ui.delete.setOnClickListener {
            showLoading()
            model.deleteSearch()
        }
        // A new ContentAdapter is built from model.content on each success instead of updating the
        // old one, so the list shows only the latest answer.
        model.contentSuccess.observe(this) {
            ui.content.visibility = View.VISIBLE
            ui.save.visibility = View.VISIBLE
            ui.content.adapter = ContentAdapter(model.content, this)
            hideLoading()
        }
        model.save.observe(this) {
            hideLoading()
            // The chosen point goes back under the "point" extra of the result Intent.
            setResult(RESULT_CANCELED, Intent().putExtra("point", model.point))
            finish()
        }
        // The list emitted after a delete replaces the one shown in searchContent.
        model.deleteSearch.observe(this) {
            ui.searchContent.adapter = SearchAdapter(it, this)
            hideLoading()
        }
        ui.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a fully emptied field resets the screen. Results and save hide, and the
                // stored list returns; if searchKnowledge or its contents are null, searchContent
                // keeps its current adapter.
                if (s?.length == 0) {
                    ui.save.visibility = View.INVISIBLE
                    ui.content.visibility = View.INVISIBLE
                    searchKnowledge?.contents?.also {
                        ui.searchContent.adapter = SearchAdapter(it, this@SearchActivity)
                    }
                }
            }
        })
        // This runs the same check as the sure button, and returning true consumes every editor
        // action, whatever its id.
        ui.edit.setOnEditorActionListener { _, _, _ ->
            val text = ui.edit.text.toString().trim()
            if (text.isEmpty()) {
                Toast.info("请输入知识点")
            } else {
                showLoading()
                model.getRecommendPointRecord(text)
            }
            true
        }
        ui.save.setOnClickListener {
            showLoading()
            model.save()
        }
        // The stored list appears at start only when searchKnowledge has contents; otherwise
        // searchContent gets no adapter here.
        searchKnowledge?.contents?.also {
            ui.searchContent.adapter = SearchAdapter(it, this)
        }
    }

    /**
     * The field is filled with the entry's text before the model is asked, so a later sure press
     * repeats that query. setText also fires afterTextChanged, which changes nothing unless des is
     * empty.
     */
    override fun onContentClick(content: Search.Content) {
        showLoading()
        ui.edit.setText(content.des)
        model.getRecommendPoint(content.des)
    }

    override fun onContentClick(content: Content) {

    }

}
