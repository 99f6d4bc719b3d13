/*
 * Builds the option lists a label picker shows for subject, source, mastery, knowledge, reason,
 * topic type and custom labels; each group has an id, a Content list and a LiveData flag.
 * checkLabel drives the work: it first settles the subject synchronously from userSubject and
 * fills knowledge, then passes that subject to getLabelBySubject, whose callbacks fill the
 * remaining lists. The three initContent variants copy a capped number of items and mark the one
 * matching the current id, and the removeIf calls after them trim each list down to its selected
 * items.
 */
package com.welvalor.qxb.problem.detail.dialog.problem.fragment.label

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.mmkv.labelSource
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.model.SourceModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class Model(application: Application) : SourceModel(application) {

    private val api by lazy { RetrofitClient.instance.create(CoreApi::class.java) }

    var subjectId = ""
    var subjectName = ""
    val subject = ArrayList<Content>()
    val subjectSuccess = MutableLiveData<Boolean>()

    var sourceId = ""
    val source = ArrayList<Content>()
    val sourceSuccess = MutableLiveData<Boolean>()

    var masteryId = ""
    val mastery = ArrayList<Content>()
    val masterySuccess = MutableLiveData<Boolean>()

    var knowledgeId = ""
    var knowledgeName = ""
    val knowledge = ArrayList<Content>()
    val knowledgeSuccess = MutableLiveData<Boolean>()

    var reasonId = ""
    val reason = ArrayList<Content>()
    val reasonSuccess = MutableLiveData<Boolean>()

    var topicTypeId = ""
    val topicType = ArrayList<Content>()
    val topicTypeSuccess = MutableLiveData<Boolean>()

    var customId = ""
    val custom = ArrayList<Content>()
    val customSuccess = MutableLiveData<Boolean>()

    val classLabel = MutableLiveData<Boolean>()

    private fun init() {
        userSubject?.let {
            initContent3(subjectId, it.contents, subject, "") { content ->
                subjectId = content.id
                subjectName = content.des
            }
            // initContent3 leaves the matched or fallback subject selected, so this keeps only the
            // chosen subject; with no selectable subject the list ends empty and subjectId stays
            // unchanged.
            subject.removeIf { data -> !data.isSelected }
            loadClassLabel()
        }
        initSubject()
    }

    fun checkLabel() {
        showLoading()
        // init has to run first because its fallback can rewrite subjectId and subjectName before
        // they are passed to getLabelBySubject.
        init()
        viewModelScope.launch {
            getLabelBySubject(subjectId, subjectName, {
                initSource()
            }, {
                initMastery(this)
            }, {
                initReason(this)
            }, {
                initCustom(this)
            }, {
                initTopicType(this)
                // The seven flags are raised together in this last callback, not each one after
                // its own list is filled.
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

    private fun initSubject() {
        val data = Label(ArrayList())
        // Knowledge gets at most the single item built from knowledgeId and knowledgeName; an
        // empty name leaves the knowledge list empty.
        if (knowledgeName.isNotEmpty())
            (data.contents as? ArrayList<Content>)?.add(
                Content(knowledgeId, des = knowledgeName, isSelected = false, isUpdate = false)
            )

        initContent(knowledgeId, data.contents, knowledge, "")
    }

    private fun initSource() {
        // If labelSource is null, the source list keeps its earlier contents.
        labelSource?.let { data ->
            initContent2(sourceId, data.contents, source, "") { content ->
                sourceId = content.id
            }
            source.removeIf { data -> !data.isSelected }
        }
    }

    private fun initMastery(it: Label) {
        // Up to four items are kept. If masteryId matches none of them, the first item becomes
        // selected and its id is stored, and removeIf then leaves just that item.
        initContent2(masteryId, it.contents, mastery, "", 4) { content ->
            masteryId = content.id
        }
        mastery.removeIf { data -> !data.isSelected }
    }

    private fun initReason(it: Label) {
        // count is the full size, so every item is copied and removeIf keeps only those matching
        // reasonId; an id that matches nothing leaves reason empty, since initContent has no
        // fallback.
        initContent(reasonId, it.contents, reason, "", it.contents.size)
        reason.removeIf { data -> !data.isSelected }
    }

    private fun initCustom(it: Label) {
        // Same as reason: only items matching customId survive.
        initContent(customId, it.contents, custom, "", it.contents.size)
        custom.removeIf { data -> !data.isSelected }
    }

    private fun initTopicType(it: Label) {
        // Same as reason: only items matching topicTypeId survive.
        initContent(topicTypeId, it.contents, topicType, "", it.contents.size)
        topicType.removeIf { data -> !data.isSelected }
    }

    // Copies the first [count] items; a matching item beyond them replaces the first one.
    private fun initContent(id: String, input: List<Content>, out: ArrayList<Content>, button: String = "", count: Int = 3) {
        var empty = true
        var i = count
        out.clear()
        input.forEach {
            val isSelected = it.id == id
            if (i > 0) {
                // Clearing empty here stops the check below from overwriting out[0] with an item
                // that was just added selected.
                if (empty && isSelected) empty = false
                out.add(Content(it.id, des = it.des, isSelected = isSelected, isUpdate = it.isUpdate))
                i--
            }

            // Example: ids a,b,c,d,e with id e and count 3 give [a,b,c], then e overwrites a,
            // giving [e,b,c] with e selected.
            if (empty && isSelected) {
                out[0] = Content(it.id, des = it.des, isSelected = isSelected, isUpdate = it.isUpdate)
                empty = false
            }
        }

        // Every caller here passes an empty button, so no extra entry is appended.
        if (button.isNotEmpty()) out.add(Content("", des = button, isSelected = false, isUpdate = false))
    }

    /**
     * Like initContent, but when no item matches id the first kept item is selected and passed to
     * replace, so the caller's id falls back to it. With no item in out there is no fallback.
     */
    private fun initContent2(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count: Int = 3,
        replace: (content: Content) -> Unit
    ) {
        var empty = true
        var i = count
        out.clear()
        input.forEach {
            val isSelected = it.id == id
            if (i > 0) {
                if (empty && isSelected) empty = false
                out.add(Content(it.id, des = it.des, isSelected = isSelected, isUpdate = it.isUpdate))
                i--
            }

            if (empty && isSelected) {
                out[0] = Content(it.id, des = it.des, isSelected = isSelected, isUpdate = it.isUpdate)
                empty = false
            }
        }

        // Reaching here means nothing matched, so out[0] is the first copied item; the flag is set
        // on that copy, not on the input item.
        if (empty && out.isNotEmpty()) out[0].let {
            it.isSelected = true
            replace(it)
        }

        if (button.isNotEmpty()) out.add(Content("", des = button, isSelected = false, isUpdate = false))
    }

    /**
     * Like initContent2, but only input items already marked isSelected are copied or can match,
     * and the cap counts items in out rather than items seen. Example: a, c, d, e selected and b
     * not, with id e and count 3, gives [a,c,d], then e replaces a.
     */
    private fun initContent3(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count: Int = 3,
        replace: (content: Content) -> Unit
    ) {
        var empty = true
        out.clear()
        input.forEach {
            val isSelected = it.id == id
            if (out.size < count) {
                if (empty && isSelected && it.isSelected) empty = false
                if (it.isSelected) out.add(Content(it.id, des = it.des, isSelected = isSelected, isUpdate = it.isUpdate))
            }

            if (empty && isSelected && it.isSelected) {
                out[0] = Content(it.id, des = it.des, isSelected = isSelected, isUpdate = it.isUpdate)
                empty = false
            }
        }

        if (empty && out.isNotEmpty()) out[0].let {
            it.isSelected = true
            replace(it)
        }

        if (button.isNotEmpty()) out.add(Content("", des = button, isSelected = false, isUpdate = false))
    }

    private fun loadClassLabel() {
        viewModelScope.launch {
            get({ api.getClassLabel() }, {
                // Only the flag is set; the getClassLabel response is not stored here.
                classLabel.value = true
            })
        }
    }
}
