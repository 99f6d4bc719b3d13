/*
 * Shows a problem's classification labels (subject, source, mastery, knowledge point, error
 * reason, topic type and custom) as seven flexbox lists, lets the user change them, and sends the
 * full problem update. The fragment's own Model holds each label list and its selected id. The
 * activity-scoped parent Model supplies the loaded problem and the picture fields. When the parent
 * problem arrives, refresh copies its ids into the model. Label taps change the isSelected flags
 * and ids, then set a Success LiveData whose observer redraws that list. "更多"/"添加" entries open
 * other screens whose results insert the picked entry at the front.
 */
package com.welvalor.wrongbook.core.problem.detail.fragment.label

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
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.problem.detail.fragment.label.adapter.LabelAdapter
import com.welvalor.wrongbook.core.problem.detail.fragment.label.request.UpdateProblem
import com.welvalor.wrongbook.core.problem.detail.response.Problem

class LabelFragment : Fragment() {

    /**
     * Built once, on first access, from the activity context. onCreateView returns this same
     * instance, and for each label group the code uses its child at index 1 as the RecyclerView.
     */
    private val content: Container by lazy {
        Container(requireActivity())
    }
    /**
     * Activity-scoped, so it is the same instance the hosting activity and its other fragments
     * see. It provides the problem LiveData, the upload trigger and all picture and path fields.
     */
    private val parentModel: com.welvalor.wrongbook.core.problem.detail.Model by activityViewModels()
    /**
     * Fragment-scoped model holding the label lists, the selected ids and the LiveData signals. It
     * is also what getBaseModel hands to the base class.
     */
    private val model: Model by viewModels()
    private lateinit var configResult: ActivityResultLauncher<Intent>
    /**
     * Subject list, single-select. Tapping the "更多" entry opens the subject picker with the
     * current subjectId, and subjectResult handles the reply. Any other tap selects that subject.
     */
    private val subjectAdapter: LabelAdapter by lazy {
        LabelAdapter(model.subject, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                // The "更多" entry is recognised by its display text, not by its id.
                if (label.des == "更多") {
                    // Class.forName resolves the target activity by name at tap time. If the class
                    // is absent, it throws instead of launching.
                    subjectResult.launch(
                        Intent(
                            requireActivity(),
                            Class.forName("com.welvalor.wrongbook.camera.subject.SubjectActivity")
                        ).putExtra("id", model.subjectId)
                    )
                } else {
                    model.subjectId = label.id
                    model.subjectName = label.des
                    // Selection is by id, so every entry carrying the tapped id is marked and all
                    // others are cleared. Tapping the already-selected subject keeps it selected.
                    for (item in model.subject) {
                        item.isSelected = item.id == label.id
                    }
                    // Assigning true again still notifies observers, because LiveData dispatches
                    // every setValue even when the value is unchanged. This is what triggers the
                    // redraw in onViewCreated.
                    model.subjectSuccess.value = true
                    // Among the adapter click handlers, only the subject one calls checkLabel. The
                    // subject result handler and the two edit results call it too.
                    model.checkLabel()
                }
            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }
    /**
     * Source list, handled like subject, except that the picker also receives the current
     * subjectId and the pick does not call checkLabel.
     */
    private val sourceAdapter: LabelAdapter by lazy {
        LabelAdapter(model.source, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    sourceResult.launch(
                        Intent(
                            requireActivity(),
                            Class.forName("com.welvalor.wrongbook.camera.source.SourceActivity")
                        ).putExtra("id", model.sourceId)
                            .putExtra("subjectId", model.subjectId)
                    )
                } else {
                    model.sourceId = label.id
                    for (item in model.source) {
                        item.isSelected = item.id == label.id
                    }
                    model.sourceSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }
    /**
     * Mastery has no picker entry and no toggle. Every tap selects the tapped level, and tapping
     * the selected one leaves it selected.
     */
    private val masteryAdapter: LabelAdapter by lazy {
        LabelAdapter(model.mastery, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                model.masteryId = label.id
                for (item in model.mastery) {
                    item.isSelected = item.id == label.id
                }
                model.masterySuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }
    /**
     * Four visibility flags for knowledge, reason, topic type and custom, in that order. Only the
     * configResult callback replaces them, and only that callback applies them to the views.
     */
    private var config = intArrayOf(0, 0, 0, 0)
    /**
     * Knowledge point list. The "添加" entry opens the chapter picker. Its title is the selected
     * grade's des (empty when there is none) followed by subjectName, e.g. grade "G7" and subject
     * "Math" give "G7Math所属章节".
     */
    private val knowledgeAdapter: LabelAdapter by lazy {
        LabelAdapter(model.knowledge, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "添加") {
                    knowledgeResult.launch(
                        Intent(
                            requireActivity(),
                            Class.forName("com.welvalor.wrongbook.camera.point.PointActivity")
                        ).putExtra("id", model.knowledgeId)
                            .putExtra("subjectId", model.subjectId)
                            .putExtra("title", "${userGradeSelected?.des ?: ""}${model.subjectName}所属章节")
                    )
                } else {
                    // Tapping the selected knowledge point clears it, so knowledgeId becomes ""
                    // and the problem is left with none. Otherwise it behaves as single-select by
                    // id.
                    if (label.isSelected) {
                        label.isSelected = false
                        model.knowledgeId = ""
                    } else {
                        model.knowledgeId = label.id
                        for (item in model.knowledge) {
                            item.isSelected = item.id == label.id
                        }
                    }
                    model.knowledgeSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }
    /**
     * Error reason list. "添加" opens an input dialog whose lambda receiver is passed to
     * model.addReasonLabel. Taps toggle selection the same way as knowledge points.
     */
    private val reasonAdapter: LabelAdapter by lazy {
        LabelAdapter(model.reason, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "添加") {
                    InputDialog(
                        "", "请输入错误原因", 0, 0,
                        true, true
                    ) { model.addReasonLabel(this) }.show(childFragmentManager, InputDialog::class.java.name)
                } else {
                    if (label.isSelected) {
                        label.isSelected = false
                        model.reasonId = ""
                    } else {
                        model.reasonId = label.id
                        for (item in model.reason) {
                            item.isSelected = item.id == label.id
                        }
                    }
                    model.reasonSuccess.value = true
                }
            }

            // Long press edits a reason label. The "添加" entry is ignored, and labels whose
            // isUpdate is false only show a toast. Otherwise the edit screen gets the label text,
            // its id, and the model's reasonParentId and reasonContentAlias.
            override fun onLabelLongPress(label: Content) {
                if (label.des == "添加") return
                if (!label.isUpdate) {
                    Toast.info("系统标签不能修改")
                    return
                }
                reasonUpdateResult.launch(
                    Intent(
                        requireActivity(),
                        Class.forName("com.welvalor.wrongbook.camera.source.edit.EditActivity")
                    ).apply {
                        putExtra("title", "错误原因")
                        putExtra("content", label.des)
                        putExtra("id", label.id)
                        putExtra("parentId", model.reasonParentId)
                        putExtra("alias", model.reasonContentAlias)
                    })
            }
        })
    }
    /**
     * Topic type list: toggle-to-clear or single-select by id, with no add entry and no long-press
     * action.
     */
    private val topicTypeAdapter: LabelAdapter by lazy {
        LabelAdapter(model.topicType, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.isSelected) {
                    label.isSelected = false
                    model.topicTypeId = ""
                } else {
                    model.topicTypeId = label.id
                    for (item in model.topicType) {
                        item.isSelected = item.id == label.id
                    }
                }
                model.topicTypeSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }
    /**
     * Custom label list, mirroring the reason list but using the custom ids, addCustomLabel and
     * the custom parent and alias for editing.
     */
    private val customAdapter: LabelAdapter by lazy {
        LabelAdapter(model.custom, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "添加") {
                    InputDialog(
                        "", "请输入自定义标签", 0, 0,
                        true, true
                    ) { model.addCustomLabel(this) }.show(childFragmentManager, InputDialog::class.java.name)
                } else {
                    if (label.isSelected) {
                        label.isSelected = false
                        model.customId = ""
                    } else {
                        model.customId = label.id
                        for (item in model.custom) {
                            item.isSelected = item.id == label.id
                        }
                    }
                    model.customSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
                if (label.des == "添加") return
                if (!label.isUpdate) {
                    Toast.info("系统标签不能修改")
                    return
                }
                customUpdateResult.launch(
                    Intent(
                        requireActivity(),
                        Class.forName("com.welvalor.wrongbook.camera.source.edit.EditActivity")
                    ).apply {
                        putExtra("title", "自定义标签")
                        putExtra("content", label.des)
                        putExtra("id", label.id)
                        putExtra("parentId", model.customParentId)
                        putExtra("alias", model.customContentAlias)
                    })
            }
        })
    }
    /**
     * These launchers are assigned in onViewCreated. The adapter listeners read them only when a
     * tap happens, so they are set by then; reading a lateinit before assignment throws.
     */
    private lateinit var subjectResult: ActivityResultLauncher<Intent>
    private lateinit var sourceResult: ActivityResultLauncher<Intent>
    private lateinit var knowledgeResult: ActivityResultLauncher<Intent>
    /**
     * Set from outside this class. They are read only when the upload observer builds the request,
     * so their values at upload time are the ones sent.
     */
    var stemId = ""
    var title = ""
    var answer = ""
    var remark = ""
    private lateinit var reasonUpdateResult: ActivityResultLauncher<Intent>
    private lateinit var customUpdateResult: ActivityResultLauncher<Intent>

    /**
     * The inflater and container are not used; the prebuilt Container is returned as the
     * fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each problem emission overwrites all selected ids with the problem's values, replacing
        // any picks made on this screen.
        parentModel.problem.observe(viewLifecycleOwner) {
            refresh(it)
        }
        // 学科
        (content.subject[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = subjectAdapter
        }
        // 题源
        (content.source[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = sourceAdapter
        }
        // 掌握程度
        (content.mastery[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = masteryAdapter
        }
        // 知识点
        (content.knowledge[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = knowledgeAdapter
        }
        // 错误原因
        (content.reason[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = reasonAdapter
        }
        // 题型
        (content.topicType[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = topicTypeAdapter
        }
        // 自定义标签
        (content.custom[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = customAdapter
        }
        // Each observer marks the whole current range as changed. This covers selection flips and
        // the same-length replacement made by the result handlers.
        model.subjectSuccess.observe(viewLifecycleOwner) {
            subjectAdapter.notifyItemRangeChanged(0, model.subject.size)
        }
        model.sourceSuccess.observe(viewLifecycleOwner) {
            sourceAdapter.notifyItemRangeChanged(0, model.source.size)
        }
        model.masterySuccess.observe(viewLifecycleOwner) {
            masteryAdapter.notifyItemRangeChanged(0, model.mastery.size)
        }
        model.knowledgeSuccess.observe(viewLifecycleOwner) {
            // Knowledge uses a full data-set change, so any change in the number of entries is
            // picked up as well.
            knowledgeAdapter.notifyDataSetChanged()
        }
        model.reasonSuccess.observe(viewLifecycleOwner) {
            reasonAdapter.notifyItemRangeChanged(0, model.reason.size)
        }
        model.topicTypeSuccess.observe(viewLifecycleOwner) {
            topicTypeAdapter.notifyItemRangeChanged(0, model.topicType.size)
        }
        model.customSuccess.observe(viewLifecycleOwner) {
            customAdapter.notifyItemRangeChanged(0, model.custom.size)
            // The custom list's signal also dismisses the loading indicator.
            hideLoading()
        }
        // A successful update closes loading and leaves the screen through the activity's back
        // handling.
        model.updateProblem.observe(viewLifecycleOwner) {
            hideLoading()
            activity?.onBackPressed()
        }
        // The request is assembled at emission time from both models and the public text fields.
        // Each delete flag is 1 when the matching old picture is still shown and 2 otherwise; for
        // example, showOldAnswerPicture false gives deleteOldAnswerPicture 2.
        parentModel.uploadContent.observe(viewLifecycleOwner) {
            val request = UpdateProblem(
                id = stemId,
                problem = title,
                problemPicture = parentModel.contentPicture,
                problemPictureWidth = parentModel.contentWidth,
                problemPictureHeight = parentModel.contentHeight,
                oldProblemPicture = parentModel.oldContentPicture,
                oldProblemPictureWidth = parentModel.oldContentWidth,
                oldProblemPictureHeight = parentModel.oldContentHeight,
                deleteOldProblemPicture = if (parentModel.showOldProblemPicture) 1 else 2,
                answer = answer,
                answerPicture = parentModel.answerPicture,
                answerPictureWidth = parentModel.answerWidth,
                answerPictureHeight = parentModel.answerHeight,
                oldAnswerPicture = parentModel.oldAnswerPicture,
                oldAnswerPictureWidth = parentModel.oldAnswerWidth,
                oldAnswerPictureHeight = parentModel.oldAnswerHeight,
                deleteOldAnswerPicture = if (parentModel.showOldAnswerPicture) 1 else 2,
                remark = remark,
                remarkPicture = parentModel.remarkPicture,
                remarkPictureWidth = parentModel.remarkWidth,
                remarkPictureHeight = parentModel.remarkHeight,
                oldRemarkPicture = parentModel.oldRemarkPicture,
                oldRemarkPictureWidth = parentModel.oldRemarkWidth,
                oldRemarkPictureHeight = parentModel.oldRemarkHeight,
                deleteOldRemarkPicture = if (parentModel.showOldRemarkPicture) 1 else 2,
                subjectId = model.subjectId,
                sourceId = model.sourceId,
                masterLevelId = model.masteryId,
                knowledgeId = model.knowledgeId,
                errorReasonId = model.reasonId,
                errorTypeId = model.topicTypeId,
                customId = model.customId,
                isShow = parentModel.isShow()
            )
            model.updateProblem(request)
        }
        // The registrations happen here, before the fragment reaches STARTED, as the Activity
        // Result API requires. The returned intent's "config" array needs at least four entries. A
        // flag of 1 shows its group and any other value hides it, so [1,0,1,1] hides only the
        // reason group.
        configResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.getIntArrayExtra("config")?.let {
                    config = it
                    content.knowledge.visibility = if (config[0] == 1) View.VISIBLE else View.GONE
                    content.reason.visibility = if (config[1] == 1) View.VISIBLE else View.GONE
                    content.topicType.visibility = if (config[2] == 1) View.VISIBLE else View.GONE
                    content.custom.visibility = if (config[3] == 1) View.VISIBLE else View.GONE
                }
            }
        // A missing intent or id (e.g. the user backed out) returns with no change, and an id
        // equal to the current subjectId is also a no-op. Example: with [A, B, C, 更多] and a pick
        // of D, C is removed and D is put first, giving [D, A, B, 更多].
        subjectResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val id = result.data?.getStringExtra("id") ?: return@registerForActivityResult
            // A missing des becomes "", and that becomes subjectName.
            val des = result.data?.getStringExtra("des") ?: ""
            if (id != model.subjectId) {
                model.subjectId = id
                model.subjectName = des
                var needAdd = true
                for (item in model.subject) {
                    if (id == item.id) {
                        needAdd = false
                        item.isSelected = true
                    } else {
                        item.isSelected = false
                    }
                }
                if (needAdd) {
                    // When the picked subject is not yet listed, the entry at size - 2 is dropped
                    // and the new one is put first. The list length stays the same and the last
                    // entry keeps its place. A one-entry list (only "更多", with no subject
                    // flagged) only gains the new entry.
                    if (model.subject.size > 1) model.subject.removeAt(model.subject.size - 2)
                    model.subject.add(
                        0,
                        Content(id, 0, des, null, false, true, 0, 0, null, null, null)
                    )
                }
                model.subjectSuccess.value = true
                model.checkLabel()
            }
        }
        // Same flow as the subject result, with sourceId and the source list, but without
        // checkLabel.
        sourceResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val id = result.data?.getStringExtra("id") ?: return@registerForActivityResult
            val des = result.data?.getStringExtra("des") ?: ""
            if (id != model.sourceId) {
                model.sourceId = id
                var needAdd = true
                for (item in model.source) {
                    if (id == item.id) {
                        needAdd = false
                        item.isSelected = true
                    } else {
                        item.isSelected = false
                    }
                }
                if (needAdd) {
                    // Source follows the same rule as subject: a constant length and the last
                    // entry kept; a one-entry list (only "更多", with no source labels) only gains
                    // the new entry.
                    if (model.source.size > 1) model.source.removeAt(model.source.size - 2)
                    model.source.add(
                        0,
                        Content(id, 0, des, null, false, true, 0, 0, null, null, null)
                    )
                }
                model.sourceSuccess.value = true
            }
        }
        // Unlike subject and source, no id match is looked for. Every entry is unselected, and the
        // returned point is always inserted at the front, replacing the entry at size - 2 when
        // there is more than one. So [P, Q, 添加] with a pick of R becomes [R, P, 添加].
        knowledgeResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val id = result.data?.getStringExtra("id") ?: return@registerForActivityResult
            val des = result.data?.getStringExtra("des") ?: ""
            if (id != model.knowledgeId) {
                model.knowledgeId = id
                for (item in model.knowledge) {
                    item.isSelected = false
                }
                if (model.knowledge.size > 1) model.knowledge.removeAt(model.knowledge.size - 2)
                model.knowledge.add(
                    0,
                    Content(id, 0, des, null, false, true, 0, 0, null, null, null)
                )
                model.knowledgeSuccess.value = true
            }
        }
        // The result code and data are ignored. Any return from the edit screen re-runs
        // checkLabel.
        reasonUpdateResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            model.checkLabel()
        }
        customUpdateResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            model.checkLabel()
        }
    }

    /**
     * Null ids from the problem become "". subjectName comes from the parent model, not the
     * problem. checkLabel runs last, after all ids are set.
     */
    private fun refresh(problem: Problem) {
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
     * Only writes the parent model's path and picture collections to the log under the tag
     * "labeldebug"; no state is changed.
     */
    override fun onResume() {
        super.onResume()
        Log.i(
            "labeldebug",
            "refresh: model.problemPath -- ${parentModel.titlePaths}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.answerPath -- ${parentModel.answerPaths}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.remarkPath -- ${parentModel.remarkPaths}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.remarkPath -- ${parentModel.oldTitlePaths}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.answerPath -- ${parentModel.oldAnswerPaths}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.remarkPath -- ${parentModel.oldRemarkPaths}"
        )
        Log.d("labeldebug", "onResume: -----------------------------------------------")
        Log.i(
            "labeldebug",
            "refresh: model.problemPicture -- ${parentModel.titlePictures}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.answerPicture -- ${parentModel.answerPictures}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.remarkPicture -- ${parentModel.remarkPictures}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.remarkPath -- ${parentModel.oldTitlePictures}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.answerPath -- ${parentModel.oldAnswerPictures}"
        )
        Log.i(
            "labeldebug",
            "refresh: model.remarkPath -- ${parentModel.oldRemarkPictures}"
        )
        Log.w("labeldebug", "onResume: -----------------------------------------------")
    }

    /**
     * Called from outside to save. The request is built and sent by the observer of
     * parentModel.uploadContent, not here.
     */
    fun sure() {
        parentModel.uploadContent()
    }

    /**
     * The base class receives this fragment's own Model, not the activity-scoped parent.
     */
    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }
}
