/*
 * Shows a list of formula content that can be filtered by education stage and by subject, with an
 * empty view and pull-to-refresh. The view model holds the filter ids, the option lists and the
 * content, and publishes changes through LiveData that this screen observes. onCreate wires the
 * observers and the click and refresh handlers, then requests both option lists. Content is loaded
 * in onResume and reloaded whenever a filter changes or the user refreshes. Tapping an item opens
 * the document detail screen.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter29
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content14
import com.welvalor.qxb.container.FormulaActivityContainer
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.FormulaActivityModel
import com.welvalor.qxb.popup.single.SelectSinglePopup2

class FormulaActivity : BaseActivity(), ContentAdapter29.Listener {
    private val container by lazy { FormulaActivityContainer(this) }

    override fun getStatusBarView(): View = container.statusBar

    val model : FormulaActivityModel by viewModels()

    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener { onBackPressed() }

        model.subjectDes.observe(this) { container.subject.name.setRequestLayoutText(it) }
        model.educationDes.observe(this) { container.education.name.setRequestLayoutText(it) }

        // Each content result replaces the adapter with one built from model.content. INVISIBLE
        // hides the empty view but keeps its layout space.
        model.contentSuccess.observe(this) {
            if (model.content.isEmpty())
                container.empty.visibility = View.VISIBLE
            else
                container.empty.visibility = View.INVISIBLE

            container.content.adapter = ContentAdapter29(model.content, this)

            hideLoading()
        }

        container.refresh.setOnRefreshListener {
            // The spinner is cleared at once, so the refresh gesture only starts the reload.
            container.refresh.isRefreshing = false
            model.getContent_2()
        }

        container.education.setOnClickListener {
            // The popup does nothing until getFormulaEducation has filled the option list.
            if (model.education.isEmpty()) return@setOnClickListener
            SelectSinglePopup2("阶段", model.education, this) {
                // Picking the current id again skips a redundant reload. Otherwise the new id is
                // stored before getContent_2 runs.
                if (model.educationId == id) return@SelectSinglePopup2
                model.educationId = id
                // The plain "全部" option gets a longer header label, "全部阶段".
                if (des == "全部") model.educationDes.value = "全部阶段" else model.educationDes.value = des
                model.getContent_2()
            }.showAsDropDown(container.line)
        }

        container.subject.setOnClickListener {
            if (model.subject.isEmpty()) return@setOnClickListener
            SelectSinglePopup2("科目", model.subject, this) {
                // Same rule as the education filter, using the subject id and the label "全部科目".
                if (model.subjectId == id) return@SelectSinglePopup2
                model.subjectId = id
                if (des == "全部") model.subjectDes.value = "全部科目" else model.subjectDes.value = des
                model.getContent_2()
            }.showAsDropDown(container.line)
        }

        // The option lists are fetched once per creation. onResume follows onCreate and loads the
        // first content.
        model.getFormulaEducation()

        model.getFormulaSubject()
    }

    override fun onResume() {
        super.onResume()
        model.getContent_2()
    }

    override fun onContentClick(content: Content14) {
        // DocumentDetailActivity receives the type "formula", the item id, and des as its title.
        startActivity(
            Intent(this, DocumentDetailActivity::class.java)
                .putExtra("type", "formula")
                .putExtra("id", content.id)
                .putExtra("title", content.des))
    }
}
