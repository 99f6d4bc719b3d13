/*
 * Holds the label choices for one problem and runs the network calls behind them. Each label
 * category keeps a selected id, a short display list and a LiveData flag. init and the initContent
 * helpers build the display lists from full option lists. checkLabel, getClassLabel and the
 * add-label methods fetch options through request functions and handler objects that receive this
 * model. Picture uploads run as a chain of coroutines, each step reading paths from problem and
 * storing picture, width and height strings in fields here; every coroutine runs in
 * viewModelScope, so its work stops when the model is cleared.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.LabelConfig
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.model.SourceModel
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.problem.detail.adapter.bean.Problem
import com.welvalor.qxb.request.UpdateProblem
import com.welvalor.qxb.response.ClassLabel
import kotlinx.coroutines.launch

class Model(
    application: Application,
) : SourceModel(
    application
) {

    /**
     * Must be assigned before uploadAnswer or uploadRemark runs, since both read its paths;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var problem: Problem
    /**
     * Built on first access and reused for every later call.
     */
    internal val api: CoreApi by lazy { createCoreApi() }
    var labelConfig: LabelConfig? = null
    var parentPath = ""

    var selectedPaper: Content? = null
    var selectedProblem: Content? = null

    // 学科
    var subjectName = ""
    /**
     * When the saved id matches no shown subject, init's fallback overwrites this and subjectName
     * with the first shown subject.
     */
    var subjectId = ""
    val subject = arrayListOf<Content>()
    val subjectSuccess: MutableLiveData<Boolean> = MutableLiveData()

    // 来源
    var sourceId = ""
    val source = arrayListOf<Content>()
    val sourceSuccess: MutableLiveData<Boolean> = MutableLiveData()

    // 掌握程度
    var masteryId = ""
    val mastery = arrayListOf<Content>()
    val masterySuccess: MutableLiveData<Boolean> = MutableLiveData()

    // 知识点
    var knowledgeId = ""
    /**
     * init seeds the knowledge list with this id and name only when the name is non-empty;
     * otherwise that list holds just the add button.
     */
    var knowledgeName = ""
    var knowledgeSecId = ""
    val knowledge = arrayListOf<Content>()
    val knowledgeSuccess: MutableLiveData<Boolean> = MutableLiveData()

    // 错误原因
    var reasonId = ""
    val reason = arrayListOf<Content>()
    val reasonSuccess: MutableLiveData<Boolean> = MutableLiveData()

    // 题型
    var topicTypeId = ""
    val topicType = arrayListOf<Content>()
    val topicTypeSuccess: MutableLiveData<Boolean> = MutableLiveData()

    // 自定义
    var customId = ""
    val custom = arrayListOf<Content>()
    val customSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The subject list is built from userSubject's contents, and the more button is dropped in
     * review mode. Class labels are fetched only when userSubject is not null, because
     * initContent3 returns Unit, so the safe-call chain reaches getClassLabel exactly then.
     */
    fun init() {
        userSubject?.run { initContent3(subjectId, contents, subject, if (reviewMode) "" else "更多") { subjectId = it.id;subjectName = it.des } }?.apply { getClassLabel() }

        val content = arrayListOf<Content>().apply {
            if (knowledgeName.isNotEmpty()) {
                this += Content(id = knowledgeId, des = knowledgeName)
            }
        }
        initContent(knowledgeId, content, knowledge, "添加")
    }

    fun checkLabel() {
        showLoading()
        viewModelScope.launch {
            getLabelBySubject(subjectId, subjectName, CheckLabelSourceHandler(this@Model), CheckLabelMasteryHandler(this@Model), CheckLabelReasonHandler(this@Model), CheckLabelCustomHandler(this@Model), CheckLabelTopicTypeHandler(this@Model))
        }
    }

    /**
     * Copies the first count inputs into out and marks each one whose id equals id as selected. If
     * the match lies past the first count, it replaces slot 0 so the chosen item stays visible:
     * with count 3 and a match at index 5, out becomes [in5, in1, in2]. A non-empty button adds a
     * trailing entry with an empty id.
     */
    internal fun initContent(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3) {
        out.clear()
        var b = true
        input.forEachIndexed { index, content ->
            val us = content.id == id
            if (index < count) {
                if (b && us) b = false
                out += Content(id = content.id, des = content.des, isSelected = us, isUpdate = content.isUpdate)
            }
            // b turns false after the first match, so slot 0 is taken only by a match beyond the
            // window that had no earlier match.
            if (b && us) {
                out[0] = Content(id = content.id, des = content.des, isSelected = us, isUpdate = content.isUpdate)
                b = false
            }
        }
        button.isNotEmpty().takeIf { it }?.run { out += Content(id = "", des = button, isSelected = false, isUpdate = false) }
    }

    /**
     * Same as initContent, but when no input matches, the first shown item becomes selected and is
     * passed to replace so the caller can adopt it as its choice. That fallback reads out[0], so
     * input must not be empty.
     */
    internal fun initContent2(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3, replace: (Content) -> Unit) {
        out.clear()
        var b = true
        input.forEachIndexed { index, content ->
            val us = content.id == id
            if (index < count) {
                if (b && us) b = false
                out += Content(id = content.id, des = content.des, isSelected = us, isUpdate = content.isUpdate)
            }
            if (b && us) {
                out[0] = Content(id = content.id, des = content.des, isSelected = us, isUpdate = content.isUpdate)
                b = false
            }
        }
        if (b) {
            out[0].apply {
                isSelected = true
                replace(this)
            }
        }
        button.isNotEmpty().takeIf { it }?.run { out += Content(id = "", des = button, isSelected = false, isUpdate = false) }
    }

    /**
     * Variant used for subjects: only inputs flagged isSelected are copied. The window counts
     * added items rather than input positions, so unflagged inputs don't use up slots.
     */
    private fun initContent3(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3, replace: (Content) -> Unit) {
        out.clear()
        var b = true
        input.forEach { content ->
            val us = content.id == id
            if (out.size < count) {
                if (b && us) b = false
                if (content.isSelected) out.add(Content(id = content.id, des = content.des, isSelected = us, isUpdate = content.isUpdate))
            }
            if (b && us && content.isSelected) {
                out[0] = Content(id = content.id, des = content.des, isSelected = us, isUpdate = content.isUpdate)
                b = false
            }
        }
        // With no flagged inputs out stays empty and replace isn't called, leaving subjectId
        // unchanged.
        if (b && out.isNotEmpty()) {
            out[0].apply {
                isSelected = true
                replace(this)
            }
        }
        button.isNotEmpty().takeIf { it }?.run { out += Content(id = "", des = button, isSelected = false, isUpdate = false) }
    }

    /**
     * Hides the loading indicator on success and on completion, but doesn't show it here.
     */
    fun updateProblem(request: UpdateProblem) {
        viewModelScope.launch {
            update({ api.updateProblem(request) }, { hideLoading() }, complete = { hideLoading() })
        }
    }

    /**
     * Shows loading before the request; unlike updateProblem, this method doesn't hide it itself.
     */
    fun addReasonLabel(text: String) {
        showLoading()
        viewModelScope.launch {
            get({ addReasonLabelRequest(text) }, { onReasonLabelAdded(it) }, { onReasonLabelError(it) })
        }
    }

    /**
     * Mirrors addReasonLabel for the custom category.
     */
    fun addCustomLabel(text: String) {
        showLoading()
        viewModelScope.launch {
            get({ addCustomLabelRequest(text) }, { onCustomLabelAdded(it) }, { onCustomLabelError(it) })
        }
    }

    val addSuccess: MutableLiveData<String> = MutableLiveData()

    var reasonParentId = ""
    var reasonContentAlias = ""
    var customParentId = ""
    var customContentAlias = ""
    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""
    /**
     * Shares its name with the uploadContent function below; Kotlin tells them apart by call
     * syntax. uploadRemark sets it to true when there are no remark pictures.
     */
    val uploadContent = MutableLiveData<Boolean>()
    /**
     * First step of the upload chain. Each step starts only from the previous upload's callback.
     */
    fun uploadContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadContentRequest(index) }, { uploadContentResult(index, it) })
        }
    }

    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""
    /**
     * Fills the old* fields from the old pictures, one index at a time.
     */
    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ OldContentUploadRequest(this@Model, index).invoke() }, { OldContentUploadResult(index, this@Model).invoke(it) })
        }
    }

    var answerPicture = ""
    var answerWidth = ""
    var answerHeight = ""
    /**
     * With no answer pictures the answer step is skipped and the chain continues at uploadRemark
     * from index 0.
     */
    internal fun uploadAnswer(index: Int = 0) {
        if (problem.answerPath.isEmpty()) return uploadRemark()
        viewModelScope.launch {
            get({ uploadAnswerRequest(index) }, { uploadAnswerResult(index, it) })
        }
    }

    var oldAnswerPicture = ""
    var oldAnswerWidth = ""
    var oldAnswerHeight = ""
    internal fun uploadOldAnswer(index: Int = 0) {
        viewModelScope.launch {
            get({ OldAnswerUploadRequest(this@Model, index).invoke() }, { OldAnswerUploadResult(index, this@Model).invoke(it) })
        }
    }

    var remarkPicture = ""
    var remarkWidth = ""
    var remarkHeight = ""
    /**
     * Ends the chain when there are no remark pictures by reporting completion through
     * uploadContent. Assigning value directly, rather than using postValue, requires the main
     * thread.
     */
    internal fun uploadRemark(index: Int = 0) {
        if (problem.remarkPath.isEmpty()) {
            uploadContent.value = true
            return
        }
        viewModelScope.launch {
            get({ RemarkUploadRequest(this@Model, index).invoke() }, { RemarkUploadResult(index, this@Model).invoke(it) })
        }
    }

    var oldRemarkPicture = ""
    var oldRemarkWidth = ""
    var oldRemarkHeight = ""
    internal fun uploadOldRemark(index: Int = 0) {
        viewModelScope.launch {
            get({ OldRemarkUploadRequest(this@Model, index).invoke() }, { OldRemarkUploadResult(index, this@Model).invoke(it) })
        }
    }

    val circlePaper = arrayListOf<Content>()

    val classLabel: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Called only from init, and only after the subject list is built; the response goes to
     * handleClassLabel.
     */
    private fun getClassLabel() {
        viewModelScope.launch {
            get({ getClassLabelRequest() }, { handleClassLabel(it) })
        }
    }

    /**
     * Turns the cached labels under parentId into Content items, mapping null ids or names to
     * empty strings. Returns null when parentId has no cache entry and an empty list when its
     * entry is empty.
     */
    internal fun getChild(cache: HashMap<String, ArrayList<ClassLabel.ClassLabelItem.Label>>, parentId: String) = cache[parentId]?.run {
        arrayListOf<Content>().apply { this@run.forEach { this += Content(id = it.id ?: "", des = it.labelName ?: "") } }
    }
}
