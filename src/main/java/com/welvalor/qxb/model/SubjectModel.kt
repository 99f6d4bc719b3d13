/*
 * Builds the current grade's subject list in userSubject through three chained requests: first the
 * subjects, then the subjects to show, then each subject's wrong-topic count. Each step starts the
 * next from its complete callback, and the last step invokes the caller's listener. Every step
 * reads and rewrites the same userSubject contents, so getSubject must run first to create the
 * entries that the later steps update.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.extension.subjectIcon
import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

open class SubjectModel(application: Application) : GradeModel(application) {

    private val coreApi: CoreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }

    fun getSubject(listener: () -> Unit) {
        initSubject = false
        // An empty id here means no grade is selected, which also decides below whether the main
        // subjects start out selected.
        val subjectId = userGradeSelected?.id ?: ""
        viewModelScope.launch {
            get({ coreApi.getSubject(subjectId) }, {
                val contents = (userSubject ?: Subject(ArrayList())).contents
                // Only an ArrayList is rebuilt in place; any other list type leaves userSubject as
                // it was.
                if (contents is ArrayList) {
                    // Clearing drops entries from an earlier load, so the list holds just this
                    // response's subjects, each with count "0".
                    contents.clear()
                    it.forEach { it_ ->
                        val name = it_.subjectName ?: ""
                        // Without a selected grade, the main school subjects start out selected
                        val isNew = subjectId.isEmpty() && (name == "语文" || name == "数学" || name == "英语" || name == "物理" || name == "化学" || name == "生物" || name == "政治" || name == "历史" || name == "地理")
                        contents.add(
                            Content(
                                it_.subjectId ?: "",
                                name.subjectIcon(),
                                name,
                                "0",
                                isNew,
                                it_.isUpdate != null && it_.isUpdate == 1
                            )
                        )
                    }
                    // Reassigning userSubject stores the rebuilt list for the next steps to read.
                    userSubject = Subject(contents)
                }
            }, complete = { getShowSubject(listener) })
        }
    }

    fun getShowSubject(listener: () -> Unit) {
        viewModelScope.launch {
            get({ coreApi.getShowSubject() }, { it1 ->
                val contents = (userSubject ?: Subject(ArrayList())).contents
                if (contents is ArrayList) {
                    it1.forEach { it_ ->
                        contents.forEachIndexed { index, content ->
                            if (!content.isSelected) {
                                // The guard makes selection a union: a selected entry stays
                                // selected, and any other entry becomes selected once some shown
                                // id equals its id. With shown ids [B], entries A (selected), B
                                // and C end as true, true, false.
                                contents[index].isSelected = content.id == it_.subjectId
                            }
                        }
                    }
                    userSubject = Subject(contents)
                }
            }, complete = { getSubjectWrongTopic(listener = listener) })
        }
    }

    fun getSubjectWrongTopic(
        gradeId: String = userGradeSelected?.id ?: "",
        listener: () -> Unit
    ) {
        // Ids are copied before launching, so the request carries the list as it was at call time.
        val contents = ArrayList<String>()
        val list = userSubject?.contents
        list?.forEach { contents.add(it.id) }
        viewModelScope.launch {
            get({
                coreApi.getHomeSubjectWrongTopic(
                    com.welvalor.qxb.request.SubjectWrongTopic(gradeId, contents)
                )
            }, { it1 ->
                if (list != null) {
                    list.forEachIndexed { index, content ->
                        list[index].parentIndex =
                            MMKVUtils.getInt("camera_sc_" + gradeId + "_" + content.id)
                        for (item in it1) {
                            // The first item whose subjectName equals the entry's des sets the
                            // count, and a null totalCount gives "0". An entry with no match keeps
                            // its earlier count.
                            if (content.des == item.subjectName) {
                                list[index].count = (item.totalCount ?: 0).toString()
                                break
                            }
                        }
                    }
                    userSubject = Subject(list)
                }
            }, complete = { listener.invoke() })
        }
    }
}
