/*
 * Shows a subject's wrong-problem list and lets the user narrow it by date range, mastery, source
 * and a separate filter screen, then pick problems and open a screen that updates their labels.
 * Every filter control writes its choice into the shared Model and calls getWrongProblem, and the
 * problemSuccess observer then redraws the list, the empty view and the selection controls. The
 * number of picked items lives in model.count, which select-all and per-item clicks both change
 * and which is compared with model.sum. Two result launchers, registered in onCreate, refetch the
 * list after the filter screen or the label screen returns.
 */
package com.welvalor.wrongbook.book.label

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welvalor.wrongbook.book.label.update.UpdateLabelActivity
import com.welvalor.wrongbook.book.problem.Model
import com.welvalor.wrongbook.book.problem.filter.FilterActivity
import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.book.select.adapter.ContentAdapter
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.core.problem.detail.dialog.ProblemDialog
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Acts as the adapter's listener, so item taps and load-more requests come back to this activity.
 */
class LabelActivity : Activity(), ContentAdapter.Listener {
    override val container get() = (containerView as View)

    override val statusBarView get() = containerView.statusBar

    /**
     * The list, the filter fields and the selection counters all live in this model, which the
     * adapter reads through model.problem.
     */
    val model: Model by viewModels()

    private val containerView: Container by lazy {
        Container(this)
    }

    override val baseModel get() = model

    val adapter by lazy {
        // The first item callback does nothing; the second opens the problem detail dialog and
        // passes an empty id when stemId is null.
        ContentAdapter(model.problem, this, {
        }, {
            ProblemDialog.show(supportFragmentManager, it.stemId ?: "")
        })
    }

