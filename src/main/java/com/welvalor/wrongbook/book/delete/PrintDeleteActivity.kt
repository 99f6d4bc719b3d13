/*
 * Shows a paged, filterable list of problems for the subject passed in the launching intent and
 * lets the user select some and delete them. Each filter control (date popup, mastery popup,
 * source popup, the full filter screen) writes its choice into Model fields and then calls
 * getWrongProblem, whose problemSuccess result redraws the list and the select-all state. The
 * number of selected items lives in model.count; taps on items, the select-all toggle and reloads
 * all change or read it. A successful deletePaper triggers a fresh load, so the list and counts
 * come from the model again.
 */
package com.welvalor.wrongbook.book.delete

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.welvalor.wrongbook.book.problem.Model
import com.welvalor.wrongbook.book.problem.filter.FilterActivity
import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.book.select.adapter.ContentAdapter
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.core.problem.detail.dialog.ProblemDialog
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat

import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Acts as the ContentAdapter listener, so item taps arrive in onContentClick and paging requests
 * arrive in more.
 */
class PrintDeleteActivity : Activity(), ContentAdapter.Listener {
    /**
     * Lazy, so the view tree is built on first access, which getContainer or onCreate triggers.
     */
    private val container by lazy { Container(this) }
    val model: Model by viewModels()

    val adapter: ContentAdapter by lazy {
        // Shares model.problem with the model, so the adapter draws whatever the last load put
        // there; the second lambda opens the problem dialog for the tapped item's stemId, or an
        // empty id when it is null.
        ContentAdapter(model.problem, this, {

        }) {
            ProblemDialog.show(supportFragmentManager, it.stemId ?: "")
        }
    }

    override fun getStatusBarView() = container.statusBar

    override fun getBaseModel() = model

    override fun getContainer(): View = container

    /**
     * Adjusts count one step per tap: it goes up when the item now reports selected and down
     * otherwise, then the header and button are refreshed.
     */
    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {
        if (problem.isSelected) {
            model.count++
        } else {
            model.count--
        }
        refreshAllSelector()
    }

