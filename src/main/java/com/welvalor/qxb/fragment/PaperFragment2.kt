/*
 * Shows a filterable list of papers held in PaperFragment2Model, with grade, subject and date
 * filters, and a delete mode shared with the host activity through PaperActivityModel2. On view
 * creation it copies grade, subject and type from the parent model, falling back to the user's
 * stored grade. If the subject is empty, it asks BookFragmentModel for one and adopts the first
 * result. Each filter popup writes its choice into the model and then calls getPaperList; the
 * paperSuccess observer refreshes the adapter and empty view. Item clicks open preview or edit
 * screens with the current filter context as extras.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.welvalor.qxb.activity.EditActivity5
import com.welvalor.qxb.activity.PreviewActivity
import com.welvalor.qxb.adapter.PaperAdapter4
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PaperFragment2Container
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.model.BookFragmentModel
import com.welvalor.qxb.model.PaperActivityModel2
import com.welvalor.qxb.model.PaperFragment2Model
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.response.GetPaperList
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class PaperFragment2 : BaseFragment(), PaperAdapter4.Listener {
    val content: PaperFragment2Container by lazy { PaperFragment2Container(requireActivity()) }
    /**
     * Scoped to the activity, so filter state survives this fragment's view being rebuilt and is
     * shared with anything else using the same activity scope.
     */
    internal val model: PaperFragment2Model by activityViewModels()
    private val parentModel: PaperActivityModel2 by activityViewModels()
    /**
     * Scoped to this fragment only; it is used just to look up a fallback subject.
     */
    private val bookFragmentModel: BookFragmentModel by viewModels()

    private val adapter: PaperAdapter4 by lazy { PaperAdapter4(model.paper, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the parent has no grade name, the user's stored grade is used, and an empty string if
        // none is stored either.
        model.gradeName = parentModel.gradeName.ifEmpty { userGradeSelected?.des ?: "" }
        content.title.setText("当前位置：" + parentModel.subjectName + "/" + model.gradeName)
        model.type = parentModel.type
        model.gradeId = parentModel.gradeId.ifEmpty { userGradeSelected?.id ?: "" }
        model.subjectIds.clear()
        // The subject id is added even when empty, so subjectIds then holds one empty entry. A
        // non-empty subject is not loaded here, because onResume, which runs after this, already
        // calls getPaperList.
        parentModel.subjectId.let {
            model.subjectIds.add(it)
            if (it == "") {
                getPaper()
            }
        }
        // Only the first returned entry is used. If the result is empty, nothing changes and no
        // extra load happens. Writing back into parentModel makes later preview and edit intents
        // carry this subject.
        bookFragmentModel.paperSuccess.observe(viewLifecycleOwner) {
            bookFragmentModel.paper.getOrNull(0)?.run {
                parentModel.subjectId = id
                parentModel.subjectName = des
                model.subjectIds.clear()
                model.subjectIds.add(id)
                content.title.setText("当前位置：" + parentModel.subjectName + "/" + model.gradeName)
                model.getPaperList()
            }
        }
        // The adapter reads delete on bind, so a full rebind is needed for every item to switch
        // mode.
        parentModel.showClose.observe(viewLifecycleOwner) {
            adapter.delete = it
            adapter.notifyDataSetChanged()
        }
        model.paperSuccess.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the empty view's layout space, so the list does not shift.
            if (model.paper.isEmpty()) content.empty.visibility = View.VISIBLE else content.empty.visibility = View.INVISIBLE
            content.scroll.content.adapter?.notifyDataSetChanged()
        }
        content.scroll.content.adapter = adapter
        content.scroll.setOnRefreshListener {
            // The spinner is cleared at once, and the reload's progress is not tied to it.
            content.scroll.setRefreshing(false)
            downPullRefresh()
        }
        content.grade.setOnClickListener {
            // The first callback clears the grade filter and the second sets the picked grade; the
            // last one reloads with whatever gradeId the others left.
            SelectSinglePopup("全部年级", model.grade, requireActivity(), null, {
                (content.grade.name as TextView).setRequestLayoutText("全部年级")
                model.gradeId = ""
            }, {
                (content.grade.name as TextView).setRequestLayoutText(des)
                model.gradeId = id
            }, {
                model.getPaperList()
            }).showAsDropDown(content.line)
        }
        content.subject.setOnClickListener {
            // Rebuilds the checked state from subjectIds each time. With no ids, entry 0 is
            // checked. Ids with no matching entry are skipped.
            model.subjectSelect.forEach { it.isSelected = false }
            if (model.subjectIds.isEmpty()) {
                model.subjectSelect[0].isSelected = true
            } else {
                model.subjectIds.forEach { t -> model.subjectSelect.firstOrNull { t == it.id }?.isSelected = true }
            }
            SelectMultiplePopup("全部科目", model.subjectSelect, requireActivity(), null, {
                // A new list is assigned rather than cleared, so any earlier reference to
                // subjectIds keeps the old contents.
                model.subjectIds = ArrayList()
                (content.subject.name as TextView).setRequestLayoutText("全部科目")
            }, {
                model.subjectIds = ArrayList()
                // Collects the ids and joins the labels with no separator; picking entries
                // labelled "A" and "B" shows "AB" with both ids stored.
                fold("") { t, c ->
                    model.subjectIds.add(c.id)
                    t + c.des
                }.run {
                    (content.subject.name as TextView).setRequestLayoutText(this)
                }
            }, {
                model.getPaperList()
            }).showAsDropDown(content.line)
        }
        content.date.setOnClickListener {
            SelectSinglePopup2("导入时间", model.dateSelect, requireActivity(), null, {
                when (des) {
                    "全部" -> {
                        (content.date.name as TextView).setRequestLayoutText("导入时间")
                        model.startDate = ""
                        model.endDate = ""
                        model.getPaperList()
                    }

                    "7天内" -> {
                        (content.date.name as TextView).setRequestLayoutText(des)
                        // The end is today's date string. It is parsed back with the same "-"
                        // pattern, and the current time is used if parsing fails. Seven days are
                        // then subtracted; Calendar rolls across months, so day 3 becomes day 27
                        // or so of the previous month.
                        val end = getDate()
                        val cal = Calendar.getInstance()
                        cal.time = (getDateFormat("-").parse(end) ?: Date())
                        cal.add(Calendar.DATE, -7)
                        val start = getDateFormat("-").format(cal.time)
                        model.startDate = start
                        model.endDate = end
                        model.getPaperList()
                    }

                    "30天内" -> {
                        (content.date.name as TextView).setRequestLayoutText(des)
                        val end = getDate()
                        val cal = Calendar.getInstance()
                        cal.time = (getDateFormat("-").parse(end) ?: Date())
                        // Same derivation as the 7-day branch, 30 days back.
                        cal.add(Calendar.DATE, -30)
                        val start = getDateFormat("-").format(cal.time)
                        model.startDate = start
                        model.endDate = end
                        model.getPaperList()
                    }

                    else -> {
                        // Custom range: pick the start date first, then the end date
                        DateDialog.show(childFragmentManager, "请选择开始时间", "下一步") { start ->
                            DateDialog.show(childFragmentManager, "请选择结束时间", "完成") { endDate ->
                                model.startDate = start
                                // The model changes only once both dialogs have returned, so
                                // picking just a start date leaves the previous range in place.
                                model.endDate = endDate
                                (content.date.name as TextView).setRequestLayoutText("${model.startDate}-${model.endDate}")
                                model.getPaperList()
                            }
                        }
                    }
                }
            }).showAsDropDown(content.line)
        }
        content.button.setOnClickListener {
            // In delete mode, the model first decides whether deletion is allowed, and only then
            // is the confirmation shown. Otherwise the fragment enters delete mode through
            // showClose, which the observer above pushes into the adapter.
            if (adapter.delete) {
                model.canDeletePaper {
                    HintDialog6("", "删除试卷将不可恢复", "取消", "删除", {
                        model.deletePaper()
                    }).show(childFragmentManager)
                }
            } else {
                parentModel.showClose.value = true
            }
        }
        // Fills model.grade, which the grade popup lists.
        model.getPaperGrade()
    }

    private fun getPaper() {
        bookFragmentModel.getPaper()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and after returning from preview or edit, so the list reflects
        // changes made there.
        model.getPaperList()
    }

    override fun onPaperClick(paper: GetPaperList.GetPaperListItem) {
        startActivity(
            Intent(mActivity, PreviewActivity::class.java)
                .putExtra("gradeId", model.gradeId)
                .putExtra("gradeName", model.gradeName)
                .putExtra("subjectId", parentModel.subjectId)
                .putExtra("subjectName", parentModel.subjectName)
                .putExtra("type", model.type)
                .putExtra("paperId", paper.id)
                .putExtra("paperName", paper.paperName)
        )
    }

    override fun onPaperEditClick(paper: GetPaperList.GetPaperListItem) {
        startActivity(
            Intent(requireActivity(), EditActivity5::class.java)
                .putExtra("gradeId", model.gradeId)
                .putExtra("gradeName", model.gradeName)
                .putExtra("subjectId", parentModel.subjectId)
                .putExtra("subjectName", parentModel.subjectName)
                .putExtra("type", model.type)
        )
    }

    /**
     * Hands the base class this fragment's model.
     */
    override fun getBaseModel(): CoreModel = model

    override fun more() {
        // Paging hook from the base class; it loads the next page.
        upPullRefresh()
    }

    fun upPullRefresh() {
        // When logged out, nothing is loaded.
        if (isLogin()) {
            model.getPaperListMore()
        }
    }

    fun downPullRefresh() {
        if (isLogin()) {
            // Reloads from the first page with the current filters, again only when logged in.
            model.getPaperList()
        }
    }
}
