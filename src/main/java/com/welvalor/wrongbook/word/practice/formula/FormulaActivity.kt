/*
 * Shows a filterable list of formula entries. Two header buttons open single-choice popups for
 * stage and subject. Each new choice updates the model's id and label and reloads the content. The
 * model's LiveData drive the header labels, the empty placeholder and the list, and tapping an
 * entry opens DetailActivity.
 */
package com.welvalor.wrongbook.word.practice.formula

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.word.practice.detail.DetailActivity
import com.welvalor.wrongbook.word.practice.formula.adapter.ContentAdapter
import com.welvalor.wrongbook.word.practice.formula.adapter.bean.Content

class FormulaActivity : Activity(), ContentAdapter.Listener {

    /**
     * Built lazily on first access; getContainer hands this same instance to the base Activity.
     */
    private val layout by lazy { Container(this) }

    val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout.back.setOnClickListener { onBackPressed() }
        model.subjectDes.observe(this) {
            layout.subject.name.setRequestLayoutText(it)
        }
        model.educationDes.observe(this) {
            layout.education.name.setRequestLayoutText(it)
        }
        model.contentSuccess.observe(this) {
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout in both
            // cases.
            if (model.content.isEmpty()) {
                layout.empty.visibility = View.VISIBLE
            } else {
                layout.empty.visibility = View.INVISIBLE
            }
            // A new adapter over model.content is attached after every successful load, so the
            // whole list is redrawn on each reload.
            layout.content.adapter = ContentAdapter(model.content, this)
            hideLoading()
        }
        layout.refresh.setOnRefreshListener {
            // The pull-to-refresh spinner is dismissed at once; in the shown code, loading only
            // ends through hideLoading when contentSuccess fires.
            layout.refresh.isRefreshing = false
            model.loadContent()
        }
        layout.education.setOnClickListener {
            // Taps do nothing until the education option list has entries.
            if (model.education.isEmpty()) {
                return@setOnClickListener
            }
            SelectSinglePopup2("阶段", model.education, this, clickListener = {
                if (model.educationId != it.id) {
                    model.educationId = it.id
                    // The "全部" option gets the category word appended, giving "全部阶段", so the
                    // header says what is left unfiltered; the subject popup does the same with
                    // "全部科目".
                    if (it.des == "全部") {
                        model.educationDes.value = "全部阶段"
                    } else {
                        model.educationDes.value = it.des
                    }
                    model.loadContent()
                }
            }).showAsDropDown(layout.line)
        }
        layout.subject.setOnClickListener {
            if (model.subject.isEmpty()) {
                return@setOnClickListener
            }
            SelectSinglePopup2("科目", model.subject, this, clickListener = {
                if (model.subjectId != it.id) {
                    model.subjectId = it.id
                    if (it.des == "全部") {
                        model.subjectDes.value = "全部科目"
                    } else {
                        model.subjectDes.value = it.des
                    }
                    model.loadContent()
                }
            }).showAsDropDown(layout.line)
        }
        // Only the option lists are fetched here; the content is first loaded in onResume, which
        // runs after onCreate.
        model.getFormulaEducation()
        model.getFormulaSubject()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and again on every return to the screen, for example after coming
        // back from DetailActivity, so the list is fetched again each time.
        model.loadContent()
    }

    override fun getStatusBarView(): View? {
        return layout.statusBar
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model? {
        return model
    }

    override fun getContainer(): View {
        return layout
    }

    override fun onContentClick(content: Content) {
        // Passes three extras: type fixed to "formula", and the tapped entry's id, with its des as
        // title.
        this.startActivity(Intent(this, DetailActivity::class.java)
            .putExtra("type", "formula")
            .putExtra("id", content.id)
            .putExtra("title", content.des))
    }
}
