/*
 * Shows a list of papers for one subject and grade, lets the user switch subject (from a
 * horizontal strip or a drop-down popup) or grade (from a dialog), and offers a multi-select
 * delete mode. Intent extras seed the model, and `model.getContent()` starts loading. Two LiveData
 * streams drive the UI: `refresh` redraws the grade label and subject strip, and `aiwdsjRefresh`
 * rebuilds the paper list. Any subject or grade change writes the model fields first, then calls
 * `getPaper()`. Delete mode lives in `tvDelete`'s selected flag and is copied into each new
 * `ContentAdapter28`.
 */
package com.welvalor.qxb.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ContentAdapter28
import com.welvalor.qxb.adapter.SubjectAdapter7
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.dialog.SelectGradeDialog2
import com.welvalor.qxb.model.WDSJActivityModel
import com.welvalor.qxb.popup.subject.SubjectPopup
import com.welvalor.qxb.view.EmptyView
import com.welvalor.wrongbook.core.extension.select

class WDSJActivity : BaseActivity() {
    /**
     * Holds the subject, grade and paper state shared by every listener below; it is also handed
     * to the base class through `getBaseModel`.
     */
    private val model by viewModels<WDSJActivityModel>()
    private val statusBar by lazy { findViewById<View>(R.id.status_bar) }
    override fun getStatusBarView() = statusBar

    private val rvSubject by lazy { findViewById<RecyclerView>(R.id.rv_subject) }

    override fun getLayoutRes() = R.layout.activity_wdsj
    override fun getBaseModel() = model

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so these model fields are never null.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

        val spaceLine = findViewById<Space>(R.id.space_line)
        val tvDelete = findViewById<AppCompatTextView>(R.id.tv_delete)
        val tvSelectAll = findViewById<AppCompatTextView>(R.id.tv_select_all)
        val stvDelete = findViewById<ShapeTextView>(R.id.stv_delete)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val emptyView = findViewById<EmptyView>(R.id.empty_view)
        val tvGrade = findViewById<AppCompatTextView>(R.id.tv_grade)
        val ivGrade = findViewById<AppCompatImageView>(R.id.iv_grade)

        // The arrow icon forwards to the grade label, so both open the same dialog.
        ivGrade.setOnClickListener {
            tvGrade.callOnClick()
        }

        // Toggles delete mode; select() flips the view's selected state and returns it
        tvDelete.setOnClickListener {
            if (tvDelete.select()) {
                tvDelete.text = "取消"
                tvSelectAll.isVisible = true
                stvDelete.isVisible = true
                val adapter = recyclerView.adapter
                if (adapter != null && adapter is ContentAdapter28) {
                    adapter.select = true
                    adapter.notifyDataSetChanged()
                }
            } else {
                tvDelete.text = "删除"
                tvSelectAll.isGone = true
                stvDelete.isGone = true
                val adapter = recyclerView.adapter
                if (adapter != null && adapter is ContentAdapter28) {
                    adapter.select = false
                    adapter.notifyDataSetChanged()
                }
            }
        }

        findViewById<AppCompatImageView>(R.id.iv_subject_more).setOnClickListener {
            val subjectAdapter = rvSubject.adapter
            // The popup opens at the strip's current position, or at 0 when the strip has not been
            // built yet.
            val index = if (subjectAdapter is SubjectAdapter7) {
                subjectAdapter.index
            } else 0
            val subjectPopup = SubjectPopup(
                index,
                model.subject,
                this,
                indexListener = {
                    val subjectAdapter = rvSubject.adapter
                    if (subjectAdapter is SubjectAdapter7) {
                        // Choosing an index only moves the strip's highlight and scrolls to it.
                        // Loading papers happens separately in `contentListener`.
                        subjectAdapter.index = it
                        subjectAdapter.notifyDataSetChanged()
                        rvSubject.scrollToPosition(subjectAdapter.index)
                    }
                },
                contentListener = {
                    model.subjectId = it.id
                    model.subjectSelected = it
                    model.getPaper()
                }
            )
            subjectPopup.showAsDropDown(spaceLine)
        }

        tvGrade.setOnClickListener {
            SelectGradeDialog2(model.gradeId) {
                // Only the first child of the chosen grade is kept. When `childs` is null, both
                // fields become empty strings.
                model.gradeId = it.childs?.get(0)?.id ?: ""
                model.gradeName = it.childs?.get(0)?.des ?: ""

                tvGrade.text = model.gradeName

                model.getPaper()
            }.show(supportFragmentManager)
        }

        // Only the grade label and subject strip are redrawn here; the paper list comes through
        // `aiwdsjRefresh`.
        model.refresh.observe(this) {
            tvGrade.text = model.gradeName
            setSubjectContent()
        }

        model.aiwdsjRefresh.observe(this) {
            emptyView.des.text = "暂无试卷"
            // An invisible view still holds its layout space. When `content` is null, the `let`
            // below is skipped and the old adapter stays in place.
            emptyView.isInvisible = !it.content.isNullOrEmpty()

            it.content?.let { content ->
                recyclerView.adapter = ContentAdapter28(content, {}, { content ->
                    if (content.onlineMode?.toInt() != 1) {
                        startActivity(
                            Intent(mActivity, PrintPreviewActivity::class.java)
                                .putExtra("ai", true)
                                .putExtra("name", content.paperName)
                        )
                    } else {
                        model.getPaper(content.paperName ?: "") {
                            startActivity(
                                Intent(mActivity, AnswerActivity::class.java)
                                    .putExtra("paper", model.paper)
                                    .putExtra("preview", true)
                                    .putExtra("gradeId", model.gradeId)
                            )
                        }
                    }
                }).apply {
                    // A reloaded list keeps the current delete mode instead of falling back to
                    // normal mode.
                    select = tvDelete.isSelected
                }
            }
        }

        tvSelectAll.setOnClickListener {
            if (it.select()) {
                // The flags are set on the items of the current LiveData value, which is the list
                // the adapter was built from, so a full redraw shows them.
                model.aiwdsjRefresh.value?.content?.forEach { it.isSelected = true }
            } else {
                model.aiwdsjRefresh.value?.content?.forEach { it.isSelected = false }
            }
            recyclerView.adapter?.notifyDataSetChanged()
        }

        stvDelete.setOnClickListener {
            model.delete()
        }

        // Runs after all observers are registered, so the first results reach the handlers above.
        model.getContent()
    }

    /**
     * Rebuilt on each `refresh`. Tapping a subject does the same as the popup's `contentListener`:
     * it sets the id and selection, then reloads papers.
     */
    private fun setSubjectContent() {
        rvSubject.adapter = SubjectAdapter7(model.subject) {
            model.subjectId = it.id
            model.subjectSelected = it
            model.getPaper()
        }
    }
}
