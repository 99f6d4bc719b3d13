/*
 * Shows one subject's list of wrong problems and lets the user narrow it by date, mastery, source
 * and a separate filter screen. Every filter writes its value into the shared view model and then
 * calls getWrongProblem, whose problemSuccess event refreshes the adapter and the empty view. The
 * adapter's callbacks open count dialogs or a similar-problem request, and report item clicks and
 * requests for more. The filter launcher is registered in onCreate, and the first load comes from
 * onResume, which also reloads labels whenever the screen returns to the front.
 */
package com.welvalor.wrongbook.book.problem

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welvalor.wrongbook.book.delete.PrintDeleteActivity
import com.welvalor.wrongbook.book.label.LabelActivity
import com.welvalor.wrongbook.book.problem.adapter.ContentAdapter
import com.welvalor.wrongbook.book.problem.filter.FilterActivity
import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.book.select.PrintSelectActivity
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Label
import com.welvalor.wrongbook.core.dialog.count.CountDialog
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.extension.startActivity
import com.welvalor.wrongbook.core.model.getUserVip
import com.welvalor.wrongbook.core.model.setLabelMore
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class WrongProblemActivity : Activity(), ContentAdapter.Listener {
    /**
     * Assigned in onCreate, because the Activity Result API requires registration before the
     * activity is started; launched from the more button.
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>
    internal val container by lazy { Container(this) }
    val model: Model by viewModels()
    /**
     * Built on first access, which is the setAdapter call in onCreate; it is handed the
     * model.problem instance once, with this activity as its listener.
     */
    val adapter by lazy {
        ContentAdapter(
            model.problem,
            this,
            {
                // rightNum, wrongNum and stemId come from the lambda's receiver, the item the
                // adapter passes; a null count opens the dialog at 0, and the chosen value is sent
                // to the model and copied into the item before redrawing.
                CountDialog.show(supportFragmentManager, "正确次数", rightNum?.toInt() ?: 0) {
                    model.setRightCount(stemId ?: "", it)
                    rightNum = it.toString()
                    container.content.adapter?.notifyDataSetChanged()
                }
            },
            {
                CountDialog.show(supportFragmentManager, "错误次数", wrongNum?.toInt() ?: 0) {
                    model.setErrorCount(stemId ?: "", it)
                    wrongNum = it.toString()
                    container.content.adapter?.notifyDataSetChanged()
                }
            },
            {
                if (getUserVip())
                    // Here this is the adapter's item, so the similar-problem request is for that
                    // item; users without VIP are sent to the pay screen by class name instead.
                    model.getSimilarProblem(this)
                else
                    startActivity("com.welvalor.wrongbook.pay.vip.PayVipActivity")
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.showSimilar = true
        container.help.setOnClickListener {
            HelpDialog.show(
                supportFragmentManager,
                com.welvalor.wrongbook.core.R.raw.video_paper_composition
            )
        }
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        // Passes an empty Label before any label data is loaded by getLabel in onResume.
        setLabelMore(Label(mutableListOf()))
        container.title.text = "${model.subjectName}错题本"
        container.back.setOnClickListener {
            onBackPressed()
        }
        model.problemSuccess.observe(this) {
            // INVISIBLE hides the empty view but keeps its layout space; the adapter is redrawn on
            // every success event, empty or not.
            if (model.problem.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                container.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
        }

        container.content.setAdapter(adapter)

        filterResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val intent = it.data
            if (intent != null) {//筛选数据返回
                // A missing or empty date keeps the current one, so the filter screen cannot clear
                // a date range; the plain string fields below fall back to an empty string
                // instead.
                model.startDate = intent.getStringExtra("startDate")?.takeIf { it.isNotEmpty() } ?: model.startDate
                model.endDate = intent.getStringExtra("endDate")?.takeIf { it.isNotEmpty() } ?: model.endDate
                model.order = intent.getStringExtra("order") ?: ""
                model.mastery = intent.getStringExtra("mastery") ?: ""
                model.knowledge = intent.getStringExtra("knowledge") ?: ""
                model.reason = intent.getStringExtra("reason") ?: ""
                model.topicType = intent.getStringExtra("topicType") ?: ""
                // The count lists are replaced only when the result includes them; otherwise the
                // previous lists stay.
                intent.getStringArrayListExtra("rightCount")?.apply {
                    model.rightCount = this
                }
                intent.getStringArrayListExtra("errorCount")?.apply {
                    model.errorCount = this
                }
                model.custom = intent.getStringExtra("custom") ?: ""
                // Syncs the mastery popup with the value chosen on the filter screen: every option
                // is unselected, then the one whose id matches is marked, and an empty id restores
                // the default label.
                model.masterySelect.forEach {
                    it.selected = false
                    if (it.id == model.mastery) {
                        if (it.id == "")
                            container.mastery.name.setRequestLayoutText("掌握程度")
                        else
                            container.mastery.name.setRequestLayoutText(it.des)
                        it.selected = true
                    }
                }

                model.getWrongProblem()
            }
        }

        container.date.setOnClickListener {
            SelectSinglePopup2(
                "生成时间",
                model.dateSelect,
                this,
            ) {
                // Dispatches on the option's visible text, so these cases depend on the texts in
                // model.dateSelect; any text not listed opens the custom range dialogs.
                when (des) {
                    "全部" -> {
                        container.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getWrongProblem()
                    }
                    "7天内" -> {
                        container.date.name.setRequestLayoutText(des)
                        val d = getDate()
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(d) ?: Date()
                        // Calendar is lenient by default, so a negative day rolls back into the
                        // previous month: on the 3rd, 3 - 7 = -4 lands four days before the 1st.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH] - 7)
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = d
                        model.getWrongProblem()
                    }
                    "30天内" -> {
                        container.date.name.setRequestLayoutText(des)
                        val d = getDate()
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(d) ?: Date()
                        calendar.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH] - 30)
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = d
                        model.getWrongProblem()
                    }
                    else -> {
                        DateDialog.show(
                            supportFragmentManager,
                            "请选择开始时间",
                            "下一步"
                        ) {
                            // Captured here because inside the second dialog's lambda this refers
                            // to the chosen end date.
                            val startDate = this
                            DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") {

                                model.startDate = startDate
                                model.endDate = this

                                container.date.name.setRequestLayoutText("${model.startDate}-${model.endDate}")
                                model.getWrongProblem()
                            }
                        }
                    }
                }
            }.showAsDropDown(container.line2)
        }

        container.mastery.setOnClickListener {
            SelectSinglePopup2(
                "掌握程度",
                model.masterySelect,
                this,
            ) {
                // The popup returns the chosen option as receiver; its id becomes the mastery
                // filter and the name label falls back to the default for the all option.
                if (des == "全部") {
                    container.mastery.name.setRequestLayoutText("掌握程度")
                } else {
                    container.mastery.name.setRequestLayoutText(des)
                }
                model.mastery = id
                model.getWrongProblem()
            }.showAsDropDown(container.line2)
        }

        container.source.setOnClickListener {
            // No popup is shown until source options exist.
            if (model.sourceSelect.isEmpty()) return@setOnClickListener
            SelectMultiplePopup(
                "错题来源",
                model.sourceSelect,
                this,
                reset = {
                    model.source = ""
                    container.source.name.setRequestLayoutText("错题来源")
                },
                sure = {
                    var txt = ""
                    model.source = ""
                    forEachIndexed { index, content ->
                        if (index > 0)
                            // Builds a comma-separated id list, e.g. ids 3 and 5 give "3,5", while
                            // the label joins descriptions with no separator.
                            model.source = model.source + ","
                        model.source = model.source + content.id
                        txt += content.des
                    }
                    container.source.name.setRequestLayoutText(txt)
                },
                close = {
                    model.getWrongProblem()
                }
            ).showAsDropDown(container.line2)
        }

        container.refresh.setOnRefreshListener {
            // The refresh spinner is stopped at once; reloading is left to the model.
            container.refresh.isRefreshing = false
            model.getWrongProblem()
        }
        container.more.setOnClickListener {
            filterResult.launch(
                Intent(this, FilterActivity::class.java).apply {
                    putExtra("subjectId", model.subjectId)
                    putExtra("subjectName", model.subjectName)
                    putExtra("order", model.order)
                    putExtra("mastery", model.mastery)
                    putExtra("knowledge", model.knowledge)
                    // The casts pick the Serializable overload of putExtra so the lists travel as
                    // one extra each; the date, source, reason, topic type and custom filters are
                    // not sent.
                    putExtra("rightCount", model.rightCount as Serializable)
                    putExtra("errorCount", model.errorCount as Serializable)
                }
            )
        }

        // The label, delete and print screens get the subject id and name under the keys id and
        // name, unlike the subjectId key used for the filter screen.
        container.labelIcon.setOnClickListener {
            startActivity(Intent(this, LabelActivity::class.java).apply {
                putExtra("id", model.subjectId)
                putExtra("name", model.subjectName)
            })
        }

        container.deleteIcon.setOnClickListener {
            startActivity(Intent(this, PrintDeleteActivity::class.java).apply {
                putExtra("id", model.subjectId)
                putExtra("name", model.subjectName)
            })
        }

        container.button.setOnClickListener {
            startActivity(Intent(this, PrintSelectActivity::class.java).apply {
                putExtra("id", model.subjectId)
                putExtra("name", model.subjectName)
            })
        }
    }

    /**
     * Runs on first show and on every return, so changes made on the label, delete or print
     * screens are reloaded here with the current filters.
     */
    override fun onResume() {
        super.onResume()
        model.getLabel()
        model.getWrongProblem()
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getBaseModel(): BaseModel = model

    override fun getContainer(): View = container

    override fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem) {
        startActivity(
            Intent(this, Class.forName("com.welvalor.wrongbook.core.problem.detail.TitleDetailActivity")).apply {
                putExtra("stemId", problem.stemId)
                putExtra("subjectName", model.subjectName)
            }
        )
    }

    override fun more() {
        // Called by the adapter through its listener; the model does the fetch and reports through
        // the same success event.
        model.getWrongProblemMore()
    }
}
