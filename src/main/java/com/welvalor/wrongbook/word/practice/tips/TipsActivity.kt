/*
 * Shows a list of tips that can be filtered by education stage and by subject, with the data kept
 * in the view model. The activity observes the model's two filter labels and its content-success
 * signal. Each success builds a new adapter over model.content, shows or hides the empty view, and
 * hides the loading indicator. Tapping a filter opens a single-choice popup. Choosing a different
 * id stores it and reloads the content. The content also reloads on every resume and on
 * pull-to-refresh. Tapping an item opens DetailActivity.
 */
package com.welvalor.wrongbook.word.practice.tips

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.word.practice.detail.DetailActivity
import com.welvalor.wrongbook.word.practice.tips.adapter.ContentAdapter
import com.welvalor.wrongbook.word.practice.tips.adapter.bean.Content

class TipsActivity : Activity(), ContentAdapter.Listener {
    private val views by lazy { Container(this) }
    val model: Model by viewModels()

    override fun getContainer() = views
    override fun getBaseModel() = model
    override fun getStatusBarView() = views.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        views.back.setOnClickListener { onBackPressed() }

        model.subjectDes.observe(this) { views.subject.name.setRequestLayoutText(it) }
        model.educationDes.observe(this) { views.education.name.setRequestLayoutText(it) }
        model.contentSuccess.observe(this) {
            // INVISIBLE rather than GONE keeps the empty view's space in the layout when there are
            // results.
            if (model.content.isEmpty()) views.empty.visibility = View.VISIBLE
            else views.empty.visibility = View.INVISIBLE
            // A new adapter is created on each success, so the list always shows the current
            // contents of model.content, with this activity as the click listener.
            views.content.adapter = ContentAdapter(model.content, this)
            hideLoading()
        }

        views.refresh.setOnRefreshListener {
            // The swipe indicator is dismissed at once instead of when loading finishes.
            views.refresh.isRefreshing = false
            model.loadContent()
        }

        // The popup callbacks are receiver lambdas on the selected item
        views.education.setOnClickListener {
            // Without options there is nothing to pick, so no popup opens.
            if (model.education.isEmpty()) return@setOnClickListener
            SelectSinglePopup2("阶段", model.education, this) {
                // Picking the id that is already selected returns early, so no reload is
                // triggered.
                if (model.educationId == id) return@SelectSinglePopup2
                model.educationId = id
                // The plain choice "全部" is shown as "全部阶段" in the label, while any other choice
                // shows its own description.
                if (des == "全部") model.educationDes.value = "全部阶段"
                else model.educationDes.value = des
                model.loadContent()
            }.showAsDropDown(views.line)
        }
        views.subject.setOnClickListener {
            if (model.subject.isEmpty()) return@setOnClickListener
            SelectSinglePopup2("科目", model.subject, this) {
                if (model.subjectId == id) return@SelectSinglePopup2
                model.subjectId = id
                if (des == "全部") model.subjectDes.value = "全部科目"
                else model.subjectDes.value = des
                model.loadContent()
            }.showAsDropDown(views.line)
        }

        // The filter options are requested only here. The content list comes from loadContent in
        // onResume, which runs after onCreate.
        model.getTipsEducation()
        model.getTipsSubject()
    }

    override fun onResume() {
        super.onResume()
        model.loadContent()
    }

    /**
     * The detail screen receives the type "tips" along with the item's id, and its des as the
     * title.
     */
    override fun onContentClick(content: Content) {
        startActivity(
            Intent(this, DetailActivity::class.java)
                .putExtra("type", "tips")
                .putExtra("id", content.id)
                .putExtra("title", content.des)
        )
    }
}