    /**
     * Forwards the adapter's paging request to the model, which appends the next page.
     */
    override fun more() {
        model.getWrongProblemMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the model never holds null ids or names.
        model.subjectId = intent.getStringExtra("id") ?: ""
        model.subjectName = intent.getStringExtra("name") ?: ""

        container.back.setOnClickListener { onBackPressed() }

        // Runs after each load or page; the empty view uses INVISIBLE, so it keeps its layout
        // space while hidden.
        model.problemSuccess.observe(this) {
            if (model.problem.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                container.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
            refreshAllSelector()
        }
        // After a successful delete the list is reloaded so removed items disappear.
        model.deletePaper.observe(this) {
            Toast.success("删除成功")
            model.getWrongProblem()
        }

        container.refresh.setOnRefreshListener {
            // The spinner is cleared right away; progress for the reload itself is left to the
            // model.
            container.refresh.isRefreshing = false
            model.getWrongProblem()
        }
        container.allSelector.setOnClickListener {
            // Toggles from the header's current state: when it is already selected, every item is
            // cleared and count drops to 0; otherwise all are selected and count becomes the
            // loaded size.
            val selected = !container.allSelector.isSelected
            model.problem.forEach {
                it.isSelected = selected
            }
            container.content.adapter?.notifyDataSetChanged()

            if (selected) {
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            refreshAllSelector()
        }
        container.allDes.setOnClickListener {
            // Tapping the label reuses the selector's handler, so both share one toggle path.
            container.allSelector.callOnClick()
        }
        container.button.setOnClickListener {
            // Deletion only runs with at least one selected item; otherwise a warning toast is
            // shown.
            if (model.count > 0) {
                model.deletePaper()
            } else {
                Toast.warning("请选择题目")
            }
        }

        container.content.adapter = adapter

        // Registered in onCreate because result launchers must exist before the activity starts;
        // the lateinit field below would throw if the filter button could fire earlier.
        filterResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                result.data?.let {
                    // FilterActivity returns an empty range unless one was picked there, so an
                    // empty value keeps the range chosen in the date popup.
                    model.startDate = it.getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                    model.endDate = it.getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate
                    // Unlike the dates, these fields fall back to an empty string when the filter
                    // screen leaves them out.
                    model.order = it.getStringExtra("order") ?: ""
                    model.mastery = it.getStringExtra("mastery") ?: ""
                    model.knowledge = it.getStringExtra("knowledge") ?: ""
                    model.reason = it.getStringExtra("reason") ?: ""
                    model.topicType = it.getStringExtra("topicType") ?: ""
                    // The count lists are replaced only when the extra is present, so a missing
                    // list keeps the previous one.
                    it.getStringArrayListExtra("rightCount")?.let { right ->
                        model.rightCount = right
                    }
                    it.getStringArrayListExtra("errorCount")?.let { error ->
                        model.errorCount = error
                    }
                    model.custom = it.getStringExtra("custom") ?: ""

                    // Keeps the mastery popup's selection and header label in step with the
                    // mastery id returned by the filter screen; the item with an empty id restores
                    // the default label.
                    model.masterySelect.forEach {
                        it.isSelected = false
                        if (it.id == model.mastery) {
                            if (it.id == "") {
                                container.mastery.name.setRequestLayoutText("掌握程度")
                            } else {
                                container.mastery.name.setRequestLayoutText(it.des)
                            }
                            it.isSelected = true
                        }
                    }

                    model.getWrongProblem()
                }
            }

        container.date.setOnClickListener {
            // Each branch updates the header text and the date range and then reloads; the custom
            // branch reloads only after both dates are picked.
            SelectSinglePopup2("生成时间", model.dateSelect, this, onSelect = { v ->
                when (v.des) {
                    "全部" -> {
                        container.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""

                        model.getWrongProblem()
                    }
                    "7天内" -> {
                        container.date.name.setRequestLayoutText(v.des)

                        val endDate = getDate()
                        val cl = Calendar.getInstance()
                        // If parsing yields null, the current time is used as the end point.
                        cl.time = getDateFormat("-").parse(endDate) ?: Date()
                        // Subtracting past the start of the month relies on lenient Calendar: a
                        // day of 3 minus 7 gives -4, which rolls back into the previous month.
                        cl.set(Calendar.DATE, cl.get(Calendar.DATE) - 7)
                        val startDate = getDateFormat("-").format(cl.time)

                        model.startDate = startDate
                        model.endDate = endDate

                        model.getWrongProblem()
                    }
                    "30天内" -> {
                        container.date.name.setRequestLayoutText(v.des)

                        val endDate = getDate()
                        val cl = Calendar.getInstance()
                        cl.time = getDateFormat("-").parse(endDate) ?: Date()
                        // Same as the 7-day branch, but 30 days back.
                        cl.set(Calendar.DATE, cl.get(Calendar.DATE) - 30)
                        val startDate = getDateFormat("-").format(cl.time)

                        model.startDate = startDate
                        model.endDate = endDate

                        model.getWrongProblem()
                    }
                    else -> {
                        // Two dialogs in sequence: the end-date dialog opens only after a start
                        // date is chosen, and the model changes only after both are picked.
                        DateDialog.show(
                            supportFragmentManager, "请选择开始时间", "下一步"
                        ) { v1 ->
                            DateDialog.show(
                                supportFragmentManager, "请选择结束时间", "完成"
                            ) { v2 ->
                                model.startDate = v1
                                model.endDate = v2
                                container.date.name.setRequestLayoutText(model.startDate + "-" + model.endDate)
                                model.getWrongProblem()
                            }
                        }
                    }
                }
            }).showAsDropDown(container.line2)
        }
        container.mastery.setOnClickListener {
            // Choosing or clearing only updates state; the single reload happens on dismiss, so
            // one popup session costs one request.
            SelectSinglePopup(
                "掌握程度",
                model.masterySelect,
                this,
                onClear = {
                    container.mastery.name.setRequestLayoutText("掌握程度")

                    model.mastery = ""
                },
                onSelect = {
                    container.mastery.name.setRequestLayoutText(it.des)

                    model.mastery = it.id
                },
                onDismiss = {
                    model.getWrongProblem()
                },
            ).showAsDropDown(container.line2)
        }
        container.source.setOnClickListener {
            // No popup opens until the source options have been loaded.
            if (model.sourceSelect.isEmpty()) return@setOnClickListener

            // The chosen ids are joined with commas into model.source, while the labels are run
            // together for the header.
            SelectMultiplePopup(
                "错题来源",
                model.sourceSelect,
                this,
                onClear = {
                    model.source = ""
                    container.source.name.setRequestLayoutText("错题来源")
                },
                onSelect = {
                    model.source = ""
                    var des = ""
                    it.forEachIndexed { index, content ->
                        if (index > 0) {
                            model.source += ","
                        }
                        model.source += content.id
                        des += content.des
                    }

                    container.source.name.setRequestLayoutText(des)
                },
                onDismiss = {
                    model.getWrongProblem()
                },
            ).showAsDropDown(container.line2)
        }
        container.more.setOnClickListener {
            // The current filter state is sent so the filter screen opens with the same choices.
            filterResult.launch(
                Intent(this, FilterActivity::class.java)
                    .putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
                    .putExtra("startDate", model.startDate)
                    .putExtra("endDate", model.endDate)
                    .putExtra("order", model.order)
                    .putExtra("mastery", model.mastery)
                    .putExtra("knowledge", model.knowledge)
                    .putExtra("rightCount", model.rightCount as Serializable)
                    .putExtra("errorCount", model.errorCount as Serializable)
            )
        }

        // First load for the subject; all later loads come from filter changes, refresh or
        // deletion.
        model.getWrongProblem()
    }

    private lateinit var filterResult: ActivityResultLauncher<Intent>

    private fun refreshAllSelector() {
        // The header counts as all-selected when the selected count equals model.sum.
        container.allSelector.isSelected = model.sum == model.count
        container.button.text = "删除（${model.count}）"
    }

    override fun onResume() {
        super.onResume()
        // Labels are reloaded on every resume, including after returning from the filter screen.
        model.getLabel()
    }
}
