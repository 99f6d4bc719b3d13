/*
 * ViewModel for a problem's label screen: it builds short display lists of subject, source,
 * mastery, knowledge, reason, topic-type and custom labels, and it submits edits. checkLabel runs
 * init for subject and knowledge, then passes one callback per label group to getLabelBySubject.
 * The *Id fields carry each group's current selection. The initContent helpers read them to mark
 * the selected entry, and some callbacks write a fallback back into them. Set these ids before
 * calling checkLabel. The add*Label methods need the parent id and alias that checkLabel stores.
 */
package com.welvalor.wrongbook.core.problem.detail.fragment.label

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.api.Api
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Label
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.SourceModel
import com.welvalor.wrongbook.core.model.labelSource as labelSourceData
import com.welvalor.wrongbook.core.model.userSubject as loginUserSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.problem.detail.fragment.label.request.UpdateProblem
import com.welvalor.wrongbook.core.request.SourceLabel

import kotlinx.coroutines.launch

class Model(application: Application) : SourceModel(application) {

    /**
     * Created on first use, so no Retrofit service is built until a request is made.
     */
    private val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    //subject
    var subjectName = ""
    /**
     * Selected subject; it is also sent as the subject of every new reason or custom label.
     */
    var subjectId = ""
    /**
     * Each list like this is rebuilt in place, so observers of the matching *Success flag read the
     * same instance again.
     */
    val subject = arrayListOf<Content>()
    val subjectSuccess = MutableLiveData<Boolean>()

    //source
    var sourceId = ""
    val source = arrayListOf<Content>()
    val sourceSuccess = MutableLiveData<Boolean>()

    //mastery
    var masteryId = ""
    val mastery = arrayListOf<Content>()
    val masterySuccess = MutableLiveData<Boolean>()

    //knowledge
    var knowledgeId = ""
    var knowledgeName = ""
    val knowledge = arrayListOf<Content>()
    val knowledgeSuccess = MutableLiveData<Boolean>()

    //reason
    var reasonId = ""
    val reason = arrayListOf<Content>()
    val reasonSuccess = MutableLiveData<Boolean>()

    //topicType
    var topicTypeId = ""
    val topicType = arrayListOf<Content>()
    val topicTypeSuccess = MutableLiveData<Boolean>()

    //custom
    var customId = ""
    val custom = arrayListOf<Content>()
    val customSuccess = MutableLiveData<Boolean>()

    //classLabel
    val classLabel = MutableLiveData<Boolean>()

    //updateProblem
    val updateProblem = MutableLiveData<Boolean>()


    /**
     * The subject list comes from the logged-in user's subject record, and the class-label request
     * starts only when that record is non-null. Knowledge has no remote list here: it holds at
     * most the one known knowledgeName entry plus the add button.
     */
    private fun init() {
        loginUserSubject?.run {
            initContent3(subjectId, contents, subject, "更多") {
                this@Model.subjectId = id
                this@Model.subjectName = des
            }
            getClassLabel()
        }
        Label(arrayListOf()).let {
            // The safe cast adds the entry only if contents is really an ArrayList; the empty list
            // created just above is one.
            if (knowledgeName.isNotEmpty()) (it.contents as? ArrayList)?.add(Content(knowledgeId, des = knowledgeName, isUpdate = false, isSelected = false))
            initContent(knowledgeId, it.contents, knowledge, "添加")
        }
    }

