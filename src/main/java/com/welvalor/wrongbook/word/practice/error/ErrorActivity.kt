/*
 * Shows a filterable list of content from the view model, with grade, subject and edition dropdown
 * filters whose options the model loads once per creation. Picking a new option stores its id on
 * the model, updates the matching label LiveData and refetches. Each contentSuccess signal
 * rebuilds the list adapter and toggles the empty view. Content is reloaded on every resume and on
 * pull-to-refresh, and tapping an item opens DetailActivity.
 */
package com.welvalor.wrongbook.word.practice.error

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.word.practice.detail.DetailActivity
import com.welvalor.wrongbook.word.practice.error.adapter.ContentAdapter
import com.welvalor.wrongbook.word.practice.error.adapter.bean.Content

class ErrorActivity : Activity(), ContentAdapter.Listener {

    /**
     * Built lazily on first access, so the same instance is returned by getContainer and used for
     * every view lookup below.
     */
    private val layout by lazy { Container(this) }

    val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layout.back.setOnClickListener { onBackPressed() }

        model.gradeDes.observe(this) {
            layout.grade.name.setRequestLayoutText(it)
        }
        model.subjectDes.observe(this) {
            layout.subject.name.setRequestLayoutText(it)
        }
        model.editionDes.observe(this) {
            layout.edition.name.setRequestLayoutText(it)
        }

        // A new adapter replaces the old one on every successful load instead of notifying the old
        // one, and the empty view uses INVISIBLE so it keeps its layout space.
        model.contentSuccess.observe(this) {
            if (model.content.isEmpty())
                layout.empty.visibility = View.VISIBLE
            else
                layout.empty.visibility = View.INVISIBLE
            layout.content.adapter = ContentAdapter(model.content, this)
            hideLoading()
        }
        layout.refresh.setOnRefreshListener {
            // The spinner is cleared at once, so it does not track how long getContent takes.
            layout.refresh.isRefreshing = false
            model.getContent()
        }

        layout.grade.setOnClickListener {
            val datas = model.grade
            // Nothing opens until the grade options have loaded, because the list is still empty
            // before that.
            if (datas.isEmpty()) return@setOnClickListener

            SelectSinglePopup2(
                "年级",
                datas,
                this,
                onSelectedBlock = { data ->
                    if (model.gradeId != data.id) {
                        // Picking the option that is already active does nothing, which avoids a
                        // redundant fetch.
                        model.gradeId = data.id
                        // The "全部" entry gets a filter-specific label instead of its bare text,
                        // and the subject and edition handlers below do the same.
                        if (data.des == "全部")
                            model.gradeDes.value = "全部年级"
                        else
                            model.gradeDes.value = data.des
                        model.getContent()
                    }
                }
            ).showAsDropDown(layout.line)
        }
        layout.subject.setOnClickListener {
            val datas = model.subject
            if (datas.isEmpty()) return@setOnClickListener

            SelectSinglePopup2(
                "科目",
                datas,
                this,
                onSelectedBlock = { data ->
                    if (model.subjectId != data.id) {
                        model.subjectId = data.id
                        if (data.des == "全部")
                            model.subjectDes.value = "全部科目"
                        else
                            model.subjectDes.value = data.des
                        model.getContent()
                    }
                }
            ).showAsDropDown(layout.line)
        }
        layout.edition.setOnClickListener {
            val datas = model.edition
            if (datas.isEmpty()) return@setOnClickListener

            SelectSinglePopup2(
                "教材",
                datas,
                this,
                onSelectedBlock = { data ->
                    if (model.editionId != data.id) {
                        model.editionId = data.id
                        if (data.des == "全部")
                            // Unlike grade and subject, the "全部" edition entry falls back to
                            // "教材版本", so the filter looks unset.
                            model.editionDes.value = "教材版本"
                        else
                            model.editionDes.value = data.des
                        model.getContent()
                    }
                }
            ).showAsDropDown(layout.line)
        }

        // Only the filter options are requested here, because onResume runs after onCreate and
        // fetches the content itself.
        model.getErrorGrade()
        model.getErrorSubject()
        model.getErrorEdition()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on each return to this screen, for example after coming back from
        // DetailActivity, so the list reflects any changes made there.
        model.getContent()
    }

    override fun getStatusBarView(): View {
        return layout.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getContainer(): View {
        return layout
    }

    /**
     * The item's des is passed as the detail screen's title, together with its id and the fixed
     * type "error".
     */
    override fun onContentClick(content: Content) {
        startActivity(
            Intent(this, DetailActivity::class.java)
                .putExtra("type", "error")
                .putExtra("id", content.id)
                .putExtra("title", content.des)
        )
    }
}
