/*
 * Shows a subject's wrong problems so they can be picked and deleted in a batch, with filters for
 * time, mastery, source and a separate filter screen. The subject id and name from the intent go
 * into a BookModel. Each filter change writes fields on that model and then calls getWrongProblem;
 * the problemSuccess update redraws the list, the empty view and the select-all and delete-button
 * state. The selection count lives in model.count and is changed by the select-all toggle and by
 * onContentClick. refreshAllSelector compares that count with model.sum, and a successful
 * deletePaper reloads the list.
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
import com.welvalor.qxb.container.PrintDeleteActivityContainer
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.BookModel
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.problem.detail.dialog.problem.ProblemDialog
import com.welvalor.qxb.response.GetWrongProblemList
import com.evrorel.extension.date
import com.evrorel.extension.getDateFormat
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class PrintDeleteActivity : BaseActivity(), ContentAdapter36.Listener {

    private val activityContainer by lazy { PrintDeleteActivityContainer(this) }
    val model by viewModels<BookModel>()
    /**
     * Built lazily over the model's problem list with this activity as listener; the first
     * callback does nothing, and the second opens ProblemDialog for the item's stemId, passing an
     * empty string when it is null.
     */
    val adapter by lazy {
        ContentAdapter36(
            model.problem,
            this,
            {

            },
            {
                ProblemDialog.show(supportFragmentManager, it.stemId ?: "")
            }
        )
    }
    /**
     * Assigned in onCreate, so it is set before any click on more can launch it.
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the model's subject fields are never null.
        model.subjectId = intent.getStringExtra("id") ?: ""
        model.subjectName = intent.getStringExtra("name") ?: ""
        activityContainer.back.setOnClickListener { onBackPressed() }
        // INVISIBLE keeps the empty view's layout space while the list is shown;
        // refreshAllSelector runs after the adapter update so the toggle and button match the
        // loaded list.
        model.problemSuccess.observe(this) {
            if (model.problem.isEmpty()) {
                activityContainer.empty.visibility = View.VISIBLE
            } else {
                activityContainer.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
            refreshAllSelector()
        }
        // After a successful delete the list is fetched again, and the problemSuccess observer
        // then redraws it.
        model.deletePaper.observe(this) {
            ToasterUtils.success("删除成功")
            model.getWrongProblem()
        }
        activityContainer.refresh.setOnRefreshListener {
            // The spinner is hidden at once instead of waiting for the reload to finish.
            activityContainer.refresh.isRefreshing = false
            model.getWrongProblem()
        }
        activityContainer.allSelector.setOnClickListener {
            // The new state is the opposite of the toggle's current state, and every item gets the
            // same value; the count then becomes the list size or zero, so five items give a count
            // of 5 or 0.
            val isAllSelect = !activityContainer.allSelector.isSelected
            model.problem.forEach {
                it.isSelected = isAllSelect
            }
            activityContainer.content.adapter?.notifyDataSetChanged()
            if (isAllSelect) {
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            refreshAllSelector()
        }
        activityContainer.allDes.setOnClickListener {
            // Tapping the label behaves exactly like tapping the toggle.
            activityContainer.allSelector.callOnClick()
        }
        activityContainer.button.setOnClickListener {
            // Deletion is asked for only when at least one item is counted; otherwise a warning
            // toast is shown.
            if (model.count > 0) {
                model.deletePaper()
            } else {
                ToasterUtils.warning("请选择题目")
            }
        }
        activityContainer.content.adapter = adapter
        // Registered in onCreate, because activity result launchers must be registered before the
        // activity is started.
        filterResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Nothing changes when the result carries no data. Dates keep their current value
                // when the extra is missing or empty, the other string filters reset to empty when
                // missing, and the two count lists are replaced only when present.
                it.data?.let {
                    model.startDate = it.getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                    model.endDate = it.getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate
                    model.order = it.getStringExtra("order") ?: ""
                    model.mastery = it.getStringExtra("mastery") ?: ""
                    model.knowledge = it.getStringExtra("knowledge") ?: ""
                    model.reason = it.getStringExtra("reason") ?: ""
                    model.topicType = it.getStringExtra("topicType") ?: ""
                    it.getStringArrayListExtra("rightCount")
                        ?.let { model.rightCount = it }
                    it.getStringArrayListExtra("errorCount")
                        ?.let { model.errorCount = it }
                    model.custom = it.getStringExtra("custom") ?: ""
                    // Marks only the mastery option whose id matches the returned value. The label
                    // becomes the default title for the empty id and the option's des for any
                    // other id, so the mastery popup opens in step with the filter screen.
                    model.masterySelect.forEach {
                        it.isSelected = false
                        if (it.id == model.mastery) {
                            if (it.id == "") {
                                activityContainer.mastery.name.setRequestLayoutText("掌握程度")
                            } else {
                                activityContainer.mastery.name.setRequestLayoutText(it.des)
                            }
                            it.isSelected = true
                        }
                    }
                    model.getWrongProblem()
                }
            }
        activityContainer.date.setOnClickListener {
            SelectSinglePopup2(
                "生成时间",
                model.dateSelect,
                this
            ) {
                // des belongs to the chosen option. "全部" clears both dates, and the two fixed
                // ranges end at today's date string.
                when (des) {
                    "全部" -> {
                        activityContainer.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getWrongProblem()
                    }
                    "7天内" -> {
                        activityContainer.date.name.setRequestLayoutText(des)
                        val end = date
                        val calendar: Calendar = Calendar.getInstance()
                        // If parsing gives null, the current time is used instead.
                        calendar.time = getDateFormat("-").parse(end) ?: Date()
                        // Calendar is lenient by default, so a day of 3 minus 7 gives -4, which
                        // rolls back into the previous month.
                        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7)
                        val begin = getDateFormat("-").format(calendar.time)
                        model.startDate = begin
                        model.endDate = end
                        model.getWrongProblem()
                    }
                    "30天内" -> {
                        activityContainer.date.name.setRequestLayoutText(des)
                        val end = date
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(end) ?: Date()
                        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 30)
                        val begin = getDateFormat("-").format(calendar.time)
                        model.startDate = begin
                        model.endDate = end
                        model.getWrongProblem()
                    }
                    else -> {
                        // Any other option asks for a start date and then an end date. The model
                        // and label change only after the second dialog completes, so backing out
                        // of it leaves the old range in place.
                        DateDialog.show(
                            supportFragmentManager,
                            "请选择开始时间",
                            "下一步"
                        ) { startDate ->
                            DateDialog.show(
                                supportFragmentManager,
                                "请选择结束时间",
                                "完成"
                            ) { endDate ->
                                model.startDate = startDate
                                model.endDate = endDate
                                // The label shows the range as start and end joined by a hyphen.
                                activityContainer.date.name.setRequestLayoutText(model.startDate + "-" + model.endDate)
                                model.getWrongProblem()
                            }
                        }
                    }
                }
            }.showAsDropDown(activityContainer.line2)
        }
        activityContainer.mastery.setOnClickListener {
            // The first lambda resets mastery to empty with the default title. The second stores
            // the chosen option's id and shows its des. The third reloads the list.
            SelectSinglePopup(
                "掌握程度",
                model.masterySelect,
                this,
                null,
                {
                    activityContainer.mastery.name.setRequestLayoutText("掌握程度")
                    model.mastery = ""
                },
                {
                    activityContainer.mastery.name.setRequestLayoutText(des)
                    model.mastery = id
                },
                {
                    model.getWrongProblem()
                }
            ).showAsDropDown(activityContainer.line2)
        }
        activityContainer.source.setOnClickListener {
            // The popup is not opened at all while there are no source options.
            if (model.sourceSelect.isEmpty()) {
                return@setOnClickListener
            }
            SelectMultiplePopup(
                "错题来源",
                model.sourceSelect,
                this,
                null,
                {
                    model.source = ""
                    activityContainer.source.name.setRequestLayoutText("错题来源")
                },
                {
                    // The source becomes a comma-joined list of the chosen ids, for example ids a
                    // and b give "a,b". Their labels are joined with no separator for the title.
                    model.source = ""
                    var string = ""
                    forEachIndexed { index, content ->
                        if (index > 0) {
                            model.source += ","
                        }
                        model.source += content.id
                        string += content.des
                    }
                    activityContainer.source.name.setRequestLayoutText(string)
                },
                {
                    model.getWrongProblem()
                }
            ).showAsDropDown(activityContainer.line2)
        }
        activityContainer.more.setOnClickListener {
            // The filter screen gets the current subject, order, mastery, knowledge and count
            // lists; the lists are sent as Serializable extras.
            filterResult.launch(
                Intent(this, FilterActivity::class.java)
                    .putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
                    .putExtra("order", model.order)
                    .putExtra("mastery", model.mastery)
                    .putExtra("knowledge", model.knowledge)
                    .putExtra("rightCount", model.rightCount as Serializable)
                    .putExtra("errorCount", model.errorCount as Serializable)
            )
        }
        // First load with the subject from the intent and the default filters.
        model.getWrongProblem()
    }

    override fun onResume() {
        super.onResume()
        // Labels are fetched again each time the screen resumes, not only on the first start.
        model.getLabel()
    }

    override fun getStatusBarView(): View {
        return activityContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return activityContainer
    }

    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {
        // Uses the item's isSelected value as the adapter passes it, adding one when it is
        // selected and removing one when it is not.
        if (problem.isSelected) {
            model.count++
        } else {
            model.count--
        }
        refreshAllSelector()
    }

    override fun more() {
        // Loading a further page is left to the model's getWrongProblemMore.
        model.getWrongProblemMore()
    }

    private fun refreshAllSelector() {
        // The toggle shows as selected only when the count equals model.sum, so a sum of 5 with a
        // count of 5 selects it; the button text shows the current count.
        activityContainer.allSelector.isSelected = model.sum == model.count
        activityContainer.button.text = "删除（${model.count}）"
    }
}
