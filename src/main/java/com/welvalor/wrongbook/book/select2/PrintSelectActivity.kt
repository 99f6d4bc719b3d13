/*
 * Lets the user pick wrong-answer problems and turn the selection into a named paper that opens in
 * PrintActivity. The view model holds the filter fields, the problem list and the selection count.
 * Each filter control (date, subject and source popups, plus FilterActivity's result) writes into
 * those fields and then calls model.getWrongProblem. The problemSuccess observer redraws the list,
 * the empty view and the select-all state. Creating a paper goes through the name dialog and
 * model.createPaper, and the createPaper observer then starts PrintActivity.
 */
package com.welvalor.wrongbook.book.select2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welvalor.wrongbook.book.problem.Model
import com.welvalor.wrongbook.book.problem.filter.FilterActivity
import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.book.select.adapter.ContentAdapter
import com.welvalor.wrongbook.book.select.dialog.HintDialog
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.extension.getPaperName
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.extension.startActivity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.core.input.paper.InputPaperDialog
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.core.problem.detail.dialog.ProblemDialog
import com.evrorel.extension.date
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class PrintSelectActivity : Activity(), ContentAdapter.Listener {

    private val model: Model by viewModels()
    private val containerLayout: Container by lazy { Container(this) }
    /**
     * Built lazily and bound straight to model.problem, so reloads show up after
     * notifyDataSetChanged without handing the adapter a new list. The first callback asks the
     * model for similar problems when userVip is true, and otherwise opens the pay screen by class
     * name. The second opens the detail dialog, passing an empty string when stemId is null.
     */
    private val adapter by lazy {
        ContentAdapter(model.problem, this, {
            if (userVip)
                model.getSimilarProblem(this)
            else
                startActivity("com.welvalor.wrongbook.pay.vip.PayVipActivity")
        }, {
            ProblemDialog.show(supportFragmentManager, it.stemId ?: "")
        })
    }
    /**
     * Assigned in onCreate because result launchers must be registered before the activity reaches
     * STARTED.
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.showSimilar = true
        containerLayout.back.setOnClickListener { onBackPressed() }
        // Runs after every load. The empty view uses INVISIBLE, so it keeps its layout space.
        // refreshAllSelector then recounts the selection from the reloaded items.
        model.problemSuccess.observe(this) {
            containerLayout.empty.visibility = if (model.problem.isEmpty()) View.VISIBLE else View.INVISIBLE
            adapter.notifyDataSetChanged()
            refreshAllSelector()
        }
        model.createPaper.observe(this) {
            startActivity(Intent(this, PrintActivity::class.java).putExtra("name", model.paperName))
        }
        model.subjectNameRefresh.observe(this) {
            setRequestLayoutText(containerLayout.subject.name, it)
        }
        containerLayout.refresh.setOnRefreshListener {
            // The spinner is hidden at once instead of waiting for the reload to finish.
            containerLayout.refresh.isRefreshing = false
            model.getWrongProblem()
        }
        // Toggles from the selector's current state. Only items with an empty cacheSecId are
        // changed, and the others keep their flag.
        containerLayout.allSelector.setOnClickListener {
            val isSelect = !containerLayout.allSelector.isSelected
            model.problem.forEach {
                if (it.cacheSecId.isNullOrEmpty())
                    it.isSelected = isSelect
            }
            containerLayout.content.adapter?.notifyDataSetChanged()
            if (isSelect)
                // This value is provisional: refreshAllSelector below recounts it from the real
                // flags, which matters when some items were skipped above.
                model.count = model.problem.size
            else
                model.count = 0
            refreshAllSelector()
        }
        containerLayout.allDes.setOnClickListener {
            containerLayout.allSelector.callOnClick()
        }
        containerLayout.button.setOnClickListener {
            if (model.count > 0)
                // Only opens when at least one problem is selected. The dialog is prefilled with a
                // name derived from the subject.
                InputPaperDialog(getPaperName(model.subjectName), "请输入试卷名称", listener = { model.createPaper(this) }).show(supportFragmentManager, InputDialog::class.java.name)
            else
                Toast.warning("请选择题目")
        }
        containerLayout.content.adapter = adapter
        filterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            // A result without data, such as a cancelled filter screen, changes nothing and
            // triggers no reload. Missing string extras become empty strings, while the two count
            // lists are replaced only when present.
            data?.run {
                model.startDate = getStringExtra("startDate") ?: ""
                model.endDate = getStringExtra("endDate") ?: ""
                model.order = getStringExtra("order") ?: ""
                model.mastery = getStringExtra("mastery") ?: ""
                model.knowledge = getStringExtra("knowledge") ?: ""
                model.reason = getStringExtra("reason") ?: ""
                model.topicType = getStringExtra("topicType") ?: ""
                getStringArrayListExtra("rightCount")?.run { model.rightCount = this }
                getStringArrayListExtra("errorCount")?.run { model.errorCount = this }
                model.custom = getStringExtra("custom") ?: ""
                model.getWrongProblem()
            }
        }
        containerLayout.date.setOnClickListener {
            SelectSinglePopup2("生成时间", model.dateSelect, this, listener = {
                when (des) {
                    "7天内" -> {
                        setRequestLayoutText(containerLayout.date.name, des)
                        val today = date
                        val calendar = Calendar.getInstance()
                        // If parsing returns null, the calendar falls back to the current moment.
                        calendar.time = getDateFormat("-").parse(today) ?: Date()
                        // Subtracting from DAY_OF_MONTH relies on Calendar's lenient default. For
                        // example, day 3 minus 7 gives -4, which normalises into a day of the
                        // previous month.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7)
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = today
                        model.getWrongProblem()
                    }
                    "30天内" -> {
                        setRequestLayoutText(containerLayout.date.name, des)
                        val today = date
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(today) ?: Date()
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 30)
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = today
                        model.getWrongProblem()
                    }
                    "全部" -> {
                        // The label goes back to the control's title and both bounds are cleared,
                        // so no date filter is sent.
                        setRequestLayoutText(containerLayout.date.name, "生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getWrongProblem()
                    }
                    else -> DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") {
                        val startDate = this
                        DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") {
                            model.startDate = startDate
                            model.endDate = this
                            setRequestLayoutText(containerLayout.date.name, "${model.startDate}-${model.endDate}")
                            model.getWrongProblem()
                        }
                    }
                }
            }).showAsDropDown(containerLayout.line2)
        }
        containerLayout.subject.setOnClickListener {
            SelectSinglePopup("科目", model.subjectSelect, this, listener = {}, listener2 = {
                if (model.subjectId != this.id) {
                    model.subjectId = this.id
                    model.subjectName = this.des
                    model.subjectNameRefresh.value = model.subjectName
                    model.getLabel()
                    model.getWrongProblem()
                }
            }, dismiss = {}).showAsDropDown(containerLayout.line2)
        }
        containerLayout.source.setOnClickListener {
            // No popup is shown when there are no source options yet.
            if (model.sourceSelect.isEmpty()) return@setOnClickListener
            // The first listener clears the filter. The second builds comma-joined ids for the
            // request and names for the label in step, so selecting ids a and b gives "a,b". The
            // reload runs only on dismiss, so several changes cost one request.
            SelectMultiplePopup("错题来源", model.sourceSelect, this, listener = {
                model.source = ""
                setRequestLayoutText(containerLayout.source.name, "错题来源")
            }, listener2 = {
                var source = ""
                model.source = ""
                forEachIndexed { index, content ->
                    if (index > 0) { model.source += ","; source += "," }
                    model.source += content.id
                    source += content.des
                }
                setRequestLayoutText(containerLayout.source.name, source)
            }, dismiss = {
                model.getWrongProblem()
            }).showAsDropDown(containerLayout.line2)
        }
        containerLayout.more.setOnClickListener {
            // Sends the current filters so the filter screen can start from them. Its answer comes
            // back through filterResult.
            filterResult.launch(Intent(this, FilterActivity::class.java).putExtra("subjectId", model.subjectId).putExtra("subjectName", model.subjectName).putExtra("order", model.order).putExtra("mastery", model.mastery).putExtra("knowledge", model.knowledge).putExtra("rightCount", model.rightCount).putExtra("errorCount", model.errorCount))
        }
        // Initial load, once all observers and listeners are in place.
        model.getWrongProblem()
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun onResume() {
        super.onResume()
        // Labels are fetched again on every resume, including the first one and every return from
        // another screen.
        model.getLabel()
    }

    override fun getBaseModel() = model

    override fun getContainer() = containerLayout

    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {
        // Adjusts the count from the item's current flag. refreshAllSelector then recounts
        // everything, which also keeps the select-all state consistent.
        if (problem.isSelected) model.count++ else model.count--
        refreshAllSelector()
    }

    /**
     * Recounts from scratch. Select-all is on only when every item with an empty cacheSecId is
     * selected, and items with a cacheSecId never clear it. For example, two selected items plus
     * one unselected item with a cacheSecId give a count of 2 with select-all on. An empty list
     * gives 0 with select-all on.
     */
    private fun refreshAllSelector() {
        model.count = 0
        var isAll = true
        model.problem.forEach {
            if (it.isSelected) model.count++ else if (it.cacheSecId.isNullOrEmpty()) isAll = false
        }
        containerLayout.allSelector.isSelected = isAll
        containerLayout.button.text = "已选题目（${model.count}）"
    }

    override fun more() {
        model.getWrongProblemMore()
    }

    override fun onBackPressed() {
        // The hardware back and the toolbar back both come here. The activity only closes after
        // the dialog is confirmed.
        HintDialog("确定退出选题组卷吗？", listener = { super.onBackPressed() }).show(supportFragmentManager, HintDialog::class.java.name)
    }
}
