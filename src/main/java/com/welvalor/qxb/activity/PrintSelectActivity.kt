/*
 * Lets the user narrow down the problem list held by BookModel, tick problems and name a paper
 * built from them, then opens PrintPreviewActivity for that paper. The activity keeps no list of
 * its own. Each filter control writes into the model and calls getWrongProblem. The model's
 * problemSuccess signal then redraws the list and the select-all state. ContentAdapter35 reports
 * ticks back through onContentClick and asks for further pages through more(), while createPaper
 * signals that a paper exists.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ContentAdapter35
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PrintSelectActivityContainer
import com.welvalor.qxb.dialog.CountDialog
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.dialog.HintDialog11
import com.welvalor.qxb.dialog.InputPaperDialog
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.model.BookModel
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.problem.detail.dialog.problem.ProblemDialog
import com.welvalor.qxb.response.GetWrongProblemList
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class PrintSelectActivity : BaseActivity(), ContentAdapter35.Listener {

    /**
     * Created on first access with this activity as context; every view used below is reached
     * through it.
     */
    private val pageContainer: PrintSelectActivityContainer by lazy {
        PrintSelectActivityContainer(this)
    }
    val model: BookModel by viewModels()
    /**
     * Shares the model.problem list itself, so loads show up once notifyDataSetChanged runs. The
     * four callbacks handle, in order, the right count, the wrong count, similar problems and the
     * question-help dialog. The two count callbacks store the value in the model and also write it
     * into the item, so the row shows it without a reload.
     */
    val adapter: ContentAdapter35 by lazy {
        ContentAdapter35(model.problem, this, {
            CountDialog.show(
                supportFragmentManager,
                "正确次数",
                it.rightNum?.toInt() ?: 0
            ) { count ->
                model.setRightCount(it.stemId ?: "", count)
                it.rightNum = count.toString()
                pageContainer.content.adapter?.notifyDataSetChanged()
            }
        }, {
            // 错误次数
            CountDialog.show(
                supportFragmentManager,
                "错误次数",
                it.wrongNum?.toInt() ?: 0
            ) { count ->
                model.setErrorCount(it.stemId ?: "", count)
                it.wrongNum = count.toString()
                pageContainer.content.adapter?.notifyDataSetChanged()
            }
        }, {
            // Users without VIP go to the payment screen instead of loading similar problems.
            if (getUserVip()) {
                model.getSimilarProblem(it)
            } else {
                startActivity(Intent(mActivity, PayVipActivity::class.java))
            }
        }, {
            //答疑
            ProblemDialog.show(supportFragmentManager, it.stemId ?: "")
        }, true)
    }
    /**
     * Assigned in onCreate, because registerForActivityResult must be called before the activity
     * is started; registering from a click handler would throw.
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the first load at the end of onCreate.
        model.showSimilar = true
        pageContainer.back.setOnClickListener {
            onBackPressed()
        }
        // Runs after every load, first page or later page. INVISIBLE keeps the empty view's space
        // in the layout, and the select-all state is rebuilt from the new list.
        model.problemSuccess.observe(this) {
            if (model.problem.isEmpty()) {
                pageContainer.empty.visibility = View.VISIBLE
            } else {
                pageContainer.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
            refreshAllSelector()
        }
        model.createPaper.observe(this) {
            startActivity(
                Intent(this, PrintPreviewActivity::class.java)
                    .putExtra("name", model.paperName)
            )
        }
        model.subjectNameRefresh.observe(this) {
            pageContainer.subject.name.setRequestLayoutText(it)
        }
        // The spinner is hidden at once rather than when loading ends; the reload redraws through
        // problemSuccess.
        pageContainer.refresh.setOnRefreshListener {
            pageContainer.refresh.isRefreshing = false
            model.getWrongProblem()
        }
        // Applies the opposite of the current select-all state. Only items whose cacheSecId is
        // null or empty are changed; items with a non-empty cacheSecId keep their state. The count
        // set here is replaced by refreshAllSelector's recount right after.
        pageContainer.allSelector.setOnClickListener {
            val isSelected = !pageContainer.allSelector.isSelected
            model.problem.forEach {
                if (it.cacheSecId?.isEmpty() != false) {
                    it.isSelected = isSelected
                }
            }
            pageContainer.content.adapter?.notifyDataSetChanged()
            if (isSelected) {
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            refreshAllSelector()
        }
        // The label forwards to the same handler so both views act alike.
        pageContainer.allDes.setOnClickListener {
            pageContainer.allSelector.callOnClick()
        }
        // A paper needs at least one ticked problem; the name dialog is prefilled from the subject
        // name.
        pageContainer.button.setOnClickListener {
            if (model.count > 0) {
                InputPaperDialog(model.subjectName.getPaperName(), "请输入试卷名称") {
                    model.createPaper(it)
                }.show(supportFragmentManager)
            } else {
                ToasterUtils.warning("请选择题目")
            }
        }
        pageContainer.content.adapter = adapter
        // Dates keep their old value when the extra is missing or empty. The other text filters
        // fall back to an empty string, and the count lists are replaced only when present. A
        // result with no data changes nothing and does not reload.
        filterResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.apply {
                    model.startDate = getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                    model.endDate = getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate
                    model.order = getStringExtra("order") ?: ""
                    model.mastery = getStringExtra("mastery") ?: ""
                    model.knowledge = getStringExtra("knowledge") ?: ""
                    model.reason = getStringExtra("reason") ?: ""
                    model.topicType = getStringExtra("topicType") ?: ""
                    getStringArrayListExtra("rightCount")?.let {
                        model.rightCount = it
                    }
                    getStringArrayListExtra("errorCount")?.let {
                        model.errorCount = it
                    }
                    model.custom = getStringExtra("custom") ?: ""
                    model.getWrongProblem()
                }
            }
        pageContainer.date.setOnClickListener {
            SelectSinglePopup2("生成时间", model.dateSelect, this) {
                when (des) {
                    "全部" -> {
                        pageContainer.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getWrongProblem()
                    }
                    "7天内" -> {
                        pageContainer.date.name.setRequestLayoutText(des)
                        val endDate = getDate()
                        val calendar = Calendar.getInstance()
                        // Calendar is lenient by default, so going back past the first of the
                        // month rolls into the month before: with an end date of 3 March, DATE 3 −
                        // 7 = −4 normalizes to 24 February in a non-leap year.
                        calendar.time = (getDateFormat("-").parse(endDate) ?: Date())
                        calendar.set(
                            Calendar.DATE,
                            calendar.get(Calendar.DATE) - 7
                        )
                        val startDate = getDateFormat("-").format(calendar.time)
                        model.startDate = startDate
                        model.endDate = endDate
                        model.getWrongProblem()
                    }
                    "30天内" -> {
                        pageContainer.date.name.setRequestLayoutText(des)
                        val endDate = getDate()
                        val calendar = Calendar.getInstance()
                        calendar.time = (getDateFormat("-").parse(endDate) ?: Date())
                        calendar.set(
                            Calendar.DATE,
                            calendar.get(Calendar.DATE) - 30
                        )
                        val startDate = getDateFormat("-").format(calendar.time)
                        model.startDate = startDate
                        model.endDate = endDate
                        model.getWrongProblem()
                    }
                    else -> {
                        // A custom range takes two dialogs in sequence. The model is changed and
                        // reloaded only in the second dialog's callback, so the old range stays
                        // until an end date is chosen.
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
                                // The label shows both dates joined by a hyphen.
                                pageContainer.date.name.setRequestLayoutText(model.startDate + "-" + model.endDate)
                                model.getWrongProblem()
                            }
                        }
                    }
                }
            }.showAsDropDown(pageContainer.line2)
        }
        pageContainer.subject.setOnClickListener {
            SelectSinglePopup(
                "科目",
                model.subjectSelect,
                this,
                allListener = {

                },
                selectedListener = {
                    if (model.subjectId != id) {
                        // Picking the current subject again does nothing. A new subject updates
                        // the title through subjectNameRefresh, then reloads the labels and the
                        // list.
                        model.subjectId = id
                        model.subjectName = des
                        model.subjectNameRefresh.value = model.subjectName
                        model.getLabel()
                        model.getWrongProblem()
                    }
                },
                finishListener = {

                }).showAsDropDown(pageContainer.line2)
        }
        pageContainer.source.setOnClickListener {
            // With no sources loaded there is nothing to choose, so no popup opens.
            if (model.sourceSelect.isEmpty()) return@setOnClickListener
            // Choosing all clears the source filter and resets the label. The selected callback
            // rebuilds model.source from empty each time, so earlier picks never pile up.
            SelectMultiplePopup(
                "错题来源",
                model.sourceSelect,
                this,
                allListener = {
                    model.source = ""
                    pageContainer.source.name.setRequestLayoutText("错题来源")
                },
                selectedListener = {
                    model.source = ""
                    var source = ""
                    forEachIndexed { index, content ->
                        if (index > 0) {
                            // Ids are joined with commas, e.g. ids 3 and 5 give "3,5", and the
                            // display names the same way. The list is only reloaded in
                            // onSureCallback.
                            model.source += ","
                            source += ","
                        }
                        model.source += "${content.id}"
                        source += content.des
                    }
                    pageContainer.source.name.setRequestLayoutText(source)
                },
                finishListener = {
                    model.getWrongProblem()
                }).showAsDropDown(pageContainer.line2)
        }
        pageContainer.more.setOnClickListener {
            // Sends the current filter so FilterActivity starts from it; its answer comes back
            // through filterResult.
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
        // First load; later loads come from the filter controls, pull-to-refresh and paging.
        model.getWrongProblem()
    }

    override fun onResume() {
        super.onResume()
        // Labels are reloaded on every resume, including the first one after onCreate and each
        // return from FilterActivity, the payment screen or the preview.
        model.getLabel()
    }

    /**
     * Every back path, the back view included, asks for confirmation; the activity only closes
     * when the dialog's sure callback calls super.
     */
    override fun onBackPressed() {
        HintDialog11("确定退出选题组卷吗？", sure = {
            super.onBackPressed()
        }).show(supportFragmentManager)
    }

    override fun getStatusBarView(): View {
        return pageContainer.statusBar
    }

    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = pageContainer

    /**
     * Reads isSelected as the item's new state. refreshAllSelector then recounts from the list, so
     * model.count ends up equal to the number of ticked items either way.
     */
    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {
        if (problem.isSelected) {
            model.count += 1
        } else {
            model.count -= 1
        }
        refreshAllSelector()
    }

    override fun more() {
        // Asks the model for the next page; the result arrives through the same problemSuccess
        // observer as a full load.
        model.getWrongProblemMore()
    }

    /**
     * Recounts ticked items from zero. Select-all is on only when every item is ticked or has a
     * non-empty cacheSecId. For example, two ticked items plus one unticked item with a cacheSecId
     * give a count of 2 with select-all on, and an empty list also leaves select-all on.
     */
    private fun refreshAllSelector() {
        model.count = 0
        var isAll = true
        model.problem.forEach {
            if (it.isSelected) {
                model.count += 1
            } else {
                if (it.cacheSecId?.isEmpty() == false) {

                } else {
                    isAll = false
                }
            }
        }
        pageContainer.allSelector.isSelected = isAll
        // The button label shows the recounted total.
        pageContainer.button.text = "已选题目（${model.count}）"
    }
}
