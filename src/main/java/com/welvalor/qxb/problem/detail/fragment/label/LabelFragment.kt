/*
 * Runs the label-editing part of a problem detail screen. Seven flexbox rows (subject, source,
 * mastery, knowledge, reason, topic type and custom) each show one list from the fragment-scoped
 * Model through a LabelAdapter2. When the activity-scoped model emits a problem, refresh copies
 * its label ids into the local model. Clicks and picker results change the selected id and the
 * isSelected flags in place, then post to a success LiveData that redraws the matching row. Saving
 * happens in two steps: sure() starts the picture upload on the shared model, and the
 * uploadContent observer then builds and sends the UpdateProblem request.
 */
package com.welvalor.qxb.problem.detail.fragment.label

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.activity.EditActivity2
import com.welvalor.qxb.activity.PointActivity
import com.welvalor.qxb.activity.SourceActivity2
import com.welvalor.qxb.activity.SubjectActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.dialog.InputDialog
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.mmkv.getUserGradeSelected
import com.welvalor.qxb.request.UpdateProblem
import com.welvalor.qxb.response.Problem2

/**
 * Nothing in this class assigns stemId, title, answer or remark, so the update request sends
 * whatever they hold when uploadContent fires, which is the empty string by default.
 */
class LabelFragment : BaseFragment() {

    /**
     * The view is built lazily from the activity context rather than inflated. onCreateView
     * returns this same Container instance every time it runs for this fragment object.
     */
    private val content: Container by lazy {
        Container(requireActivity())
    }
    /**
     * Activity scope gives this fragment the same model instance as its hosting activity. It
     * supplies the problem, the picture fields used in the update, and the upload step.
     */
    private val parentModel: com.welvalor.qxb.problem.detail.Model by activityViewModels()

    /**
     * Fragment-scoped model that owns the seven label lists and the selected ids. getBaseModel
     * hands it to BaseFragment.
     */
    internal val model: Model by viewModels()
    override fun getBaseModel() = model

    var stemId = ""

    var title = ""

    var answer = ""

    var remark = ""

