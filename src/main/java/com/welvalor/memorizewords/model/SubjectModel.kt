/*
 * Loads the user's subjects through a chain of three requests and stores the result in
 * userSubject. getSubject fetches the subject list and rebuilds the shared Content list. Its
 * complete callback starts getShowSubject, which marks contents whose id appears in the
 * shown-subject response as selected. That step's complete callback starts getSubjectWrongTopic,
 * which fills each content's count from the wrong-topic totals and then runs the listener.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Subject
import com.welvalor.memorizewords.extension.bookIcon
import com.welvalor.memorizewords.mmkv.initSubject
import com.welvalor.memorizewords.mmkv.userSubject
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.SubjectWrongTopic
import kotlinx.coroutines.launch

open class SubjectModel(application: Application) : GradeModel(application) {

    private var checkGetSubjectWrongTopic = 0

    fun getSubject(listener: () -> Unit) {
        initSubject = false
        checkGetSubjectWrongTopic = 0
        viewModelScope.launch {
            get({ coreApi.getSubject() }, { subject ->
                val contents = (userSubject ?: Subject(arrayListOf())).contents
                // The list is refilled in place only when it is an ArrayList; otherwise
                // userSubject is left as it was.
                if (contents is ArrayList<Content>) {
                    contents.clear()
                    subject.forEach {
                        val subjectName = it.subjectName ?: ""
                        val content = Content(
                            it.subjectId ?: "",
                            icon = subjectName.bookIcon(),
                            des = subjectName,
                            count = "0",
                            isUpdate = it.isUpdate == 1
                        )
                        contents.add(
                            content
                        )
                    }
                    userSubject = Subject(contents)
                }
            }, complete = { getShowSubject(listener) })
        }
    }

    private fun getShowSubject(listener: () -> Unit) {
        viewModelScope.launch {
            get({ coreApi.getShowSubject() }, { subject ->
                val contents = (userSubject ?: Subject(arrayListOf())).contents
                if (contents is ArrayList<Content>) {
                    subject.forEach {
                        contents.forEach { content ->
                            if (content.isSelected.not())
                                // The not() guard keeps an earlier match. With shown ids A then B,
                                // content B is set false on A and true on B, while content A stays
                                // true through B.
                                content.isSelected = content.id == it.subjectId
                        }
                    }
                    userSubject = Subject(contents)
                }
            }, complete = { getSubjectWrongTopic(listener) })
        }
    }

    // Calls the listener once the second load has reported in.
    private fun checkGetSubjectWrongTopic(listener: () -> Unit) {
        if (++checkGetSubjectWrongTopic == 2) {
            listener()
        }
    }

    fun getSubjectWrongTopic(listener: () -> Unit) {
        val ids = arrayListOf<String>()
        // The list is captured before the request, so counts are written into this list even if
        // userSubject is replaced meanwhile.
        val list = userSubject?.contents
        list?.forEach {
            ids.add(it.id)
        }
        viewModelScope.launch {
            get({ coreApi.getHomeSubjectWrongTopic(SubjectWrongTopic(subIds = ids)) }, { subjectWrongTopic ->
                if (list != null) {
                    list.forEach {
                        for (topic in subjectWrongTopic) {
                            if (it.des == topic.subjectName) {
                                // Only the first topic with the same name is used, and a null
                                // total gives "0". Contents without a matching name keep their
                                // current count.
                                it.count = (topic.totalCount ?: 0).toString()
                                break
                            }
                        }
                    }
                    userSubject = Subject(list)
                }
            }, complete = { listener() })
        }
    }
}
