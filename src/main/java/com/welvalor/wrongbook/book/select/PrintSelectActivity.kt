/*
 * Lists a subject's wrong problems so the user can tick some and build a printable paper from
 * them. Each filter (date, mastery, source, the separate filter screen) writes its fields into the
 * shared view model and then calls getWrongProblem. The problemSuccess observer redraws the list
 * and recounts the selection. model.count holds the number of ticked problems and is rebuilt from
 * the item flags by refreshAllSelector. The create button asks for a paper name and calls
 * model.createPaper; the createPaper observer then opens PrintActivity.
 */
package com.welvalor.wrongbook.book.select

import android.annotation.SuppressLint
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
import com.welvalor.wrongbook.core.model.getUserVip
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.core.problem.detail.dialog.ProblemDialog
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class PrintSelectActivity : Activity(), ContentAdapter.Listener {

    /**
     * Built on first use, so the views exist before onCreate wires listeners to them.
     */
    private val container by lazy { Container(this) }
    val model by viewModels<Model>()
    /**
     * The adapter holds the same model.problem list the model fills, so notifyDataSetChanged shows
     * fresh results. The first callback loads similar problems only for VIP users and sends other
     * users to the pay screen. The second callback opens the problem detail, passing an empty
     * string when stemId is null.
     */
    val adapter: ContentAdapter by lazy {
        ContentAdapter(model.problem, this, {
            if (getUserVip()) {
                model.getSimilarProblem(this)
            } else {
                startActivity(this@PrintSelectActivity, "com.welvalor.wrongbook.pay.vip.PayVipActivity")
            }
        }, {
            ProblemDialog.show(supportFragmentManager, it.stemId ?: "")
        })
    }
    /**
     * Assigned in onCreate before any click can reach container.more, so the launch there never
     * sees it uninitialised.
     */
    private lateinit var filterResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the first load so the model fetches problems in its similar-problem mode.
        model.showSimilar = true
        // A missing extra becomes an empty string; subjectName later seeds the default paper name.
        model.subjectId = intent.getStringExtra("id") ?: ""
        model.subjectName = intent.getStringExtra("name") ?: ""
        container.back.setOnClickListener { onBackPressed() }
        // Runs after every fresh or paged load, which can drop ticked items, so the count is
        // rebuilt from the list.
        model.problemSuccess.observe(this) {
            if (model.problem.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                container.empty.visibility = View.INVISIBLE
            }
            adapter.notifyDataSetChanged()
            refreshAllSelector()
        }
        model.createPaper.observe(this) {
            startActivity(Intent(this, PrintActivity::class.java).putExtra("name", model.paperName))
        }
        container.refresh.setOnRefreshListener {
            // The spinner is hidden at once and not tied to the request finishing.
            container.refresh.isRefreshing = false
            model.getWrongProblem()
        }
        container.allSelector.setOnClickListener {
            // The new state is the opposite of the header checkbox, so a tap toggles all items.
            val select = !container.allSelector.isSelected
            // Only problems without a cached section take part in select-all
            model.problem.forEach {
                if (it.cacheSecId.isNullOrEmpty()) {
                    it.isSelected = select
                }
            }
            container.content.adapter?.notifyDataSetChanged()
            if (select) {
                // This value is replaced when refreshAllSelector recounts just below. The final
                // count is therefore the number of items actually ticked, without the skipped
                // cached ones.
                model.count = model.problem.size
            } else {
                model.count = 0
            }
            refreshAllSelector()
        }
        container.allDes.setOnClickListener {
            // Tapping the label acts exactly like tapping the checkbox.
            container.allSelector.callOnClick()
        }
        container.button.setOnClickListener {
            if (model.count > 0) {
                // The default name comes from the subject name. The paper is opened only once the
                // createPaper observer fires, and it uses model.paperName.
                InputPaperDialog(getPaperName(model.subjectName), "请输入试卷名称", name = {
                    model.createPaper(this)
                }).show(
                    supportFragmentManager, InputDialog::class.java.name
                )
            } else {
                Toast.warning("请选择题目")
            }
        }
        container.content.setAdapter(adapter)
        // Only a result that carries data changes the filters, so leaving the filter screen
        // without data keeps the current ones.
        filterResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let { intent ->
                    model.startDate = intent.getStringExtra("startDate") ?: ""
                    model.endDate = intent.getStringExtra("endDate") ?: ""
                    model.order = intent.getStringExtra("order") ?: ""
                    model.mastery = intent.getStringExtra("mastery") ?: ""
                    model.knowledge = intent.getStringExtra("knowledge") ?: ""
                    model.reason = intent.getStringExtra("reason") ?: ""
                    model.topicType = intent.getStringExtra("topicType") ?: ""
                    // The count lists are replaced only when present, so missing extras keep the
                    // previous values.
                    intent.getStringArrayListExtra("rightCount")?.let {
                        model.rightCount = it
                    }
                    intent.getStringArrayListExtra("errorCount")?.let {
                        model.errorCount = it
                    }
                    model.custom = intent.getStringExtra("custom") ?: ""
                    // Makes the mastery popup's marked item match the mastery sent back. The item
                    // with an empty id means no filter, so its label falls back to the "掌握程度"
                    // title.
                    model.masterySelect.forEach {
                        it.isSelected = false
                        if (it.id == model.mastery) {
                            if (it.id == "") {
                                container.mastery.name.setRequestLayoutText("掌握程度")
                            } else {
                                container.mastery.name.setRequestLayoutText(it.des)
                            }
                            it.isSelected = true
                        }
                    }
                    model.getWrongProblem()
                }
            }
        container.date.setOnClickListener {
            SelectSinglePopup2("生成时间", model.dateSelect, this) {
                // Chooses the case by the label of the tapped option; any label not listed opens
                // the custom range dialogs.
                when (des) {
                    "全部" -> {
                        container.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getWrongProblem()
                    }
                    "7天内" -> {
                        container.date.name.setRequestLayoutText(des)
                        // getDate gives today's date as a "-" separated string; it becomes the end
                        // of the range.
                        val start = getDate()
                        val cal = Calendar.getInstance()
                        // If parsing returns null, the current time is used instead.
                        cal.time = getDateFormat("-").parse(start) ?: Date()
                        // Calendar is lenient by default, so a day number below 1 rolls back into
                        // the previous month. For example, day 3 minus 7 gives -4.
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 7)
                        model.startDate = getDateFormat("-").format(cal.time)
                        model.endDate = start
                        model.getWrongProblem()
                    }
                    "30天内" -> {
                        container.date.name.setRequestLayoutText(des)
                        val start = getDate()
                        val cal = Calendar.getInstance()
                        cal.time = getDateFormat("-").parse(start) ?: Date()
                        cal.set(Calendar.DATE, cal.get(Calendar.DATE) - 30)
                        model.startDate = getDateFormat("-").format(cal.time)
                        model.endDate = start
                        model.getWrongProblem()
                    }
                    else -> {
                        // The custom range uses two chained dialogs. The start date is captured
                        // from the first, and model fields are written only inside the second
                        // callback.
                        DateDialog.show(
                            supportFragmentManager, "请选择开始时间", "下一步"
                        ) {
                            val startDate = this
                            DateDialog.show(
                                supportFragmentManager, "请选择结束时间", "完成"
                            ) {
                                model.startDate = startDate
                                model.endDate = this
                                // The label shows both dates joined by a dash, e.g. start + "-" +
                                // end.
                                container.date.name.setRequestLayoutText(model.startDate + "-" + model.endDate)
                                model.getWrongProblem()
                            }
                        }
                    }
                }
            }.showAsDropDown(container.line2)
        }
        container.mastery.setOnClickListener {
            SelectSinglePopup2("掌握程度", model.masterySelect, this) {
                if (des == "全部") {
                    container.mastery.name.setRequestLayoutText("掌握程度")
                } else {
                    container.mastery.name.setRequestLayoutText(des)
                }
                // The chosen item's id becomes the mastery filter; the "全部" entry resets only the
                // label text.
                model.mastery = id
                model.getWrongProblem()
            }.showAsDropDown(container.line2)
        }
        container.source.setOnClickListener {
            // Does nothing while no source options are loaded.
            if (model.sourceSelect.isEmpty()) {
                return@setOnClickListener
            }
            SelectMultiplePopup(
                "错题来源", model.sourceSelect, this, null, {
                    model.source = ""
                    container.source.name.setRequestLayoutText("错题来源")
                }, {
                    // Joins the chosen ids with commas, so ids 3 and 5 give "3,5", and the labels
                    // the same way.
                    var name = ""
                    // Reset first so the ids are appended to an empty string and not to the
                    // previous choice.
                    model.source = ""
                    forEachIndexed { index, content ->
                        if (index > 0) {
                            model.source += ","
                            name += ","
                        }
                        model.source += content.id
                        name += content.des
                    }
                    container.source.name.setRequestLayoutText(name)
                }, {
                    model.getWrongProblem()
                }).showAsDropDown(container.line2)
        }
        container.more.setOnClickListener {
            // Sends the current filters so the filter screen can start from them. Its answer comes
            // back through filterResult.
            filterResult.launch(
                Intent(this, FilterActivity::class.java).putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
                    .putExtra("order", model.order)
                    .putExtra("mastery", model.mastery)
                    .putExtra("knowledge", model.knowledge)
                    .putExtra("rightCount", model.rightCount)
                    .putExtra("errorCount", model.errorCount)
            )
        }
        // The first load starts only after every observer and listener is in place.
        model.getWrongProblem()
    }

    override fun onResume() {
        super.onResume()
        // Labels are fetched again on every resume, including the first one after onCreate.
        model.getLabel()
    }

    override fun onBackPressed() {
        // Asks before leaving; super.onBackPressed runs only on confirm. The toolbar back button
        // goes through here too.
        HintDialog("确定退出选题组卷吗？", exit = {
            super.onBackPressed()
        }).show(supportFragmentManager, HintDialog::class.java.name)
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model

    override fun getContainer(): View = container

    /**
     * The item's flag is read after the tap, so a ticked item adds one and an unticked item takes
     * one away. refreshAllSelector then recounts from the flags anyway.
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
     * Called by the adapter to load the next page of results.
     */
    override fun more() {
        model.getWrongProblemMore()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAllSelector() {
        model.count = 0
        var allSelect = true
        model.problem.forEach {
            if (it.isSelected) {
                model.count++
            } else {
                if (it.cacheSecId.isNullOrEmpty()) {
                    allSelect = false
                }
            }
        }
        container.allSelector.isSelected = allSelect
        // The button label always shows the recounted total.
        container.button.text = "已选题目（${model.count}）"
    }

}
