/*
 * Shows a list of content items filtered by grade and subject, and opens the detail screen for
 * whichever item is tapped. Grade and subject options are fetched when the screen is created. Each
 * drop-down popup writes the chosen id into the model and updates the matching label, then asks
 * for a new content load. Every time contentSuccess fires, the list adapter is rebuilt and the
 * empty view is shown or hidden. Content is also reloaded on each resume, and on first launch that
 * resume load is the first one.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.welvalor.qxb.adapter.ContentAdapter30
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Content15
import com.welvalor.qxb.container.ExpandActivityContainer
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.ExpandActivityModel
import com.welvalor.qxb.popup.single.SelectSinglePopup2

class ExpandActivity : BaseActivity(), ContentAdapter30.Listener {

    private val container by lazy { ExpandActivityContainer(this) }

    val model by viewModels<ExpandActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener { onBackPressed() }

        // These labels change only through the popup callbacks below, which set the LiveData
        // values.
        model.gradeDes.observe(this) { container.grade.name.setRequestLayoutText(it) }
        model.subjectDes.observe(this) { container.subject.name.setRequestLayoutText(it) }

        model.contentSuccess.observe(this) {
            // The empty view is shown only when the loaded list has no items; INVISIBLE keeps its
            // layout space when it is hidden.
            if (model.content.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                container.empty.visibility = View.INVISIBLE
            }
            // A new adapter is built on each load result, with this activity as its click
            // listener.
            container.content.adapter = ContentAdapter30(model.content, this)
            hideLoading()
        }

        container.refresh.setOnRefreshListener {
            // The pull indicator is cleared at once rather than when the reload finishes.
            container.refresh.isRefreshing = false
            model.getContent_2()
        }

        container.grade.setOnClickListener {
            // The popup is not shown until the grade options have loaded.
            if (model.grade.isEmpty()) return@setOnClickListener
            SelectSinglePopup2(name = "年级",
                               contents = model.grade,
                               context = this) {
                // Inside this callback, `this` is the selected option; choosing the current id
                // again skips the label update and the reload.
                if (model.gradeId != this.id) {
                    model.gradeId = this.id
                    // The 全部 option is shown with the category name added, for example 全部年级.
                    if (this.des == "全部") {
                        model.gradeDes.value = "全部年级"
                    } else {
                        model.gradeDes.value = this.des
                    }
                    model.getContent_2()
                }
            }.showAsDropDown(container.line)
        }

        container.subject.setOnClickListener {
            if (model.subject.isEmpty()) return@setOnClickListener
            SelectSinglePopup2(name = "科目",
                               contents = model.subject,
                               context = this) {
                if (model.subjectId != this.id) {
                    model.subjectId = this.id
                    if (this.des == "全部") {
                        model.subjectDes.value = "全部科目"
                    } else {
                        model.subjectDes.value = this.des
                    }
                    model.getContent_2()
                }
            }.showAsDropDown(container.line)
        }

        // Only the filter options are fetched here, because onResume already requests the content.
        model.getExpandGrade()
        model.getExpandSubject()
    }

    override fun onResume() {
        super.onResume()
        model.getContent_2()
    }

    override fun getStatusBarView() = container.statusBar

    override fun getBaseModel() = model

    override fun getContainer(): View = container

    /**
     * The detail screen gets the type "expand", the item id, and the item's des as its title.
     */
    override fun onContentClick(content: Content15) {
        startActivity(Intent(this,
                             DocumentDetailActivity::class.java).putExtra("type", "expand")
                              .putExtra("id", content.id).putExtra("title", content.des))
    }

}
