/*
 * Shows a list of tips that can be filtered by education stage and by subject, each chosen from a
 * dropdown popup. The stage and subject option lists are requested once in onCreate. The tips
 * themselves are loaded through getContent_2, which runs on every resume, on pull-to-refresh, and
 * whenever a filter actually changes. Each load ends in contentSuccess, which rebuilds the list
 * and clears the loading indicator.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter24
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.TipsActivityContainer
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.TipsActivityModel
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.view.Content13

class TipsActivity : BaseActivity(), ContentAdapter24.Listener {

    private val containerLayout: TipsActivityContainer by lazy {
        TipsActivityContainer(this)
    }
    val model: TipsActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        model.subjectDes.observe(this) {
            containerLayout.subject.name.setRequestLayoutText(it)
        }
        model.educationDes.observe(this) {
            containerLayout.education.name.setRequestLayoutText(it)
        }
        // A new ContentAdapter24 is created on every load instead of updating the old one. The
        // empty view is toggled between VISIBLE and INVISIBLE, so it keeps its place in the
        // layout.
        model.contentSuccess.observe(this) {
            if (model.content.isEmpty()) {
                containerLayout.empty.visibility = View.VISIBLE
            } else {
                containerLayout.empty.visibility = View.INVISIBLE
            }
            containerLayout.content.adapter = ContentAdapter24(model.content, this)
            hideLoading()
        }
        containerLayout.refresh.setOnRefreshListener {
            // The refresh spinner is stopped at once. Progress is shown by the base activity's
            // loading indicator, which is hidden in contentSuccess.
            containerLayout.refresh.isRefreshing = false
            model.getContent_2()
        }
        containerLayout.education.setOnClickListener {
            // The stage options may not have loaded yet. While the list is empty, the tap is
            // ignored instead of opening an empty popup.
            if (model.getEducation().isEmpty()) {
                return@setOnClickListener
            }
            SelectSinglePopup2("阶段", model.getEducation(), this) {
                // Inside this lambda, this is the chosen option. Picking the option already
                // selected changes nothing and triggers no reload. The "全部" entry is shown with a
                // longer label naming the stage.
                if (model.educationId != this.id) {
                    model.educationId = this.id
                    if (this.des == "全部") {
                        model.educationDes.value = "全部阶段"
                    } else {
                        model.educationDes.value = this.des
                    }
                    model.getContent_2()
                }
            }.showAsDropDown(containerLayout.line)
        }
        containerLayout.subject.setOnClickListener {
            if (model.getSubject().isEmpty()) {
                return@setOnClickListener
            }
            // This does the same as the stage popup but for subjects, with its own longer label
            // for the "全部" entry.
            SelectSinglePopup2("科目", model.getSubject(), this) {
                if (model.subjectId != this.id) {
                    model.subjectId = this.id
                    if (this.des == "全部") {
                        model.subjectDes.value = "全部科目"
                    } else {
                        model.subjectDes.value = this.des
                    }
                    model.getContent_2()
                }
            }.showAsDropDown(containerLayout.line)
        }
        model.getTipsEducation()
        model.getTipsSubject()
    }

    /**
     * onCreate never loads the tips itself, so this call also performs the first load. It runs
     * again each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        model.getContent_2()
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return containerLayout
    }

    /**
     * Opens the document detail screen with type "tips" and passes the item's id and its des as
     * the title.
     */
    override fun onContentClick(content: Content13) {
        startActivity(
            Intent(this, DocumentDetailActivity::class.java)
                .putExtra("type", "tips")
                .putExtra("id", content.id)
                .putExtra("title", content.des)
        )
    }

}
