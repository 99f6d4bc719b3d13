/*
 * Builds the label choices shown by a problem-detail dialog: subject, source, mastery, knowledge
 * point, error reason, question type and custom tags. checkLabel is the entry point. It shows
 * loading, fills subject and knowledge synchronously from userSubject and the stored names, then
 * fetches subject-specific labels in a coroutine and receives them through five callbacks. Each
 * category copies its input into an output list through one of three initContent variants, which
 * mark the entry whose id equals the stored id, then removes every unselected entry. The Success
 * LiveData flags tell observers the lists are ready.
 */
package com.welvalor.wrongbook.core.problem.detail.dialog.fragment.label

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.api.Api
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Label
import com.welvalor.wrongbook.core.model.SourceModel
import com.welvalor.wrongbook.core.model.labelSource
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import kotlinx.coroutines.launch

class Model(application: Application) : SourceModel(application) {

    /**
     * API
     */
    private val api: Api by lazy {
        // Created lazily, so the Retrofit service is built only when loadClassLabel first runs.
        RetrofitClient.getInstance().create(Api::class.java)
    }

    /**
     * 学科
     */
    var subjectId = ""
    var subjectName = ""
    /**
     * After checkLabel this keeps only entries marked selected, since the unselected ones are
     * removed once initContent3 has run.
     */
    val subject = arrayListOf<Content>()
    val subjectSuccess = MutableLiveData<Boolean>()

    /**
     * 来源
     */
    var sourceId = ""
    val source = arrayListOf<Content>()
    val sourceSuccess = MutableLiveData<Boolean>()

    /**
     * 熟练度
     */
    var masteryId = ""
    val mastery = arrayListOf<Content>()
    val masterySuccess = MutableLiveData<Boolean>()

    /**
     * 知识点
     */
    var knowledgeId = ""
    var knowledgeName = ""
    val knowledge = arrayListOf<Content>()
    val knowledgeSuccess = MutableLiveData<Boolean>()

    /**
     * 错因
     */
    var reasonId = ""
    val reason = arrayListOf<Content>()
    val reasonSuccess = MutableLiveData<Boolean>()

    /**
     * 题型
     */
    var topicTypeId = ""
    val topicType = arrayListOf<Content>()
    val topicTypeSuccess = MutableLiveData<Boolean>()

    /**
     * 自定义
     */
    var customId = ""
    val custom = arrayListOf<Content>()
    val customSuccess = MutableLiveData<Boolean>()

    /**
     * 班级标签
     */
    val classLabel = MutableLiveData<Boolean>()

    /**
     * 标签初始化
     */
    private fun init() {
        // Subject and class labels are built only when userSubject is non-null; otherwise subject
        // keeps its old contents and subjectId is unchanged.
        userSubject?.let {
            // If subjectId matches none of the user's enabled subjects, the first one is chosen,
            // and its id and des become subjectId and subjectName, which checkLabel then passes
            // on.
            initContent3(subjectId, it.contents, subject) { result ->
                subjectId = result.id
                subjectName = result.des
            }

            // Keeps only the selected subject; for example [Math false, Physics true] shrinks to
            // [Physics].
            val iterator = subject.iterator()
            while (iterator.hasNext()) {
                val content = iterator.next()
                if (!content.isSelected) {
                    iterator.remove()
                }
            }

            // 班级标签
            loadClassLabel()
        }

        // The knowledge list is built from the one stored knowledge point, not from a fetched
        // list; with an empty knowledgeName it stays empty.
        val label = Label(arrayListOf())
        if (knowledgeName.isNotEmpty()) {
            (label.contents as? ArrayList<Content>)?.add(Content(id = knowledgeId, des = knowledgeName, isUpdate = false, isSelected = false))
        }
        // The single item carries knowledgeId as its id, so it always compares equal and ends up
        // selected.
        initContent(knowledgeId, label.contents, knowledge)
    }