    private lateinit var filterResult: ActivityResultLauncher<Intent>
    private lateinit var result: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so later requests and the filter screen never
        // get a null subject.
        model.subjectId = intent.getStringExtra("id") ?: ""
        model.subjectName = intent.getStringExtra("name") ?: ""
        containerView.back.setOnClickListener {
            onBackPressed()
        }
        model.problemSuccess.observe(this) {
            // The empty view hides with INVISIBLE, not GONE, so it keeps its space in the layout.
            containerView.empty.visibility = if (model.problem.isEmpty()) View.VISIBLE else View.INVISIBLE
            adapter.notifyDataSetChanged()
            // Runs after every load, so the select-all state and the count on the button follow
            // the new list.
            refreshAllSelector()
        }
        containerView.refresh.setOnRefreshListener {
            // The pull spinner is stopped at once rather than after loading.
            containerView.refresh.isRefreshing = false
            model.getWrongProblem()
        }
        containerView.allSelector.setOnClickListener {
            // The new state is the opposite of the control's current state, so each tap selects
            // all or clears all.
            val allSelector = !containerView.allSelector.isSelected
            for (i in model.problem)
                i.isSelected = allSelector
            containerView.content.adapter?.notifyDataSetChanged()
            // The count is set directly to the list size or zero, so later per-item changes to it
            // start from a known value.
            model.count = if (allSelector) model.problem.size else 0
            refreshAllSelector()
        }
        containerView.allDes.setOnClickListener {
            containerView.allSelector.callOnClick()
        }
        containerView.button.setOnClickListener {
            // Collects the stemIds of the selected items, using an empty string when an id is
            // null.
            val ids = arrayListOf<String>()
            for (i in model.problem) {
                if (i.isSelected)
                    ids.add(i.stemId ?: "")
            }
            if (ids.size > 0) {
                result.launch(Intent(this, UpdateLabelActivity::class.java)
                        .putExtra("problemIds", ids)
                        .putExtra("subjectId", model.subjectId))
            } else {
                Toast.warning("请选择题目")
            }
        }
        containerView.content.adapter = adapter
        // Both launchers are registered in onCreate, before the activity starts, as the Activity
        // Result API requires.
        filterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let { intent ->
                model.startDate = intent.getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                model.endDate = intent.getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate
                model.order = intent.getStringExtra("order") ?: ""
                model.mastery = intent.getStringExtra("mastery") ?: ""
                model.knowledge = intent.getStringExtra("knowledge") ?: ""
                model.reason = intent.getStringExtra("reason") ?: ""
                model.topicType = intent.getStringExtra("topicType") ?: ""
                intent.getStringArrayListExtra("rightCount")?.let {
                    model.rightCount = it
                }
                intent.getStringArrayListExtra("errorCount")?.let {
                    model.errorCount = it
                }
                model.custom = intent.getStringExtra("custom") ?: ""
                // Marks only the mastery option whose id matches the returned value; an empty id
                // shows the default title instead of an option name.
                for (i in model.masterySelect) {
                    i.selected = false
                    if (i.id == model.mastery) {
                        if (i.id == "") {
                            containerView.mastery.name.setRequestLayoutText("掌握程度")
                        } else {
                            containerView.mastery.name.setRequestLayoutText(i.des)
                        }
                        i.selected = true
                    }
                }
                model.getWrongProblem()
            }
        }
        result = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let { intent ->
                if (intent.getBooleanExtra("refresh", false)) {
                    model.getWrongProblem()
                }
            }
        }
        containerView.date.setOnClickListener {
            SelectSinglePopup2("生成时间", model.dateSelect, this, onClick = {
                when (des) {
                    "全部" -> {
                        containerView.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getWrongProblem()
                    }
                    "7天内" -> {
                        containerView.date.name.setRequestLayoutText(des)
                        // The start date is today's date with 7 taken from its day of month; for
                        // day 3 this gives -4, which the lenient Calendar rolls back into the
                        // previous month.
                        val date = getDate()
                        val c = Calendar.getInstance()
                        c.time = getDateFormat("-").parse(date) ?: Date()
                        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 7)
                        model.startDate = getDateFormat("-").format(c.time)
                        model.endDate = date
                        model.getWrongProblem()
                    }
                    "30天内" -> {
                        containerView.date.name.setRequestLayoutText(des)
                        val date = getDate()
                        val c = Calendar.getInstance()
                        c.time = getDateFormat("-").parse(date) ?: Date()
                        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 30)
                        model.startDate = getDateFormat("-").format(c.time)
                        model.endDate = date
                        model.getWrongProblem()
                    }
                    else -> {
                        // The start date is captured from the first dialog, and the model is
                        // changed only after an end date is picked in the second.
                        DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") {
                            val startDate = this
                            DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") {
                                model.startDate = startDate
                                model.endDate = this
                                containerView.date.name.setRequestLayoutText(model.startDate + "-" + model.endDate)
                                model.getWrongProblem()
                            }
                        }
                    }
                }
            }).showAsDropDown(containerView.line2)
        }
        containerView.mastery.setOnClickListener {
            SelectSinglePopup2("掌握程度", model.masterySelect, this, onClick = {
                if (des == "全部") {
                    containerView.mastery.name.setRequestLayoutText("掌握程度")
                } else {
                    containerView.mastery.name.setRequestLayoutText(des)
                }
                model.mastery = id
                model.getWrongProblem()
            }).showAsDropDown(containerView.line2)
        }
        containerView.source.setOnClickListener {
            // No popup opens until source options have been loaded.
            if (model.sourceSelect.isEmpty())
                return@setOnClickListener
            SelectMultiplePopup("错题来源", model.sourceSelect, this, onReset = {
                model.source = ""
                containerView.source.name.setRequestLayoutText("错题来源")
            }, onClick = {
                model.source = ""
                var des = ""
                for ((index, i) in this.withIndex()) {
                    // Joins the chosen ids with commas, so ids a and b give "a,b", while their
                    // names are joined with no separator for the title.
                    if (index > 0) {
                        model.source += ","
                    }
                    model.source += i.id
                    des += i.des
                }
                containerView.source.name.setRequestLayoutText(des)
            }, onDismiss2 = {
                model.getWrongProblem()
            }).showAsDropDown(containerView.line2)
        }
        containerView.more.setOnClickListener {
            // Sends the current filters to the filter screen, whose reply is handled by
            // filterResult above.
            filterResult.launch(Intent(this, FilterActivity::class.java)
                    .putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
                    .putExtra("order", model.order)
                    .putExtra("mastery", model.mastery)
                    .putExtra("knowledge", model.knowledge)
                    .putExtra("rightCount", model.rightCount as Serializable)
                    .putExtra("errorCount", model.errorCount as Serializable))
        }
        // First load of the list, after all listeners and launchers are in place.
        model.getWrongProblem()
    }

    override fun onResume() {
        super.onResume()
        // Labels are fetched again each time the screen resumes, including on return from the
        // label screen.
        model.getLabel()
    }

    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {
        // Reads the item's isSelected flag as it is now: selected adds one to the count, and not
        // selected takes one away.
        if (problem.isSelected)
            model.count += 1
        else
            model.count -= 1
        refreshAllSelector()
    }

    override fun more() {
        // Loads the next batch of problems when the adapter asks for more.
        model.getWrongProblemMore()
    }

    private fun refreshAllSelector() {
        // Select-all shows as selected only when the count equals model.sum; with sum 5, picking
        // all 5 items turns it on.
        containerView.allSelector.isSelected = model.sum == model.count
        containerView.button.text = "打标签（${model.count}）"
    }
}
