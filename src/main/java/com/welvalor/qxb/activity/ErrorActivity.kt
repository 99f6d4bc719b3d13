/*
 * Shows a filterable list of error items, with grade, subject and edition filters held in
 * ErrorActivityModel. onCreate asks the model for the three option lists, and each header button
 * opens a single-choice dropdown built from them. Picking a new option stores its id and label in
 * the model and reloads the content. Each load fires contentSuccess, whose observer rebuilds the
 * list adapter and toggles the empty view. Content also reloads in every onResume, and tapping an
 * item opens DocumentDetailActivity.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter31
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content16
import com.welvalor.qxb.container.ErrorActivityContainer
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.ErrorActivityModel
import com.welvalor.qxb.popup.single.SelectSinglePopup2

/**
 * The activity is the adapter's listener, so ContentAdapter31 sends item taps to onContentClick.
 */
class ErrorActivity : BaseActivity(), ContentAdapter31.Listener {

    val model: ErrorActivityModel by viewModels()

    private val container by lazy {
        ErrorActivityContainer(this)
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return container
    }

    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener {
            onBackPressed()
        }
        // These observers only update header text; the popup callbacks below write the labels.
        model.gradeDes.observe(this) {
            container.grade.name.setRequestLayoutText(it)
        }
        model.subjectDes.observe(this) {
            container.subject.name.setRequestLayoutText(it)
        }
        model.editionDes.observe(this) {
            container.edition.name.setRequestLayoutText(it)
        }
        // Each load swaps in a fresh adapter over model.content. INVISIBLE keeps the empty view's
        // layout space, and hideLoading runs on both the empty and non-empty branches.
        model.contentSuccess.observe(this) {
            if (model.content.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                container.empty.visibility = View.INVISIBLE
            }
            container.content.adapter = ContentAdapter31(model.content, this@ErrorActivity)
            hideLoading()
        }
        container.refresh.setOnRefreshListener {
            // The pull-to-refresh spinner is cleared at once instead of waiting for the load; the
            // later contentSuccess update shows the reload has finished.
            container.refresh.isRefreshing = false
            model.getContent_2()
        }
        container.grade.setOnClickListener {
            // Taps before the grade options load, or when the list is empty, do nothing.
            if (model.grade.isEmpty()) {
                return@setOnClickListener
            }
            SelectSinglePopup2("年级", model.grade, this) {
                // Re-picking the active option skips the reload; the "全部" option shows a
                // grade-specific label instead.
                if (model.gradeId != id) {
                    model.gradeId = id
                    if (des == "全部") {
                        model.gradeDes.value = "全部年级"
                    } else {
                        model.gradeDes.value = des
                    }
                    model.getContent_2()
                }
            }.showAsDropDown(container.line)
        }
        container.subject.setOnClickListener {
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
                    model.getContent_2()
                }
            }.showAsDropDown(container.line)
        }
        container.edition.setOnClickListener {
            if (model.edition.isEmpty()) {
                return@setOnClickListener
            }
            SelectSinglePopup2("教材", model.edition, this) {
                if (model.editionId != id) {
                    model.editionId = id
                    if (des == "全部") {
                        model.editionDes.value = "教材版本"
                    } else {
                        model.editionDes.value = des
                    }
                    model.getContent_2()
                }
            }.showAsDropDown(container.line)
        }
        // Only the option lists load here; the first content load comes from onResume, which
        // follows onCreate.
        model.getErrorGrade()
        model.getErrorSubject()
        model.getErrorEdition()
    }

    override fun onResume() {
        super.onResume()
        model.getContent_2()
    }

    /**
     * The detail screen receives the type "error", the item's id, and its des as the title.
     */
    override fun onContentClick(content: Content16) {
        startActivity(
            Intent(this@ErrorActivity, DocumentDetailActivity::class.java)
                .putExtra("type", "error")
                .putExtra("id", content.id)
                .putExtra("title", content.des)
        )
    }
}
