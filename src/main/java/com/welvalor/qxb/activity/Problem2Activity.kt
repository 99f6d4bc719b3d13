/*
 * Shows a subject's wrong-answer problems and lets the user narrow them by date, mastery, source
 * and a separate filter screen. Each choice writes a field on the shared Problem2ActivityModel and
 * then calls getWrongProblem to reload. The adapter reads the model's problem list directly, and
 * the problemSuccess observer toggles the empty view and redraws the list after a load. Intent
 * extras read in onCreate seed problemIds, subjectId and subjectName before any query runs, and
 * onResume reloads on every resume using whatever filter fields are current.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter35
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.container.Problem2ActivityContainer
import com.welvalor.qxb.dialog.CountDialog
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.setLabelMore
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.Problem2ActivityModel
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.problem.detail.TitleDetailActivity
import com.welvalor.qxb.response.GetWrongProblemList
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Implements ContentAdapter35.Listener so the adapter can call back into onContentClick for a
 * tapped row and into more for the next page.
 */
class Problem2Activity : BaseActivity(), ContentAdapter35.Listener {

    /**
     * Lazy, so the container is built on first access with this activity as its context.
     */
    private val problemContainer by lazy { Problem2ActivityContainer(this) }
    val model by viewModels<Problem2ActivityModel>()

    /**
     * The adapter holds model.problem itself, so changes to that list appear only after
     * notifyDataSetChanged; the first two lambdas edit the right and wrong counts, and the third
     * handles the similar-problem request.
     */
    val adapter by lazy {
        ContentAdapter35(
            model.problem,
            this,
            { item ->
                CountDialog.show(supportFragmentManager, "正确次数", (item.rightNum ?: "0").toInt()) {
                    // Saves the new count under stemId (or "" when it is null), then changes the
                    // item in place so the row shows the number without a reload; a null rightNum
                    // opens the dialog at 0.
                    model.setRightCount(item.stemId ?: "", it)
                    item.rightNum = it.toString()
                    problemContainer.content.adapter?.notifyDataSetChanged()
                }
            },
            { item ->
                CountDialog.show(supportFragmentManager, "错误次数", (item.wrongNum ?: "0").toInt()) {
                    model.setErrorCount(item.stemId ?: "", it)
                    item.wrongNum = it.toString()
                    problemContainer.content.adapter?.notifyDataSetChanged()
                }
            }, {
                // Only VIP users get the similar-problem lookup; everyone else is sent to
                // PayVipActivity instead.
                if (userVip) {
                    model.getSimilarProblem(it)
                } else {
                    startActivity(Intent(mActivity, PayVipActivity::class.java))
                }
            })
    }

    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires; the
     * more button launches it.
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kept unchanged and forwarded to SelectActivity2 by the bottom button.
        model.problemIds = intent.getStringExtra("problemIds") ?: ""

