/*
 * Shows a filterable, pull-to-refresh list of papers and lets the user open, correct or delete
 * them. Filter state (date range, subject ids, state id, mode id) lives in Model. Each filter
 * popup writes those fields and then calls loadPaper. The list redraws whenever paperSuccess
 * fires. onResume also calls loadPaper, so the list is reloaded on first start and on every return
 * from the screens opened here.
 */
package com.welvalor.wrongbook.recommend.ai.look

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.recommend.ai.look.adapter.PaperAdapter
import com.welvalor.wrongbook.recommend.ai.look.correcting.CorrectingActivity
import com.welvalor.wrongbook.recommend.ai.look.delete.DeleteActivity
import com.welvalor.wrongbook.recommend.ai.look.detail.PaperDetailActivity
import com.evrorel.extension.date
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class LookActivity : Activity() {

    /**
     * Built lazily on first access, which may come from getContainer, getStatusBarView or
     * onCreate, whichever the base Activity reaches first.
     */
    private val containerLayout by lazy { Container(this) }

    /**
     * The androidx viewModels delegate scopes Model to this activity, so filter fields survive
     * configuration changes.
     */
    private val model by viewModels<Model>()

    override fun getContainer() = containerLayout

    override fun getStatusBarView() = containerLayout.statusBar

    override fun getBaseModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        containerLayout.back.setOnClickListener {
            onBackPressed()
        }

        containerLayout.delete.setOnClickListener {
            startActivity(Intent(this, DeleteActivity::class.java))
        }

        // Every paperSuccess emission redraws the whole list, because the adapter was handed
        // model.paper and is only told to refresh.
        model.paperSuccess.observe(this) {
            containerLayout.content.adapter?.notifyDataSetChanged()
        }

        containerLayout.refresh.setOnRefreshListener {
            // The spinner is hidden at once rather than when loading finishes; loadPaper keeps the
            // current filters.
            containerLayout.refresh.isRefreshing = false
            model.loadPaper()
        }

        // The callbacks, in order: open the detail screen, do nothing, open CorrectingActivity
        // with home set, and fetch the next page through getPaperMore.
        containerLayout.content.adapter = PaperAdapter(
            model.paper,
            {
                startActivity(
                    Intent(
                        this,
                        PaperDetailActivity::class.java
                    ).putExtra("title", it.paperName).putExtra("name", it.subjectName)
                        .putExtra("isCorrect", (it.checkNoNum ?: 0) == 0)
                )
            },
            {

            },
            {
                startActivity(
                    Intent(
                        this,
                        CorrectingActivity::class.java
                    ).putExtra("title", it.paperName).putExtra("home", true)
                )
            },
            { model.getPaperMore() })

        containerLayout.date.setOnClickListener {
            SelectSinglePopup2(
                "生成时间",
                model.dateSelect,
                this
            ) {
                // The branch is chosen by the option label; any label other than the three listed
                // opens the custom two-step range picker.
                when (it.des) {
                    "全部" -> {
                        containerLayout.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.loadPaper()
                    }
                    "7天内" -> {
                        containerLayout.date.name.setRequestLayoutText(it.des)
                        // The end date is the string from date, re-parsed with the "-" format; if
                        // parsing yields null, the current Date is used instead.
                        val endDate = date
                        val calendar = Calendar.getInstance()
                        calendar.time =
                            getDateFormat("-").parse(endDate) ?: Date()
                        // Calendar is lenient by default, so a negative day rolls into the
                        // previous month: on day 3, minus 7 gives -4, which becomes the 27th when
                        // the previous month has 31 days.
                        calendar.set(
                            Calendar.DATE,
                            calendar.get(Calendar.DATE) - 7
                        )
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = endDate
                        model.loadPaper()
                    }
                    "30天内" -> {
                        containerLayout.date.name.setRequestLayoutText(it.des)
                        val endDate = date
                        val calendar = Calendar.getInstance()
                        calendar.time =
                            getDateFormat("-").parse(endDate) ?: Date()
                        calendar.set(
                            Calendar.DATE,
                            calendar.get(Calendar.DATE) - 30
                        )
                        model.startDate = getDateFormat("-").format(calendar.time)
                        model.endDate = endDate
                        model.loadPaper()
                    }
                    else -> {
                        // The end picker opens only from the start picker's callback, and model
                        // fields change only in the inner callback, so both dates must be chosen
                        // before the filter updates.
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
                                // The label joins start and end with a hyphen, on top of any
                                // hyphens the dates already contain.
                                containerLayout.date.name.setRequestLayoutText("${model.startDate}-${model.endDate}")
                                model.loadPaper()
                            }
                        }
                    }
                }
            }.showAsDropDown(containerLayout.line)
        }

        containerLayout.subject.setOnClickListener {
            // All flags are cleared first so that only the current subjectId filter is marked.
            // When no filter is set, entry 0 is marked, so subjectSelect must hold at least one
            // entry.
            model.subjectSelect.forEach {
                it.isSelected = false
            }
            if (model.subjectId.isEmpty()) {
                model.subjectSelect[0].isSelected = true
            } else {
                // Each id marks at most its first matching entry, and ids with no match are
                // skipped.
                model.subjectId.forEach { id ->
                    for (content in model.subjectSelect) {
                        if (id == content.id) {
                            content.isSelected = true
                            break
                        }
                    }
                }
            }
            // The first callback clears the filter to a new empty list, the second rebuilds it
            // from the chosen items, and the third reloads papers.
            SelectMultiplePopup(
                "全部科目",
                model.subjectSelect,
                this,
                null,
                {
                    model.subjectId = ArrayList()
                    containerLayout.subject.name.setRequestLayoutText("全部科目")
                },
                {
                    model.subjectId = ArrayList()
                    // Labels are concatenated with no separator, so choosing "A" and "B" shows
                    // "AB".
                    var des = ""
                    it.forEach {
                        model.subjectId.add(it.id)
                        des += it.des
                    }
                    containerLayout.subject.name.setRequestLayoutText(des)
                },
                {
                    model.loadPaper()
                }
            ).showAsDropDown(containerLayout.line)
        }

        containerLayout.state.setOnClickListener {
            // Same pattern as the subject filter, but single choice; an empty stateId stands for
            // no state filter.
            SelectSinglePopup(
                "批改状态",
                model.stateSelect,
                this,
                null,
                {
                    containerLayout.state.name.setRequestLayoutText("批改状态")
                    model.stateId = ""
                },
                {
                    containerLayout.state.name.setRequestLayoutText(it.des)
                    model.stateId = it.id
                },
                {
                    model.loadPaper()
                }
            ).showAsDropDown(containerLayout.line)
        }

        containerLayout.mode.setOnClickListener {
            // Mirrors the state filter, using modeSelect and modeId.
            SelectSinglePopup(
                "组卷方式",
                model.modeSelect,
                this,
                null,
                {
                    containerLayout.mode.name.setRequestLayoutText("组卷方式")
                    model.modeId = ""
                },
                {
                    containerLayout.mode.name.setRequestLayoutText(it.des)
                    model.modeId = it.id
                },
                {
                    model.loadPaper()
                }
            ).showAsDropDown(containerLayout.line)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including right after onCreate, so the first load happens here.
        model.loadPaper()
    }
}
