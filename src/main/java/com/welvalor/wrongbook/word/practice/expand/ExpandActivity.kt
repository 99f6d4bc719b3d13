/*
 * Shows a list of Content items that can be filtered by grade and subject, with the state held in
 * a view model. onCreate sets up observers on the model's grade label, subject label and
 * content-loaded signal, then asks the model for the grade and subject option lists. Content
 * itself is requested in onResume, so the list reloads every time the screen comes back to the
 * foreground. Choosing a new option in a popup stores the new id and label in the model and
 * fetches the content again. Tapping an item opens DetailActivity.
 */
package com.welvalor.wrongbook.word.practice.expand

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.word.practice.detail.DetailActivity
import com.welvalor.wrongbook.word.practice.expand.adapter.ContentAdapter
import com.welvalor.wrongbook.word.practice.expand.adapter.bean.Content

class ExpandActivity : Activity(), ContentAdapter.Listener {

    private val containerLayout by lazy { Container(this) }

    val model by viewModels<Model>()

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getContainer(): View {
        return containerLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        model.gradeDes.observe(this) {
            containerLayout.grade.name.setRequestLayoutText(it)
        }
        model.subjectDes.observe(this) {
            containerLayout.subject.name.setRequestLayoutText(it)
        }
        // Each successful load builds a new adapter over model.content instead of notifying the
        // old one. INVISIBLE keeps the empty view's space in the layout.
        model.contentSuccess.observe(this) {
            if (model.content.isEmpty()) {
                containerLayout.empty.visibility = View.VISIBLE
            } else {
                containerLayout.empty.visibility = View.INVISIBLE
            }
            containerLayout.content.adapter = ContentAdapter(model.content, this)
            hideLoading()
        }
        containerLayout.refresh.setOnRefreshListener {
            // The pull-to-refresh spinner is stopped right away, not when the load finishes.
            containerLayout.refresh.isRefreshing = false
            model.getContent()
        }
        containerLayout.grade.setOnClickListener {
            // Until getExpandGrade has filled the options, a tap does nothing.
            if (model.grade.isEmpty()) {
                return@setOnClickListener
            }
            SelectSinglePopup2("年级", model.grade, this) {
                // Picking the option that is already selected neither changes the label nor
                // reloads the content.
                if (model.gradeId != id) {
                    model.gradeId = id
                    // The generic "全部" option is shown with a grade-specific label, so the header
                    // reads "全部年级" rather than "全部".
                    if (des == "全部") {
                        model.gradeDes.value = "全部年级"
                    } else {
                        model.gradeDes.value = des
                    }
                    model.getContent()
                }
            }.showAsDropDown(containerLayout.line)
        }
        containerLayout.subject.setOnClickListener {
            if (model.subject.isEmpty()) {
                return@setOnClickListener
            }
            SelectSinglePopup2("科目", model.subject, this) {
                if (model.subjectId != id) {
                    model.subjectId = id
                    if (des == "全部") {
                        model.subjectDes.value = "全部科目"
                    } else {
                        model.subjectDes.value = des
                    }
                    model.getContent()
                }
            }.showAsDropDown(containerLayout.line)
        }
        // The option lists are fetched once per creation, while content is fetched in onResume,
        // which runs after this.
        model.getExpandGrade()
        model.getExpandSubject()
    }

    override fun onResume() {
        super.onResume()
        model.getContent()
    }

    /**
     * DetailActivity receives the type "expand", the item's id, and its des as the title.
     */
    override fun onContentClick(content: Content) {
        startActivity(
            Intent(this, DetailActivity::class.java)
                .putExtra("type", "expand")
                .putExtra("id", content.id)
                .putExtra("title", content.des)
        )
    }
}
