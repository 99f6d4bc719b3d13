/*
 * Shows a filterable list of papers and opens a detail or grading screen for each. The filter
 * values (startDate, endDate, subjectId, stateId, modeId) live on the activity-scoped
 * PaperFragment3Model. Each filter popup writes them and then calls getPaper. The observer on
 * paperSuccess then refreshes PaperAdapter7, which reads model.paper directly. Pull-down goes
 * through downPullRefresh to getPaper, and paging goes through more to upPullRefresh to
 * getPaperMore; both do nothing while isLogin() is false. onResume rebuilds the subject checkmarks
 * and label from model.subjectId, then reloads.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvalor.qxb.activity.CorrectingActivity
import com.welvalor.qxb.activity.PaperDetailActivity
import com.welvalor.qxb.adapter.PaperAdapter7
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PaperFragment3Container
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.model.PaperFragment3Model
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.response.GetPaperResponse
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class PaperFragment3 : BaseFragment(), PaperAdapter7.Listener {
    /**
     * Scoped to the host activity, so the filters and the loaded list outlive this fragment's view
     * and are shared with anything else using the same activity's model.
     */
    private val model: PaperFragment3Model by activityViewModels()

    /**
     * Built once per fragment instance from the activity context; onCreateView hands back this
     * same view each time.
     */
    val content: PaperFragment3Container by lazy {
        PaperFragment3Container(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop when the view is destroyed. A success
        // redraws the whole list and shows the empty view only when model.paper has no items.
        model.paperSuccess.observe(viewLifecycleOwner) {
            content.empty.visibility = if (model.paper.isEmpty()) View.VISIBLE else View.INVISIBLE
            content.scroll.content.adapter?.notifyDataSetChanged()
        }
        // The adapter holds model.paper itself, so in-place changes to that list (removeAt,
        // getPaper results) only need a notify call. The trailing lambda runs on delete: the row
        // is dropped locally first, then model.delete is sent; it is not restored if that call
        // fails.
        content.scroll.content.adapter =
            PaperAdapter7(model.paper, this, this::onPaperClick) {
                HintDialog("确认删除试卷 ？", sure = {
                    model.paper.removeAt(it.position)
                    content.scroll.content.adapter?.notifyItemRemoved(it.position)
                    model.delete(it.id ?: "")
                }).show(childFragmentManager)
            }
        content.scroll.setOnRefreshListener {
            // The spinner is cleared at once rather than when loading finishes; any progress
            // display must come from elsewhere.
            content.scroll.isRefreshing = false
            downPullRefresh()
        }
        content.date.setOnClickListener {
            SelectSinglePopup2("生成时间", model.dateSelect, requireActivity()) {
                // des is the label of the chosen option. The first three cases match fixed labels,
                // and anything else is treated as a custom range.
                when (des) {
                    "全部" -> {
                        content.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getPaper()
                    }

                    "7天内" -> {
                        content.date.name.setRequestLayoutText(des)
                        val currentDate = getDate()
                        val calendar = Calendar.getInstance()
                        // If the formatted date cannot be parsed, the current Date is used
                        // instead, so the range is still anchored on today.
                        calendar.time = getDateFormat("-").parse(currentDate) ?: Date()
                        // Calendar is lenient by default, so a negative day rolls back into the
                        // previous month. For example, day 3 minus 7 gives day -4, which
                        // normalizes to four days before the 1st of that month, i.e. the 28th of a
                        // 31-day month.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH] - 7)
                        val sevenDaysAgo = getDateFormat("-").format(calendar.time)
                        model.startDate = sevenDaysAgo
                        model.endDate = currentDate
                        model.getPaper()
                    }

                    "30天内" -> {
                        content.date.name.setRequestLayoutText(des)
                        val currentDate = getDate()
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(currentDate) ?: Date()
                        calendar.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH] - 30)
                        val thirtyDaysAgo = getDateFormat("-").format(calendar.time)
                        model.startDate = thirtyDaysAgo
                        model.endDate = currentDate
                        model.getPaper()
                    }

                    else -> {
                        // Two dialogs are chained: the end-date dialog opens only after a start
                        // date is confirmed, and the filter is applied only when both are chosen.
                        DateDialog.show(childFragmentManager, "请选择开始时间", "下一步") { startDate ->
                            DateDialog.show(childFragmentManager, "请选择结束时间", "完成") { endDate ->
                                model.startDate = startDate
                                model.endDate = endDate
                                // Label is start and end joined by a hyphen; no check is made that
                                // start precedes end.
                                content.date.name.setRequestLayoutText(model.startDate + "-" + model.endDate)
                                model.getPaper()
                            }
                        }
                    }
                }
            }.showAsDropDown(content.line)
        }
        content.subject.setOnClickListener {
            // Checkmarks are rebuilt from model.subjectId each time, so a popup closed without
            // confirming leaves no stale selection.
            model.subjectSelect.forEach { it.isSelected = false }
            if (model.subjectId.isEmpty()) {
                // Index 0 stands for "all subjects" when nothing is chosen. With no stored user
                // subjects the list is empty and nothing is marked.
                model.subjectSelect.firstOrNull()?.isSelected = true
            } else {
                model.subjectId.forEach { s ->
                    for (item in model.subjectSelect) {
                        if (s == item.id) {
                            item.isSelected = true
                            break
                        }
                    }
                }
            }
            // allListener clears the subject filter; selectedListener receives the checked items
            // and rebuilds subjectId and the label from them. The trailing block then reloads in
            // either case.
            SelectMultiplePopup(
                "全部科目", model.subjectSelect, requireActivity(), allListener = {
                    model.subjectId = arrayListOf()
                    content.subject.name.setRequestLayoutText("全部科目")
                }, selectedListener = {
                    model.subjectId = arrayListOf()
                    var name = ""
                    forEach {
                        // Names are concatenated without a separator, matching the label onResume
                        // builds.
                        model.subjectId.add(it.id)
                        name += it.des
                    }
                    content.subject.name.setRequestLayoutText(name)
                }) {
                model.getPaper()
            }.showAsDropDown(content.line)
        }
        content.state.setOnClickListener {
            // Same pattern as the subject popup but single-choice: an empty stateId means no
            // grading-state filter.
            SelectSinglePopup("批改状态", model.stateSelect, requireActivity(), allListener = {
                content.state.name.setRequestLayoutText("批改状态")
                model.stateId = ""
            }, selectedListener = {
                content.state.name.setRequestLayoutText(des)
                model.stateId = id
            }) {
                model.getPaper()
            }.showAsDropDown(content.line)
        }
        content.mode.setOnClickListener {
            // An empty modeId means no composition-mode filter; the trailing block reloads after
            // either listener.
            SelectSinglePopup("组卷方式", model.modeSelect, requireActivity(), allListener = {
                content.mode.name.setRequestLayoutText("组卷方式")
                model.modeId = ""
            }, selectedListener = {
                content.mode.name.setRequestLayoutText(des)
                model.modeId = id
            }) {
                model.getPaper()
            }.showAsDropDown(content.line)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restored here because the model outlives the view, so the label and checks must match
        // subjectId on return from another screen.
        model.subjectSelect.forEach { it.isSelected = false }
        if (model.subjectId.isEmpty()) {
            // The "all" entry at index 0 is selected; an empty subjectSelect has none to mark.
            model.subjectSelect.firstOrNull()?.isSelected = true
            content.subject.name.setRequestLayoutText("全部科目")
        } else {
            var name = ""
            model.subjectId.forEach { s ->
                for (item in model.subjectSelect) {
                    if (s == item.id) {
                        item.isSelected = true
                        // With several subjects chosen, the label shows all matched names joined
                        // with no separator, as the confirm handler does.
                        name += item.des
                        break
                    }
                }
            }
            content.subject.name.setRequestLayoutText(name)
        }
        // Reloads from the first page with the current filters on every resume, including return
        // from the detail or grading screens.
        downPullRefresh()
    }

    override fun onPaperClick(paper: GetPaperResponse.GetPaperItem) {
        startActivity(
            Intent(
                requireActivity(), PaperDetailActivity::class.java
            ).putExtra("title", paper.paperName).putExtra("name", paper.subjectName)
                .putExtra("isCorrect", (paper.checkNoNum ?: 0) == 0)
        )
    }

    /**
     * Opens the grading screen for the paper, passing its name as the title and flagging that it
     * was reached from this list.
     */
    override fun correctingPaper(paper: GetPaperResponse.GetPaperItem) {
        startActivity(
            Intent(
                requireActivity(), CorrectingActivity::class.java
            ).putExtra("title", paper.paperName).putExtra("home", true)
        )
    }

    /**
     * Exposes the shared model to BaseFragment.
     */
    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Called by the adapter when more rows are wanted; loads the next page.
     */
    override fun more() {
        upPullRefresh()
    }

    /**
     * Appends the next page via getPaperMore and needs a prior getPaper to have set up the
     * filters.
     */
    fun upPullRefresh() {
        if (isLogin()) {
            model.getPaperMore()
        }
    }

    fun downPullRefresh() {
        if (isLogin()) {
            model.getPaper()
        }
    }
}
