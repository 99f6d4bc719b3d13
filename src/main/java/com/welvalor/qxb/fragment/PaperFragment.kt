/*
 * Shows a refreshable list of papers that can be filtered by grade, subject and import date, with
 * a delete mode and a way to open each paper. Both view models are scoped to the activity, so
 * their state is shared with the host activity and any sibling fragments. onViewCreated copies the
 * starting filters from PaperActivityModel2, wires the observers and popups, and then loads
 * grades. Each filter change, each resume and each pull-down calls getPaperList. The paperSuccess
 * observer then toggles the empty view and redraws the adapter.
 */
package com.welvalor.qxb.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvalor.qxb.activity.EditActivity4
import com.welvalor.qxb.adapter.PaperAdapter3
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.Goto
import com.welvalor.qxb.container.PaperFragmentContainer
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.extension.getUri
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.model.PaperActivityModel2
import com.welvalor.qxb.model.PaperFragmentModel
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.welvalor.qxb.response.ResourceListResponse
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class PaperFragment : BaseFragment(), PaperAdapter3.Listener {

    /**
     * Activity-scoped, so the paper list and filters outlive this fragment's view and are shared
     * with anything else in the same activity.
     */
    private val model: PaperFragmentModel by activityViewModels()

    override fun getBaseModel(): CoreModel = model

    /**
     * Built once and returned from every onCreateView, so all view references below point into
     * this single container.
     */
    val content by lazy { PaperFragmentContainer(requireActivity()) }

    /**
     * The adapter reads model.paper directly, so a change to that list shows only after the
     * notifyDataSetChanged in the paperSuccess observer.
     */
    private val mAdapter by lazy { PaperAdapter3(model.paper, this) }

    private val parentModel: PaperActivityModel2 by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the filters from the parent before any list request is made. subjectId is cleared
        // first so it holds exactly the parent's one subject.
        model.type = parentModel.type
        model.gradeId = parentModel.gradeId
        model.subjectId.clear()
        model.subjectId.add(parentModel.subjectId)
        // Delete state applies to every row, so the whole list is redrawn rather than single
        // items.
        parentModel.showClose.observe(viewLifecycleOwner) {
            mAdapter.isDeleteState = it
            mAdapter.notifyDataSetChanged()
        }
        model.paperSuccess.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the empty view's layout space when there are papers.
            if (model.paper.isEmpty()) {
                content.empty.visibility = View.VISIBLE
            } else {
                content.empty.visibility = View.INVISIBLE
            }
            content.scroll.content.adapter?.notifyDataSetChanged()
        }
        content.scroll.content.adapter = mAdapter
        content.scroll.setOnRefreshListener {
            // The spinner is cleared at once, and the reload happens only when logged in.
            content.scroll.isRefreshing = false
            downPullRefresh()
        }
        content.grade.setOnClickListener {
            // Choosing "all" clears gradeId to an empty string, and choosing an item stores its
            // id. finishListener reloads the list after either choice.
            SelectSinglePopup(
                "全部年级",
                model.grade,
                requireActivity(),
                allListener = {
                    content.grade.name.setRequestLayoutText("全部年级")
                    model.gradeId = ""
                },
                selectedListener = {
                    content.grade.name.setRequestLayoutText(this.des)
                    model.gradeId = this.id
                }, finishListener = { model.getPaperList() }).showAsDropDown(content.line)
        }
        content.subject.setOnClickListener {
            // Selection flags are reset and rebuilt from subjectId so the popup opens showing the
            // current filter. An empty subjectId marks the first entry, and each stored id marks
            // only the first item with that id.
            val list = model.subjectSelect
            list.forEach {
                it.isSelected = false
            }
            if (model.subjectId.isEmpty()) {
                list[0].isSelected = true
            } else {
                model.subjectId.forEach { id ->
                    for (item in list) {
                        if (id == item.id) {
                            item.isSelected = true
                            break
                        }
                    }
                }
            }
            // Any selection replaces subjectId with a fresh list rather than adding to the old
            // one. The label is built from the chosen items' des values.
            SelectMultiplePopup(
                "全部科目",
                model.subjectSelect,
                requireActivity(),
                allListener = {
                    model.subjectId = arrayListOf()
                    content.subject.name.setRequestLayoutText("全部科目")
                },
                selectedListener = {
                    model.subjectId = arrayListOf()
                    var des = ""
                    this.forEach { item ->
                        model.subjectId.add(item.id)
                        des += item.des
                    }
                    content.subject.name.setRequestLayoutText(des)
                }, finishListener = { model.getPaperList() }).showAsDropDown(content.line)
        }
        // The branch is chosen by the text of the picked option. Three fixed labels are matched,
        // and any other option opens the custom range pickers.
        content.date.setOnClickListener {
            //先选择范围 再选择日期区间
            SelectSinglePopup2(
                "导入时间",
                model.dateSelect,
                requireActivity(),
                listener = {
                    when (this.des) {
                        "全部" -> {
                            content.date.name.setRequestLayoutText("导入时间")
                            model.startDate = ""
                            model.endDate = ""
                            model.getPaperList()
                        }

                        "7天内" -> {
                            content.date.name.setRequestLayoutText(this.des)
                            val date = getDate()
                            val calendar = Calendar.getInstance()
                            // Parsing the formatted current date drops the time of day. If parsing
                            // returns null, the current Date is used instead.
                            calendar.time = getDateFormat("-").parse(date) ?: Date()
                            // Subtracting from the day field can go below 1. For example, day 3
                            // minus 7 gives -4, which Calendar in its default lenient mode rolls
                            // back into the previous month.
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7)
                            model.startDate = getDateFormat("-").format(calendar.time)
                            model.endDate = date
                            model.getPaperList()
                        }

                        "30天内" -> {
                            content.date.name.setRequestLayoutText(this.des)
                            val date = getDate()
                            val calendar = Calendar.getInstance()
                            calendar.time = getDateFormat("-").parse(date) ?: Date()
                            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 30)
                            model.startDate = getDateFormat("-").format(calendar.time)
                            model.endDate = date
                            model.getPaperList()
                        }

                        else -> {
                            // The dialogs are chained, so the end-date picker opens only from the
                            // start-date callback. The model's dates and the list are updated only
                            // after the end date is chosen.
                            DateDialog.show(childFragmentManager, "请选择开始时间", "下一步") { startDate ->
                                DateDialog.show(childFragmentManager, "请选择结束时间", "完成") { endDate ->
                                    model.startDate = startDate
                                    model.endDate = endDate
                                    // The label shows the two chosen values joined by a hyphen.
                                    content.date.name.setRequestLayoutText("${model.startDate}-${model.endDate}")
                                    model.getPaperList()
                                }
                            }
                        }
                    }
                }).showAsDropDown(content.line)
        }
        content.button.setOnClickListener {
            // The button works in two steps: the first press switches the whole list into delete
            // mode through the shared showClose value.
            if (mAdapter.isDeleteState) {
                // The confirmation dialog is built only inside canDeletePaper's callback.
                // deletePaper runs only from the dialog's sure action.
                model.canDeletePaper {
                    val hint = HintDialog6(text = "删除试卷将不可恢复", cancelText = "取消", sureText = "删除", sure = {
                        model.deletePaper()
                    })
                    hint.show(childFragmentManager)
                }
            } else {
                parentModel.showClose.value = true
            }
        }
        // Grades are requested once per view creation to fill the grade popup.
        model.getPaperGrade()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example after coming back from the editor or from a viewer.
        model.getPaperList()
    }

    override fun onPaperClick(paper: ResourceListResponse.Record) {
        // An empty path in the download result is treated as a damaged file and only shows a
        // warning.
        model.download(paper) {
            if (it.path.isNotEmpty()) {
                // The local path is turned into a content URI under the given provider authority
                // before the paper viewer is opened.
                Goto.byUriGotoPaper(
                    requireActivity() as BaseActivity,
                    it.path.getUri("com.welvalor.qxb.PaperFileProvider"),
                    false
                )
            } else {
                "文件已损坏".toastWarning()
            }
        }
    }

    override fun onPaperEditClick(paper: ResourceListResponse.Record) {
        // The editor receives the parent model's grade, subject and type, not the clicked paper or
        // this fragment's current filters.
        startActivity(Intent(mActivity, EditActivity4::class.java).putExtra("gradeId", parentModel.gradeId)
            .putExtra("gradeName", parentModel.gradeName).putExtra("subjectId", parentModel.subjectId)
            .putExtra("subjectName", parentModel.subjectName).putExtra("type", parentModel.type))
    }

    /**
     * Called by the adapter to load the next page.
     */
    override fun more() {
        upPullRefresh()
    }

    fun upPullRefresh() {
        // Paging and refreshing are skipped entirely when not logged in.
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
