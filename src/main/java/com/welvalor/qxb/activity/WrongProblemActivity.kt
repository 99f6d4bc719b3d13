/*
 * Shows a subject's wrong-problem list from BookModel and lets the user filter it by time,
 * mastery, source or a separate filter screen. It can also switch into a selection mode, where the
 * checked problems either become a new paper or are deleted. Every filter change writes model
 * fields and then calls model.getWrongProblem(). The problemSuccess observer then redraws the
 * list, the empty view and the selection counter. Selection state is split across each item's
 * isSelected flag, adapter.select and model.count, and refreshAllSelector keeps them in step. The
 * start() extras decide whether the two header selectors show subject or generate-time, and
 * import-time or mastery.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ContentAdapter35
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.container.WrongProblemActivityContainer
import com.welvalor.qxb.dialog.CountDialog
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.InputPaperDialog
import com.welvalor.qxb.extension.getPaperName
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.setLabelMore
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.BookModel
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.problem.detail.TitleDetailActivity
import com.welvalor.qxb.problem.detail.dialog.problem.ProblemDialog
import com.welvalor.qxb.problem.detail.popup.more.MorePopup
import com.welvalor.qxb.response.GetWrongProblemList
import com.welvalor.qxb.view.ItemSelectView12
import com.evrorel.extension.date
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class WrongProblemActivity : BaseActivity(), ContentAdapter35.Listener {

    /**
     * Built on first access; every view used below is reached through this container.
     */
    private val activityContainer by lazy {
        WrongProblemActivityContainer(this)
    }

    /**
     * model.problem is the same list handed to the adapter, so flipping isSelected or count fields
     * on its items here changes what the adapter draws.
     */
    val model: BookModel by viewModels()
    /**
     * Assigned in onCreate, because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>

    /**
     * The four lambdas are passed in this order: edit the right count, edit the wrong count, fetch
     * similar problems, and open the problem dialog. Each receives the row's item.
     */
    val adapter: ContentAdapter35 by lazy {
        ContentAdapter35(
            model.problem,
            this,
            {
                // The dialog is seeded with the item's current rightNum, and a null value counts
                // as 0.
                CountDialog.show(
                    supportFragmentManager,
                    "正确次数",
                    (it.rightNum ?: "0").toInt()
                ) { count ->
                    model.setRightCount(it.stemId ?: "", count)
                    // The item is also updated locally after the model call, so the row shows the
                    // new number without waiting for a refetch.
                    it.rightNum = count.toString()
                    activityContainer.recyclerView.adapter?.notifyDataSetChanged()
                }
            },
            {
                CountDialog.show(
                    supportFragmentManager,
                    "错误次数",
                    (it.wrongNum ?: "0").toInt()
                ) { count ->
                    model.setErrorCount(it.stemId ?: "", count)
                    // Same local update as for rightNum, applied to the wrong count.
                    it.wrongNum = count.toString()
                    activityContainer.recyclerView.adapter?.notifyDataSetChanged()
                }
            },
            {
                // Similar problems are fetched only for VIP users; everyone else is sent to the
                // pay screen instead.
                if (userVip) {
                    model.getSimilarProblem(it)
                } else {
                    startActivity(Intent(mActivity, PayVipActivity::class.java))
                }
            },
            {
                // The dialog is keyed by stemId, and an empty string is passed when it is null.
                ProblemDialog.show(
                    supportFragmentManager,
                    it.stemId ?: ""
                )
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.showSimilar = true
        val title = intent.getStringExtra("title") ?: ""
        val is1stShowSubject = intent.getBooleanExtra("is1stShowSubject", false)
        val is2ndShowInportTime = intent.getBooleanExtra("is2ndShowInportTime", false)
        // Missing subject extras become empty strings, so later code never sees null here.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""

        // Clears the stored label filter to an empty list each time this screen is created.
        setLabelMore(Label(ArrayList()))
        // With no title extra, the header becomes the subject name followed by the fixed suffix.
        if (title.isEmpty()) {
            activityContainer.title.text = "${model.subjectName}错题本"
        } else {
            activityContainer.title.text = title
        }
        if (is1stShowSubject) {
            activityContainer.tvGenerateTime.name.setRequestLayoutText(model.subjectName)
        } else {
            activityContainer.tvGenerateTime.name.setRequestLayoutText("生成时间")
        }
        if (is2ndShowInportTime) {
            activityContainer.mastery.name.setRequestLayoutText("导入时间")
        } else {
            activityContainer.mastery.name.setRequestLayoutText("掌握程度")
        }

        activityContainer.back.setOnClickListener { onBackPressed() }

        // Runs after each list load; INVISIBLE keeps the empty view's layout space while it is
        // hidden.
        model.problemSuccess.observe(this) {
            if (model.problem.isEmpty()) {
                activityContainer.empty.visibility = View.VISIBLE
            } else {
                activityContainer.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
            // Recounts selections, because reloaded items may carry new isSelected states.
            refreshAllSelector()
        }
        // Opens the print preview once the model reports the paper is created, passing the name
        // stored in model.paperName.
        model.createPaper.observe(this) {
            startActivity(
                Intent(this, PrintPreviewActivity::class.java)
                    .putExtra("name", model.paperName)
            )
        }

        // After a delete, the list is refetched so removed problems disappear.
        model.deletePaper.observe(this) {
            ToasterUtils.success("删除成功")
            model.getWrongProblem()
        }

        activityContainer.recyclerView.adapter = adapter

        // Acts only when the filter screen returns an Intent. Empty or missing dates keep their
        // previous values, and the other string filters reset to empty when missing. The count
        // lists are replaced only when present.
        filterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.data?.let {
                model.startDate = it.getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                model.endDate = it.getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate
                model.order = it.getStringExtra("order") ?: ""
                model.source = it.getStringExtra("source") ?: ""
                model.mastery = it.getStringExtra("mastery") ?: ""
                model.knowledge = it.getStringExtra("knowledge") ?: ""
                model.reason = it.getStringExtra("reason") ?: ""
                model.topicType = it.getStringExtra("topicType") ?: ""
                it.getStringArrayListExtra("rightCount")?.let { rightCount ->
                    model.rightCount = rightCount
                }
                it.getStringArrayListExtra("errorCount")?.let { errorCount ->
                    model.errorCount = errorCount
                }

                model.custom = it.getStringExtra("custom") ?: ""

                // Re-syncs the mastery picker with the returned mastery: each option is cleared,
                // and the one whose id matches is marked selected and shown. An empty matching id
                // restores the placeholder label. If no id matches, nothing is selected and the
                // label stays unchanged.
                model.masterySelect.forEach { content ->
                    content.isSelected = false
                    if (content.id == model.mastery) {
                        if (content.id.isEmpty()) {
                            activityContainer.mastery.name.setRequestLayoutText("掌握程度")
                        } else {
                            activityContainer.mastery.name.setRequestLayoutText(content.des)
                        }
                        content.isSelected = true
                    }
                }
                model.getWrongProblem()
            }
        }

        activityContainer.tvGenerateTime.setOnClickListener {
            if (is1stShowSubject) {
                // Subject mode: the list is refetched only when a different subject is picked.
                SelectSinglePopup2(
                    "科目",
                    model.subjectSelect,
                    this
                ) {
                    if (model.subjectId != id) {
                        model.subjectId = id
                        model.subjectName = des
                        activityContainer.tvGenerateTime.name.setRequestLayoutText(model.subjectName)
                        model.getWrongProblem()
                    }
                }.showAsDropDown(activityContainer.line2)
            } else {
                showTime("生成时间", activityContainer.tvGenerateTime)
            }
        }

        activityContainer.mastery.setOnClickListener {
            if (is2ndShowInportTime) {
                showTime("导入时间", activityContainer.mastery)
            } else {
                // Mastery mode: picking "全部" restores the placeholder label, but its id is still
                // stored as the mastery filter.
                SelectSinglePopup2(
                    "掌握程度",
                    model.masterySelect,
                    this
                ) {
                    if (des == "全部") {
                        activityContainer.mastery.name.setRequestLayoutText("掌握程度")
                    } else {
                        activityContainer.mastery.name.setRequestLayoutText(des)
                    }
                    model.mastery = id
                    model.getWrongProblem()
                }.showAsDropDown(activityContainer.line2)
            }
        }

        activityContainer.source.setOnClickListener {
            // With no source options loaded yet, the tap is ignored.
            if (model.sourceSelect.isEmpty()) return@setOnClickListener
            // Selection callbacks only update model.source and the label; the fetch waits for
            // finishListener.
            SelectMultiplePopup(
                "错题来源",
                model.sourceSelect,
                this,
                allListener = {
                    model.source = ""
                    activityContainer.source.name.setRequestLayoutText("错题来源")
                },
                selectedListener = {
                    model.source = ""
                    var sourceText = ""
                    forEachIndexed { index, content ->
                        if (index > 0) {
                            // Ids are comma-joined, while labels are concatenated with no
                            // separator; for example, ids 3 and 5 with labels A and B give source
                            // "3,5" and label "AB".
                            model.source += ","
                        }
                        model.source += content.id
                        sourceText += content.des
                    }
                    activityContainer.source.name.setRequestLayoutText(sourceText)
                },
                finishListener = {
                    model.getWrongProblem()
                }
            ).showAsDropDown(activityContainer.line2)
        }
        activityContainer.refresh.setOnRefreshListener {
            // The spinner is stopped at once; loading progress is left to the model's own
            // handling.
            activityContainer.refresh.isRefreshing = false
            model.getWrongProblem()
        }
        activityContainer.isvMoreFilter.setOnClickListener {
            // Sends the current subject, order, mastery, knowledge and count filters; the result
            // handler above reads back the full filter set.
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
        // The label and delete screens get the subject; onResume refetches labels and the list
        // when they close.
        activityContainer.labelIcon.setOnClickListener {
            startActivity(
                Intent(this, LabelActivity::class.java)
                    .putExtra("id", model.subjectId)
                    .putExtra("name", model.subjectName)
            )
        }
        activityContainer.deleteIcon.setOnClickListener {
            startActivity(
                Intent(this, PrintDeleteActivity::class.java)
                    .putExtra("id", model.subjectId)
                    .putExtra("name", model.subjectName)
            )
        }
        activityContainer.tvSelectAll.setOnClickListener {
            // Toggles relative to the button's current state, which refreshAllSelector keeps in
            // sync with the items.
            val isSelected = !activityContainer.tvSelectAll.isSelected
            model.problem.forEach {
                it.isSelected = isSelected
            }
            activityContainer.recyclerView.adapter?.notifyDataSetChanged()
            if (isSelected) {
                // Provisional count; refreshAllSelector recounts from the flags straight after.
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            refreshAllSelector()
        }
        // One button with two roles: in selection mode it acts on the checked problems, and
        // outside it enters selection mode.
        activityContainer.button.setOnClickListener {
            if (adapter.select) {
                if (model.count > 0) {
                    // scct is set to true only through the more menu's delete entry; the button's
                    // own entry path sets it to false.
                    if (model.scct) {
                        // Deletion asks for confirmation in a dialog before model.deletePaper
                        // runs.
                        HintDialog6(
                            "是否确认删除错题？",
                            "错题删除后将不可恢复",
                            "确认",
                            "取消"
                        ) {
                            model.deletePaper()
                        }.show(supportFragmentManager)
                    } else {
                        // The paper-name dialog is prefilled from the subject name, and the
                        // entered name goes to model.createPaper.
                        InputPaperDialog(
                            model.subjectName.getPaperName(),
                            "请输入试卷名称"
                        ) {
                            model.createPaper(it)
                        }.show(supportFragmentManager)
                    }
                } else {
                    ToasterUtils.warning("请选择题目")
                }
            } else {

                // Enters selection mode for building a paper: swaps more for cancel, clears every
                // check, hides the label and delete controls, and shows select-all.
                model.scct = false
                activityContainer.tvMore.visibility = View.GONE
                activityContainer.tvCancel.visibility = View.VISIBLE
                adapter.select = true
                adapter.notifyDataSetChanged()

                model.problem.forEach {
                    it.isSelected = false
                }
                activityContainer.recyclerView.adapter?.notifyDataSetChanged()
                model.count = 0
                activityContainer.tvSelectAll.visibility = View.VISIBLE
                activityContainer.labelIcon.visibility = View.GONE
                activityContainer.labelDes.visibility = View.GONE
                activityContainer.deleteIcon.visibility = View.GONE
                activityContainer.tvDelete.visibility = View.GONE
                refreshAllSelector()
            }
        }
        activityContainer.tvMore.setOnClickListener {
            // The second entry's label toggles with xsyt, so the menu always offers the opposite
            // of the current state.
            MorePopup(arrayListOf(
                com.welvalor.qxb.problem.detail.popup.more.adapter.bean.Content("0", "删除错题", false),
                com.welvalor.qxb.problem.detail.popup.more.adapter.bean.Content(
                    "0",
                    if (model.xsyt) "关闭原图" else "查看原图",
                    false
                )
            ), this) {
                // Entries are matched by their display text, so these strings must stay identical
                // to the names built above.
                when (it.name) {
                    "删除错题" -> {
                        // Same entry into selection mode as the button path, but with scct true,
                        // so the button deletes instead of building a paper.
                        model.scct = true
                        activityContainer.tvMore.visibility = View.GONE
                        activityContainer.tvCancel.visibility = View.VISIBLE
                        adapter.select = true
                        adapter.notifyDataSetChanged()

                        model.problem.forEach {
                            it.isSelected = false
                        }
                        activityContainer.recyclerView.adapter?.notifyDataSetChanged()
                        model.count = 0
                        activityContainer.tvSelectAll.visibility = View.VISIBLE
                        activityContainer.labelIcon.visibility = View.GONE
                        activityContainer.labelDes.visibility = View.GONE
                        activityContainer.deleteIcon.visibility = View.GONE
                        activityContainer.tvDelete.visibility = View.GONE
                        refreshAllSelector()
                    }
                    "查看原图" -> {
                        // The flag is kept on both model and adapter, so the adapter can read it
                        // while drawing rows.
                        model.xsyt = true
                        adapter.xsyt = true
                        adapter.notifyDataSetChanged()
                    }
                    "关闭原图" -> {
                        model.xsyt = false
                        adapter.xsyt = false
                        adapter.notifyDataSetChanged()
                    }
                }
            }.showAsDropDown(it, 0, 0, Gravity.END)
        }
        // Leaves selection mode. Items keep their isSelected flags, but the next entry into
        // selection mode clears them.
        activityContainer.tvCancel.setOnClickListener {
            activityContainer.tvCancel.visibility = View.GONE
            activityContainer.tvMore.visibility = View.VISIBLE
            adapter.select = false
            adapter.notifyDataSetChanged()

            // Resets the button here because refreshAllSelector does nothing outside selection
            // mode.
            activityContainer.button.setText("选题组卷")
            activityContainer.tvSelectAll.visibility = View.GONE
            activityContainer.labelIcon.visibility = View.VISIBLE
            activityContainer.labelDes.visibility = View.VISIBLE
            activityContainer.deleteIcon.visibility = View.VISIBLE
            activityContainer.tvDelete.visibility = View.VISIBLE
            activityContainer.button.backgroundPaint.color = 0xff0360fd.toInt()
        }
    }

    /**
     * Shared time picker for whichever header slot shows a time. Each choice sets model.startDate
     * and model.endDate and refetches, and the header shows the chosen range.
     */
    private fun showTime(timeTitle: String, selectView: ItemSelectView12) {
        SelectSinglePopup2(
            timeTitle,
            model.dateSelect,
            this
        ) {
            when (des) {
                "全部" -> {
                    selectView.name.setRequestLayoutText(timeTitle)
                    model.startDate = ""
                    model.endDate = ""
                    model.getWrongProblem()
                }
                "7天内" -> {
                    selectView.name.setRequestLayoutText(des)

                    val now = date
                    val calendar = Calendar.getInstance()

                    // Today's date string is parsed with the "-" format, falling back to the
                    // current time if parsing yields null.
                    val parsed = getDateFormat("-").parse(now)
                    calendar.time = parsed ?: Date()
                    // Calendar is lenient, so a negative day rolls back across the month; for
                    // example, day 5 minus 7 gives day -2, which normalises to two days before the
                    // last day of the previous month.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7)

                    // The start is formatted with the same "-" pattern as endDate, so both filters
                    // share one format.
                    val threeDayAgo = getDateFormat("-").format(calendar.time)
                    model.startDate = threeDayAgo
                    model.endDate = now
                    model.getWrongProblem()
                }
                "30天内" -> {
                    selectView.name.setRequestLayoutText(des)

                    val now = date
                    val calendar = Calendar.getInstance()

                    val parsed = getDateFormat("-").parse(now)
                    calendar.time = parsed ?: Date()
                    // Same roll-back as the 7-day case, but 30 days back.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 30)

                    val threeDayAgo = getDateFormat("-").format(calendar.time)
                    model.startDate = threeDayAgo
                    model.endDate = now
                    model.getWrongProblem()
                }
                else -> {
                    // Custom range: the end-date dialog opens only after a start date is chosen,
                    // and nothing changes if the user leaves the first dialog.
                    DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") { startDate ->
                        DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") { endDate ->
                            model.startDate = startDate
                            model.endDate = endDate
                            // Shows the range as the start and end strings joined by a dash.
                            selectView.name.setRequestLayoutText("${model.startDate}-${model.endDate}")
                            model.getWrongProblem()
                        }
                    }
                }
            }
        }.showAsDropDown(activityContainer.line2)
    }

    /**
     * Runs on every return to the screen, including after the label, delete and filter screens, so
     * labels and the list are refetched each time.
     */
    override fun onResume() {
        super.onResume()
        model.getLabel()
        model.getWrongProblem()
    }

    companion object {
        /**
         * Null arguments become missing extras, which onCreate turns into empty strings or false.
         */
        @JvmStatic
        fun start(
            context: Context,
            subjectId: String?,
            subjectName: String?,
            title: String? = "",
            is1stShowSubject: Boolean = false,
            is2ndShowInportTime: Boolean = false,
        ) {
            context.startActivity(
                Intent(context, WrongProblemActivity::class.java)
                    .putExtra("subjectId", subjectId)
                    .putExtra("subjectName", subjectName)
                    .putExtra("title", title)
                    .putExtra("is1stShowSubject", is1stShowSubject)
                    .putExtra("is2ndShowInportTime", is2ndShowInportTime)
            )
        }
    }

    /**
     * In selection mode, back only leaves selection mode. Otherwise it opens MainActivity and
     * finishes this screen.
     */
    override fun onBackPressed() {
        if (adapter.select) {
            activityContainer.tvCancel.callOnClick()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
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

    /**
     * In selection mode, a tap adjusts the count by the item's isSelected flag, which
     * refreshAllSelector then recounts anyway. Outside selection mode, a tap opens the problem
     * detail for that stemId.
     */
    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {
        if (adapter.select) {
            if (problem.isSelected) {
                model.count++
            } else {
                model.count--
            }
            refreshAllSelector()
        } else {
            startActivity(
                Intent(this, TitleDetailActivity::class.java)
                    .putExtra("stemId", problem.stemId)
                    .putExtra("subjectName", model.subjectName)
            )
        }
    }

    /**
     * Called by the adapter for the next page, which the model fetches.
     */
    override fun more() {
        model.getWrongProblemMore()
    }

    /**
     * Recounts model.count from the items' flags in selection mode. Select-all shows as selected
     * only if every unselected item has a non-empty cacheSecId. For example, with three items, two
     * checked and the third carrying a cacheSecId, count is 2 and select-all is on. The button
     * then shows the count in its delete or generate text, and does nothing outside selection
     * mode.
     */
    fun refreshAllSelector() {
        if (adapter.select) {
            model.count = 0
            var isSelected = true
            model.problem.forEach {
                if (it.isSelected) {
                    model.count++
                } else {
                    if (it.cacheSecId.isNullOrEmpty()) {
                        isSelected = false
                    }
                }
            }
            activityContainer.tvSelectAll.isSelected = isSelected
            // The button colour and text depend on both the mode and whether anything is checked;
            // the count appears in parentheses only when it is above zero.
            if (model.scct) {
                if (model.count > 0) {
                    activityContainer.button.backgroundPaint.color = 0xffe00000.toInt()
                    activityContainer.button.text = "删除（${model.count}）"
                } else {
                    activityContainer.button.backgroundPaint.color = 0xffffbbbb.toInt()
                    activityContainer.button.text = "删除"
                }
            } else {
                if (model.count > 0) {
                    activityContainer.button.backgroundPaint.color = 0xff0360fd.toInt()
                    activityContainer.button.text = "确认并生成（${model.count}）"
                } else {
                    activityContainer.button.backgroundPaint.color = 0xffb4d0ff.toInt()
                    activityContainer.button.text = "确认并生成"
                }
            }
        }
    }
}
