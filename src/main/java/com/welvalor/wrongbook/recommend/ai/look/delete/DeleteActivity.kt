/*
 * Shows a list of papers from Model and lets the user select some or all of them for deletion, and
 * filter the list by date range, subject, correction state and mode. Each filter control writes
 * its value into model fields and then calls getPaper. The reload result arrives through
 * paperSuccess, which recomputes the select-all box and redraws the list. Selection is tracked
 * twice: a flag on each item in model.paper and a running total in model.count. Any code that
 * changes one must keep the other in step.
 */
package com.welvalor.wrongbook.recommend.ai.look.delete

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.recommend.ai.look.delete.adapter.PaperAdapter
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class DeleteActivity : Activity() {
    private val model by viewModels<Model>()

    /**
     * The view tree is built lazily, on first access from getContainer or onCreate.
     */
    private val container by lazy { Container(this) }

    override fun getContainer(): View = container
    override fun getBaseModel() = model
    override fun getStatusBarView() = container.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }
        model.paperSuccess.observe(this, {
            // The box is ticked only when the list is non-empty, because all() on an empty list
            // returns true.
            container.select.isSelected = model.paper.isNotEmpty() && model.paper.all { item -> item.isSelected }
            container.content.adapter?.notifyDataSetChanged()
        })
        container.refresh.setOnRefreshListener {
            // The indicator is cleared right away rather than when the reload finishes.
            container.refresh.isRefreshing = false
            model.getPaper()
        }
        container.select.setOnClickListener {
            val select = !container.select.isSelected
            container.select.isSelected = select
            model.paper.forEach { item -> item.isSelected = select }
            // The count is set to either the full size or zero so it matches the flags just
            // written; the per-item toggle below increments from this value.
            model.count = if (select) model.paper.size else 0
            container.content.adapter?.notifyDataSetChanged()
        }
        container.button.setOnClickListener { model.delete() }
        // The adapter shares model.paper, so changing items in place and calling
        // notifyDataSetChanged is enough to redraw. The first lambda runs with the tapped item as
        // receiver, and the last one loads the next page.
        container.content.adapter = PaperAdapter(model.paper, {
            isSelected = !isSelected
            if (isSelected) ++model.count else --model.count
            // The header box is ticked when the count reaches model.sum. For example, with sum 5,
            // ticking the fifth item brings count to 5 and ticks it.
            container.select.isSelected = model.sum == model.count
            container.content.adapter?.notifyDataSetChanged()
        }, {}, {}, { model.getPaperMore() })
        container.date.setOnClickListener {
            // The receiver is the chosen option. The three preset labels return early, and any
            // other option falls through to the custom two-step date picker.
            SelectSinglePopup2("生成时间", model.dateSelect, this) select@{
                when (des) {
                    "全部" -> {
                        container.date.name.setRequestLayoutText("生成时间")
                        // Both date bounds are cleared before the list is reloaded.
                        model.startDate = ""
                        model.endDate = ""
                        model.getPaper()
                        return@select
                    }
                    "7天内" -> {
                        container.date.name.setRequestLayoutText(des)
                        val endDate = getDate()
                        val calendar = Calendar.getInstance()
                        // Today's date string is parsed back into a Date, falling back to the
                        // current Date if parse returns null.
                        calendar.time = (getDateFormat("-").parse(endDate) ?: Date())
                        // Calendar rolls the day over month boundaries. For example, March 3 minus
                        // 7 gives February 24 in a non-leap year.
                        calendar[Calendar.DATE] = calendar[Calendar.DATE] - 7
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = endDate
                        model.getPaper()
                        return@select
                    }
                    "30天内" -> {
                        container.date.name.setRequestLayoutText(des)
                        val endDate = getDate()
                        val calendar = Calendar.getInstance()
                        calendar.time = (getDateFormat("-").parse(endDate) ?: Date())
                        calendar[Calendar.DATE] = calendar[Calendar.DATE] - 30
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = endDate
                        model.getPaper()
                        return@select
                    }
                }
                // Custom range: pick the start date first, then the end date
                DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") {
                    // The start date is captured here, and the model fields are written only after
                    // the end date is chosen.
                    val startDate = this
                    DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") {
                        model.startDate = startDate
                        model.endDate = this
                        container.date.name.setRequestLayoutText("${model.startDate}-${model.endDate}")
                        model.getPaper()
                    }
                }
            }.showAsDropDown(container.line)
        }
        container.subject.setOnClickListener {
            // Selection flags are rebuilt from model.subjectId each time the popup opens. An empty
            // list marks the first option.
            model.subjectSelect.forEach { item -> item.selected = false }
            if (model.subjectId.isEmpty()) model.subjectSelect.firstOrNull()?.selected = true
            else model.subjectId.forEach { pid -> model.subjectSelect.firstOrNull { item -> pid == item.id }?.selected = true }
            SelectMultiplePopup("全部科目", model.subjectSelect, this, null, {
                model.subjectId = arrayListOf()
                container.subject.name.setRequestLayoutText("全部科目")
            }, {
                model.subjectId = arrayListOf()
                // The confirm receiver is the list of chosen items. Joining it rebuilds subjectId
                // while producing a label with no separator.
                container.subject.name.setRequestLayoutText(joinToString("") { item ->
                    model.subjectId.add(item.id)
                    item.des
                })
            }, { model.getPaper() }).showAsDropDown(container.line)
        }
        container.state.setOnClickListener {
            // The reset callback clears stateId, the choice callback stores the option id, and the
            // last callback reloads the list.
            SelectSinglePopup("批改状态", model.stateSelect, this, null, {
                container.state.name.setRequestLayoutText("批改状态")
                model.stateId = ""
            }, {
                container.state.name.setRequestLayoutText(des)
                model.stateId = id
            }, { model.getPaper() }).showAsDropDown(container.line)
        }
        container.mode.setOnClickListener {
            SelectSinglePopup("组卷方式", model.modeSelect, this, null, {
                container.mode.name.setRequestLayoutText("组卷方式")
                model.modeId = ""
            }, {
                container.mode.name.setRequestLayoutText(des)
                model.modeId = id
            }, { model.getPaper() }).showAsDropDown(container.line)
        }
        // The initial load runs with every filter field at its default value.
        model.getPaper()
    }
}
