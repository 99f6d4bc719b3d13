/*
 * Shows a list of papers held in an activity-scoped model, with dropdown filters for generation
 * date, subjects, correcting state and composition mode. Each filter writes its choice into the
 * model and reloads the list through getPaper. The model's paperSuccess signal toggles the empty
 * view and redraws the adapter, which reads model.paper directly, so the list and the model share
 * one backing list. onResume rebuilds the subject flags from model.subjectId and reloads each time
 * the fragment returns, so the first load also happens there.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvalor.qxb.activity.CorrectingActivity2
import com.welvalor.qxb.activity.PaperDetailActivity2
import com.welvalor.qxb.adapter.PaperAdapter5
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.ProblemFragment2Container
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.model.ProblemFragment2Model
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.response.GetPaper
import com.evrorel.extension.date
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class ProblemFragment2 : BaseFragment(),PaperAdapter5.Listener {

    /**
     * Built lazily from the host activity; onCreateView returns this same instance rather than
     * inflating a layout.
     */
    val content: ProblemFragment2Container by lazy {
        ProblemFragment2Container(requireActivity())
    }
    /**
     * Scoped to the activity, so filter values and loaded papers are shared with other fragments
     * of that activity and outlive this fragment's view.
     */
    private val model: ProblemFragment2Model by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop once the view is destroyed. The whole list is
        // redrawn because model.paper is changed in place.
        model.paperSuccess.observe(viewLifecycleOwner) {
            if (model.paper.isEmpty()){
                content.empty.visibility = View.VISIBLE
            }else{
                // INVISIBLE rather than GONE keeps the empty view's layout space.
                content.empty.visibility = View.INVISIBLE
            }
            content.scroll.content.adapter?.notifyDataSetChanged()
        }
        // The adapter receives model.paper itself, so edits to that list show up after a notify.
        // The trailing lambda is the delete handler for a row.
        content.scroll.content.adapter = PaperAdapter5(model.paper,this,{ onPaperClick(it) }) {
            val item = it
            // On confirm, the row is removed locally and the adapter notified before the delete
            // request is sent by paper name. A null name is sent as an empty string.
            val dialog = HintDialog("确认删除试卷 ？", sure = {
                model.paper.removeAt(item.position)
                content.scroll.content.adapter?.notifyItemRemoved(item.position)
                model.delete(item.paperName ?: "")
            })
            dialog.show(childFragmentManager)
        }
        content.scroll.setOnRefreshListener {
            // The spinner is cleared at once; the reload itself runs only when logged in.
            content.scroll.isRefreshing = false
            downPullRefresh()
        }
        content.date.setOnClickListener {
            // The listener runs with the chosen option as receiver, so des is its label.
            val dialog = SelectSinglePopup2("生成时间",model.dateSelect, requireActivity(), listener = {
                when (des) {
                    "全部" -> {
                        content.date.name.setRequestLayoutText("生成时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getPaper()
                    }
                    "7天内" -> {
                        content.date.name.setRequestLayoutText(des)
                        // End is the date string from the extension, parsed with the "-" format.
                        // If parsing yields null, the current time is used instead.
                        val endDate = date
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(endDate) ?: Date()
                        // Calendar is lenient by default, so a negative day rolls back: day 3
                        // minus 7 gives -4, which lands seven days earlier in the previous month.
                        calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] - 7
                        val startDate = getDateFormat("-").format(calendar.time)
                        model.startDate = startDate
                        model.endDate = endDate
                        model.getPaper()
                    }
                    "30天内" -> {
                        content.date.name.setRequestLayoutText(des)
                        val endDate = date
                        val calendar = Calendar.getInstance()
                        calendar.time = getDateFormat("-").parse(endDate) ?: Date()
                        // Same lenient rollback as the 7-day case, here 30 days back from the end
                        // date.
                        calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] - 30
                        val startDate = getDateFormat("-").format(calendar.time)
                        model.startDate = startDate
                        model.endDate = endDate
                        model.getPaper()
                    }
                    else -> {
                        // Custom range: pick the start date, then the end date
                        DateDialog.show(
                            childFragmentManager,
                            "请选择开始时间",
                            "下一步"
                        ) { startTime ->
                            DateDialog.show(
                                childFragmentManager,
                                "请选择结束时间",
                                "完成"
                            ) { endTime ->
                                model.startDate = startTime
                                // The end dialog opens only from the start dialog's callback, so
                                // both dates are set together and then shown joined by "-".
                                model.endDate = endTime
                                content.date.name.setRequestLayoutText(
                                    model.startDate + "-" + model.endDate
                                )
                                model.getPaper()
                            }
                        }
                    }
                }
            })
            // Every filter popup drops down from the same content.line anchor.
            dialog.showAsDropDown(content.line)
        }
        content.subject.setOnClickListener {
            // Flags are cleared first, then either option 0 is marked as the all-subjects choice
            // or each stored id is matched. subjectSelect must be non-empty, or index 0 throws.
            model.subjectSelect.forEach {
                it.isSelected = false
            }
            if (model.subjectId.isEmpty()) {
                model.subjectSelect[0].isSelected = true
            } else {
                model.subjectId.forEach { id ->
                    for (item in model.subjectSelect) {
                        if (id == item.id) {
                            item.isSelected = true
                            break
                        }
                    }
                }
            }
            // Both listeners replace subjectId with a new list rather than clearing it. Chosen
            // names are joined with no separator, and only finishListener triggers the reload.
            val dialog = SelectMultiplePopup("全部科目",model.subjectSelect, requireActivity(), allListener = {
                model.subjectId = ArrayList()
                content.subject.name.setRequestLayoutText("全部科目")
            }, selectedListener = {
                model.subjectId = ArrayList()
                var subjectName = ""
                forEach { item ->
                    model.subjectId.add(item.id)
                    subjectName += item.des
                }
                content.subject.name.setRequestLayoutText(subjectName)
            }, finishListener = {
                model.getPaper()
            })
            dialog.showAsDropDown(content.line)
        }
        content.state.setOnClickListener {
            // An empty stateId means no state filter; a chosen option stores its id and shows its
            // label.
            val dialog = SelectSinglePopup("批改状态",model.stateSelect, requireActivity(), allListener = {
                content.state.name.setRequestLayoutText("批改状态")
                model.stateId = ""
            }, selectedListener = {
                content.state.name.setRequestLayoutText(des)
                model.stateId = id
            }, finishListener = {
                model.getPaper()
            })
            dialog.showAsDropDown(content.line)
        }
        content.mode.setOnClickListener {
            // Works like the state filter, with an empty modeId meaning every composition mode.
            val dialog = SelectSinglePopup("组卷方式",model.modeSelect, requireActivity(), allListener = {
                content.mode.name.setRequestLayoutText("组卷方式")
                model.modeId = ""
            }, selectedListener = {
                content.mode.name.setRequestLayoutText(des)
                model.modeId = id
            }, finishListener = {
                model.getPaper()
            })
            dialog.showAsDropDown(content.line)
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the selection rebuild from the subject click, and also restores the label,
        // because the model can outlive the view.
        model.subjectSelect.forEach {
            it.isSelected = false
        }
        if (model.subjectId.isEmpty()) {
            model.subjectSelect[0].isSelected = true
            content.subject.name.setRequestLayoutText("全部科目")
        } else {
            var subjectName = ""
            model.subjectId.forEach { id ->
                for (item in model.subjectSelect) {
                    if (id == item.id) {
                        item.isSelected = true
                        // Matched names are joined with no separator, as when the subjects are
                        // picked.
                        subjectName += item.des
                        break
                    }
                }
            }
            content.subject.name.setRequestLayoutText(subjectName)
        }
        // Reloads on every resume, including the first time the fragment is shown.
        model.getPaper()
    }

    /**
     * isCorrect is true when checkNoNum is null or 0, so a paper with no count is treated as fully
     * corrected.
     */
    override fun onPaperClick(paper: GetPaper.GetPaperItem) {
        startActivity(
            Intent(requireActivity(), PaperDetailActivity2::class.java)
                .putExtra("title",paper.paperName)
                .putExtra("name", paper.subjectName)
                .putExtra("isCorrect",(paper.checkNoNum ?: 0) == 0)
        )
    }

    /**
     * Opens correcting with the paper name as title and the home flag set to true.
     */
    override fun correctingPaper(paper: GetPaper.GetPaperItem) {
        startActivity(Intent(requireActivity(),CorrectingActivity2::class.java)
                .putExtra("title", paper.paperName)
                .putExtra("home", true)
        )
    }

    /**
     * Hands the shared model to the base fragment.
     */
    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Adapter callback for loading more; it pages through upPullRefresh.
     */
    override fun more() {
        upPullRefresh()
    }

    /**
     * Pages through getPaperMore only when logged in; otherwise nothing happens.
     */
    fun upPullRefresh() {
        if (isLogin()) {
            model.getPaperMore()
        }
    }

    /**
     * Reloads from the first page through getPaper, again only when logged in.
     */
    fun downPullRefresh() {
        if (isLogin()) {
            model.getPaper()
        }
    }

}
