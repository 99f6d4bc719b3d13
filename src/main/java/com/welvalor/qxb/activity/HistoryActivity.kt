/*
 * Lists history documents filtered by grade, subject and area, with all state held in
 * HistoryActivityModel. Each filter button opens a single-choice dropdown. Picking a different
 * item stores its id, updates the label LiveData that the activity observes, and fetches the
 * content again. Every fetch result rebuilds the list adapter and shows or hides the empty view.
 * Filter options are requested once in onCreate, while content is fetched again on every onResume,
 * pull-to-refresh and filter change.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter25
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content13
import com.welvalor.qxb.container.HistoryActivityContainer
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.HistoryActivityModel
import com.welvalor.qxb.popup.single.SelectSinglePopup2

class HistoryActivity : BaseActivity(), ContentAdapter25.Listener {
    private val activityContainer by lazy { HistoryActivityContainer(this) }

    val model by viewModels<HistoryActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContainer.back.setOnClickListener { onBackPressed() }
        model.gradeDes.observe(this) { activityContainer.grade.name.setRequestLayoutText(it) }
        model.subjectDes.observe(this) { activityContainer.subject.name.setRequestLayoutText(it) }
        model.areaDes.observe(this) { activityContainer.area.name.setRequestLayoutText(it) }
        // Runs after each fetch; INVISIBLE hides the empty view but keeps its space in the layout.
        model.contentSuccess.observe(this) { _ ->
            if (model.content.isEmpty()) activityContainer.empty.visibility = View.VISIBLE
            else activityContainer.empty.visibility = View.INVISIBLE
            // A new adapter over model.content for each result, with this activity as the click
            // listener.
            activityContainer.content.adapter = ContentAdapter25(model.content, this)
            hideLoading()
        }
        activityContainer.refresh.setOnRefreshListener {
            // The spinner is stopped at once, and the fetch runs without it.
            activityContainer.refresh.setRefreshing(false)
            model.getContent_2()
        }
        activityContainer.grade.setOnClickListener {
            // Taps are ignored while there are no grade options to show.
            if (model.grade.isEmpty()) return@setOnClickListener
            SelectSinglePopup2("年级", model.grade, this) {
                // Picking the already selected id does nothing, so no duplicate fetch starts.
                if (model.gradeId != id) {
                    model.gradeId = id
                    // The "全部" entry gets a longer label that names the filter, as in the subject
                    // and area handlers.
                    model.gradeDes.value = if (des == "全部") "全部年级" else des
                    model.getContent_2()
                }
            }.showAsDropDown(activityContainer.line)
        }
        activityContainer.subject.setOnClickListener {
            if (model.subject.isEmpty()) return@setOnClickListener
            SelectSinglePopup2("科目", model.subject, this) {
                if (model.subjectId != id) {
                    model.subjectId = id
                    model.subjectDes.value = if (des == "全部") "全部科目" else des
                    model.getContent_2()
                }
            }.showAsDropDown(activityContainer.line)
        }
        activityContainer.area.setOnClickListener {
            if (model.area.isEmpty()) return@setOnClickListener
            SelectSinglePopup2("地区", model.area, this) {
                if (model.areaId != id) {
                    model.areaId = id
                    model.areaDes.value = if (des == "全部") "所在地区" else des
                    model.getContent_2()
                }
            }.showAsDropDown(activityContainer.line)
        }
        model.getHistoryGrade()
        model.getHistorySubject()
        model.getHistoryArea()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate on first start, so no separate initial load is needed,
        // and reloads after returning from the detail screen.
        model.getContent_2()
    }

    override fun getStatusBarView() = activityContainer.statusBar

    override fun getBaseModel(): CoreModel = model

    override fun getContainer() = activityContainer

    /**
     * Opens the detail screen with type "history", the item's id, and its des as the title.
     */
    override fun onContentClick(content: Content13) {
        startActivity(
            Intent(this, DocumentDetailActivity::class.java)
                .putExtra("type", "history").putExtra("id", content.id)
                .putExtra("title", content.des)
        )
    }
}