    fun checkLabel() {
        showLoading()
        init()
        viewModelScope.launch {
            // Sources and mastery use initContent2, so an empty stored id falls back to the first
            // option and writes it back. Reason and custom pass contents.size as the count, so
            // every option is shown.
            getLabelBySubject(subjectId, subjectName, {
                labelSourceData?.let {
                    initContent2(this@Model.sourceId, it.contents, this@Model.source, "更多", 2) {
                        this@Model.sourceId = id
                    }
                }
            }, {
                initContent2(masteryId, contents, mastery, "", 4) {
                    this@Model.masteryId = id
                }
            }, {
                reasonParentId = id
                reasonContentAlias = name
                initContent(reasonId, contents, reason, "添加", contents.size)
            }, {
                customParentId = id
                customContentAlias = name
                initContent(customId, contents, custom, "添加", contents.size)
            }, {
                // All seven success flags are set together here after the topic types are built.
                initContent(topicTypeId, contents, topicType, "", contents.size)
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
     * Keeps the first count inputs and marks the one whose id equals id. If the match lies beyond
     * the first count, it overwrites slot 0. Example: count 3 with the match at index 5 gives
     * [item5 selected, item1, item2]. A non-empty button becomes a trailing entry with an empty
     * id.
     */
    private fun initContent(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3) {
        out.clear()
        var isAdd = true
        input.forEachIndexed { index, content ->
            val select = content.id == id
            if (index < count) {
                if (isAdd && select) isAdd = false
                out.add(Content(content.id, des = content.des, isUpdate = content.isUpdate, isSelected = select))
            }
            if (isAdd && select) {
                out[0] = Content(content.id, des = content.des, isUpdate = content.isUpdate, isSelected = select)
                isAdd = false
            }
        }
        if (button.isNotEmpty()) out.add(Content("", des = button, isUpdate = false, isSelected = false))
    }

    private fun initContent2(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3, function: Content.() -> Unit) {
        out.clear()
        var isAdd = true
        input.forEachIndexed { index, content ->
            val select = content.id == id
            if (index < count) {
                if (isAdd && select) isAdd = false
                out.add(Content(content.id, des = content.des, isUpdate = content.isUpdate, isSelected = select))
            }
            if (isAdd && select) {
                out[0] = Content(content.id, des = content.des, isUpdate = content.isUpdate, isSelected = select)
                isAdd = false
            }
        }
        // No input matched id, so the first entry becomes the default selection and the callback
        // receives it as receiver.
        if (isAdd && out.isNotEmpty()) {
            out[0].isSelected = true
            function(out[0])
        }
        if (button.isNotEmpty()) out.add(Content("", des = button, isUpdate = false, isSelected = false))
    }

    /**
     * Unlike initContent, this only keeps inputs already flagged isSelected. It stops at count
     * kept entries by checking out.size rather than the input index.
     */
    private fun initContent3(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3, function: Content.() -> Unit) {
        out.clear()
        var isAdd = true
        input.forEach { content ->
            val select = content.id == id
            if (out.size < count) {
                if (isAdd && select) isAdd = false
                if (content.isSelected) out.add(Content(content.id, des = content.des, isUpdate = content.isUpdate, isSelected = select))
            }
            if (isAdd && select && content.isSelected) {
                out[0] = Content(content.id, des = content.des, isUpdate = content.isUpdate, isSelected = select)
                isAdd = false
            }
        }
        if (isAdd && out.isNotEmpty()) {
            out[0].isSelected = true
            function(out[0])
        }
        if (button.isNotEmpty()) out.add(Content("", des = button, isUpdate = false, isSelected = false))
    }

    /**
     * Only success is reported through classLabel; the response body is not stored.
     */
    private fun getClassLabel() {
        viewModelScope.launch {
            get({ api.getClassLabel() }, {
                classLabel.value = true
            })
        }
    }

    /**
     * Loading is hidden in the complete callback, while updateProblem is set only on success.
     */
    fun updateProblem(request: UpdateProblem) {
        viewModelScope.launch {
            update({ api.updateProblem(request) }, {
                updateProblem.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * Filled by the reason callback in checkLabel and sent as parentId when a reason label is
     * added.
     */
    var reasonParentId = ""
    var reasonContentAlias = ""

    fun addReasonLabel(text: String) {
        showLoading()
        viewModelScope.launch {
            get({ api.addSourceLabel(SourceLabel(subjectId = subjectId, content = text, parentId = reasonParentId, contentAlias = reasonContentAlias)) }, {
                // The last entry is the add button from initContent. It is removed so the new
                // label can go first, then the button is put back at the end. Example: [a, b, add]
                // becomes [new, a, b, add].
                reason.removeLast()
                reason.add(0, Content(it.id ?: "", des = it.content ?: "", isUpdate = true, isSelected = false))
                reason.add(Content("", des = "添加", isUpdate = false, isSelected = false))
                reasonSuccess.value = true
                hideLoading()
            }, error = {
                Toast.warning(it.message)
                hideLoading()
            })
        }
    }

    /**
     * Filled by the custom callback in checkLabel and sent as parentId when a custom label is
     * added.
     */
    var customParentId = ""
    var customContentAlias = ""

    fun addCustomLabel(text: String) {
        showLoading()
        viewModelScope.launch {
            get({ api.addSourceLabel(SourceLabel(subjectId = subjectId, content = text, parentId = customParentId, contentAlias = customContentAlias)) }, {
                // Same reordering as for reasons: the server's new label goes to the front, and
                // the add button stays last.
                custom.removeLast()
                custom.add(0, Content(it.id ?: "", des = it.content ?: "", isUpdate = true, isSelected = false))
                custom.add(Content("", des = "添加", isUpdate = false, isSelected = false))
                customSuccess.value = true
                hideLoading()
            }, error = {
                Toast.warning(it.message)
                hideLoading()
            })
        }
    }

}
