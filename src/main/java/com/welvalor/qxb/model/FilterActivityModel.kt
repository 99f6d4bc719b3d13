/*
 * Holds the current filter selections and the option lists for a filter screen covering grade,
 * date, order, knowledge point, right and wrong counts, labels, source and mastery. checkLabel
 * rebuilds most lists from fixed values and stored preferences, then sets the matching LiveData
 * flags to true so observers redraw. getSource_2 fills source and mastery through the parent's
 * getLabelBySubject for the current subjectId. Selected ids live in plain var fields that the
 * caller sets; checkLabel reads orderId and the two count selections, so set those first if their
 * entries should come back selected.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.bean.Source
import com.welvalor.qxb.mmkv.getLabelMore
import com.welvalor.qxb.mmkv.getUserGradeSelected

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterActivityModel(application: Application) : SourceModel(application) {
    /** 当前选中的科目 */
    var subjectId: String = ""

    var subjectName: String = ""

    /** 当前选中的年级标签 */
    var gradeId: String = ""

    /** 年级数据列表 */
    val grade: ArrayList<Content> = ArrayList()

    /** 年级数据加载返回data */
    val gradeSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /** 当前选中的来源类型 */
    var sourceId: String = ""

    /** 来源数据列表 */
    val source: ArrayList<Content> = ArrayList()

    /** 来源数据加载返回data */
    val sourceSuccess: MutableLiveData<Boolean> = MutableLiveData()


    /** 当前选中的掌握程度标签 */
    var masteryId: String = ""

    /** 掌握程度数据列表 */
    val mastery: ArrayList<Content> = ArrayList()

    /** 掌握程度数据加载返回data */
    val masterySuccess: MutableLiveData<Boolean> = MutableLiveData()

    /** 当前选中的知识点标签 */
    var knowledgeId: String = ""

    /** 知识点数据列表 */
    val knowledge: ArrayList<Content> = ArrayList()

    /** 知识点数据加载返回data */
    val knowledgeSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /** 当前选中的添加时间类似 1 7天内 2 30天内 3 自定义 */
    var dateId: String = ""

    /** 添加时间 - 开始时间 */
    var startDate: String = ""

    /** 添加时间 - 结束时间 */
    var endDate: String = ""

    /** 添加时间数据列表 */
    val date: ArrayList<Content> = ArrayList()

    /** 添加时间数据加载返回data */
    val dateSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /** 当前选中的排序方式 */
    var orderId: String = ""

    /** 排序 */
    val order: ArrayList<Content> = ArrayList()

    /** 排序度数据加载返回data */
    val orderSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /** 当前选中的来源具体原因 */
    var reason: String = ""

    /** 当前选中的题型 */
    var topicType: String = ""

    /** 当前选中的自定义标签 */
    var custom: String = ""

    /** 已选择的做对次数 */
    var rightCountSelected: ArrayList<String> = ArrayList()

    /** 做对次数数据列表 */
    val rightCount: ArrayList<Content> = ArrayList()

    /** 做对次数数据加载返回data */
    val rightCountSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /** 已选择的做错次数 */
    var errorCountSelected: ArrayList<String> = ArrayList()

    /** 做错次数数据列表 */
    val errorCount: ArrayList<Content> = ArrayList()

    /** 做错次数数据加载返回data */
    val errorCountSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /** 更多标签数据列表 */
    val more: ArrayList<Content> = ArrayList()

    /** 更多标签数据加载返回data */
    val moreSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取标签
     */
    fun checkLabel() {
        // Paired with hideLoading in the main-thread block at the end, so the indicator stays up
        // until the flags have been set.
        showLoading()

        viewModelScope.launch {
            grade.clear()
            // Grade gets at most one entry, the stored grade, already selected; with nothing
            // stored the list stays empty, yet gradeSuccess is still set to true.
            getUserGradeSelected()?.let {
                grade.add(
                    Content(it.id, des = it.des, isSelected = true)
                )
            }

            date.clear()
            // The empty id means no date limit and always starts selected; ids 1 to 3 match the
            // codes listed on dateId, so an earlier dateId is not restored here.
            date.add(Content("", des = "全部", isSelected = true))
            date.add(Content("1", des = "7天内", isSelected = false))
            date.add(Content("2", des = "30天内", isSelected = false))
            date.add(Content("3", des = "自定义", isSelected = false))


            order.clear()
            // Selection follows orderId; with orderId empty, neither entry is selected.
            order.add(Content("1", des = "导入时间由近及远", isSelected = "1" == orderId))
            order.add(Content("0", des = "导入时间由远及近", isSelected = "0" == orderId))

            knowledge.clear()
            // Knowledge holds only an unselected add entry with an empty id.
            knowledge.add(Content("", des = "添加", isSelected = false))

            initRightCount()

            initErrorCount()

            initMore()

            // The flags are set together, so observers of all seven are notified on every call,
            // even for lists whose content did not change.
            launch(Dispatchers.Main) {
                gradeSuccess.value = true
                dateSuccess.value = true
                orderSuccess.value = true
                knowledgeSuccess.value = true
                rightCountSuccess.value = true
                errorCountSuccess.value = true
                moreSuccess.value = true

                hideLoading()
            }
        }
    }

    fun refreshMore() {
        // initMore runs on the main thread, then the flag is set there after the list is rebuilt.
        viewModelScope.launch {
            initMore()
            launch(Dispatchers.Main) {
                moreSuccess.value = true
            }
        }
    }

    private fun initRightCount() {
        // Builds eight entries: -1 for all, 0 to 5 for exact counts, and 6 for more than five.
        // With rightCountSelected = ["0","6"], the 0次 and 大于5次 entries are marked and 全部 is not;
        // with an empty selection only 全部 is marked.
        rightCount.clear()
        rightCount.add(Content("-1", des = "全部"))
        for (i in 0 until 6) {
            rightCount.add(
                Content(
                    i.toString(),
                    des = "$i" + "次"
                )
            )
        }
        rightCount.add(Content("6", des = "大于5次"))

        if (rightCountSelected.isEmpty()) {
            rightCount[0].isSelected = true
        } else {
            for (i in rightCount) {
                for (j in rightCountSelected) {
                    if (j == i.id) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
    }

    private fun initErrorCount() {
        // Same eight entries and selection rule as initRightCount, driven by errorCountSelected
        // instead.
        errorCount.clear()
        errorCount.add(Content("-1", des = "全部"))
        for (i in 0 until 6) {
            errorCount.add(
                Content(
                    i.toString(),
                    des = "$i" + "次"
                )
            )
        }
        errorCount.add(Content("6", des = "大于5次"))

        if (errorCountSelected.isEmpty()) {
            errorCount[0].isSelected = true
        } else {
            for (i in errorCount) {
                for (j in errorCountSelected) {
                    if (j == i.id) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
    }

    private fun initMore() {
        more.clear()
        // 全部 stays selected only when none of the stored labels is selected.
        var isSelected = true
        getLabelMore()?.contents?.let {
            for (i in it) {
                more.add(i)
                if (i.isSelected) {
                    isSelected = false
                }
            }
        }

        // Inserted at index 0 after the loop so its flag can reflect the stored labels. Example:
        // three stored labels a, b, c with b selected give [全部 unselected, a, b, c, 更多]; no stored
        // labels give [全部 selected, 更多].
        more.add(
            0,
            Content("", des = "全部", isSelected = isSelected)
        )
        more.add(Content("", des = "更多", isSelected = false))
    }

    fun getSource_2() {
        // Both lists are cleared first and stay empty until the matching callback fills them.
        source.clear()
        mastery.clear()

        // Source entries are flattened from each content's childs and use their own ids. Mastery
        // entries use the top-level ids.
        getLabelBySubject(subjectId, "", {
            source.add(Content("", des = "全部", isSelected = true))

            for (i in contents) {
                i.childs?.let { child ->
                    for (j in child) {
                        source.add(Content(j.id, des = j.des, isSelected = false))
                    }
                }
            }

            // The flag is set inside the callback after the list is built, so observers never see
            // a half-filled source list.
            sourceSuccess.value = true
        }, {

            mastery.add(Content("", des = "全部", isSelected = true))

            for (i in contents) {
                mastery.add(Content(i.id, des = i.des, isSelected = false))
            }

            masterySuccess.value = true
        }, {

        }, {

        }, {

        })
    }
}
