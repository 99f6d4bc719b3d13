/*
 * Shows a subject's wrong-problem list and lets the user pick problems and send their ids to
 * UpdateLabelActivity for labelling. Every filter control (date, mastery, source and the separate
 * FilterActivity screen) only writes fields on the shared BookModel and then calls
 * getWrongProblem. The model's problemSuccess event is the one place that refreshes the empty
 * view, the adapter and the select-all state. The selection count lives in model.count and is
 * adjusted by the select-all toggle and by single-item clicks. Both result launchers are
 * registered in onCreate, before any click that could launch them.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ContentAdapter36
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.LabelActivityContainer
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.BookModel
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.problem.detail.dialog.problem.ProblemDialog
import com.welvalor.qxb.response.GetWrongProblemList
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class LabelActivity : BaseActivity(), ContentAdapter36.Listener {

    override fun getStatusBarView(): View {
        return labelContainer.statusBar
    }

    /**
     * Built lazily, so the container exists once getContainer or getStatusBarView first needs it.
     */
    private val labelContainer by lazy {
        LabelActivityContainer(this)
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return labelContainer
    }

    /**
     * A ViewModel, so filters, the loaded list and the count are shared by every callback here and
     * outlive a configuration change.
     */
    val model: BookModel by viewModels()

    /**
     * The first click callback is empty; the second opens ProblemDialog for the problem's stemId,
     * passing an empty string when stemId is null.
     */
    val adapter by lazy {

        ContentAdapter36(model.problem, this, {

        }, {
            ProblemDialog.show(supportFragmentManager, it.stemId ?: "")
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so the model never holds null subject fields.
        model.subjectId = intent.getStringExtra("id") ?: ""
        model.subjectName = intent.getStringExtra("name") ?: ""

        labelContainer.back.setOnClickListener {
            onBackPressed()
        }

        // Runs after each load, whether first page, refresh or filter change. It toggles the empty
        // view, redraws the list and recomputes the select-all state.
        model.problemSuccess.observe(this) {

            if (model.problem.isEmpty()) {
                labelContainer.empty.visibility = View.VISIBLE
            } else {
                labelContainer.empty.visibility = View.INVISIBLE
            }

            adapter.notifyDataSetChanged()

            refreshAllSelector()
        }

        labelContainer.refresh.setOnRefreshListener {
            // Stops the spinner at once rather than when the load finishes; the new list arrives
            // through problemSuccess.
            labelContainer.refresh.isRefreshing = false
            model.getWrongProblem()
        }

        labelContainer.allSelector.setOnClickListener {

            // Toggles from the current state. Every item then takes that value and count jumps to
            // the whole list size or to zero; for example, 12 loaded problems give count 12.
            val selected = !labelContainer.allSelector.isSelected

            model.problem.forEach {

                it.isSelected = selected
            }

            labelContainer.content.adapter?.notifyDataSetChanged()

            if (selected) {
                model.count = model.problem.size
            } else {
                model.count = 0
            }

            refreshAllSelector()
        }

        labelContainer.allDes.setOnClickListener {

            // The description text acts as a second hit area and runs the same toggle.
            labelContainer.allSelector.callOnClick()
        }

        labelContainer.button.setOnClickListener {

            // Gathers ids of selected items in list order; a null stemId is sent as an empty
            // string.
            val problemIds = arrayListOf<String>()

            model.problem.forEach {

                if (it.isSelected) {
                    problemIds.add(it.stemId ?: "")
                }
            }

            if (problemIds.size > 0) {

                result.launch(
                    Intent(
                        this,
                        UpdateLabelActivity::class.java
                    )
                        .putExtra("problemIds", problemIds)
                        .putExtra("subjectId", model.subjectId)
                        .putExtra("subjectName", model.subjectName)
                )
            } else {

                ToasterUtils.warning("请选择题目")
            }
        }

        labelContainer.content.adapter = adapter

        // Receives the FilterActivity result. A missing or empty startDate or endDate keeps the
        // previous value, while the other string extras reset to empty when absent. The two count
        // lists are replaced only when present.
        filterResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

            it.data?.let { data ->

                model.startDate = data.getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                model.endDate = data.getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate

                model.order = data.getStringExtra("order") ?: ""

                model.mastery = data.getStringExtra("mastery") ?: ""

                model.knowledge = data.getStringExtra("knowledge") ?: ""

                model.reason = data.getStringExtra("reason") ?: ""

                model.topicType = data.getStringExtra("topicType") ?: ""

                data.getStringArrayListExtra("rightCount")?.run {
                    model.rightCount = this
                }

                data.getStringArrayListExtra("errorCount")?.run {
                    model.errorCount = this
                }

                model.custom = data.getStringExtra("custom") ?: ""

                // Re-syncs the mastery popup items and header with the mastery id that came back.
                // Only an item whose id matches is marked selected; id "" restores the default
                // header text.
                model.masterySelect.forEach {

                    it.isSelected = false

                    if (it.id == model.mastery) {

                        if (it.id == "") {

                            labelContainer.mastery.name.setRequestLayoutText("掌握程度")
                        } else {

                            labelContainer.mastery.name.setRequestLayoutText(it.des)
                        }

                        it.isSelected = true
                    }
                }


                // One reload after all returned filters have been applied.
                model.getWrongProblem()

            }
        }

        // Reloads the list only when UpdateLabelActivity returns refresh=true; cancelling or
        // returning nothing leaves it unchanged.
        result = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {

            it.data?.let { data ->

                if (data.getBooleanExtra("refresh", false)) {

                    model.getWrongProblem()
                }
            }
        }

        labelContainer.date.setOnClickListener {

            // The first branch clears both dates. The fixed ranges compute a window ending today.
            // Any other choice asks for a start date and then an end date.
            SelectSinglePopup2(
                "生成时间",
                model.dateSelect,
                this,
                listener = {

                    when (des) {

                        "全部" -> {

                            labelContainer.date.name.setRequestLayoutText("生成时间")

                            model.startDate = ""
                            model.endDate = ""

                            model.getWrongProblem()
                        }

                        "7天内", "30天内" -> {

                            labelContainer.date.name.setRequestLayoutText(des)

                            // Today's string is parsed back with the same pattern, falling back to
                            // the current time if parsing yields null.
                            val dateStr = getDate()

                            val calendar =
                                Calendar.getInstance()

                            calendar.time =
                                getDateFormat("-").parse(dateStr) ?: Date()

                            val day =
                                when (des) {

                                    "7天内" -> {

                                        7
                                    }

                                    "30天内" -> {

                                        30
                                    }

                                    else -> {

                                        7
                                    }
                                }

                            // Subtracting from DAY_OF_MONTH can go to zero or below; the default
                            // lenient Calendar rolls this into the previous month. For example,
                            // March 5 minus 7 gives day -2, which resolves to February 26 in a
                            // non-leap year.
                            calendar.set(
                                Calendar.DAY_OF_MONTH,
                                calendar.get(Calendar.DAY_OF_MONTH) - day
                            )

                            model.startDate =
                                getDateFormat("-").format(calendar.time)

                            // The range ends on today's string exactly as getDate returned it, so
                            // both ends use the same format.
                            model.endDate = dateStr

                            model.getWrongProblem()
                        }

                        else -> {

                            // The start date is held in the closure until the second dialog
                            // completes. Closing the first dialog alone changes nothing and
                            // triggers no reload.
                            DateDialog.show(
                                supportFragmentManager,
                                "请选择开始时间",
                                "下一步",
                                date = { startDate ->

                                    DateDialog.show(
                                        supportFragmentManager,
                                        "请选择结束时间",
                                        "完成",
                                        date = {

                                            model.startDate = startDate
                                            model.endDate = it

                                            labelContainer.date.name.setRequestLayoutText(
                                                model.startDate + "-" + model.endDate
                                            )

                                            model.getWrongProblem()
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            ).showAsDropDown(labelContainer.line2)
        }

        // The chosen item's id goes straight into model.mastery. The "全部" entry only restores the
        // default header text.
        labelContainer.mastery.setOnClickListener {

            SelectSinglePopup2(
                "掌握程度",
                model.masterySelect,
                this,
                listener = {

                    if (des == "全部") {

                        labelContainer.mastery.name.setRequestLayoutText("掌握程度")
                    } else {

                        labelContainer.mastery.name.setRequestLayoutText(des)
                    }

                    model.mastery = id

                    model.getWrongProblem()
                }
            ).showAsDropDown(labelContainer.line2)
        }

        labelContainer.source.setOnClickListener {

            // No popup opens until source options have been loaded into the model.
            if (model.sourceSelect.isEmpty()) {
                return@setOnClickListener
            }

            // allListener clears the source filter. selectedListener rebuilds it from the picked
            // items, and finishListener reloads once the popup is done.
            SelectMultiplePopup(
                "错题来源",
                model.sourceSelect, this, allListener = {

                    model.source = ""

                    labelContainer.source.name.setRequestLayoutText("错题来源")
                }, selectedListener = {

                    model.source = ""

                    var des = ""

                    forEachIndexed { index, s ->

                        if (index > 0) {

                            // The separator goes before every id but the first; ids "3" and "8"
                            // give "3,8". The header labels, by contrast, are joined with no
                            // separator.
                            model.source += ","
                        }

                        model.source += s.id

                        des += s.des
                    }

                    labelContainer.source.name.setRequestLayoutText(des)
                }, finishListener = {

                    model.getWrongProblem()
                }).showAsDropDown(labelContainer.line2)
        }

        labelContainer.more.setOnClickListener {

            // Sends the current filters so the filter screen can start from them; the dates are
            // not passed and come back only if that screen sets them.
            filterResult.launch(
                Intent(this, FilterActivity::class.java)
                    .putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
                    .putExtra("order", model.order)
                    .putExtra("mastery", model.mastery)
                    .putExtra("knowledge", model.knowledge)
                    .putExtra("rightCount", model.rightCount)
                    .putExtra("errorCount", model.errorCount)
            )
        }

        model.getWrongProblem()
    }

    override fun onResume() {
        super.onResume()

        // Label data is requested each time the screen becomes visible, including on return from
        // UpdateLabelActivity.
        model.getLabel()
    }

    /**
     * 筛选结果
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>

    /**
     * Launcher for UpdateLabelActivity, handled by the refresh-only callback above.
     */
    private lateinit var result: ActivityResultLauncher<Intent>

    /**
     * The count follows the item's isSelected value as it stands when this runs: selected adds
     * one, otherwise one is taken off.
     */
    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {

        if (problem.isSelected) {

            model.count++

        } else {

            model.count--

        }

        refreshAllSelector()
    }

    override fun more() {
        model.getWrongProblemMore()
    }

    /**
     * The select-all box is checked only when model.count equals model.sum, and the button text
     * shows the current count.
     */
    private fun refreshAllSelector() {

        labelContainer.allSelector.isSelected = model.sum == model.count

        labelContainer.button.text = "打标签（${model.count}）"
    }
}