        model.showSimilar = true
        problemContainer.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, 11)
        }

        // 科目名称
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""

        // Passes an empty Label to setLabelMore each time this screen is created.
        setLabelMore(Label(arrayListOf()))

        problemContainer.back.setOnClickListener {
            onBackPressed()
        }

        // Runs after each load; INVISIBLE keeps the empty view's layout space rather than removing
        // it.
        model.problemSuccess.observe(this, {
            problemContainer.empty.run {
                visibility = if (model.problem.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            adapter.notifyDataSetChanged()
        })
        problemContainer.content.adapter = adapter

        //筛选
        filterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            // A result with no Intent leaves every filter as it was and does not reload. Missing
            // or empty dates keep the current range, other missing strings reset to "", and the
            // count lists are replaced only when present.
            if (data != null) {
                //开始时间
                model.startDate = data.getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                //结束时间
                model.endDate = data.getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate
                //排序
                model.order = data.getStringExtra("order") ?: ""
                //掌握程度
                model.mastery = data.getStringExtra("mastery") ?: ""
                //知识点
                model.knowledge = data.getStringExtra("knowledge") ?: ""
                //错误原因
                model.reason = data.getStringExtra("reason") ?: ""
                //题型
                model.topicType = data.getStringExtra("topicType") ?: ""
                //正确次数
                data.getStringArrayListExtra("rightCount")?.let { model.rightCount = it }
                //错误次数
                data.getStringArrayListExtra("errorCount")?.let { model.errorCount = it }
                //自定义
                model.custom = data.getStringExtra("custom") ?: ""

                //掌握程度
                model.masterySelect.forEach {
                    // Clears every item and reselects the one whose id equals the returned
                    // mastery, so the mastery popup opens on the filter screen's choice; if no id
                    // matches, nothing is selected and the label keeps its text.
                    it.isSelected = false
                    if (it.id == model.mastery) {
                        if (it.id == "") {
                            problemContainer.mastery.name.setRequestLayoutText("掌握程度")
                        } else {
                            problemContainer.mastery.name.setRequestLayoutText(it.des)
                        }
                        it.isSelected = true
                    }
                }

                // One reload, after all returned fields are applied.
                model.getWrongProblem()
            }
        }

        problemContainer.date.setOnClickListener {
            val popupWindow = SelectSinglePopup2(
                "生成时间",
                model.dateSelect,
                this
            ) {
                // Branches on the display text of the chosen item, which is the receiver of this
                // lambda.
                when (des) {
                    "全部" -> {
                        problemContainer.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getWrongProblem()
                    }

                    "7天内" -> {
                        problemContainer.date.name.setRequestLayoutText(des)
                        val now = getDate()
                        val calendar = Calendar.getInstance()
                        // Reparses today's string with the same format, so the time of day is
                        // dropped; a null parse result falls back to the current Date.
                        calendar.time = getDateFormat("-").parse(now) ?: Date()
                        // Calendar is lenient by default, so a negative day rolls back into the
                        // previous month: 3 March minus 7 sets day -4, which becomes 24 February
                        // in a non-leap year.
                        calendar[Calendar.DATE] = calendar[Calendar.DATE] - 7
                        model.startDate = getDateFormat("-").format(calendar.time)
                        // The range runs from seven days back through today, both as formatted
                        // strings.
                        model.endDate = now
                        model.getWrongProblem()
                    }

                    "30天内" -> {
                        problemContainer.date.name.setRequestLayoutText(des)
                        val now = getDate()
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(now) ?: Date()
                        // Same steps as the seven-day case, going back 30 days.
                        calendar[Calendar.DATE] = calendar[Calendar.DATE] - 30
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = now
                        model.getWrongProblem()
                    }

                    else -> {
                        // Any other option opens two date dialogs in a row, the second from inside
                        // the first's callback.
                        DateDialog.show(
                            supportFragmentManager,
                            "请选择开始时间",
                            "下一步"
                        ) { startDate ->
                            // The filter is only set once both dates are picked; closing after
                            // the first dialog leaves it unchanged.
                            DateDialog.show(
                                supportFragmentManager,
                                "请选择结束时间",
                                "完成"
                            ) { endDate ->
                                model.startDate = startDate
                                model.endDate = endDate
                                // The label shows both picked dates joined with "-".
                                problemContainer.date.name.setRequestLayoutText(model.startDate + "-" + model.endDate)
                                model.getWrongProblem()
                            }
                        }
                    }
                }
            }
            popupWindow.showAsDropDown(problemContainer.line2)
        }

        problemContainer.mastery.setOnClickListener {
            val popupWindow = SelectSinglePopup2(
                "掌握程度",
                model.masterySelect,
                this
            ) {
                // "全部" restores the default title; any other choice shows its own text, and its id
                // becomes the mastery filter.
                if (des == "全部") {
                    problemContainer.mastery.name.setRequestLayoutText("掌握程度")
                } else {
                    problemContainer.mastery.name.setRequestLayoutText(des)
                }
                model.mastery = id
                model.getWrongProblem()
            }
            popupWindow.showAsDropDown(problemContainer.line2)
        }

        problemContainer.source.setOnClickListener {
            // Until the model has source options, a tap does nothing.
            if (model.sourceSelect.isEmpty()) {
                return@setOnClickListener
            }
            val popupWindow = SelectMultiplePopup(
                "错题来源",
                model.sourceSelect,
                this,
                allListener = {
                    model.source = ""
                    problemContainer.source.name.setRequestLayoutText("错题来源")
                },
                selectedListener = {
                    model.source = ""
                    var name = ""
                    forEachIndexed { index, content ->
                        if (index > 0) {
                            // Ids are joined with commas, while the names are joined with no
                            // separator; sources "3" and "5" give the filter "3,5".
                            model.source += ","
                        }
                        // selectedListener and allListener only rebuild the filter and label;
                        // finishListener reloads once when the popup is done.
                        model.source += content.id
                        name += content.des
                    }
                    problemContainer.source.name.setRequestLayoutText(name)
                }, finishListener = {
                    model.getWrongProblem()
                })
            popupWindow.showAsDropDown(problemContainer.line2)
        }

        problemContainer.refresh.setOnRefreshListener {
            // The spinner stops at once instead of waiting for the load to finish.
            problemContainer.refresh.isRefreshing = false
            model.getWrongProblem()
        }

        problemContainer.more.setOnClickListener {
            // Sends the current filters so FilterActivity can show them; dates, reason, topicType
            // and custom are read back from its result but are not sent.
            filterResult.launch(
                Intent(
                    this,
                    FilterActivity::class.java
                )
                    .putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
                    .putExtra("order", model.order)
                    .putExtra("mastery", model.mastery)
                    .putExtra("knowledge", model.knowledge)
                    .putExtra("rightCount", model.rightCount)
                    .putExtra("errorCount", model.errorCount)
            )
        }

        problemContainer.labelIcon.setOnClickListener {
            startActivity(
                Intent(this, LabelActivity::class.java)
                    .putExtra("id", model.subjectId)
                    .putExtra("name", model.subjectName)
            )
        }

        problemContainer.deleteIcon.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PrintDeleteActivity::class.java
                ).putExtra("id", model.subjectId)
                    .putExtra("name", model.subjectName)
            )
        }

        problemContainer.button.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SelectActivity2::class.java
                ).putExtra("problemIds", model.problemIds)
            )
        }

    }

    /**
     * Hooks the base activity uses to get the content view, the shared model and the status-bar
     * view.
     */
    override fun getContainer(): View = problemContainer
    override fun getBaseModel(): CoreModel = model
    override fun getStatusBarView(): View = problemContainer.statusBar

    override fun onResume() {
        super.onResume()

        // Labels and the list reload on every resume, so returning from the label, delete, detail
        // or filter screens refreshes the page.
        model.getLabel()

        model.getWrongProblem()
    }

    /**
     * The detail screen gets the item's stemId plus the current subject name.
     */
    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {
        startActivity(
            Intent(this, TitleDetailActivity::class.java)
                .putExtra("stemId", problem.stemId)
                .putExtra("subjectName", model.subjectName)
        )
    }

    /**
     * Adapter callback for loading more; it calls getWrongProblemMore, which keeps the current
     * filter fields, instead of getWrongProblem.
     */
    override fun more() {
        model.getWrongProblemMore()
    }
}
