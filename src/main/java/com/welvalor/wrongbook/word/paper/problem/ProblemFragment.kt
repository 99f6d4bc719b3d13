/*
 * Shows the activity's paper list with four filters (generation date, subject, correction state,
 * compose mode) and turns taps, long presses and pull gestures into calls on the shared Model.
 * Filter popups write startDate/endDate, subjectId, stateId or modeId onto the model and then call
 * getPaper. The model's paperSuccess LiveData then toggles the empty view and redraws the adapter,
 * which holds the same model.paper list this fragment edits on delete. onResume rebuilds the
 * subject selection from subjectId and reloads, so the list refreshes each time the screen
 * returns.
 */
package com.welvalor.wrongbook.word.paper.problem

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.popup.select.multiple.SelectMultiplePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.word.correcting.CorrectingActivity
import com.welvalor.wrongbook.word.detail.paper.PaperDetailActivity
import com.welvalor.wrongbook.word.paper.problem.adapter.PaperAdapter
import com.welvalor.wrongbook.word.paper.problem.response.GetPaper
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class ProblemFragment : Fragment(), PaperAdapter.Listener {
    /**
     * Scoped to the activity, so filter values and the paper list outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    private val model by activityViewModels<Model>()
    /**
     * Built once from the activity on first use; onCreateView hands back this same instance each
     * time.
     */
    val content by lazy { Container(requireActivity()) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted value is ignored: the observer reads model.paper directly, which works only
        // because the adapter was given that same list object.
        model.paperSuccess.observe(viewLifecycleOwner) { _ ->
            if (model.paper.isEmpty()) {
                // INVISIBLE rather than GONE keeps the empty view's space in the layout.
                content.empty.visibility = View.VISIBLE
            } else {
                content.empty.visibility = View.INVISIBLE
            }
            content.scroll.content.adapter?.notifyDataSetChanged()
        }
        // On a confirmed long press the row is removed locally and animated out before
        // model.delete runs, so the list changes without waiting for a reload; a null paperName is
        // sent as an empty string.
        content.scroll.content.adapter = PaperAdapter(
            model.paper,
            this,
            singleTapUp = { onPaperClick(it) },
            longPress = { paper ->
                HintDialog("确认删除试卷 ？", sure = {
                    model.paper.removeAt(paper.position)
                    content.scroll.content.adapter?.notifyItemRemoved(paper.position)
                    model.delete(paper.paperName ?: "")
                }).show(childFragmentManager, HintDialog::class.java.name)
            }
        )
        content.scroll.setOnRefreshListener {
            // The spinner is hidden at once, not when loading ends; the result arrives later
            // through paperSuccess.
            content.scroll.isRefreshing = false
            downPullRefresh()
        }
        content.date.setOnClickListener {
            // In selectedBlock the chosen item is the receiver and des is its label: "全部" clears
            // both dates, the two fixed ranges compute a start date, and any other label opens the
            // two-step custom date picker.
            SelectSinglePopup2(
                "生成时间", model.dateSelect, requireActivity(),
                selectedBlock = {
                    when (des) {
                        "全部" -> {
                            content.date.name.setRequestLayoutText("生成时间")
                            model.startDate = ""
                            model.endDate = ""
                            model.getPaper()
                        }
                        "7天内" -> {
                            content.date.name.setRequestLayoutText(des)
                            val endDate = getDate()
                            val calendar = Calendar.getInstance()
                            calendar.time = getDateFormat("-").parse(endDate) ?: Date()
                            // Calendar is lenient, so a negative day rolls back into the previous
                            // month: on March 3 in a non-leap year, DATE becomes -4, which
                            // resolves to February 24.
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7)
                            model.startDate = getDateFormat("-").format(calendar.time)
                            model.endDate = endDate
                            model.getPaper()
                        }
                        "30天内" -> {
                            content.date.name.setRequestLayoutText(des)
                            val endDate = getDate()
                            val calendar = Calendar.getInstance()
                            calendar.time = getDateFormat("-").parse(endDate) ?: Date()
                            // Same lenient roll-back as the 7-day case, over 30 days.
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 30)
                            model.startDate = getDateFormat("-").format(calendar.time)
                            model.endDate = endDate
                            model.getPaper()
                        }
                        else -> {
                            // The first dialog's value is saved in startDate because inside the
                            // second lambda "this" refers to the end date; the reload runs only
                            // after both dialogs are confirmed.
                            DateDialog.show(childFragmentManager, "请选择开始时间", "下一步", affirm = {
                                val startDate = this
                                DateDialog.show(childFragmentManager, "请选择结束时间", "完成", affirm = {
                                    model.startDate = startDate
                                    model.endDate = this
                                    content.date.name.setRequestLayoutText(model.startDate + "-" + model.endDate)
                                    model.getPaper()
                                })
                            })
                        }
                    }
                }).showAsDropDown(content.line)
        }
        content.subject.setOnClickListener {
            // All flags are cleared, then set again from subjectId; an empty subjectId marks index
            // 0 as the "all" entry, which needs subjectSelect to be non-empty. Ids with no
            // matching entry are skipped.
            model.subjectSelect.forEach { it.selected = false }
            if (model.subjectId.isEmpty()) {
                model.subjectSelect[0].selected = true
            } else {
                model.subjectId.forEach { ids ->
                    for (subject in model.subjectSelect) {
                        if (ids == subject.id) {
                            subject.selected = true
                            break
                        }
                    }
                }
            }
            // selectAll and selectedBlock only change subjectId and the label. The reload runs
            // once, on dismiss, however many times the choice changed while the popup was open.
            SelectMultiplePopup("全部科目", model.subjectSelect, requireActivity(), selectAll = {
                model.subjectId = arrayListOf()
                content.subject.name.setRequestLayoutText("全部科目")
            }, selectedBlock = {
                model.subjectId = arrayListOf()
                var des = ""
                forEach {
                    model.subjectId.add(it.id)
                    des += it.des
                }
                content.subject.name.setRequestLayoutText(des)
            }, dismiss = {
                model.getPaper()
            }).showAsDropDown(content.line)
        }
        content.state.setOnClickListener {
            // An empty stateId means no state filter; as with subjects, the request runs only when
            // the popup is dismissed.
            SelectSinglePopup("批改状态", model.stateSelect, requireActivity(), selectAll = {
                content.state.name.setRequestLayoutText("批改状态")
                model.stateId = ""
            }, selectedBlock = {
                content.state.name.setRequestLayoutText(des)
                model.stateId = id
            }, dismiss = {
                model.getPaper()
            }).showAsDropDown(content.line)
        }
        // Same pattern as the state filter, writing modeId.
        content.mode.setOnClickListener {
            SelectSinglePopup("组卷方式", model.modeSelect, requireActivity(), selectAll = {
                content.mode.name.setRequestLayoutText("组卷方式")
                model.modeId = ""
            }, selectedBlock = {
                content.mode.name.setRequestLayoutText(des)
                model.modeId = id
            }, dismiss = {
                model.getPaper()
            }).showAsDropDown(content.line)
        }
    }

    /**
     * Repeats the subject sync from the click handler and also rebuilds the label. getPaper is
     * called here without the isLogin check that downPullRefresh applies.
     */
    override fun onResume() {
        super.onResume()
        model.subjectSelect.forEach { it.selected = false }
        if (model.subjectId.isEmpty()) {
            model.subjectSelect[0].selected = true
            content.subject.name.setRequestLayoutText("全部科目")
        } else {
            // The label joins every matched name with no separator, as the popup does.
            var des = ""
            model.subjectId.forEach { ids ->
                for (subject in model.subjectSelect) {
                    if (ids == subject.id) {
                        subject.selected = true
                        des += subject.des
                        break
                    }
                }
            }
            content.subject.name.setRequestLayoutText(des)
        }
        model.getPaper()
    }

    /**
     * isCorrect is true when checkNoNum is 0 or null, because null is treated as 0.
     */
    override fun onPaperClick(paper: GetPaper.GetPaperItem) {
        startActivity(
            Intent(
                requireActivity(),
                PaperDetailActivity::class.java
            ).putExtra("title", paper.paperName).putExtra("name", paper.subjectName)
                .putExtra("isCorrect", (paper.checkNoNum ?: 0) == 0)
        )
    }

    /**
     * The "home" extra is always true when correcting is started from this list.
     */
    override fun correctingPaper(paper: GetPaper.GetPaperItem) {
        startActivity(
            Intent(
                requireActivity(), CorrectingActivity::class.java
            ).putExtra("title", paper.paperName).putExtra("home", true)
        )
    }

    /**
     * Passes the shared model to the base Fragment.
     */
    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model

    /**
     * Adapter callback when the list reaches its end; it loads the next page.
     */
    override fun more() {
        upPullRefresh()
    }

    fun upPullRefresh() {
        // Paging is skipped entirely when not logged in.
        if (isLogin()) {
            model.getPaperMore()
        }
    }

    fun downPullRefresh() {
        // Reloading from the first page also requires login.
        if (isLogin()) {
            model.getPaper()
        }
    }
}
