/*
 * Shows a filterable, refreshable list of papers kept in a model shared by the whole activity. The
 * grade, subject and import-date filters each write query fields on that model and then reload the
 * list. The fragment observes two model signals: one switches the adapter's delete mode, and the
 * other updates the empty placeholder and redraws the rows after a load. The bottom button first
 * enters delete mode, and a second press asks for confirmation before the model deletes. Tapping a
 * paper opens PaperActivity, and paging or pull-refresh only query while logged in.
 */
package com.welvalor.wrongbook.word.paper.paper

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.word.paper.PaperActivity
import com.welvalor.wrongbook.word.paper.paper.adapter.PaperAdapter
import com.welvalor.wrongbook.word.paper.paper.hint.HintDialog
import com.welvalor.wrongbook.word.paper.paper.response.GetPaperList
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class PaperFragment : Fragment(), PaperAdapter.Listener {

    val content by lazy { Container(requireActivity()) }

    /**
     * Scoped to the host activity, so every fragment in that activity reads and writes the same
     * filters and paper list.
     */
    internal val model: Model by activityViewModels()

    private val adapter by lazy {
        // The adapter is built over model.paper itself, so a full notify after the model refills
        // that list is enough to show the new data.
        PaperAdapter(model.paper, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rows change in delete mode, so every item is redrawn rather than a single range.
        model.showClose.observe(viewLifecycleOwner) {
            adapter.delete = it
            adapter.notifyDataSetChanged()
        }

        model.paperSuccess.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the placeholder's layout space when the list has
            // items.
            if (model.paper.isEmpty()) {
                content.empty.visibility = View.VISIBLE
            } else {
                content.empty.visibility = View.INVISIBLE
            }

            content.scroll.content.adapter?.notifyDataSetChanged()
        }
        content.scroll.content.adapter = adapter

        content.scroll.setOnRefreshListener {
            // The spinner is stopped at once, so it does not wait for the reload it starts.
            content.scroll.isRefreshing = false

            downPullRefresh()
        }

        content.grade.setOnClickListener {
            // The first callback clears the grade filter to an empty id, the second stores the
            // picked item's id and label, and the third reloads with the current filters.
            SelectSinglePopup("全部年级", model.grade, requireActivity(), null, {
                content.grade.name.setRequestLayoutText("全部年级")
                model.gradeId = ""
            }, {
                content.grade.name.setRequestLayoutText(it.des)
                model.gradeId = it.id
            }, {
                model.getPaperList()
            }).showAsDropDown(content.line)
        }

        content.subject.setOnClickListener {
            // Selection flags are rebuilt from subjectId each time. With no ids stored, only the
            // first option is marked; otherwise each stored id marks the first option with that
            // id.
            model.subjectSelect.forEach { it.isSelected = false }
            if (model.subjectId.isEmpty()) {
                model.subjectSelect.firstOrNull()?.isSelected = true
            } else {
                model.subjectId.forEach { subjectId ->
                    for (item in model.subjectSelect) {
                        if (subjectId == item.id) {
                            item.isSelected = true
                            break
                        }
                    }
                }
            }
            SelectMultiplePopup("全部科目", model.subjectSelect, requireActivity(), null, {
                model.subjectId = arrayListOf()
                content.subject.name.setRequestLayoutText("全部科目")
            }, {
                // subjectId is replaced rather than appended to, so earlier picks never linger.
                // Labels are joined with no separator, so picking "A" then "B" shows "AB".
                var text = ""
                model.subjectId = arrayListOf()
                it.forEach {
                    model.subjectId.add(it.id)
                    text += it.des
                }
                content.subject.name.setRequestLayoutText(text)
            }, {
                model.getPaperList()
            }).showAsDropDown(content.line)
        }

        content.date.setOnClickListener {
            SelectSinglePopup2("导入时间", model.dateSelect, requireActivity(), null, {
                // The choice is made on the option's display text, and any text not listed here
                // opens the custom range dialogs.
                when (it.des) {
                    "全部" -> {
                        content.date.name.setRequestLayoutText("导入时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getPaperList()
                    }
                    "7天内" -> {
                        content.date.name.setRequestLayoutText(it.des)
                        val date = getDate()
                        val calendar = Calendar.getInstance()
                        // Today's string is parsed back into a date, and the current Date is used
                        // if parse yields null.
                        calendar.time = getDateFormat("-").parse(date) ?: Date()
                        // Calendar is lenient by default, so a negative day rolls back into the
                        // previous month. For example, March 3 gives day -4, which becomes
                        // February 24 in a non-leap year.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7)
                        val day = getDateFormat("-").format(calendar.time)
                        model.startDate = day
                        model.endDate = date

                        model.getPaperList()
                    }
                    "30天内" -> {
                        content.date.name.setRequestLayoutText(it.des)
                        val date = getDate()
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(date) ?: Date()
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 30)
                        val day = getDateFormat("-").format(calendar.time)
                        model.startDate = day
                        model.endDate = date

                        model.getPaperList()
                    }
                    // Custom range: pick the start date first, then the end date
                    else -> DateDialog.show(childFragmentManager, "请选择开始时间", "下一步") { day1 ->
                        DateDialog.show(childFragmentManager, "请选择结束时间", "完成") { day2 ->
                            model.startDate = day1
                            // The model's dates only change once the second dialog returns a
                            // value.
                            model.endDate = day2

                            content.date.name.setRequestLayoutText("${model.startDate}-${model.endDate}")
                            model.getPaperList()
                        }
                    }
                }
            }).showAsDropDown(content.line)
        }

        content.button.setOnClickListener {
            // The first press turns on delete mode through showClose, and a press while it is on
            // asks for confirmation. The model decides which papers go.
            if (adapter.delete) {
                HintDialog("删除试卷将不可恢复", "取消", "删除", {
                    model.deletePaper()
                }).show(childFragmentManager, HintDialog::class.java.name)
            } else {
                model.showClose.value = true
            }
        }

        // Grade options are requested once per view creation.
        model.getPaperGrade()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so changes made in the opened paper screen show on
        // return.
        model.getPaperList()
    }

    override fun onPaperClick(paper: GetPaperList.GetPaperListItem) {
        // showColor is true only when oldPaperIsShow equals 1.
        startActivity(
            Intent(requireActivity(), PaperActivity::class.java)
                .putExtra("paperId", paper.id)
                .putExtra("paperName", paper.paperName)
                .putExtra("showColor", paper.oldPaperIsShow == 1)
        )
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model? = model

    /**
     * The adapter's load-more callback goes through the same login check as pull-to-refresh.
     */
    override fun more() {
        upPullRefresh()
    }

    fun upPullRefresh() {
        // When logged out nothing is requested, and the current rows stay as they are.
        if (isLogin()) {
            model.getPaperListMore()
        }
    }

    fun downPullRefresh() {
        if (isLogin()) {
            model.getPaperList()
        }
    }

}
