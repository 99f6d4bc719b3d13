/*
 * Lets the user pick chapters, starting from the gradeId, subjectId, chapter list and name passed
 * in the launching Intent, and keeps a count of selected items. Reset and save buttons show a
 * loading indicator and call the ChapterActivityModel. The activity observes the model's LiveData,
 * which hides the indicator and either rebuilds the list adapter from model.content or returns the
 * chapter list to the caller and finishes. Each model call is paired with showLoading, so each
 * observer must call hideLoading.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter19
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content12
import com.welvalor.qxb.container.ChapterActivityContainer
import com.welvalor.qxb.model.ChapterActivityModel
import java.io.Serializable

class ChapterActivity: BaseActivity() {
    private val layout by lazy { ChapterActivityContainer(this) }
    private val model: ChapterActivityModel by viewModels()
    fun onContentClick(content: Content12) {
        // Moves the count by one according to realSelected: with a count of 3, a selected item
        // makes it 4 and an unselected one makes it 2.
        if(content.realSelected) model.count ++ else model.count --
        layout.count.text = model.count.toString()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel outlives configuration changes, so clearing first stops the Intent's
        // chapters being added a second time when the activity is recreated.
        model.chapter.clear()

        intent?.also {
            model.gradeId   = it.getStringExtra("gradeId")      ?: ""
            model.subjectId = it.getStringExtra("subjectId")    ?: ""

            it.getStringArrayListExtra("chapter")?.also { model.chapter.addAll(it) }
            it.getStringExtra("name")?.also { layout.versionContent.setText(it) }
        }

        // The starting count is the number of chapters passed in, so three chapters display 3.
        model.count = model.chapter.size
        layout.count.text = model.count.toString()

        layout.back.setOnClickListener { onBackPressed() }
        layout.reset.setOnClickListener {
            showLoading()
            model.reset()

        }
        layout.save.setOnClickListener {
            showLoading()
            model.save()
        }



        model.contentSuccess.observe(this) {
            hideLoading()

            // A new adapter is built over model.content each time content loads, and its click
            // callback keeps the count in step.
            layout.content.adapter = ContentAdapter19(model.content) { onContentClick(it) }
            layout.count.text = model.count.toString()
        }
        model.reset.observe(this) {
            hideLoading()

            layout.content.adapter = ContentAdapter19(model.content) { onContentClick(it) }
            layout.count.text = model.count.toString()
        }
        model.save.observe(this) {
            hideLoading()
            // The chosen chapters go back under the "chapter" extra as a Serializable list, with
            // the result code RESULT_CANCELED.
            setResult(RESULT_CANCELED, Intent().putExtra("chapter", model.chapter as Serializable))
            finish()
        }

        // The first load runs behind the indicator, which the contentSuccess observer hides.
        showLoading()
        model.getRecommendPoint()
    }

    override fun getStatusBarView(): View = layout.statusBar
    override fun getBaseModel(): CoreModel = model
    override fun getContainer(): View = layout
}
