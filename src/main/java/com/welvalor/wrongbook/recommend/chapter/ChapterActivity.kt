/*
 * This activity lets the user adjust a chapter selection. It reads the grade, subject, chapter
 * list and name from the launching intent into a shared Model. It then asks the model for
 * recommendation content. Three LiveData observers react to the model: contentSuccess and reset
 * rebuild the list adapter and refresh the count label, and save returns the chapter list and
 * closes the screen. Each reset and save click shows loading, which the matching observer hides.
 */
package com.welvalor.wrongbook.recommend.chapter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.recommend.chapter.adapter.ContentAdapter
import com.welvalor.wrongbook.recommend.chapter.adapter.bean.Content

import java.io.Serializable

class ChapterActivity : Activity() {
    private val containerLayout by lazy { Container(this) }
    private val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model outlives configuration changes, so the list is cleared here to keep a
        // re-run of onCreate from adding the intent's chapters twice.
        model.chapter.clear()
        intent?.apply {
            model.gradeId = getStringExtra("gradeId") ?: ""
            model.subjectId = getStringExtra("subjectId") ?: ""
            getStringArrayListExtra("chapter")?.let {
                model.chapter.addAll(it)
            }
            getStringExtra("name")?.let {
                containerLayout.versionContent.text = it
            }
        }
        // The count starts at the number of chapters passed in, before any content has loaded.
        model.count = model.chapter.size
        containerLayout.count.text = model.count.toString()

        containerLayout.back.setOnClickListener { onBackPressed() }
        containerLayout.reset.setOnClickListener {
            showLoading()
            model.reset()
        }
        containerLayout.save.setOnClickListener {
            showLoading()
            model.save()
        }
        model.contentSuccess.observe(this) {
            hideLoading()
            containerLayout.content.adapter =
                ContentAdapter(model.content) {
                    onContentClick(this)
                }
            containerLayout.count.text = model.count.toString()
        }
        model.reset.observe(this) {
            hideLoading()
            containerLayout.content.adapter =
                ContentAdapter(model.content) {
                    onContentClick(this)
                }
            containerLayout.count.text = model.count.toString()
        }
        model.save.observe(this) {
            hideLoading()
            // The chapter list goes back under the "chapter" extra with RESULT_CANCELED.
            setResult(
                RESULT_CANCELED,
                Intent().apply { putExtra("chapter", model.chapter as Serializable) })
            finish()
        }

        showLoading()
        model.getRecommendPoint()
    }

    override fun getStatusBarView(): View = containerLayout.statusBar
    override fun getBaseModel(): BaseModel = model
    override fun getContainer(): View = containerLayout

    /**
     * This only changes the counter. A card with realSelected true adds one and any other card
     * subtracts one. model.chapter is left unchanged.
     */
    fun onContentClick(content: Content) {
        if (content.realSelected) {
            model.count = model.count + 1
        } else {
            model.count = model.count - 1
        }
        containerLayout.count.text = model.count.toString()
    }
}
