/*
 * Shows a filterable list of practice-history entries: the Model holds the selected grade, subject
 * and area ids, their option lists and LiveData labels, and loads the content list. The observers
 * copy labels into the header and rebuild the list whenever a load succeeds. Each filter change,
 * pull-to-refresh and every onResume call getContent, and tapping an entry opens DetailActivity in
 * "history" mode.
 */
package com.welvalor.wrongbook.word.practice.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.word.practice.detail.DetailActivity
import com.welvalor.wrongbook.word.practice.history.adapter.ContentAdapter
import com.welvalor.wrongbook.word.practice.history.adapter.bean.Content

class HistoryActivity : Activity(), ContentAdapter.Listener {

    /**
     * Lazy, so the view container is built on first use, which here is after super.onCreate.
     */
    private val container by lazy { Container(this) }

    private val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }
        model.gradeDes.observe(this) { container.grade.name.setRequestLayoutText(it) }
        model.subjectDes.observe(this) { container.subject.name.setRequestLayoutText(it) }
        model.areaDes.observe(this) { container.area.name.setRequestLayoutText(it) }
        model.contentSuccess.observe(this) {
            // An empty result shows the empty view. INVISIBLE, unlike GONE, keeps its layout
            // space.
            if (model.content.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                container.empty.visibility = View.INVISIBLE
            }
            // Each successful load replaces the adapter with a new one over model.content instead
            // of updating the old one, then hides the loading state.
            container.content.adapter = ContentAdapter(model.content, this)
            hideLoading()
        }
        container.refresh.setOnRefreshListener {
            // The refresh spinner is cleared at once, so the reload does not wait on it.
            container.refresh.isRefreshing = false
            model.getContent()
        }
        container.grade.setOnClickListener {
            // Until the grade option list is non-empty, tapping opens no popup.
            if (model.grade.isEmpty()) return@setOnClickListener
            // Picking the already-selected id returns early, so no reload happens. Otherwise the
            // new id is stored before getContent runs, and the "全部" choice is shown as "全部年级".
            SelectSinglePopup2("年级", model.grade, this, onClick = {
                if (model.gradeId == id) return@SelectSinglePopup2
                model.gradeId = id
                if (des == "全部") {
                    model.gradeDes.value = "全部年级"
                } else {
                    model.gradeDes.value = des
                }
                model.getContent()
            }).showAsDropDown(container.line)
        }
        container.subject.setOnClickListener {
            if (model.subject.isEmpty()) return@setOnClickListener
            // Same rules as the grade filter: a repeated pick is ignored, and the id is set before
            // reloading.
            SelectSinglePopup2("科目", model.subject, this, onClick = {
                if (model.subjectId == id) return@SelectSinglePopup2
                model.subjectId = id
                if (des == "全部") {
                    model.subjectDes.value = "全部科目"
                } else {
                    model.subjectDes.value = des
                }
                model.getContent()
            }).showAsDropDown(container.line)
        }
        container.area.setOnClickListener {
            if (model.area.isEmpty()) return@setOnClickListener
            // Same flow as the other filters, but choosing "全部" shows the default area label
            // "所在地区".
            SelectSinglePopup2("地区", model.area, this, onClick = {
                if (model.areaId == id) return@SelectSinglePopup2
                model.areaId = id
                if (des == "全部") {
                    model.areaDes.value = "所在地区"
                } else {
                    model.areaDes.value = des
                }
                model.getContent()
            }).showAsDropDown(container.line)
        }
        // The three option lists are requested once per creation. The content itself loads in
        // onResume, which follows onCreate and runs again on each return from DetailActivity.
        model.getHistoryGrade()
        model.getHistorySubject()
        model.getHistoryArea()
    }

    override fun onResume() {
        super.onResume()
        model.getContent()
    }

    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getContainer(): View {
        return container
    }

    override fun onContentClick(content: Content) {
        // Passes the entry's id and its des as the title, with type "history" for DetailActivity.
        startActivity(
            Intent(
                this@HistoryActivity,
                DetailActivity::class.java
            ).putExtra("type", "history").putExtra("id", content.id)
                .putExtra("title", content.des)
        )
    }
}
