/*
 * Lets the user pick problems from a wrong-problem list and build a paper from them. Every filter
 * control writes its value into the shared Problem2ActivityModel and then calls getWrongProblem.
 * Filters come from the date, mastery and source popups, and from the result of FilterActivity.
 * When problemSuccess fires, the adapter is redrawn and refreshAllSelector recounts model.count
 * from the items' isSelected flags. The generate button needs a count above zero. It asks for a
 * name and calls createPaper, and the createPaper observer then opens PrintPreviewActivity with
 * that name.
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
import com.welvalor.qxb.container.SelectActivity2Container
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.dialog.HintDialog11
import com.welvalor.qxb.dialog.InputPaperDialog
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.Problem2ActivityModel
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.problem.detail.dialog.problem.ProblemDialog
import com.welvalor.qxb.response.GetWrongProblemList
import com.evrorel.extension.date
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as the ContentAdapter36 listener, receiving each item click through onContentClick and each
 * request for the next page through more.
 */
class SelectActivity2 : BaseActivity(), ContentAdapter36.Listener {

    private val selectContainer by lazy { SelectActivity2Container(this) }

    val model by viewModels<Problem2ActivityModel>()

    /**
     * The first callback gives VIP users similar problems and sends everyone else to
     * PayVipActivity. The second opens ProblemDialog with the item's stemId, or an empty id when
     * it is null.
     */
    val adapter by lazy {
        ContentAdapter36(model.problem, this, { item ->
            if (userVip) {
                model.getSimilarProblem(item)
            } else {
                startActivity(Intent(mActivity, PayVipActivity::class.java))
            }
        }, { item -> ProblemDialog.show(supportFragmentManager, item.stemId ?: "") })
    }

