/*
 * Loads the user's subjects through three chained network calls and keeps the result in
 * userSubject. getSubject rebuilds the list with zero counts and nothing selected, then calls
 * getShowSubject, which marks the subjects whose id the server returns. That step calls
 * getSubjectWrongTopic, which fills in each subject's count. The caller's listener is passed down
 * this chain and invoked by the last step.
 */
package com.welvalor.wrongbook.core.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.api.Api
import com.welvalor.wrongbook.core.base.Model
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Subject
import com.welvalor.wrongbook.core.common.subjectIcon
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.request.SubjectWrongTopic
import kotlinx.coroutines.launch

open class SubjectModel(application: Application) : Model(application) {
    /**
     * Created on first use from the shared Retrofit instance.
     */
    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    fun getSubject(listener: () -> Unit) {
        initSubject = false
        checkGetSubjectWrongTopic = 0
        viewModelScope.launch {
            get({ api.getSubject() }, { list ->
                val subject = userSubject ?: Subject(arrayListOf())
                val contents = subject.contents
                // Only an ArrayList can be refilled in place; any other list type leaves
                // userSubject unchanged.
                if (contents is ArrayList<Content>) {
                    contents.clear()
                    list.forEach {
                        contents.add(
                            Content(
                                it.subjectId ?: "",
                                subjectIcon(it.subjectName ?: ""),
                                it.subjectName ?: "",
                                "0",
                                it.isUpdate == 1,
                                false
                            )
                        )
                    }
                    userSubject = Subject(contents)
                }
            }, complete = {
                getShowSubject(listener)
            })
        }
    }

    private var checkGetSubjectWrongTopic = 0
    /**
     * Calls the listener only on the second increment; later calls do nothing until getSubject
     * resets the counter to 0.
     */
    private fun checkGetSubjectWrongTopic(listener: () -> Unit) {
        checkGetSubjectWrongTopic++
        if (checkGetSubjectWrongTopic == 2) {
            listener()
        }
    }

    internal fun getShowSubject(listener: () -> Unit) {
        viewModelScope.launch {
            get({ api.getShowSubject() }, { list ->
                val subject = userSubject ?: Subject(arrayListOf())
                val contents = subject.contents
                if (contents is ArrayList<Content>) {
                    list.forEach { result ->
                        contents.forEach {
                            // Once a subject is selected it stays selected; e.g. ids A and B with
                            // results [B] end as A false, B true.
                            if (!it.isSelected) {
                                it.isSelected = it.id == result.subjectId
                            }
                        }
                    }
                    userSubject = Subject(contents)
                }
            }, complete = {
                getSubjectWrongTopic(listener)
            })
        }
    }

    fun getSubjectWrongTopic(listener: () -> Unit) {
        val subjectIds = arrayListOf<String>()
        // Captured at call time, so the response updates this list even if userSubject is replaced
        // meanwhile; a null userSubject sends an empty id list and skips the update.
        val contents = userSubject?.contents
        contents?.forEach {
            subjectIds.add(it.id)
        }
        viewModelScope.launch {
            get({ api.getHomeSubjectWrongTopic(SubjectWrongTopic(subjectIds = subjectIds)) }, { list ->
                if (contents != null) {
                    contents.forEach { content ->
                        // Stop at the first topic whose subject name matches
                        run {
                            list.forEach { wrongTopic ->
                                if (content.des == wrongTopic.subjectName) {
                                    // Matching is by name, not id; a null totalCount becomes "0",
                                    // and unmatched subjects keep their previous count.
                                    content.count = "${wrongTopic.totalCount ?: 0}"
                                    return@run
                                }
                            }
                        }
                    }
                    userSubject = Subject(contents)
                }
            }, complete = {
                listener()
            })
        }
    }
}