    /**
     * 标签查询
     */
    fun checkLabel() {
        showLoading()
        // init must run first because it may replace subjectId and subjectName, which the request
        // below uses.
        init()

        viewModelScope.launch {
            // Each of the five lambdas rebuilds one category from the list it sees as contents,
            // then removes the unselected entries.
            getLabelBySubject(subjectId, subjectName, { // 来源
                labelSource?.let {
                    initContent2(sourceId, it.contents, source) { content ->
                        sourceId = content.id
                    }

                    val iterator = source.iterator()
                    while (iterator.hasNext()) {
                        val content = iterator.next()
                        if (!content.isSelected) {
                            iterator.remove()
                        }
                    }
                }
            }, { // 熟练度
                // Mastery keeps the first four entries; if masteryId matches none, the first entry
                // is selected and its id is written back to masteryId.
                initContent2(masteryId, contents, mastery, "", 4) { content ->
                    masteryId = content.id
                }

                val iterator = mastery.iterator()
                while (iterator.hasNext()) {
                    val content = iterator.next()
                    if (!content.isSelected) {
                        iterator.remove()
                    }
                }
            }, { // 错因
                // The count equals the input size, so every entry is copied and the one matching
                // reasonId is selected; when none match there is no fallback, and reason ends up
                // empty after the filter.
                initContent(reasonId, contents, reason, "", contents.size)

                val iterator = reason.iterator()
                while (iterator.hasNext()) {
                    val content = iterator.next()
                    if (!content.isSelected) {
                        iterator.remove()
                    }
                }
            }, { // 自定义
                initContent(customId, contents, custom, "", contents.size)

                val iterator = custom.iterator()
                while (iterator.hasNext()) {
                    val content = iterator.next()
                    if (!content.isSelected) {
                        iterator.remove()
                    }
                }
            }, { // 题型
                initContent(topicTypeId, contents, topicType, "", contents.size)

                val iterator = topicType.iterator()
                while (iterator.hasNext()) {
                    val content = iterator.next()
                    if (!content.isSelected) {
                        iterator.remove()
                    }
                }

                // All seven flags are raised together in this last callback, rather than as each
                // category finishes.
                subjectSuccess.value = true
                sourceSuccess.value = true
                masterySuccess.value = true
                knowledgeSuccess.value = true
                reasonSuccess.value = true
                topicTypeSuccess.value = true
                customSuccess.value = true
            })
        }
    }

    /**
     * Copies up to count entries, marking the one whose id equals id; a match found past the count
     * limit overwrites out[0]. Example: with count 3 and id matching input[5], the result is
     * [input5, input1, input2]. isAdded turns false once a match is placed, so a later duplicate
     * cannot overwrite out[0] again. With no match, nothing is selected.
     */
    private fun initContent(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3) {
        out.clear()
        var isAdded = true
        for (index in input.indices) {
            val item = input[index]
            val isSelected = item.id == id

            if (index < count) {
                if (isAdded && isSelected) {
                    isAdded = false
                }
                out.add(Content(id = item.id, des = item.des, isUpdate = item.isUpdate, isSelected = isSelected))
            }

            if (isAdded && isSelected) {
                out[0] = Content(id = item.id, des = item.des, isUpdate = item.isUpdate, isSelected = isSelected)
                isAdded = false
            }
        }
        // A non-empty button appends an entry with an empty id; every call in this class passes an
        // empty button, so nothing is appended here.
        if (button.isNotEmpty()) {
            out.add(Content(id = "", des = button, isUpdate = false, isSelected = false))
        }
    }

    /**
     * Same as initContent, but when no entry matched it selects out[0] and reports it through
     * replace so the caller can store the new id.
     */
    private fun initContent2(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3, replace: (Content) -> Unit) {
        out.clear()
        var isAdded = true
        for (index in input.indices) {
            val item = input[index]
            val isSelected = item.id == id

            if (index < count) {
                if (isAdded && isSelected) {
                    isAdded = false
                }
                out.add(Content(id = item.id, des = item.des, isUpdate = item.isUpdate, isSelected = isSelected))
            }

            if (isAdded && isSelected) {
                out[0] = Content(id = item.id, des = item.des, isUpdate = item.isUpdate, isSelected = isSelected)
                isAdded = false
            }
        }

        // 未匹配到id时默认选中第一项
        if (isAdded && out.isNotEmpty()) {
            // Marks the copy held in out, not the input item.
            val content = out[0]
            content.isSelected = true
            replace(content)
        }

        if (button.isNotEmpty()) {
            out.add(Content(id = "", des = button, isUpdate = false, isSelected = false))
        }
    }

    /**
     * Differs from initContent2 in two ways: it skips input items whose own isSelected is false,
     * and it limits on out.size rather than index, so it takes up to count enabled items wherever
     * they sit. Example: [A on, B off, C on, D on] with count 3 gives [A, C, D]. An id matching B
     * is ignored, and with no match A becomes selected.
     */
    private fun initContent3(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3, replace: (Content) -> Unit) {
        out.clear()
        var isAdded = true
        for (index in input.indices) {
            val item = input[index]
            val isSelected = item.id == id

            if (out.size < count) {
                if (isAdded && isSelected && item.isSelected) {
                    isAdded = false
                }
                if (item.isSelected) {
                    out.add(Content(id = item.id, des = item.des, isUpdate = item.isUpdate, isSelected = isSelected))
                }
            }

            if (isAdded && isSelected && item.isSelected) {
                out[0] = Content(id = item.id, des = item.des, isUpdate = item.isUpdate, isSelected = isSelected)
                isAdded = false
            }
        }

        // 未匹配到id时默认选中第一项
        if (isAdded && out.isNotEmpty()) {
            val content = out[0]
            content.isSelected = true
            replace(content)
        }

        if (button.isNotEmpty()) {
            out.add(Content(id = "", des = button, isUpdate = false, isSelected = false))
        }
    }

    /**
     * 班级标签
     */
    private fun loadClassLabel() {
        // When get delivers a response, classLabel is set to true; that flag is all this method
        // exposes.
        viewModelScope.launch {
            get({ api.getClassLabel() }, { response ->
                classLabel.value = true
            })
        }
    }

}
