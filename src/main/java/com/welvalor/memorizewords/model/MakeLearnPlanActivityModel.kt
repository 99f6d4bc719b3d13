/*
 * A view model for setting up a learning plan. It builds wheel-picker data: daily word counts,
 * each paired with four times that count, plus zero-padded hour and minute strings. It also sends
 * coroutine requests to edit or reset the user's book, with a loading indicator. Set sum before
 * szsjPickerContent is first read, because the lazy list is built once from it.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.bean.SZSJPickerContent
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.EditBookRequest
import java.util.Date
import kotlinx.coroutines.launch

class MakeLearnPlanActivityModel(application: Application) : SubjectModel(application) {
    var id = ""
    var eid = ""
    var default = 0
    val MULTY = 4//单词数量倍数
    var mode = 0
    var pronounce = 0

    val szsjPickerContent by lazy {
        //学习进度滚轮选择内容
        val first = SZSJPickerContent(5, 5 * MULTY, 0)
        //内容列表
        val list = arrayListOf(first)
        //如果总量大于5，则滚轮内容按照根据此总量计量
        var startCount = 5
        // Counts step by 5 below 50, by 10 below 100, by 25 below 400, then by 50. For example,
        // sum = 12 gives 5, 10, 15, and the last entry is then clamped.
        while (startCount < sum) {
            //根据当前数量决定每次的增量growth
            val growth = when {
                startCount < 50 -> 5
                startCount < 100 -> 10
                startCount < 400 -> 25
                else -> 50
            }
            //本轮学列+公差
            startCount += growth
            val curItem = SZSJPickerContent(startCount, startCount * MULTY, 0)
            //列表添加该对象
            list.add(curItem)
        }
        //如果最后一项超过总量，则用总量作为最后一项
        list.getOrNull(list.lastIndex)?.apply {
            // The overshooting last entry becomes sum itself, so with sum = 12 it is (12, 48). If
            // sum is 5 or less, the list keeps only (5, 20).
            if (xc > sum) {
                xc = sum
                fx = sum * MULTY
            }
        }
        return@lazy list
    }//学习进度滚轮选择内容

    val xsPickerContent = ArrayList<String>()

    val fzPickerContent = ArrayList<String>()

    var sum = 0
    var count = 0
    var startDate = Date()
    var alreadyLearnedWordNum = 0


    init {
        // Yields "00" through "23"; the minute loop below yields "00" through "59".
        for (i in 0..23) {
            if (i < 10) {
                xsPickerContent.add("0$i")
            } else {
                xsPickerContent.add(i.toString())
            }
        }
        for (i in 0..59) {
            if (i < 10) {
                fzPickerContent.add("0$i")
            } else {
                fzPickerContent.add(i.toString())
            }
        }
    }


    fun editUserBook(request: EditBookRequest, listener: (Any) -> Unit) {
        // The loading indicator stays up until update invokes its complete callback.
        showLoading()
        viewModelScope.launch {
            update({
                coreApi.editUserBook(request)
            }, {
                listener.invoke(it)
            }, complete = {
                hideLoading()
            })
        }
    }

    fun reciteUserBooksReset(listener: (Any) -> Unit) {
        showLoading()
        viewModelScope.launch {
            update({
                // Resets the book whose id is held in the id field, so assign id before calling.
                coreApi.reciteUserBooksReset(id)
            }, {
                listener.invoke(it)
            }, complete = {
                hideLoading()
            })
        }
    }

}
