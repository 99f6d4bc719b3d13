/*
 * Shows a filterable, paged list of papers and opens detail, correcting or delete screens from it.
 * Each filter control opens a popup whose callbacks write filter fields on the view model
 * (startDate, endDate, subjectId, stateId, modeId) and then call loadPaper. The adapter is built
 * over model.paper, and the paperSuccess observer redraws it after each load. onResume reloads
 * with whatever filters are current, so the list refreshes each time the screen comes to the
 * front, including right after onCreate.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.PaperAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.LookActivity2Container
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.LookActivity2Model
import com.welvalor.qxb.popup.multiple.SelectMultiplePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.popup.single.SelectSinglePopup2
import com.evrorel.extension.getDate
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

class LookActivity2 : BaseActivity() {
    // region 变量

    private val container_2 by lazy { LookActivity2Container(this) }
    /**
     * viewModels() ties the model to this activity's ViewModelStore, so the filter values and
     * loaded papers survive configuration changes.
     */
    private val model: LookActivity2Model by viewModels()

    // endregion

    // region 继承

    override fun getStatusBarView(): View = container_2.statusBar

    override fun getContainer() = container_2

    override fun getBaseModel() = model

    // endregion

    // region 函数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 返回
        container_2.back.setOnClickListener {
            onBackPressed()
        }

        // 删除按钮
        container_2.delete.setOnClickListener {
            // When this screen resumes after deletion, onResume reloads the list with the current
            // filters.
            startActivity(Intent(this, DeleteActivity::class.java))
        }

        // 加载卷纸回调
        model.paperSuccess.observe(this) {
            // Redraws the whole list from the adapter's data on every successful load, with no
            // per-item diff.
            container_2.content.adapter?.notifyDataSetChanged()
        }

        // 下拉刷新
        container_2.refresh.setOnRefreshListener {
            // The spinner is cleared straight away, so it is not shown while loadPaper's request
            // runs.
            container_2.refresh.isRefreshing = false
            model.loadPaper()
        }

        // 内容列表
        container_2.content.adapter = PaperAdapter(model.paper, {
            // isCorrect is true when checkNoNum is null or 0; for example, checkNoNum = 3 gives
            // false.
            startActivity(
                Intent(mActivity, PaperDetailActivity::class.java)
                        .putExtra("title", it.paperName)
                        .putExtra("name", it.subjectName)
                        .putExtra("isCorrect", (it.checkNoNum ?: 0) == 0)
            )
        }, {}, {
            // Third handler opens correcting with home = true; the trailing lambda asks the model
            // for the next page.
            startActivity(
                Intent(mActivity, CorrectingActivity::class.java)
                        .putExtra("title", it.paperName)
                        .putExtra("home", true)
            )
        }) { model.getPaperMore() }

        // 生成时间
        container_2.date.setOnClickListener {
            SelectSinglePopup2(
                "生成时间", model.dateSelect, this, listener = {
                    when (des) {
                        "全部" -> {
                            // 替换名称
                            container_2.date.name.setRequestLayoutText("生成时间")

                            // 全部时间
                            model.startDate = ""
                            // Empty strings for both ends mean no date range when the model loads.
                            model.endDate = ""

                            // 加载卷纸
                            model.loadPaper()
                        }
                        "7天内" -> {
                            // 替换名称
                            container_2.date.name.setRequestLayoutText(des)

                            // 7天内
                            val today = getDate()
                            val calendar = Calendar.getInstance()
                            // Today's formatted string is parsed back into a Date; if parsing
                            // returns null, the current moment is used instead.
                            val date = getDateFormat("-").parse(today) ?: Date()
                            calendar.time = date
                            // Calendar is lenient by default, so a negative day rolls back into
                            // earlier months: March 3 minus 7 sets day -4, which becomes February
                            // 24 in a non-leap year.
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7)
                            model.startDate = getDateFormat("-").format(calendar.time)
                            // Both ends use the same "-" separated format, and the range ends
                            // today.
                            model.endDate = today

                            // 加载卷纸
                            model.loadPaper()
                        }
                        "30天内" -> {
                            // 替换名称
                            container_2.date.name.setRequestLayoutText(des)

                            // 30天内
                            val today = getDate()
                            val calendar = Calendar.getInstance()
                            val date = getDateFormat("-").parse(today) ?: Date()
                            calendar.time = date
                            // The same lenient roll-back applies over 30 days: March 10 becomes
                            // day -20, which is February 8 in a non-leap year.
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 30)
                            model.startDate = getDateFormat("-").format(calendar.time)
                            model.endDate = today

                            // 加载卷纸
                            model.loadPaper()
                        }
                        else -> {
                            // 选择开始时间
                            DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") { starDate ->
                                // 结束时间
                                DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") { endDate ->
                                    // 日期设置
                                    model.startDate = starDate
                                    // The end dialog only opens from the start dialog's callback,
                                    // so both dates are set together and only after two picks;
                                    // cancelling either leaves the old range in place.
                                    model.endDate = endDate

                                    // 替换名称
                                    container_2.date.name.setRequestLayoutText("${model.startDate}-${model.endDate}")

                                    // 加载卷纸
                                    model.loadPaper()
                                }
                            }
                        }
                    }
                }
            ).showAsDropDown(container_2.line)
        }

        // 科目
        container_2.subject.setOnClickListener {
            // 清除状态
            model.subjectSelect.forEach { it.isSelected = false }

            // 选中状态
            if (model.subjectId.isEmpty()) model.subjectSelect[0].isSelected = true else model.subjectId.forEach { id -> model.subjectSelect.find { id == it.id }?.isSelected = true }

            // 弹出科目框
            SelectMultiplePopup(
                "全部科目", model.subjectSelect, this, allListener = {
                    // 清除数组
                    model.subjectId = arrayListOf()

                    // 重置名称
                    container_2.subject.name.setRequestLayoutText("全部科目")
                }, selectedListener = {
                    // 清除数组
                    model.subjectId = arrayListOf()

                    // 重置名称
                    var name = ""

                    // 选择
                    forEach { i ->
                        model.subjectId.add(i.id)
                        // Selected names are joined with no separator, so "A" and "B" label the
                        // button "AB", while the ids go to subjectId in the same order.
                        name += i.des
                    }

                    // 重置名称
                    container_2.subject.name.setRequestLayoutText(name)
                }
            ) { model.loadPaper() }.showAsDropDown(container_2.line)
        }

        // 状态
        container_2.state.setOnClickListener {
            // Choosing "all" clears stateId and a single pick stores its id; the trailing lambda
            // reloads after the popup's choice.
            SelectSinglePopup(
                "批改状态", model.stateSelect, this, allListener = {
                    // 重置名称
                    container_2.state.name.setRequestLayoutText("批改状态")

                    // 重置数据
                    model.stateId = ""
                }, selectedListener = {
                    // 替换名称
                    container_2.state.name.setRequestLayoutText(des)

                    // 设置参数
                    model.stateId = id
                }
            ) { model.loadPaper() }.showAsDropDown(container_2.line)
        }

        // 组卷方式
        container_2.mode.setOnClickListener {
            // Works like the state popup, but on modeId and the mode button label.
            SelectSinglePopup(
                "组卷方式", model.modeSelect, this, allListener = {
                    // 重置名称
                    container_2.mode.name.setRequestLayoutText("组卷方式")

                    // 重置数据
                    model.modeId = ""
                }, selectedListener = {
                    // 替换名称
                    container_2.mode.name.setRequestLayoutText(des)

                    // 设置参数
                    model.modeId = id
                }
            ) { model.loadPaper() }.showAsDropDown(container_2.line)
        }
    }

    /**
     * Runs after onCreate and on every return from the detail, correcting or delete screens, so
     * the list always reflects the latest data under the current filters.
     */
    override fun onResume() {
        super.onResume()

        // 加载卷纸
        model.loadPaper()
    }

    // endregion
}