    /**
     * It is lateinit because it must be registered in onCreate, before the activity starts, and it
     * is only launched later from the more click.
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so the model fields are never null. showSimilar is
        // set before the first getWrongProblem call.
        model.problemIds = intent.getStringExtra("problemIds") ?: ""
        model.showSimilar = true

        model.subjectId = intent.getStringExtra("id") ?: ""
        model.subjectName = intent.getStringExtra("name") ?: ""

        selectContainer.back.setOnClickListener {
            onBackPressed()
        }

        // Each new list can carry its own selection flags, so the count and the select-all state
        // are rebuilt from the list rather than kept.
        model.problemSuccess.observe(this) {
            if (model.problem.isEmpty()) {
                selectContainer.empty.visibility = View.VISIBLE
            } else {
                selectContainer.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
            refreshAllSelector()
        }

        // 生成试卷成功
        model.createPaper.observe(this) { _ ->
            // 进入打印预览界面
            startActivity(
                Intent(
                    this,
                    PrintPreviewActivity::class.java,
                ).putExtra("name", model.paperName)
            )
        }

        selectContainer.refresh.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the reload, which reuses every
            // current filter.
            selectContainer.refresh.isRefreshing = false

            model.getWrongProblem()
        }

        // 全选
        selectContainer.allSelector.setOnClickListener {
            // Items with a non-empty cacheSecId are left out of the bulk toggle and keep their own
            // state.
            val all = !selectContainer.allSelector.isSelected
            model.problem
                .filter { it.cacheSecId.isNullOrEmpty() }
                .forEach { it.isSelected = all }
            selectContainer.content.adapter?.notifyDataSetChanged()
            // This value is short-lived, because refreshAllSelector on the next step recounts it
            // from the flags.
            model.count = if (all) {
                model.problem.size
            } else {
                0
            }
            refreshAllSelector()
        }
        selectContainer.allDes.setOnClickListener {
            // Tapping the label behaves exactly like tapping the select-all toggle.
            selectContainer.allSelector.callOnClick()
        }

        // 生成试卷
        selectContainer.button.setOnClickListener {
            if (0 < model.count) {
                // The dialog starts with a name derived from the subject name, and createPaper
                // only runs once the user confirms a name.
                val dialog = InputPaperDialog(model.subjectName.getPaperName(), "请输入试卷名称") { paper ->
                    // 创建试卷
                    model.createPaper(paper)
                }
                dialog.show(supportFragmentManager)
            } else {
                ToasterUtils.warning("请选择题目")
            }
        }

        selectContainer.content.adapter = adapter

        filterResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data ?: return@registerForActivityResult
                // The dates keep their current value when the extra is missing or empty. The other
                // string filters reset to an empty string when missing. The count lists are
                // replaced only when present.
                model.startDate = data.getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                model.endDate = data.getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate
                model.order = data.getStringExtra("order") ?: ""
                model.mastery = data.getStringExtra("mastery") ?: ""
                model.knowledge = data.getStringExtra("knowledge") ?: ""
                model.reason = data.getStringExtra("reason") ?: ""
                model.topicType = data.getStringExtra("topicType") ?: ""
                data.getStringArrayListExtra("rightCount")?.apply { model.rightCount = this }
                data.getStringArrayListExtra("errorCount")?.apply { model.errorCount = this }
                model.custom = data.getStringExtra("custom") ?: ""
                // Clears every mastery option and then marks the one whose id matches. The empty
                // id shows the default label. If no id matches, nothing is marked and the label
                // keeps its old text.
                model.masterySelect.forEach {
                    it.isSelected = false
                    if (it.id == model.mastery) {
                        if (it.id == "") {
                            selectContainer.mastery.name.setRequestLayoutText("掌握程度")
                        } else {
                            selectContainer.mastery.name.setRequestLayoutText(it.des)
                        }
                        it.isSelected = true
                    }
                }
                model.getWrongProblem()
            }

        // 生成时间
        selectContainer.date.setOnClickListener {
            // The popup lambda reads des and id from the chosen option. Choosing "全部" clears both
            // dates, so the date range stops narrowing the list.
            val popup = SelectSinglePopup2("生成时间", model.dateSelect, this) {
                when (des) {
                    "全部" -> {

                        selectContainer.date.name.setRequestLayoutText("生成时间")

                        // 刷新题目
                        model.startDate = ""
                        model.endDate = ""
                        model.getWrongProblem()

                        return@SelectSinglePopup2
                    }

                    "7天内" -> {
                        selectContainer.date.name.setRequestLayoutText(des)

                        // 刷新题目
                        val endDate = date
                        val cal = Calendar.getInstance()
                        // The end date is parsed and formatted with the same getDateFormat("-")
                        // pattern, so both ends of the range share one string format.
                        cal.time = getDateFormat("-").parse(endDate) ?: Date()
                        // Calendar is lenient by default, so a day of 3 minus 7 gives -4, which
                        // rolls back into the previous month instead of failing.
                        cal[Calendar.DATE] = cal[Calendar.DATE] - 7
                        model.startDate = getDateFormat("-").format(cal.time)
                        model.endDate = endDate
                        model.getWrongProblem()

                        return@SelectSinglePopup2
                    }

                    "30天内" -> {
                        selectContainer.date.name.setRequestLayoutText(des)

                        // 刷新题目
                        val endDate = date
                        val cal = Calendar.getInstance()
                        cal.time = getDateFormat("-").parse(endDate) ?: Date()
                        cal[Calendar.DATE] = cal[Calendar.DATE] - 30
                        model.startDate = getDateFormat("-").format(cal.time)
                        model.endDate = endDate
                        model.getWrongProblem()

                        return@SelectSinglePopup2
                    }

                    else -> {
                        // 自定义
                        DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") { startDate ->
                            DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") { endDate ->
                                model.startDate = startDate
                                // Both dates are assigned only inside the end-date callback, so
                                // the filter changes once, after the second pick.
                                model.endDate = endDate
                                selectContainer.date.name.setRequestLayoutText(
                                    "${model.startDate}-${model.endDate}"
                                )

                                // 刷新题目
                                model.getWrongProblem()
                            }
                        }
                    }
                }
            }
            popup.showAsDropDown(selectContainer.line2)
        }

        // 掌握程度
        selectContainer.mastery.setOnClickListener {
            val popup = SelectSinglePopup2("掌握程度", model.masterySelect, this) {
                if (des == "全部") {
                    selectContainer.mastery.name.setRequestLayoutText("掌握程度")
                } else {
                    selectContainer.mastery.name.setRequestLayoutText(des)
                }
                // The chosen option's id is stored as is, and "全部" carries whatever id its option
                // has.
                model.mastery = id

                // 刷新题目
                model.getWrongProblem()
            }
            popup.showAsDropDown(selectContainer.line2)
        }

        selectContainer.source.setOnClickListener {
            // With no sources loaded, the click does nothing.
            if (model.sourceSelect.isEmpty()) {
                return@setOnClickListener
            }
            // The first lambda resets the source filter and its label. The second turns the chosen
            // items into the filter. The trailing lambda reloads the list.
            val popup = SelectMultiplePopup("错题来源",
                model.sourceSelect,
                this,
                null,
                {
                    model.source = ""
                    selectContainer.source.name.setRequestLayoutText("错题来源")
                },
                {
                    var des = ""
                    model.source = ""
                    // For example, items with ids a and b give a source of "a,b". Their des texts
                    // are joined with no separator to form the label.
                    for ((index, item) in withIndex()) {
                        if (index > 0) {
                            model.source += ","
                        }
                        model.source += item.id
                        des += item.des
                    }
                    selectContainer.source.name.setRequestLayoutText(des)
                }) {
                // 刷新题目
                model.getWrongProblem()
            }
            popup.showAsDropDown(selectContainer.line2)
        }

        selectContainer.more.setOnClickListener {
            // Sends the current filter values so FilterActivity can show them. Its answer comes
            // back through filterResult.
            filterResult.launch(
                Intent(
                    this,
                    FilterActivity::class.java
                ).putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
                    .putExtra("order", model.order)
                    .putExtra("mastery", model.mastery)
                    .putExtra("knowledge", model.knowledge)
                    .putExtra("rightCount", model.rightCount)
                    .putExtra("errorCount", model.errorCount)
            )
        }

        // The first load runs only after every observer and listener is in place.
        model.getWrongProblem()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, not just once.
        model.getLabel()
    }

    override fun onBackPressed() {
        // The back arrow also routes here, so the screen closes only after the user confirms.
        val dialog = HintDialog11("确定退出选题组卷吗？", sure = {
            super.onBackPressed()
        })
        dialog.show(supportFragmentManager)
    }

    override fun getStatusBarView(): View {
        return selectContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return selectContainer
    }

    /**
     * The increment or decrement follows the item's new isSelected state. refreshAllSelector then
     * recounts everything, so any drift is corrected.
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
     * Loads the next page for the adapter with the current filters.
     */
    override fun more() {
        model.getWrongProblemMore()
    }

    private fun refreshAllSelector() {
        // count includes every selected item, cached ones too. all stays true unless an uncached
        // item is unselected. For example, two selected items plus one cached unselected item give
        // a count of 2 and leave select-all on. An empty list gives a count of 0 and also leaves
        // select-all on.
        model.count = 0
        var all = true
        model.problem.forEach {
            if (it.isSelected) {
                model.count++
            } else if (it.cacheSecId.isNullOrEmpty()) {
                all = false
            }
        }
        selectContainer.allSelector.isSelected = all
        selectContainer.button.text = "已选题目（${model.count}）"
    }
}