    /**
     * The inflater is not used. The lazily built Container is the whole view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission of the problem runs refresh again, which overwrites any selections the
        // user has made in the local model.
        parentModel.problem.observe(viewLifecycleOwner) {
            refresh(it)
        }

        (content.subject[1] as? RecyclerView)?.run {
            this.layoutManager = FlexboxLayoutManager(requireActivity())
            this.adapter = subjectAdapter
        }
        (content.source[1] as? RecyclerView)?.run {
            this.layoutManager = FlexboxLayoutManager(requireActivity())
            this.adapter = sourceAdapter
        }
        (content.mastery[1] as? RecyclerView)?.run {
            this.layoutManager = FlexboxLayoutManager(requireActivity())
            this.adapter = masteryAdapter
        }
        (content.knowledge[1] as? RecyclerView)?.run {
            this.layoutManager = FlexboxLayoutManager(requireActivity())
            this.adapter = knowledgeAdapter
        }
        (content.reason[1] as? RecyclerView)?.run {
            this.layoutManager = FlexboxLayoutManager(requireActivity())
            this.adapter = reasonAdapter
        }
        (content.topicType[1] as? RecyclerView)?.run {
            this.layoutManager = FlexboxLayoutManager(requireActivity())
            this.adapter = topicTypeAdapter
        }
        (content.custom[1] as? RecyclerView)?.run {
            this.layoutManager = FlexboxLayoutManager(requireActivity())
            this.adapter = customAdapter
        }

        // 观察数据的改变
        model.subjectSuccess.observe(viewLifecycleOwner) {
            subjectAdapter.notifyDataSetChanged()
        }
        model.sourceSuccess.observe(viewLifecycleOwner) {
            sourceAdapter.notifyDataSetChanged()
        }
        model.masterySuccess.observe(viewLifecycleOwner) {
            masteryAdapter.notifyDataSetChanged()
        }
        model.knowledgeSuccess.observe(viewLifecycleOwner) {
            knowledgeAdapter.notifyDataSetChanged()
        }
        model.reasonSuccess.observe(viewLifecycleOwner) {
            reasonAdapter.notifyDataSetChanged()
        }
        model.topicTypeSuccess.observe(viewLifecycleOwner) {
            topicTypeAdapter.notifyDataSetChanged()
        }
        // The loading indicator is hidden only on the custom row's update, besides the
        // updateProblem result.
        model.customSuccess.observe(viewLifecycleOwner) {
            customAdapter.notifyDataSetChanged()
            hideLoading()
        }
        // Any result of the update request, whatever its value, hides the loading indicator and
        // leaves the screen.
        model.updateProblem.observe(viewLifecycleOwner) {
            hideLoading()
            mActivity?.onBackPressed()
        }

        // 观察图片上传完成事件
        parentModel.uploadContent.observe(viewLifecycleOwner) {
            // Save step two. sure() starts the picture upload on the parent model, and its
            // completion lands here. The update result is then handled by the updateProblem
            // observer above. Each old-picture flag maps true to 1 and false to 2.
            model.updateProblem(
                UpdateProblem(
                    stemId = stemId,
                    stemTitle = title,
                    stemAnswer = answer,
                    remark = remark,
                    subjectId = model.subjectId,
                    errorSourceId = model.sourceId,
                    masterLevelId = model.masteryId,
                    knowledgeId = model.knowledgeId,
                    errorReasonId = model.reasonId,
                    errorTypeId = model.topicTypeId,
                    customId = model.customId,
                    isShow = parentModel.isShow,
                    stemImgPath = parentModel.contentPicture,
                    stemImgWidth = parentModel.contentWidth,
                    stemImgHeight = parentModel.contentHeight,
                    stemOldImgPath = parentModel.oldContentPicture,
                    stemOldImgWidth = parentModel.oldContentWidth,
                    stemOldImgHeight = parentModel.oldContentHeight,
                    oldStemIsShow = if (parentModel.showOldProblemPicture) 1 else 2,
                    answerImgPath = parentModel.answerPicture,
                    answerImgWidth = parentModel.answerWidth,
                    answerImgHeight = parentModel.answerHeight,
                    answerOldImgPath = parentModel.oldAnswerPicture,
                    answerOldImgWidth = parentModel.oldAnswerWidth,
                    answerOldImgHeight = parentModel.oldAnswerHeight,
                    oldAnswerIsShow = if (parentModel.showOldAnswerPicture) 1 else 2,
                    remarkImgPath = parentModel.remarkPicture,
                    remarkImgWidth = parentModel.remarkWidth,
                    remarkImgHeight = parentModel.remarkHeight,
                    remarkOldImgPath = parentModel.oldRemarkPicture,
                    remarkOldImgWidth = parentModel.oldRemarkWidth,
                    remarkOldImgHeight = parentModel.oldRemarkHeight,
                    oldRemarkIsShow = if (parentModel.showOldRemarkPicture) 1 else 2
                )
            )
        }

        // The launchers are registered in onViewCreated, before the fragment reaches STARTED, so
        // they are ready before any label can be clicked. The returned array needs at least four
        // entries. Index 0 to 3 control the knowledge, reason, topic type and custom rows, where 1
        // means VISIBLE and any other value means GONE. For example, [1, 0, 1, 0] shows the
        // knowledge and topic type rows and hides the other two.
        configResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            data?.getIntArrayExtra("config")?.let { c ->
                config = c
                content.knowledge.visibility = if (config[0] == 1) View.VISIBLE else View.GONE
                content.reason.visibility = if (config[1] == 1) View.VISIBLE else View.GONE
                content.topicType.visibility = if (config[2] == 1) View.VISIBLE else View.GONE
                content.custom.visibility = if (config[3] == 1) View.VISIBLE else View.GONE
            }
        }

        // A result without an "id" extra, as on cancel, is ignored. Picking the subject that is
        // already selected also changes nothing. Otherwise the id and name are stored and exactly
        // one entry ends up flagged.
        subjectResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val id = result.data?.getStringExtra("id") ?: return@registerForActivityResult
            val name = result.data?.getStringExtra("des") ?: ""
            if (id != model.subjectId) {
                model.subjectId = id
                model.subjectName = name
                var add = true
                for (subject in model.subject) {
                    if (id == subject.id) {
                        subject.isSelected = true
                        add = false
                    } else {
                        subject.isSelected = false
                    }
                }
                // For example, with [A, B, 更多] and a new pick C, B at index size - 2 is removed
                // and C is inserted at index 0, giving [C, A, 更多] with C selected.
                if (add) {
                    // A picked subject that is not already in the list replaces the entry just
                    // before the last one and goes in at the front. The list length stays the same
                    // and the last entry keeps its place. A one-entry list (only "更多", with no
                    // subject flagged) only gains the new entry.
                    if (model.subject.size > 1) model.subject.removeAt(model.subject.size - 2)
                    model.subject.add(0, Content(
                        id = id,
                        des = name,
                        isSelected = true,
                        isUpdate = false
                    ))
                }
                // The row redraws first. checkLabel then runs for the new subject, as it does when
                // a subject is picked by click.
                model.subjectSuccess.value = true
                model.checkLabel()
            }
        }

        // Unlike the subject path, no name is stored, checkLabel is not called, and the size is
        // not checked. The source list must therefore hold at least two entries when a new source
        // is added, or removeAt gets a negative index.
        sourceResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val id = result.data?.getStringExtra("id") ?: return@registerForActivityResult
            val name = result.data?.getStringExtra("des") ?: ""
            if (id != model.sourceId) {
                model.sourceId = id
                var add = true
                for (source in model.source) {
                    if (id == source.id) {
                        source.isSelected = true
                        add = false
                    } else {
                        source.isSelected = false
                    }
                }
                if (add) {
                    model.source.removeAt(model.source.size - 2)
                    model.source.add(0, Content(
                        id = id,
                        des = name,
                        isSelected = true,
                        isUpdate = false
                    ))
                }
                model.sourceSuccess.value = true
            }
        }

        // The picked knowledge entry is always inserted at the front, even if its id is already in
        // the list. For example, [K1, K2, 添加] with K2 picked drops K2 at index size - 2 and yields
        // [K2, K1, 添加] with only K2 selected. knowledgeName is not updated here.
        knowledgeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val id = result.data?.getStringExtra("id") ?: return@registerForActivityResult
            val name = result.data?.getStringExtra("des") ?: ""
            if (id != model.knowledgeId) {
                model.knowledgeId = id
                for (knowledge in model.knowledge) {
                    knowledge.isSelected = false
                }
                if (model.knowledge.size > 1) model.knowledge.removeAt(model.knowledge.size - 2)
                model.knowledge.add(0, Content(
                    id = id,
                    des = name,
                    isSelected = true,
                    isUpdate = false
                ))
                model.knowledgeSuccess.value = true
            }
        }

        // The result code and data are not checked. Any return from the editor, including a
        // cancel, runs checkLabel again so the labels are rebuilt after a possible edit.
        reasonUpdateResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            model.checkLabel()
        }

        // Same as the reason editor: any return from the custom-label editor runs checkLabel
        // again, whatever the result.
        customUpdateResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            model.checkLabel()
        }
    }

    /**
     * The entry whose text is "更多" opens the subject picker with the current id, and the choice
     * comes back through subjectResult. Any other entry becomes the single selection. Clicking the
     * selected subject again keeps it selected.
     */
    private val subjectAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.subject, object : LabelAdapter2.Listener {
            override fun onLabelClick(item: Content) {
                if (item.des == "更多") {
                    subjectResult.launch(
                        Intent(mActivity, SubjectActivity::class.java)
                            .putExtra("id", model.subjectId)
                    )
                } else {
                    model.subjectId = item.id
                    model.subjectName = item.des
                    for (subject in model.subject) {
                        subject.isSelected = item.id == subject.id
                    }
                    model.subjectSuccess.value = true
                    // 切换学科检查一下标签数据
                    model.checkLabel()
                }
            }

            override fun onLabelLongPress(item: Content) {
            }
        })
    }

    /**
     * "更多" opens the source picker scoped by the current subjectId. A direct click selects exactly
     * one source, cannot deselect, and does not trigger checkLabel.
     */
    private val sourceAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.source, object : LabelAdapter2.Listener {
            override fun onLabelClick(item: Content) {
                if (item.des == "更多") {
                    sourceResult.launch(
                        Intent(mActivity, SourceActivity2::class.java)
                            .putExtra("id", model.sourceId)
                            .putExtra("subjectId", model.subjectId)
                    )
                } else {
                    model.sourceId = item.id
                    for (source in model.source) {
                        source.isSelected = item.id == source.id
                    }
                    model.sourceSuccess.value = true
                }
            }

            override fun onLabelLongPress(item: Content) {
            }
        })
    }

    /**
     * The mastery row has no special entry. Every click selects the clicked item, and clicking the
     * selected item again leaves it selected.
     */
    private val masteryAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.mastery, object : LabelAdapter2.Listener {
            override fun onLabelClick(item: Content) {
                model.masteryId = item.id
                for (mastery in model.mastery) {
                    mastery.isSelected = item.id == mastery.id
                }
                model.masterySuccess.value = true
            }

            override fun onLabelLongPress(item: Content) {
            }
        })
    }

    /**
     * "添加" opens the chapter picker. Its title joins the selected grade's des (empty when no grade
     * is stored), the subject name and "所属章节". Other entries toggle.
     */
    private val knowledgeAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.knowledge, object : LabelAdapter2.Listener {
            override fun onLabelClick(item: Content) {
                if (item.des == "添加") {
                    knowledgeResult.launch(
                        Intent(mActivity, PointActivity::class.java)
                            .putExtra("id", model.knowledgeId)
                            .putExtra("subjectId", model.subjectId)
                            .putExtra("title", "${getUserGradeSelected()?.des ?: ""}${model.subjectName}所属章节")
                    )
                } else {
                    // Clicking the selected entry clears it and sends an empty knowledgeId in the
                    // update. The other entries need no reset because at most one is flagged.
                    // Clicking an unselected entry moves the single selection to it.
                    if (item.isSelected) {
                        item.isSelected = false
                        model.knowledgeId = ""
                    } else {
                        model.knowledgeId = item.id
                        for (knowledge in model.knowledge) {
                            knowledge.isSelected = item.id == knowledge.id
                        }
                    }
                    model.knowledgeSuccess.value = true
                }
            }

            override fun onLabelLongPress(item: Content) {
            }
        })
    }

    /**
     * "添加" opens a text dialog, and the typed text goes to addReasonLabel. Other entries toggle in
     * the same way as the knowledge row.
     */
    private val reasonAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.reason, object : LabelAdapter2.Listener {
            override fun onLabelClick(item: Content) {
                if (item.des == "添加") {
                    InputDialog("", "请输入错误原因", keyboard = true, listener = {
                        model.addReasonLabel(it)
                    }).show(childFragmentManager)
                } else {
                    if (item.isSelected) {
                        item.isSelected = false
                        model.reasonId = ""
                    } else {
                        model.reasonId = item.id
                        for (reason in model.reason) {
                            reason.isSelected = item.id == reason.id
                        }
                    }
                    model.reasonSuccess.value = true
                }
            }

            // A long press on "添加" does nothing. Entries whose isUpdate is false get a toast and
            // stay unchanged. Editable entries open EditActivity2 with the entry's text and id
            // plus the model's reason parent id and alias.
            override fun onLabelLongPress(item: Content) {
                if (item.des != "添加") {
                    if (!item.isUpdate) {
                        ToasterUtils.info("系统标签不能修改")
                        return
                    }
                    val intent = Intent(mActivity, EditActivity2::class.java).apply {
                        putExtra("title", "错误原因")
                        putExtra("content", item.des)
                        putExtra("id", item.id)
                        putExtra("parentId", model.reasonParentId)
                        putExtra("alias", model.reasonContentAlias)
                    }
                    reasonUpdateResult.launch(intent)
                }
            }
        })
    }

    /**
     * Topic types toggle with no special entry: clicking the selected type clears topicTypeId to
     * "", and clicking another type makes it the only selection.
     */
    private val topicTypeAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.topicType, object : LabelAdapter2.Listener {
            override fun onLabelClick(item: Content) {
                if (item.isSelected) {
                    item.isSelected = false
                    model.topicTypeId = ""
                } else {
                    model.topicTypeId = item.id
                    for (topicType in model.topicType) {
                        topicType.isSelected = item.id == topicType.id
                    }
                }
                model.topicTypeSuccess.value = true
            }

            override fun onLabelLongPress(item: Content) {
            }
        })
    }

    /**
     * This works like the reason row but uses the custom list, addCustomLabel, customId and the
     * custom parent id and alias. Its success flag also hides loading.
     */
    private val customAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.custom, object : LabelAdapter2.Listener {
            override fun onLabelClick(item: Content) {
                if (item.des == "添加") {
                    InputDialog("", "请输入自定义标签", keyboard = true, listener = {
                        model.addCustomLabel(it)
                    }).show(childFragmentManager)
                } else {
                    if (item.isSelected) {
                        item.isSelected = false
                        model.customId = ""
                    } else {
                        model.customId = item.id
                        for (custom in model.custom) {
                            custom.isSelected = item.id == custom.id
                        }
                    }
                    model.customSuccess.value = true
                }
            }

            override fun onLabelLongPress(item: Content) {
                if (item.des != "添加") {
                    if (!item.isUpdate) {
                        ToasterUtils.info("系统标签不能修改")
                        return
                    }
                    val intent = Intent(mActivity, EditActivity2::class.java).apply {
                        putExtra("title", "自定义标签")
                        putExtra("content", item.des)
                        putExtra("id", item.id)
                        putExtra("parentId", model.customParentId)
                        putExtra("alias", model.customContentAlias)
                    }
                    customUpdateResult.launch(intent)
                }
            }
        })
    }

    /**
     * A null id from the problem becomes "", which is the same value a deselected row holds. The
     * subject name comes from the shared model, not from the problem. checkLabel runs last, after
     * all ids are in place.
     */
    private fun refresh(problem: Problem2) {
        model.subjectId = problem.subjectId ?: ""
        model.subjectName = parentModel.subjectName
        model.sourceId = problem.sourceId ?: ""
        model.masteryId = problem.masterLevelId ?: ""
        model.knowledgeId = problem.knowledgeId ?: ""
        model.knowledgeName = problem.knowledgeName ?: ""
        model.reasonId = problem.errorReason ?: ""
        model.topicTypeId = problem.errorTypeId ?: ""
        model.customId = problem.customId ?: ""
        model.checkLabel()
    }

    /**
     * Only logs the shared model's current and old picture paths and pictures. No state changes
     * here.
     */
    override fun onResume() {
        super.onResume()
        Log.i("sampledev", "refresh: model.problemPath -- ${parentModel.titlePaths}")
        Log.i("sampledev", "refresh: model.answerPath -- ${parentModel.answerPaths}")
        Log.i("sampledev", "refresh: model.remarkPath -- ${parentModel.remarkPaths}")
        Log.i("sampledev", "refresh: model.remarkPath -- ${parentModel.oldTitlePaths}")
        Log.i("sampledev", "refresh: model.answerPath -- ${parentModel.oldAnswerPaths}")
        Log.i("sampledev", "refresh: model.remarkPath -- ${parentModel.oldRemarkPaths}")
        Log.d("sampledev", "onResume: -----------------------------------------------")
        Log.i("sampledev", "refresh: model.problemPicture -- ${parentModel.titlePictures}")
        Log.i("sampledev", "refresh: model.answerPicture -- ${parentModel.answerPictures}")
        Log.i("sampledev", "refresh: model.remarkPicture -- ${parentModel.remarkPictures}")
        Log.i("sampledev", "refresh: model.remarkPath -- ${parentModel.oldTitlePictures}")
        Log.i("sampledev", "refresh: model.answerPath -- ${parentModel.oldAnswerPictures}")
        Log.i("sampledev", "refresh: model.remarkPath -- ${parentModel.oldRemarkPictures}")
        Log.w("sampledev", "onResume: -----------------------------------------------")
    }

    /**
     * This is only the first save step. The update request is sent from the uploadContent
     * observer, so nothing is saved until that LiveData emits.
     */
    fun sure() {
        parentModel.uploadContent()
    }

    /**
     * Starts with all four optional rows flagged off. It is replaced only by the array returned to
     * configResult, and indices 0 to 3 map to the knowledge, reason, topic type and custom rows.
     */
    private var config = intArrayOf(0, 0, 0, 0)

    /**
     * Like the other launchers, it is assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException. Click handlers only run once the view exists, so by
     * then it is set.
     */
    private lateinit var sourceResult: ActivityResultLauncher<Intent>

    private lateinit var subjectResult: ActivityResultLauncher<Intent>

    /**
     * The config result handler is the only place that sets the row visibility flags and the
     * config array.
     */
    private lateinit var configResult: ActivityResultLauncher<Intent>

    private lateinit var knowledgeResult: ActivityResultLauncher<Intent>

    private lateinit var reasonUpdateResult: ActivityResultLauncher<Intent>

    private lateinit var customUpdateResult: ActivityResultLauncher<Intent>
}
