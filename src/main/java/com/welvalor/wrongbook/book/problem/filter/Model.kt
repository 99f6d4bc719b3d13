/*
 * Holds the problem filter screen's state: the chosen id, date and count values, plus the option
 * list shown for each filter. checkLabel rebuilds the grade, date, order, knowledge, right-count,
 * error-count and extra-label lists inside viewModelScope. It then sets each list's success
 * LiveData to true on the main thread and hides loading. refreshMore rebuilds only the extra-label
 * list, and getSource_2 fills the source and mastery lists through getLabelBySubject callbacks for
 * subjectId. The stored selections decide which entries start selected, so set them before calling
 * these methods.
 */
package com.welvalor.wrongbook.book.problem.filter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.labelMore
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.SourceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : SourceModel(application) {
    /*classType*/

    var subjectId = ""
    var subjectName = ""
    var gradeId = ""

    val grade = ArrayList<Content>()
    val gradeSuccess = MutableLiveData<Boolean>()

    /*classType*/

    /*source*/

    var sourceId = ""
    val source = ArrayList<Content>()
    val sourceSuccess = MutableLiveData<Boolean>()

    var masteryId = ""
    val mastery = ArrayList<Content>()
    val masterySuccess = MutableLiveData<Boolean>()

    var knowledgeId = ""
    val knowledge = ArrayList<Content>()
    val knowledgeSuccess = MutableLiveData<Boolean>()

    /*source*/

    /*date*/

    var dateId = ""
    var startDate = ""
    var endDate = ""

    val date = ArrayList<Content>()
    val dateSuccess = MutableLiveData<Boolean>()

    /*date*/

    /*order*/

    var orderId = ""

    val order = ArrayList<Content>()
    val orderSuccess = MutableLiveData<Boolean>()

    /*order*/

    /*classify*/

    var reason = ""

    var topicType = ""
    var custom = ""

    /**
     * Ids matched against rightCount entry ids; an empty list means the "全部" entry (id "-1") is
     * selected instead.
     */
    var rightCountSelected = ArrayList<String>()
    val rightCount = ArrayList<Content>()
    val rightCountSuccess = MutableLiveData<Boolean>()

    var errorCountSelected = ArrayList<String>()
    val errorCount = ArrayList<Content>()
    val errorCountSuccess = MutableLiveData<Boolean>()

    /*classify*/

    /*more*/

    val more = ArrayList<Content>()
    val moreSuccess = MutableLiveData<Boolean>()

    /*more*/

    /*初始化*/
    fun checkLabel() {
        showLoading()

        viewModelScope.launch {
            grade.clear()
            // Grade holds at most one entry, the selected userGradeSelected; if that is null, the
            // grade list stays empty.
            userGradeSelected?.let {
                grade.add(Content(it.id, des = it.des, isSelected = true))
            }

            date.clear()
            // The date list always starts with "全部" selected; dateId is not applied here.
            date.add(Content("", des = "全部", isSelected = true))
            date.add(Content("1", des = "7天内"))
            date.add(Content("2", des = "30天内"))
            date.add(Content("3", des = "自定义"))

            order.clear()
            // An order entry is selected only when orderId is "1" or "0"; with orderId "" neither
            // entry is selected.
            order.add(Content("1", des = "导入时间由近及远").apply {
                isSelected = id == orderId
            })
            order.add(Content("0", des = "导入时间由远及近").apply {
                isSelected = id == orderId
            })

            knowledge.clear()
            knowledge.add(Content("", des = "添加"))

            initRightCount()
            initErrorCount()
            initMore()

            // The lists are built first, and LiveData.value may only be set on the main thread, so
            // observers are notified after the lists are complete.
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
        viewModelScope.launch {
            initMore()

            // The value is set on the main thread after the list has been rebuilt.
            launch(Dispatchers.Main) {
                moreSuccess.value = true
            }
        }
    }
    /*初始化*/

    /*数据初始化*/
    private fun initRightCount() {
        rightCount.clear()

        rightCount.add(Content("-1", des = "全部"))
        // Produces ids "-1", "0" to "5" and "6", eight entries in all, where "6" stands for more
        // than five.
        for (i in 0..5) {
            rightCount.add(Content("$i", des = "${i}次"))
        }
        rightCount.add(Content("6", des = "大于5次"))

        if (rightCountSelected.isEmpty()) {
            rightCount[0].isSelected = true
            return
        }
        // Each entry is selected if any selected id equals its id; ids with no matching entry are
        // ignored. Example: selected ["0","6"] marks "0次" and "大于5次" and leaves "全部" unselected.
        rightCount.forEach { content ->
            rightCountSelected.forEach {
                if (it == content.id) {
                    content.isSelected = true
                    return@forEach
                }
            }
        }
    }

    /**
     * Same construction as initRightCount, driven by errorCountSelected.
     */
    private fun initErrorCount() {
        errorCount.clear()

        errorCount.add(Content("-1", des = "全部"))
        for (i in 0..5) {
            errorCount.add(Content("$i", des = "${i}次"))
        }
        errorCount.add(Content("6", des = "大于5次"))

        if (errorCountSelected.isEmpty()) {
            errorCount[0].isSelected = true
            return
        }
        errorCount.forEach { content ->
            errorCountSelected.forEach {
                if (it == content.id) {
                    content.isSelected = true
                    return@forEach
                }
            }
        }
    }

    private fun initMore() {
        more.clear()

        // "全部" is selected only when no label from labelMore is selected; if labelMore or its
        // contents is null, the list is just "全部" (selected) and "更多".
        var isAllSelected = true
        labelMore?.contents?.forEach {
            more.add(it)

            if (it.isSelected) isAllSelected = false
        }

        // Inserting at index 0 keeps "全部" first and "更多" last. Example: labels a and b with b
        // selected gives [全部 unselected, a, b, 更多].
        more.add(
            0,
            Content("", des = "全部", isSelected = isAllSelected)
        )
        more.add(
            Content("", des = "更多")
        )
    }
    /*数据初始化*/

    fun getSource_2() {
        // Both lists are cleared before the request so the callbacks fill them from empty.
        source.clear()
        mastery.clear()

        getLabelBySubject(subjectId, "", {
            // Source gets "全部" selected, then every child of every content, flattened, keyed by
            // childId; sourceId is not applied.
            source.add(Content("", des = "全部", isSelected = true))
            contents.forEach {
                it.childs?.forEach {
                    source.add(Content(it.childId, des = it.des))
                }
            }

            sourceSuccess.value = true
        }, {
            // Mastery gets "全部" selected, then one entry per top-level content, keyed by its id.
            mastery.add(Content("", des = "全部", isSelected = true))
            contents.forEach { content ->
                mastery.add(Content(content.id, des = content.des))
            }

            masterySuccess.value = true
        }, {

        }, {

        }, {

        })
    }
}
