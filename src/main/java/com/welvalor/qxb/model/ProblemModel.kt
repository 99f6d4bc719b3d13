/*
 * Holds one problem being edited, its label choice lists and the LiveData flags a screen watches.
 * The initContent variants turn raw label lists into display lists: they mark the entry whose id
 * the problem stores, and two of them write a fallback choice back into problem. Saving is a chain
 * where uploadBinaryAnswer skips to uploadBinaryRemark, and that skips to addProblem, whenever the
 * current step has no binary image. Rotation runs as a repeating job that calls rotate on the main
 * thread, and the Job fields keep a second loop from starting.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.LabelConfig
import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.mmkv.labelSource
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.ClassLabel
import com.welvalor.qxb.utils.MyApplication
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProblemModel(application: Application) : SourceModel(application) {

    var mode = 0
    /**
     * Built on first access, so the factory runs only when getClassLabel or another caller first
     * needs it.
     */
    internal val coreApi: CoreApi by lazy {
        CoreApiFactory()
    }
    var problems = ArrayList<Problem>()
    /**
     * Working problem: uploads, rotate and label setup read from it, and the replace callbacks
     * write selected ids back into it.
     */
    var problem = Problem()
    var problemIndex = 0
    var labelConfig: LabelConfig? = null
    /**
     * Each list is cleared and refilled in place and paired with a Success flag, so observers
     * should read the list after the flag fires.
     */
    val subject = ArrayList<Content>()
    val subjectSuccess = MutableLiveData<Boolean>()
    val source = ArrayList<Content>()
    val sourceSuccess = MutableLiveData<Boolean>()
    val mastery = ArrayList<Content>()
    val masterySuccess = MutableLiveData<Boolean>()
    val knowledge = ArrayList<Content>()
    val knowledgeSuccess = MutableLiveData<Boolean>()
    val reason = ArrayList<Content>()
    val reasonSuccess = MutableLiveData<Boolean>()
    val topicType = ArrayList<Content>()
    val topicTypeSuccess = MutableLiveData<Boolean>()
    val custom = ArrayList<Content>()
    val customSuccess = MutableLiveData<Boolean>()
    var parentPath = ""
    var selectedProblem: Content? = null
    var selectedPaper: Content? = null
    val addSuccess = MutableLiveData<String>()
    /**
     * Filled from the reason callback in initLabel and kept alongside the reason list; the custom
     * pair below is filled the same way.
     */
    var reasonParentId = ""
    var reasonContentAlias = ""
    var customParentId = ""
    var customContentAlias = ""



    val rotate = MutableLiveData<Int>()
    /**
     * A non-null Job means that direction's repeat loop was started, and rotateLeft/rotateRight
     * return early while it is set.
     */
    var rotateLeftLaunch: Job? = null
    var rotateRightLaunch: Job? = null
    val circlePaper = ArrayList<Content>()
    var rotateCan = false
    val classLabel = MutableLiveData<Boolean>()
    var isScreenLandscape = false //是否为横屏



    fun initSubject(){
        userSubject?.let { subjectLabel ->
            val text = if(reviewMode) "" else "更多";
            // The count is the full list size, so nothing is cut off by count; initContent3 still
            // drops entries whose isSelected is false.
            initContent3(problem.subjectId,subjectLabel.contents,subject,text,subjectLabel.contents.size){
                problem.subjectId = it.id
                problem.subjectName = it.des
            }
            // Class labels are fetched only when a user subject exists.
            getClassLabel()
        }
        // With an empty input, the knowledge list holds just the "添加" button.
        initContent(problem.knowledgeId, ArrayList(), knowledge,"添加")
    }


    fun initLabel() {
        getLabelBySubject(this.problem.subjectId, this.problem.subjectName, {
            // Source entries come from the stored labelSource, not from the callback; if
            // labelSource is null, source keeps its old contents.
            labelSource?.let { label ->
                initContent2(this@ProblemModel.problem.sourceId, label.contents, this@ProblemModel.source, "更多", label.contents.size) {
                    this@ProblemModel.problem.sourceId = it.id
                }
            }
        }, {
            // Mastery is capped at 4 entries and gets no button.
            initContent2(this@ProblemModel.problem.masteryId, contents, this@ProblemModel.mastery, "", 4) {
                this@ProblemModel.problem.masteryId = it.id
            }
        }, {
            reasonParentId = id ;reasonContentAlias = name
            initContent(this@ProblemModel.problem.reasonId, contents, this@ProblemModel.reason,"添加",contents.size)
        }, {
            customParentId = id ;customContentAlias = name
            initContent(this@ProblemModel.problem.customId, contents, this@ProblemModel.custom,"添加",contents.size)
        }, {
            // Only this fifth callback raises the Success flags, including subjectSuccess for the
            // list built in initSubject.
            initContent(this@ProblemModel.problem.typeId, contents, this@ProblemModel.topicType,"",contents.size)
            this@ProblemModel.subjectSuccess.value = true
            this@ProblemModel.sourceSuccess.value = true
            this@ProblemModel.masterySuccess.value = true
            this@ProblemModel.knowledgeSuccess.value = true
            this@ProblemModel.reasonSuccess.value = true
            this@ProblemModel.topicTypeSuccess.value = true
            this@ProblemModel.customSuccess.value = true
        })
    }

    fun checkLabel() {
        showLoading()
        viewModelScope.launch {
            initLabel()
        }
    }

    fun addProblem() {
        viewModelScope.launch {
            val content = problem.currentProblem()
            val answer = problem.currentAnswer()
            get({ requestAddProblem(content, answer) }, { onAddProblemSuccess(it) })
        }
    }

    /**
     * 智能描边上传
     */
    fun uploadColorProblem(index: Int = 0) {
        showLoading()
        // The content is read before the coroutine starts, so the upload and its result handler
        // work on the item current at call time.
        val content = problem.currentProblem()
        viewModelScope.launch {
            get({ uploadColorProblemPicture(content, index) }, { uploadColorProblemResult(content, index, it) })
        }
    }

    /**
     * 上传二值化图片
     */
    internal fun uploadBinaryContent(index: Int = 0) {
        val content = problem.currentProblem()
        viewModelScope.launch {
            get({ uploadBinaryContentPicture(content, index) }, { onBinaryContentUploaded(content, index, it) })
        }
    }

    /**
     * 上传二值化图片
     */
    internal fun uploadBinaryAnswer(index: Int = 0) {
        val content = problem.currentAnswer()
        // With no binary answer image, the chain moves straight to the remark step.
        if (content.binaryPath.isEmpty()) {
            uploadBinaryRemark()
            return
        }
        viewModelScope.launch {
            get({ uploadBinaryAnswerPicture(content, index) }, { onBinaryAnswerUploaded(content, index, it) })
        }
    }

    /**
     * 智能描边上传
     */
    internal fun uploadColorAnswer(index: Int = 0) {
        val content = problem.currentAnswer()
        viewModelScope.launch {
            get({ uploadColorAnswerPicture(content, index) }, { onColorAnswerUploaded(content, index, it) })
        }
    }

    /**
     * 上传二值化图片
     */
    internal fun uploadBinaryRemark(index: Int = 0) {
        val content = problem.remark
        // With no binary remark image, the chain ends by submitting the problem.
        if (content.binaryPath.isEmpty()) {
            addProblem()
            return
        }
        viewModelScope.launch {
            get({ uploadBinaryRemarkPicture(content, index) }, { onBinaryRemarkUploaded(content, index, it) })
        }
    }

    /**
     * 智能描边上传
     */
    internal fun uploadColorRemark(index: Int = 0) {
        val content = problem.remark
        viewModelScope.launch {
            get({ uploadColorRemarkPicture(content, index) }, { uploadColorRemarkResult(content, index, it) })
        }
    }

    fun addReasonLabel(text: String) {
        showLoading()
        viewModelScope.launch {
            get({ requestAddReasonLabel(text) }, { AddReasonLabelSuccess(this@ProblemModel)(this, it) }, { AddReasonLabelFailure(this@ProblemModel)(this, it) })
        }
    }

    fun addCustomLabel(text: String) {
        showLoading()
        viewModelScope.launch {
            get({ requestAddCustomLabel(text) }, { onAddCustomLabelSuccess(it) }, { onAddCustomLabelError(it) })
        }
    }





    fun rotateLeft(index: Int){
        if(rotateLeftLaunch != null) return
        // The loop runs on IO and posts each step to Main, because rotate changes problem and
        // shows loading. Ticks at 0, 300 and 600 ms give three calls, for -270 degrees in all.
        rotateLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true){
                launch(Dispatchers.Main) { // 切换到主线程
                    rotate(index, -90)
                }
                delay(300)
            }
        }
    }

    fun rotateRight(index: Int){
        if(rotateRightLaunch != null) return
        rotateRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true){
                launch(Dispatchers.Main) { // 切换到主线程
                    rotate(index, 90)
                }
                delay(300)
            }
        }
    }

    fun rotate(index: Int,value: Int){
        showLoading()
        val content = problem.currentProblem()
        // Kotlin's % keeps the sign, so the angle stays between -270 and 270. For example, 0-90
        // gives -90, -270-90 gives -360, which becomes 0, and 270+90 gives 360, which becomes 0.
        content.degree[index] += value
        content.degree[index] %= 360
        // From Android Q onward the app-specific Downloads directory is used; on older versions
        // the external storage root is used.
        val parentPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getApplication<MyApplication>().getExternalFilesDir(
            Environment.DIRECTORY_DOWNLOADS
        )!!.path else Environment.getExternalStorageDirectory().path
        // Image work runs on IO with this index and angle state.
        viewModelScope.launch(Dispatchers.IO) {
            RotateImages(this@ProblemModel, content, index, parentPath)(this)
        }
    }


    /**
     * Copies the first count entries and flags those whose id matches. If the first match lies
     * past count, it overwrites slot 0. For example, with count 3 and a match at index 5, out
     * becomes [item5 selected, item1, item2] plus the button. Only the first match can replace
     * slot 0.
     */
    fun initContent(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count: Int = 3
    ) {
        out.clear()
        var selected = true
        input.forEachIndexed { index, content ->
            var select = content.id == id
            if (index < count) {
                if (selected && select) selected = false
                out.add(Content(content.id, des = content.des, isSelected = select, isUpdate = content.isUpdate))
            }
            if (selected && select) {
                out[0] = Content(content.id, des = content.des, isSelected = select, isUpdate = content.isUpdate)
                selected = false
            }
        }
        // The button entry has an empty id and is always last and unselected.
        if (button.isNotEmpty()) out.add(Content("", des = button, isSelected = false, isUpdate = false))
    }

    /**
     * Works like initContent, and also reports the chosen entry back through replace.
     */
    fun initContent2(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count: Int = 3,
        replace: (Content)->Unit
    ) {
        out.clear()
        var selected = true
        input.forEachIndexed { index, content ->
            var select = content.id == id
            if (index < count) {
                if (selected && select) selected = false
                out.add(Content(content.id, des = content.des, isSelected = select, isUpdate = content.isUpdate))
            }
            if (selected && select) {
                out[0] = Content(content.id, des = content.des, isSelected = select, isUpdate = content.isUpdate)
                selected = false
            }
        }
        // When no entry matches id, the first entry becomes the selection and is passed to
        // replace so problem takes its id. With no entries nothing is selected.
        if(selected && out.isNotEmpty()){
            // out[0] is a fresh copy made above, so flagging it leaves the input list unchanged.
            val item = out[0]
            item.isSelected = true
            replace(item)
        }
        if (button.isNotEmpty()) out.add(Content("", des = button, isSelected = false, isUpdate = false))
    }

    /**
     * Fills up to count entries, taking only input items with isSelected true, so the cap counts
     * shown items rather than input positions. For example, with a, b and c where b is unflagged
     * and the id is absent, out is [a, c]. Then a is flagged and passed to replace.
     */
    fun initContent3(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count: Int = 3,
        replace: (Content)->Unit
    ) {
        out.clear()
        var selected = true
        input.forEachIndexed { index, content ->
            val select = content.id == id
            if (out.size < count) {
                if (selected && select) selected = false
                if(content.isSelected) out.add(Content(content.id, des = content.des, isSelected = select, isUpdate = content.isUpdate))
            }
            // A match found after the list is full replaces slot 0, but only if that input item
            // has isSelected true.
            if (selected && select && content.isSelected) {
                out[0] = Content(content.id, des = content.des, isSelected = select, isUpdate = content.isUpdate)
                selected = false
            }
        }
        if(selected && out.isNotEmpty()){
            out[0].isSelected = true
            replace(out[0])
        }
        if (button.isNotEmpty()) out.add(Content("", des = button, isSelected = false, isUpdate = false))
    }


    private fun getClassLabel(){
        viewModelScope.launch {
            get({ coreApi.getClassLabel() }, {
                // The response is not stored here; the flag only tells observers the request
                // succeeded.
                classLabel.value = true
            })
        }
    }

    /**
     * Converts the cached children of parentId to Content, turning null ids or names into "". It
     * returns null only when parentId has no cache entry, so a cached empty list still gives an
     * empty result.
     */
    internal fun getChild(cache: HashMap<String, java.util.ArrayList<ClassLabel.ClassLabelItem.Label>>, parentId: String): java.util.ArrayList<Content>? {
        val cacheChild = cache[parentId]
        if(cacheChild != null) {
            val result = java.util.ArrayList<Content>()
            cacheChild.forEach {
                result.add(Content(it.id ?: "", des = it.labelName ?: ""))
            }
            return result
        }
        return null
    }




}
