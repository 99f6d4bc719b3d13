/*
 * Drives a screen for choosing papers to delete. Papers from DeleteActivityModel are shown in a
 * refreshable list, and the user can toggle them one at a time or all together before the button
 * calls model.delete(). The date, subject, state and mode controls each open a popup below
 * deleteContainer.line. Each popup writes a filter field on the model and reloads through
 * loadPaper(). Selection lives on each paper's isSelected and in model.count, which both tap paths
 * keep in step, and every change ends with notifyDataSetChanged on the list adapter.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.PaperAdapter2
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.DeleteActivityContainer
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.DeleteActivityModel
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.evrorel.extension.date
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class DeleteActivity : BaseActivity() {
    /**
     * Built on first use, so getContainer, getStatusBarView and onCreate all reach the same
     * instance.
     */
    private val deleteContainer by lazy { DeleteActivityContainer(this) }
    /**
     * viewModels() scopes the model to this activity's ViewModelStore, so filters, papers and
     * counts outlive a configuration change.
     */
    private val model by viewModels<DeleteActivityModel>()

    override fun getStatusBarView(): View = deleteContainer.statusBar

    override fun getContainer(): View = deleteContainer

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deleteContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.paperSuccess.observe(this) {
            // Redraws the list whenever a paper load succeeds; select-all stays on only while every
            // loaded paper is selected, by the same count the taps keep.
            deleteContainer.select.isSelected = model.sum > 0 && model.count == model.sum
            deleteContainer.content.adapter?.notifyDataSetChanged()
        }
        deleteContainer.refresh.setOnRefreshListener {
            // The spinner is hidden at once rather than held while loadPaper runs.
            deleteContainer.refresh.isRefreshing = false
            model.loadPaper()
        }
        deleteContainer.select.setOnClickListener {
            // Select-all flips its own state, copies it onto every loaded paper and sets count to
            // match. With 12 papers, one tap gives count 12 and a second tap gives 0.
            val select = !deleteContainer.select.isSelected
            deleteContainer.select.isSelected = select
            model.paper.forEach {
                it.isSelected = select
            }
            if (select) {
                model.count = model.paper.size
            } else {
                model.count = 0
            }
            deleteContainer.content.adapter?.notifyDataSetChanged()
        }
        deleteContainer.button.setOnClickListener {
            model.delete()
        }
        // Four callbacks follow the list. The first toggles a paper, the two empty ones do
        // nothing, and the last asks the model for more papers.
        deleteContainer.content.adapter = PaperAdapter2(model.paper, {
            // The argument is the tapped paper. The count is kept in step with each toggle.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                model.count++
            } else {
                model.count--
            }
            // Example: with sum 5 and count at 4, selecting one more paper makes count 5 and
            // lights select-all, and deselecting any paper turns it off again.
            deleteContainer.select.isSelected = model.sum == model.count
            deleteContainer.content.adapter?.notifyDataSetChanged()
        }, {}, {}, {
            model.getPaperMore()
        })
        deleteContainer.date.setOnClickListener {
            // The popup's callback has des in scope, and the branch is chosen by its text. The
            // first three branches set a fixed range, and any other value opens a custom picker.
            val popup = SelectSinglePopup2("生成时间", model.dateSelect, this) {
                when (des) {
                    "全部" -> {
                        (deleteContainer.date.name as TextView).setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.loadPaper()
                    }

                    "7天内" -> {
                        (deleteContainer.date.name as TextView).setRequestLayoutText(des)
                        // Today's date string is parsed back into a Calendar. If parsing returns
                        // null, the current time is used instead.
                        val now = date
                        val today = Calendar.getInstance()
                        today.time = getDateFormat("-").parse(now) ?: Date()
                        // Calendar is lenient by default, so a day number at or below zero rolls
                        // into the previous month. On the 3rd of a 31-day month that follows a
                        // 28-day February, 3 − 7 = −4 gives February 24.
                        today.set(Calendar.DAY_OF_MONTH, today[Calendar.DAY_OF_MONTH] - 7)
                        val sevenBefore = getDateFormat("-").format(today.time)
                        model.startDate = sevenBefore
                        model.endDate = now
                        model.loadPaper()
                    }

                    "30天内" -> {
                        (deleteContainer.date.name as TextView).setRequestLayoutText(des)
                        val now = date
                        val today = Calendar.getInstance()
                        today.time = getDateFormat("-").parse(now) ?: Date()
                        // Uses the same lenient roll-back over 30 days. On the 10th, for example,
                        // the day becomes −20, which lands 20 days before the 1st's previous day.
                        today.set(Calendar.DAY_OF_MONTH, today[Calendar.DAY_OF_MONTH] - 30)
                        val thirtyBefore = getDateFormat("-").format(today.time)
                        model.startDate = thirtyBefore
                        model.endDate = now
                        model.loadPaper()
                    }

                    else -> {
                        // Custom range: pick the start date first, then the end date
                        DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") { startDate ->
                            DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") { endDate ->
                                model.startDate = startDate
                                // Both bounds are written only here in the inner callback, so
                                // picking a start alone leaves the model's range unchanged. The
                                // label then joins the two as start-end.
                                model.endDate = endDate
                                (deleteContainer.date.name as TextView).setRequestLayoutText(
                                    model.startDate + "-" + model.endDate
                                )
                                model.loadPaper()
                            }
                        }
                    }
                }
            }
            popup.showAsDropDown(deleteContainer.line)
        }
        deleteContainer.subject.setOnClickListener {
            // Popup marks are rebuilt from subjectId each time the popup opens. Clearing them
            // first drops stale picks.
            model.subjectSelect.forEach {
                it.isSelected = false
            }
            if (model.subjectId.isEmpty()) {
                // With no saved subjects, only the first entry is marked.
                model.subjectSelect.firstOrNull()?.isSelected = true
            } else {
                model.subjectId.forEach { id ->
                    for (content in model.subjectSelect) {
                        if (id == content.id) {
                            content.isSelected = true
                            // Stops at the first entry with a matching id. Example: saved ids [3,
                            // 7] mark exactly one entry for id 3 and one for id 7.
                            break
                        }
                    }
                }
            }
            val popup = SelectMultiplePopup("全部科目", model.subjectSelect, this,
                null, {
                    // The clear callback resets subjectId to a fresh empty list and puts the
                    // default label back.
                    model.subjectId = ArrayList()
                    (deleteContainer.subject.name as TextView).setRequestLayoutText("全部科目")
                }, {
                    model.subjectId = ArrayList()
                    var text = ""
                    this.forEach { content ->
                        model.subjectId.add(content.id)
                        // Names are joined with no separator, so picking "A" then "B" labels the
                        // control "AB".
                        text += content.des
                    }
                    (deleteContainer.subject.name as TextView).setRequestLayoutText(text)
                }) {
                // The trailing callback reloads papers using whatever filters the two callbacks
                // above have stored.
                model.loadPaper()
            }
            popup.showAsDropDown(deleteContainer.line)
        }
        deleteContainer.state.setOnClickListener {
            // The clear callback empties stateId and restores the title. A pick stores the chosen
            // id and shows its des.
            val popup = SelectSinglePopup("批改状态", model.stateSelect, this,
                null, {
                    (deleteContainer.state.name as TextView).setRequestLayoutText("批改状态")
                    model.stateId = ""
                }, {
                    (deleteContainer.state.name as TextView).setRequestLayoutText(des)
                    model.stateId = id
                }) {
                model.loadPaper()
            }
            popup.showAsDropDown(deleteContainer.line)
        }
        deleteContainer.mode.setOnClickListener {
            // Mirrors the state popup but writes modeId. Its trailing callback also reloads.
            val popup = SelectSinglePopup("组卷方式", model.modeSelect, this,
                null, {
                    (deleteContainer.mode.name as TextView).setRequestLayoutText("组卷方式")
                    model.modeId = ""
                }, {
                    (deleteContainer.mode.name as TextView).setRequestLayoutText(des)
                    model.modeId = id
                }) {
                model.loadPaper()
            }
            popup.showAsDropDown(deleteContainer.line)
        }
        // The first load runs after every listener and the paperSuccess observer are set, so its
        // result redraws the list.
        model.loadPaper()
    }

}
