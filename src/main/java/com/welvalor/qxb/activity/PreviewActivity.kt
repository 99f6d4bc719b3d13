/*
 * Shows a preview of one record whose kind (model.type 0, 1 or 2) decides which editor screen,
 * camera mode and delete wording apply. onCreate copies the intent extras into the
 * PreviewActivityModel, wires the container's buttons and observes the model's refresh,
 * gradeRefresh, deletePaper and export streams. onResume asks the model to reload the record and
 * the grade names. When the refresh stream fires, the list is redrawn, the empty-problem banner is
 * toggled and a hint may be shown. Problem counts everywhere come from splitting each paper's
 * problemIds on "*".
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.adapter.PreviewAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PreviewActivityContainer
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.HintDialog7
import com.welvalor.qxb.dialog.PayDialog
import com.welvalor.qxb.dialog.export2.ExportDialog
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.model.PreviewActivityModel

class PreviewActivity : BaseActivity() {

    /**
     * Built on first access; every view reference below goes through this one instance.
     */
    private val previewContainer by lazy { PreviewActivityContainer(this) }
    /**
     * The viewModels delegate scopes the model to this activity, so it survives configuration
     * changes.
     */
    private val model by viewModels<PreviewActivityModel>()

    override fun getStatusBarView(): View {
        return previewContainer.statusBar
    }

    override fun getContainer(): View {
        return previewContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * The adapter is given model.papers itself, so a refresh that changes that list only needs
     * notifyDataSetChanged. A row click opens the screen for model.type with the clicked item's
     * index, and types outside 0–2 do nothing.
     */
    private val adapter by lazy {
        PreviewAdapter(model.papers, listener = {
            when (model.type) {
                0 -> {
                    // Only the paper type passes the "preview" flag.
                    startActivity(Intent(mActivity, PaperActivity::class.java)
                        .putExtra("paperId", model.paperId)
                        .putExtra("preview", true)
                        .putExtra("selectedIndex", it.index)
                    )
                }
                1 -> {
                    startActivity(Intent(mActivity, NoteActivity::class.java)
                        .putExtra("paperId", model.paperId)
                        .putExtra("selectedIndex", it.index))
                }
                2 -> {
                    startActivity(Intent(mActivity, BookActivity::class.java)
                        .putExtra("paperId", model.paperId)
                        .putExtra("selectedIndex", it.index))
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty string and type 0, so a bare intent is treated as a
        // paper.
        model.paperId = intent.getStringExtra("paperId") ?: ""
        model.paperName = intent.getStringExtra("paperName") ?: ""
        model.type = intent.getIntExtra("type", 0)
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""

        previewContainer.title.text = model.paperName
        // This prefix stays alone until gradeRefresh fills in the subject and grade names.
        previewContainer.grade.text = "当前位置："

        if (model.type == 0) {
            previewContainer.function.problem.visibility = View.VISIBLE
        } else {
            previewContainer.function.problem.visibility = View.GONE
        }

        previewContainer.back.setOnClickListener {
            onBackPressed()
        }

        model.gradeRefresh.observe(this) {
            previewContainer.grade.text = "当前位置：${model.subjectName}/${model.gradeName}"
        }

        // The count sums the ids of all papers. For example, "a*b" and "" give 2 + 0 = 2.
        model.refresh.observe(this) {
            previewContainer.content.adapter?.notifyDataSetChanged()
            var number = 0
            for (paper in model.papers) {
                if (paper.problemIds.isNotEmpty()) {
                    // An empty string is skipped because splitting it on "*" still yields one
                    // element and would count as one problem.
                    number += (paper.problemIds.split("*").size)
                }
            }
            // The banner appears only for a paper (type 0) with no recorded problems.
            if (number == 0 && model.type == 0) {
                previewContainer.sjct.visibility = View.VISIBLE
            } else {
                previewContainer.sjct.visibility = View.GONE
            }
            showHint()
        }

        model.deletePaper.observe(this) {
            onBackPressed()
        }

        model.export.observe(this) {
            PayDialog {
            }.show(supportFragmentManager)
        }

        previewContainer.content.adapter = adapter
        previewContainer.sjct.apply {
            close.setOnClickListener {
                previewContainer.sjct.visibility = View.GONE
            }
            button.setOnClickListener {
                startActivity(Intent(mActivity, PaperActivity::class.java)
                    .putExtra("paperId", model.paperId)
                    .putExtra("preview", true))
            }
        }
        previewContainer.function.apply {
            export.setOnClickListener {
                // The dialog is only created inside the callback handed to model.export, so it
                // appears only if the model invokes that callback.
                model.export {
                    if (model.type == 0) {
                        var number = 0
                        for (paper in model.papers) {
                            if (paper.problemIds.isNotEmpty()) {
                                number += (paper.problemIds.split("*").size)
                            }
                        }
                        ExportDialog(number, false, false, model.papers, {
                            if (model.type == 0) {
                                startActivity(Intent(mActivity, PaperActivity::class.java)
                                    .putExtra("paperId", model.paperId)
                                    .putExtra("preview", true))
                            }
                        }, {
                            // The dialog's second action reuses the problem button's click logic.
                            problem.callOnClick()
                        }).show(supportFragmentManager)
                    } else {
                        // Other types go through a nested model.export call first. They pass true
                        // as the third flag, and the dialog's second action triggers the add
                        // button instead.
                        model.export {
                            var number = 0
                            for (paper in model.papers) {
                                if (paper.problemIds.isNotEmpty()) {
                                    number += (paper.problemIds.split("*").size)
                                }
                            }
                            ExportDialog(number, false, true, model.papers, {
                                if (model.type == 0) {
                                    startActivity(Intent(mActivity, PaperActivity::class.java)
                                        .putExtra("paperId", model.paperId)
                                        .putExtra("preview", true))
                                }
                            }, {
                                add.callOnClick()
                            }).show(supportFragmentManager)
                        }
                    }
                }
            }
            problem.setOnClickListener {
                // Joins every paper's problemIds with "*", so "a*b" and "c" become "a*b*c" for
                // Problem2Activity.
                var problemIds = ""
                for (paper in model.papers) {
                    if (problemIds.isEmpty()) {
                        problemIds += paper.problemIds
                    } else {
                        problemIds += "*"
                        problemIds += paper.problemIds
                    }
                }
                // This is empty only when no paper contributes any text, and then a warning
                // replaces navigation.
                if (problemIds.isEmpty()) {
                    "您没有为该试卷录入错题".toastWarning()
                    return@setOnClickListener
                }
                startActivity(Intent(mActivity, Problem2Activity::class.java)
                    .putExtra("problemIds", problemIds))
            }
            // Each type opens the camera with its own mode value and the current paperId. Any
            // other type does nothing.
            add.setOnClickListener {
                if (model.type == 0) {
                    CameraActivity.start(mActivity, 5, false, null, false, null, model.paperId)
                } else if (model.type == 1) {
                    CameraActivity.start(mActivity, 3, false, null, false, null, model.paperId)
                } else if (model.type == 2) {
                    CameraActivity.start(mActivity, 6, false, null, false, null, model.paperId)
                }
            }
            // Both branches call the same deletePaper and differ only in their wording. The
            // deletePaper observer then closes this screen.
            delete.setOnClickListener {
                if (model.type == 0) {
                    HintDialog6("删除整份试卷和所有错题", "删除整份试卷后，试卷中包含的错题将同时删除，试卷和错题无法恢复。", "确认删除", "取消", sure = {
                        model.deletePaper()
                    }).show(supportFragmentManager)
                } else {
                    HintDialog6("确认删除整份笔记？", "文档删除后将不可恢复", "确认删除", "取消", sure = {
                        model.deletePaper()
                    }).show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Runs on every refresh, but shows the dialog only when the stored flag (default true) is set,
     * the screen was opened with the "camera" extra, model.showHint is still true and at least one
     * problem exists. Clearing showHint before showing the dialog stops it from reappearing when a
     * later onResume triggers another refresh. Confirming opens WrongProblemActivity and finishes
     * this screen.
     */
    private fun showHint() {
        val hint = MMKVUtils.getBoolean("paper_preview_book_hint", true)
        val camera = intent.getBooleanExtra("camera", false)
        Log.i("devlog", "showHint: hint $hint camera $camera show ${model.showHint}")
        if (hint && camera && model.showHint) {
            var number = 0
            for (paper in model.papers) {
                if (paper.problemIds.isNotEmpty()) {
                    number += (paper.problemIds.split("*").size)
                }
            }
            if (number > 0) {
                model.showHint = false
                HintDialog7(number) {
                    WrongProblemActivity.start(this, model.subjectId, model.subjectName)
                    finish()
                }.show(supportFragmentManager)
            }
        }
    }

    /**
     * The reload runs on every return to the foreground, for example after editing in
     * PaperActivity, so the list, counts and grade text reflect those changes.
     */
    override fun onResume() {
        super.onResume()
        model.getPaper()
        model.getGradeName_2()
    }
}
