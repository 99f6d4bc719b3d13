/*
 * Builds the selectable label lists for a problem's label page and keeps the current choice for
 * each label group. checkLabel first fills the subject and knowledge lists from locally stored
 * data, then asks getLabelBySubject for the remaining groups. Each group is filled by one of three
 * list builders, which copy the input, keep a matching selection visible and append a button item
 * with an empty id. Each group pairs an id field holding the chosen item, a list the view reads
 * and a Boolean LiveData flag that is posted once the lists are filled. The reason and custom
 * groups also keep a parent id and alias, so that addReasonLabel and addCustomLabel can post a new
 * label and insert it at the front of their list.
 */
package com.welvalor.qxb.problem.detail.fragment.label

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.mmkv.labelSource
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.model.SourceModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.SourceLabel
import com.welvalor.qxb.request.UpdateProblem
import kotlinx.coroutines.launch

class Model(application: Application) : SourceModel(application) {
    /**
     * Created on first use from the shared Retrofit instance; every request in this model goes
     * through it.
     */
    private val api: CoreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }

    /**
     * Holds the current subject choice. init may overwrite both values with the subject list's
     * default pick, and subjectId is then sent with the label query and with new labels.
     */
    var subjectName = ""
    var subjectId = ""
    /**
     * Like the other lists here, this list is cleared and refilled in place by the builders rather
     * than replaced.
     */
    val subject = arrayListOf<Content>()
    /**
     * Set to true only in the topic-type callback of checkLabel, together with the other six group
     * flags.
     */
    val subjectSuccess = MutableLiveData<Boolean>()

    var sourceId = ""
    val source = arrayListOf<Content>()
    val sourceSuccess = MutableLiveData<Boolean>()

    var masteryId = ""
    val mastery = arrayListOf<Content>()
    val masterySuccess = MutableLiveData<Boolean>()

    var knowledgeId = ""
    var knowledgeName = ""
    val knowledge = arrayListOf<Content>()
    val knowledgeSuccess = MutableLiveData<Boolean>()

    var reasonId = ""
    val reason = arrayListOf<Content>()
    val reasonSuccess = MutableLiveData<Boolean>()

    var topicTypeId = ""
    val topicType = arrayListOf<Content>()
    val topicTypeSuccess = MutableLiveData<Boolean>()

    var customId = ""
    val custom = arrayListOf<Content>()
    val customSuccess = MutableLiveData<Boolean>()

    /**
     * Set to true when the class label request succeeds; the response itself is not read here.
     */
    val classLabel = MutableLiveData<Boolean>()
    val updateProblem = MutableLiveData<Boolean>()

    /**
     * Taken from the reason group's callback in checkLabel and sent by addReasonLabel, so both
     * values stay empty until that callback has run.
     */
    var reasonParentId = ""
    var reasonContentAlias = ""

    /**
     * Set from the custom group's callback and sent by addCustomLabel, in the same way as the
     * reason pair.
     */
    var customParentId = ""
    var customContentAlias = ""

    /**
     * Fills the two groups that need no label query: subjects from the stored user subjects, and
     * knowledge from the single remembered knowledge item.
     */
    private fun init() {
        userSubject?.let {
            // Only stored subjects that are flagged as selected are shown, at most three of them.
            // If none matches subjectId, the first becomes the choice and its id and description
            // are written back.
            initContent3(subjectId, it.contents, subject,"更多",){
                subjectId = id
                subjectName = des
            }
            // The class label request starts only when stored user subjects exist.
            loadClassLabel()
        }

        Label(arrayListOf()).apply {
            // The knowledge list holds at most the remembered item plus the add button; with an
            // empty knowledgeName it holds only the button.
            if (knowledgeName.length > 0){
                (contents as? ArrayList<Content>)?.add(
                    Content(
                        knowledgeId,
                        des = knowledgeName,
                        isSelected = false,
                        isUpdate = false
                    )
                )
            }
            initContent(knowledgeId, contents, knowledge,"添加")
        }
    }

    fun checkLabel() {
        showLoading()
        // init runs before the launch, so the subjectId and subjectName passed below already
        // include any default chosen from the subject list.
        init()
        viewModelScope.launch {
            getLabelBySubject(
                subjectId,
                subjectName,
                {
                    labelSource?.let{
                        // Shows two source items plus a more button; if no item matches sourceId,
                        // the first item is chosen and its id is stored.
                        initContent2(sourceId, it.contents, source, "更多", 2) {
                            sourceId = id
                        }
                    }
                },
                { initContent2(masteryId, contents, mastery, "", 4) { masteryId = id } },
                {
                    // Keeps the parent id and alias for addReasonLabel. Passing contents.size as
                    // count shows every reason, so the move-to-front branch never applies here.
                    reasonParentId = id
                    reasonContentAlias = name
                    initContent(reasonId, contents, reason, "添加", contents.size)
                },
                {
                    customParentId = id
                    customContentAlias = name
                    initContent(customId, contents, custom, "添加", contents.size)
                },
                { initContent(topicTypeId, contents, topicType, "", contents.size)
                    // All seven flags are set only here, so observers of the other groups are also
                    // notified only after the topic-type callback.
                    subjectSuccess.value = true
                    sourceSuccess.value = true
                    masterySuccess.value = true
                    knowledgeSuccess.value = true
                    reasonSuccess.value = true
                    topicTypeSuccess.value = true
                    customSuccess.value = true
                }
            )
        }
    }

    /**
     * Copies the first count items of input into out and marks the one whose id equals id. A match
     * beyond the first count replaces out[0], which keeps the choice visible: with count 3, input
     * a, b, c, d and id d, out becomes d, b, c. Nothing is selected when no item matches. A
     * non-empty button adds an item with an empty id at the end.
     */
    fun initContent(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count: Int = 3
    ) {
        out.clear()
        // Stays true while no match has yet been placed in out.
        var hasSelect = true
        input.forEachIndexed { index, it ->
            val isSelected = it.id.equals(id)
            if (index < count) {
                if (hasSelect && isSelected) {
                    hasSelect = false
                }
                out.add(
                    Content(
                        id = it.id,
                        des = it.des,
                        isSelected = isSelected,
                        isUpdate = it.isUpdate
                    )
                )
            }
            // Reached only for a match outside the first count, because a match inside it has
            // already cleared hasSelect.
            if (hasSelect && isSelected) {
                out[0] = Content(
                    id = it.id,
                    des = it.des,
                    isSelected = isSelected,
                    isUpdate = it.isUpdate
                )
                hasSelect = false
            }
        }
        if (button.length > 0) {
            out.add(
                Content(
                    id = "",
                    des = button,
                    isSelected = false,
                    isUpdate = false
                )
            )
        }
    }

    // 与 initContent 相同，未匹配到选中项时默认选中第一项并回调
    fun initContent2(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count: Int = 3,
        replace: Content.() -> Unit
    ) {
        out.clear()
        var hasSelect = true
        input.forEachIndexed { index, it ->
            val isSelected = it.id.equals(id)
            if (index < count) {
                if (hasSelect && isSelected) {
                    hasSelect = false
                }
                out.add(
                    Content(
                        id = it.id,
                        des = it.des,
                        isSelected = isSelected,
                        isUpdate = it.isUpdate
                    )
                )
            }
            if (hasSelect && isSelected) {
                out[0] = Content(
                    id = it.id,
                    des = it.des,
                    isSelected = isSelected,
                    isUpdate = it.isUpdate
                )
                hasSelect = false
            }
        }
        // For example, with masteryId empty and no input item whose id is empty, out[0] becomes
        // selected and replace sets masteryId to its id.
        if (hasSelect) {
            out[0].let {
                it.isSelected = true
                replace.invoke(it)
            }
        }
        if (button.length > 0) {
            out.add(
                Content(
                    id = "",
                    des = button,
                    isSelected = false,
                    isUpdate = false
                )
            )
        }
    }

    // 只收录输入中已选中的项，数量以 out 的大小计
    private fun initContent3(
        id: String,
        input: List<Content>,
        out: ArrayList<Content>,
        button: String = "",
        count : Int = 3,
        replace: Content.() -> Unit
    ) {
        out.clear()
        var hasSelect = true
        input.forEachIndexed { index, it ->
            val isSelected = it.id.equals(id)
            // Comparing out.size instead of index lets flagged items anywhere in input fill the
            // slots. With count 3 and flags on a, c, d and e, out becomes a, c, d; an id of e then
            // replaces a.
            if (out.size < count) {
                if (hasSelect && isSelected && it.isSelected) {
                    hasSelect = false
                }
                // The input flag decides only whether an item is included; the copy's isSelected
                // comes from the id match.
                if (it.isSelected){
                    out.add(
                        Content(
                            id = it.id,
                            des = it.des,
                            isSelected = isSelected,
                            isUpdate = it.isUpdate
                        )
                    )
                }
            }
            if (hasSelect && isSelected && it.isSelected) {
                out[0] = Content(
                    id = it.id,
                    des = it.des,
                    isSelected = isSelected,
                    isUpdate = it.isUpdate
                )
                hasSelect = false
            }
        }
        // The emptiness check means that when no item is flagged, out holds only the button and
        // replace is not called.
        if (hasSelect && out.isNotEmpty()) {
            out[0].let {
                it.isSelected = true
                replace.invoke(it)
            }
        }
        if (button.length > 0) {
            out.add(
                Content(
                    id = "",
                    des = button,
                    isSelected = false,
                    isUpdate = false
                )
            )
        }
    }

    // 获取班级标签
    private fun loadClassLabel() {
        viewModelScope.launch {
            get({ api.getClassLabel() }, {
                classLabel.value = true
            })
        }
    }

    fun updateProblem(request: UpdateProblem) {
        viewModelScope.launch {
            // Sets updateProblem on success. complete hides the loading indicator, which this
            // method does not show itself.
            update({ api.updateProblem(request) }, {
                updateProblem.value = true
            }, complete = { hideLoading() })
        }
    }

    // 添加原因
    fun addReasonLabel(text: String) {
        showLoading()
        viewModelScope.launch {
            get(
                { api.addSourceLabel(SourceLabel(subjectId = subjectId,contentAlias = reasonContentAlias,parentId = reasonParentId, content = text)) },
                {
                    // Removes the trailing add button so the new label can go first and the button
                    // can return last: a, b, add becomes new, a, b, add.
                    reason.removeLast()
                    reason.add(
                        0, Content(
                            id = it.id ?: "",
                            des = it.content ?: "",
                            isSelected = false,
                            isUpdate = true
                        )
                    )
                    reason.add(
                        Content(
                            "",
                            des = "添加",
                            isSelected = false,
                            isUpdate = false
                        )
                    )
                    reasonSuccess.value = true
                    hideLoading()
                },{
                    ToasterUtils.warning(it.message)
                    hideLoading()
                })
        }
    }

    // 添加自定义
    fun addCustomLabel(text: String) {
        showLoading()
        viewModelScope.launch {
            get(
                { api.addSourceLabel(SourceLabel(subjectId = subjectId,contentAlias = customContentAlias,parentId = customParentId, content = text)) },
                {
                    // Reorders the list the same way as the reason list: the button is removed,
                    // the new label is inserted first and the button is appended again.
                    custom.removeLast()
                    custom.add(
                        0, Content(
                            id = it.id ?: "",
                            des = it.content ?: "",
                            isSelected = false,
                            isUpdate = true
                        )
                    )
                    custom.add(
                        Content(
                            "",
                            des = "添加",
                            isSelected = false,
                            isUpdate = false
                        )
                    )
                    // Only the custom flag is set here; on failure, the error message is shown as
                    // a warning toast.
                    customSuccess.value = true
                },{
                    ToasterUtils.warning(it.message)
                    hideLoading()
                })
        }
    }
}
