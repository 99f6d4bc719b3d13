/*
 * Shows a bottom dialog where the user tags a captured problem with labels and a paper and problem
 * number, then submits it. Each label group is a LabelAdapter over a mutable list in the dialog's
 * Model. A tap updates the model's selected id and the items' isSelected flags, then sets that
 * group's Success LiveData to true, whose observer redraws the adapter. Pickers in other
 * activities answer through launchers registered in onViewCreated. On submit the host's TitleModel
 * supplies the current problem, the uploadContent observer builds an AddProblem request, and
 * addSuccess opens the success screen.
 */
package com.welvalor.wrongbook.camera.title.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.camera.title.Model as TitleModel
import com.welvalor.wrongbook.camera.title.dialog.paper.PaperDialog
import com.welvalor.wrongbook.camera.title.dialog.problem.ProblemDialog
import com.welvalor.wrongbook.camera.title.dialog.request.AddProblem
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.LabelConfig
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.input.InputDialog
import com.welvalor.wrongbook.core.model.labelCameraCustom
import com.welvalor.wrongbook.core.model.labelCameraKnowledge
import com.welvalor.wrongbook.core.model.labelCameraMastery
import com.welvalor.wrongbook.core.model.labelCameraReason
import com.welvalor.wrongbook.core.model.labelCameraSource
import com.welvalor.wrongbook.core.model.labelCameraSubject
import com.welvalor.wrongbook.core.model.labelCameraTopicType
import com.welvalor.wrongbook.core.model.labelConfig
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.problem.detail.fragment.label.adapter.LabelAdapter
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Slides up from the bottom with wrap-content height and uses the lazily built Container as its
 * content view.
 */
class LabelDialog :

    Dialog(
        dgHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
        dgAnim = com.welvalor.wrongbook.core.R.style.dialog_up_slip_anim,
        dgGravity = Gravity.BOTTOM
    ) {

    /**
     * Created on first access from view(), so the layout already exists when onViewCreated reads
     * its sections.
     */
    private val container by lazy { Container(requireActivity()) }

    override fun view(): View {
        return container
    }

    /**
     * Scoped to this dialog, so label lists and selected ids live as long as the dialog fragment.
     * It is also handed to the base class through getBaseModel.
     */
    val model by viewModels<Model>()
    /**
     * Shared with the host activity. It supplies problems, selectedIndex and screenOrientation,
     * which are read when sizing sub-dialogs and when submitting.
     */
    val parentModel by activityViewModels<TitleModel>()

    /**
     * Subject labels are single-select: tapping the already selected one keeps it selected. The
     * "更多" entry opens the full subject picker instead, and its answer comes back through
     * subjectResult.
     */
    private val subjectAdapter by lazy {
        LabelAdapter(model.subject, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    // Passes the current subjectId so the picker can mark it, with the camera
                    // extra set to true.
                    subjectResult.launch(
                        android.content.Intent(
                            requireActivity(),
                            com.welvalor.wrongbook.camera.subject.SubjectActivity::class.java
                        ).putExtra("id", model.subjectId)
                            .putExtra("camera", true)
                    )
                } else {
                    // The name is stored with the id because it later goes into the knowledge
                    // picker title and to the success screen.
                    model.subjectId = label.id
                    model.subjectName = label.des
                    // Clears every other flag so only one subject shows as selected. For example,
                    // tapping B in [A*, B, 更多] gives [A, B*, 更多].
                    model.subject.forEach {
                        if (it.id == label.id) {
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                    }
                    // Setting true fires the observer registered in onViewCreated, which calls
                    // notifyDataSetChanged on this adapter.
                    model.subjectSuccess.value = true
                    // Unlike the source and mastery groups, a subject change also calls
                    // checkLabel.
                    model.checkLabel()
                }
            }

            override fun onLabelLongPress(label: Content) {

            }

        })
    }
    /**
     * Single-select like subjects. "更多" opens the source picker with the current source and
     * subject ids, and sourceResult handles its answer.
     */
    private val sourceAdapter by lazy {
        LabelAdapter(model.source, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    sourceResult.launch(
                        android.content.Intent(
                            requireActivity(),
                            com.welvalor.wrongbook.camera.source.SourceActivity::class.java
                        ).putExtra("id", model.sourceId)
                            .putExtra("subjectId", model.subjectId)
                    )
                } else {
                    model.sourceId = label.id
                    model.source.forEach {
                        if (it.id == label.id) {
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                    }
                    model.sourceSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {

            }

        })
    }
    /**
     * Mastery has no special entry. Every tap selects that label and deselects the rest, and
     * tapping the selected label leaves it selected.
     */
    private val masteryAdapter by lazy {
        LabelAdapter(model.mastery,
            object : LabelAdapter.Listener {
                override fun onLabelClick(label: Content) {
                    model.masteryId = label.id
                    model.mastery.forEach {
                        if (it.id == label.id) {
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                    }
                    model.masterySuccess.value = true
                }

                override fun onLabelLongPress(label: Content) {

                }

            })
    }
    /**
     * Knowledge labels toggle: tapping the selected label sets knowledgeId to an empty string, and
     * tapping another selects only that one. The "添加" entry opens the point picker instead.
     */
    private val knowledgeAdapter by lazy {
        LabelAdapter(model.knowledge,
            object : LabelAdapter.Listener {
                override fun onLabelClick(label: Content) {
                    if (label.des == "添加") {
                        // The title joins the selected grade's des (empty when no grade is
                        // selected), the current subject name and the fixed suffix. For example,
                        // grade des G and subject S give "GS知识点".
                        knowledgeResult.launch(
                            android.content.Intent(
                                requireActivity(),
                                com.welvalor.wrongbook.camera.point.PointActivity::class.java
                            ).putExtra("id", model.knowledgeId)
                                .putExtra("subjectId", model.subjectId)
                                .putExtra(
                                    "title",
                                    ((userGradeSelected?.des ?: "") + model.subjectName) + "知识点"
                                )
                        )
                    } else {
                        // Deselecting touches only this label's flag; the others were already
                        // cleared when it was selected.
                        if (label.isSelected) {
                            label.isSelected = false
                            model.knowledgeId = ""
                        } else {
                            model.knowledgeId = label.id
                            model.knowledge.forEach {
                                if (it.id == label.id) {
                                    it.isSelected = true
                                } else {
                                    it.isSelected = false
                                }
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
     * Error reasons toggle the same way as knowledge labels. "添加" asks for a new reason in an
     * InputDialog and passes the text to addReasonLabel, and a long press opens the editor.
     */
    private val reasonAdapter by lazy {
        LabelAdapter(model.reason,
            object : LabelAdapter.Listener {
                override fun onLabelClick(label: Content) {
                    if (label.des == "添加") {
                        InputDialog(
                            "",
                            "请输入错误原因",
                            cancelable = true,
                            dismissOnSure = true
                        ) {
                            model.addReasonLabel(it)
                        }.show(childFragmentManager, InputDialog::class.java.name)
                    } else {
                        if (label.isSelected) {
                            label.isSelected = false
                            model.reasonId = ""
                        } else {
                            model.reasonId = label.id
                            model.reason.forEach {
                                if (it.id == label.id) {
                                    it.isSelected = true
                                } else {
                                    it.isSelected = false
                                }
                            }
                        }
                        model.reasonSuccess.value = true
                    }
                }

                override fun onLabelLongPress(label: Content) {
                    if (label.des != "添加") {
                        // Only labels flagged isUpdate can be edited; any other label shows a
                        // toast. The editor class is looked up by name at runtime and receives the
                        // label's text and id plus the model's parent id and alias.
                        if (label.isUpdate) {
                            // Whatever the editor returns, reasonUpdateResult only calls
                            // checkLabel.
                            reasonUpdateResult.launch(
                                android.content.Intent(
                                    requireActivity(),
                                    Class.forName("com.welvalor.wrongbook.camera.source.edit.EditActivity")
                                ).putExtra("title", "错误原因")
                                    .putExtra("content", label.des)
                                    .putExtra("id", label.id)
                                    .putExtra("parentId", model.reasonParentId)
                                    .putExtra("alias", model.reasonContentAlias)
                            )
                        } else Toast.info("系统标签不能修改")
                    }
                }

            })
    }
    /**
     * Topic types have no special entry and toggle: tapping the selected one sets topicTypeId to
     * an empty string.
     */
    private val topicTypeAdapter by lazy {
        LabelAdapter(model.topicType,
            object : LabelAdapter.Listener {
                override fun onLabelClick(label: Content) {
                    if (label.isSelected) {
                        label.isSelected = false
                        model.topicTypeId = ""
                    } else {
                        model.topicTypeId = label.id
                        model.topicType.forEach {
                            if (it.id == label.id) {
                                it.isSelected = true
                            } else {
                                it.isSelected = false
                            }
                        }
                    }
                    model.topicTypeSuccess.value = true
                }

                override fun onLabelLongPress(label: Content) {

                }

            })
    }
    /**
     * Custom tags behave like error reasons. A tap toggles, "添加" opens an InputDialog whose text
     * goes to addCustomLabel, and a long press edits labels flagged isUpdate.
     */
    private val customAdapter by lazy {
        LabelAdapter(model.custom,
            object : LabelAdapter.Listener {
                override fun onLabelClick(label: Content) {
                    if (label.des == "添加") {
                        InputDialog(
                            "",
                            "请输入自定义标签",
                            cancelable = true,
                            dismissOnSure = true
                        ) {
                            model.addCustomLabel(it)
                        }.show(childFragmentManager, InputDialog::class.java.name)
                    } else {
                        if (label.isSelected) {
                            label.isSelected = false
                            model.customId = ""
                        } else {
                            model.customId = label.id
                            model.custom.forEach {
                                if (it.id == label.id) {
                                    it.isSelected = true
                                } else {
                                    it.isSelected = false
                                }
                            }
                        }
                        model.customSuccess.value = true
                    }
                }

                override fun onLabelLongPress(label: Content) {
                    if (label.des != "添加") {
                        if (label.isUpdate) {
                            customUpdateResult.launch(
                                android.content.Intent(
                                    requireActivity(),
                                    Class.forName("com.welvalor.wrongbook.camera.source.edit.EditActivity")
                                ).putExtra("title", "自定义标签")
                                    .putExtra("content", label.des)
                                    .putExtra("id", label.id)
                                    .putExtra("parentId", model.customParentId)
                                    .putExtra("alias", model.customContentAlias)
                            )
                        } else {
                            Toast.info("系统标签不能修改")
                        }
                    }
                }

            })
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Order matters here. Selected ids are seeded before init, and adapters are attached before
     * the observers that refresh them. The activity-result launchers are registered during view
     * creation, before the fragment starts, as the Activity Result API requires, and checkLabel
     * runs last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.help.setOnClickListener {
            HelpDialog.show(childFragmentManager, com.welvalor.wrongbook.core.R.raw.video_label_management)
        }
        // Restores the last used selection from the stored labelCamera values. Any that is null
        // becomes an empty id, meaning nothing is selected in that group.
        model.subjectId = labelCameraSubject?.id ?: ""
        model.subjectName = labelCameraSubject?.des ?: ""
        model.sourceId = labelCameraSource?.id ?: ""
        model.masteryId = labelCameraMastery?.id ?: ""
        model.knowledgeId = labelCameraKnowledge?.id ?: ""
        model.reasonId = labelCameraReason?.id ?: ""
        model.topicTypeId = labelCameraTopicType?.id ?: ""
        model.customId = labelCameraCustom?.id ?: ""
        model.init()
        // With no stored config every entry is 8, which is View.GONE, so refresh hides the
        // knowledge, reason, topic type and custom sections.
        model.labelConfig = labelConfig ?: LabelConfig(arrayListOf(8, 8, 8, 8))
        model.labelConfig?.let { refresh(it) }
        container.back.setOnClickListener { dismiss() }
        container.config.setOnClickListener {
            // Sends the current config to the configuration screen; the edited config comes back
            // through configResult.
            configResult.launch(
                android.content.Intent(
                    requireActivity(),
                    com.welvalor.wrongbook.camera.title.configuration.ConfigActivity::class.java
                ).putExtra("config", model.labelConfig)
            )
        }
        // Each section is a ViewGroup whose child at index 1 is expected to be the label list.
        // get(1) throws if the section has fewer than two children, and a child that is not a
        // RecyclerView gets no adapter. FlexboxLayoutManager wraps the labels onto new lines.
        kotlin.run {
            val group = container.subject as ViewGroup
            val child: View? = group.get(1)
            if (child is RecyclerView) {
                child.layoutManager = FlexboxLayoutManager(requireActivity())
                child.adapter = subjectAdapter
            }
        }
        kotlin.run {
            val group = container.source as ViewGroup
            val child: View? = group.get(1)
            if (child is RecyclerView) {
                child.layoutManager = FlexboxLayoutManager(requireActivity())
                child.adapter = sourceAdapter
            }
        }
        kotlin.run {
            val group = container.mastery as ViewGroup
            val child: View? = group.get(1)
            if (child is RecyclerView) {
                child.layoutManager = FlexboxLayoutManager(requireActivity())
                child.adapter = masteryAdapter
            }
        }
        kotlin.run {
            val group = container.knowledge as ViewGroup
            val child: View? = group.get(1)
            if (child is RecyclerView) {
                child.layoutManager = FlexboxLayoutManager(requireActivity())
                child.adapter = knowledgeAdapter
            }
        }
        kotlin.run {
            val group = container.reason as ViewGroup
            val child: View? = group.get(1)
            if (child is RecyclerView) {
                child.layoutManager = FlexboxLayoutManager(requireActivity())
                child.adapter = reasonAdapter
            }
        }
        kotlin.run {
            val group = container.topicType as ViewGroup
            val child: View? = group.get(1)
            if (child is RecyclerView) {
                child.layoutManager = FlexboxLayoutManager(requireActivity())
                child.adapter = topicTypeAdapter
            }
        }
        kotlin.run {
            val group = container.custom as ViewGroup
            val child: View? = group.get(1)
            if (child is RecyclerView) {
                child.layoutManager = FlexboxLayoutManager(requireActivity())
                child.adapter = customAdapter
            }
        }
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
        // The custom list's refresh is also the only place where the loading indicator shown by
        // the sure button is hidden.
        model.customSuccess.observe(viewLifecycleOwner) {
            customAdapter.notifyDataSetChanged()
            hideLoading()
        }
        // Fires when classLabel changes and shows the selected paper's parentDes followed by its
        // des. It does nothing while no paper is selected.
        model.classLabel.observe(viewLifecycleOwner) {
            model.selectedPaper?.let { paper ->
                val view = container.classPaper.getChildAt(0)
                if (view is AppCompatTextView) {
                    view.text = paper.parentDes + paper.des
                }
            }
        }
        // Builds an AddProblem request from the current problem's text fields and the picture data
        // held in the model.
        model.uploadContent.observe(viewLifecycleOwner) {
            val problem = model.problem
            // Each modify flag is 1 when the old picture is still shown and 2 otherwise. fatherId
            // uses the selected problem number's id, then the paper's id, then an empty string.
            // accountStatus is 1 only when the host's selectedIndex is 0, and 2 otherwise.
            model.addProblem(
                AddProblem(
                    iresource = problem.problem,
                    oresource = model.contentPicture,
                    owidth = model.contentWidth,
                    oheight = model.contentHeight,
                    old = model.oldContentPicture,
                    ow = model.oldContentWidth,
                    oh = model.oldContentHeight,
                    modifyo = if (problem.showOldProblemPicture) 1 else 2,
                    ianswer = problem.answer,
                    aresource = model.answerPicture,
                    awidth = model.answerWidth,
                    aheight = model.answerHeight,
                    olda = model.oldAnswerPicture,
                    aw = model.oldAnswerWidth,
                    ah = model.oldAnswerHeight,
                    modifya = if (problem.showOldAnswerPicture) 1 else 2,
                    iremark = problem.remark,
                    rresource = model.remarkPicture,
                    rwidth = model.remarkWidth,
                    rheight = model.remarkHeight,
                    oldr = model.oldRemarkPicture,
                    rw = model.oldRemarkWidth,
                    rh = model.oldRemarkHeight,
                    modifyr = if (problem.showOldRemarkPicture) 1 else 2,
                    mark = problem.isLike,
                    subjectid = model.subjectId,
                    sourceid = model.sourceId,
                    masteryid = model.masteryId,
                    knowledgeid = model.knowledgeId,
                    gradeid = problem.secId,
                    secid = problem.secId,
                    errorreasonid = model.reasonId,
                    typeid = model.topicTypeId,
                    addlabelid = model.customId,
                    fatherId = model.selectedProblem?.id ?: model.selectedPaper?.id ?: "",
                    accountStatus = if (parentModel.selectedIndex == 0) 1 else 2,
                    distinguish = 1
                )
            )
        }
        // After a successful add, opens the success screen with the subject id and name, then
        // finishes the host activity, which ends the whole capture flow.
        model.addSuccess.observe(viewLifecycleOwner) {
            startActivity(
                android.content.Intent(
                    requireActivity(),
                    com.welvalor.wrongbook.camera.success.SuccessActivity::class.java
                ).putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
            )
            activity?.finish()
        }
        // A returned config replaces the current one and resets the four optional ids to their
        // stored values before section visibility is recomputed. A result without a config changes
        // nothing.
        configResult = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) {
            val labelConfig = it.data?.getParcelableExtra<LabelConfig>("config")
            if (labelConfig != null) {
                model.labelConfig = labelConfig
                model.knowledgeId = labelCameraKnowledge?.id ?: ""
                model.reasonId = labelCameraReason?.id ?: ""
                model.topicTypeId = labelCameraTopicType?.id ?: ""
                model.customId = labelCameraCustom?.id ?: ""
                refresh(labelConfig)
            }
        }
        subjectResult = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) {
            val id = it.data?.getStringExtra("id") ?: return@registerForActivityResult
            val des = it.data?.getStringExtra("des") ?: ""
            // Nothing changes when the picker returns the already selected subject or no id.
            // A missing des is read as an empty string.
            if (id != model.subjectId) {
                model.subjectId = id
                model.subjectName = des
                // changed stays true only when the returned id matches no entry in the current
                // list.
                var changed = true
                model.subject.forEach {
                    if (id == it.id) {
                        it.isSelected = true
                        changed = false
                    } else {
                        it.isSelected = false
                    }
                }
                if (changed) {
                    // Keeps the list length unchanged: the second-to-last entry is dropped and the
                    // newly picked subject goes in front, already selected. A one-entry list
                    // (only "更多", with no subject flagged) only gains the new entry.
                    if (model.subject.size > 1) {
                        model.subject.removeAt(model.subject.size - 2)
                    }
                    model.subject.add(0, Content(id, des = des, isSelected = true))
                }
                model.subjectSuccess.value = true
                model.checkLabel()
            }
        }
        sourceResult = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) {
            // A result without an id, for example a cancelled picker, is ignored.
            val id = it.data?.getStringExtra("id") ?: return@registerForActivityResult
            val des = it.data?.getStringExtra("des") ?: ""
            if (id != model.sourceId) {
                model.sourceId = id
                var changed = true
                model.source.forEach {
                    if (id == it.id) {
                        it.isSelected = true
                        changed = false
                    } else {
                        it.isSelected = false
                    }
                }
                if (changed) {
                    // Same swap as for subjects: the second-to-last source entry is dropped and
                    // the new one is put first. A one-entry list (only "更多", with no source
                    // labels) only gains the new entry.
                    if (model.source.size > 1) {
                        model.source.removeAt(model.source.size - 2)
                    }
                    model.source.add(0, Content(id, des = des, isSelected = true))
                }
                model.sourceSuccess.value = true
            }
        }
        knowledgeResult = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) {
            // Same flow as for subjects, but it also keeps the returned secId, which is empty when
            // absent.
            val id = it.data?.getStringExtra("id") ?: return@registerForActivityResult
            val secId = it.data?.getStringExtra("secId") ?: ""
            val des = it.data?.getStringExtra("des") ?: ""
            if (id != model.knowledgeId) {
                model.knowledgeId = id
                model.knowledgeSecId = secId
                var changed = true
                model.knowledge.forEach {
                    if (id == it.id) {
                        it.isSelected = true
                        changed = false
                    } else {
                        it.isSelected = false
                    }
                }
                // The swap keeps both the list length and the last entry. For example, [A, B, C,
                // 添加] with a new D loses C at index 2 and becomes [D, A, B, 添加].
                if (changed) {
                    if (model.knowledge.size > 1) {
                        model.knowledge.removeAt(model.knowledge.size - 2)
                    }
                    model.knowledge.add(0, Content(id, des = des, isSelected = true))
                }
                model.knowledgeSuccess.value = true
            }
        }
        reasonUpdateResult = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) {
            // Runs on any result, including cancellation, so labels are re-checked after every
            // edit attempt.
            model.checkLabel()
        }
        customUpdateResult = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) {
            model.checkLabel()
        }
        // The paper dialog is 620dp wide when screenOrientation is true and 990dp otherwise.
        // Picking a paper whose des differs from the current one clears the problem number and
        // resets its text to "题号". Picking the same des changes nothing.
        container.classPaper.setOnClickListener {
            PaperDialog(
                (if (parentModel.screenOrientation) 620 else 990).dp,
                model.circlePaper
            ) {
                if (it.des != model.selectedPaper?.des) {
                    model.selectedPaper = it
                    model.selectedProblem = null
                    val view = container.classPaper.getChildAt(0)
                    if (view is AppCompatTextView) {
                        view.text = it.parentDes + it.des
                    }
                    val view2 = container.classProblem.getChildAt(0)
                    if (view2 is AppCompatTextView) {
                        view2.text = "题号"
                    }
                }
            }.show(childFragmentManager, PaperDialog::class.java.name)
        }
        // A problem number needs a selected paper with a child list. If childs is set but is not
        // an ArrayList, no dialog opens and no message is shown.
        container.classProblem.setOnClickListener {
            if (model.selectedPaper == null) {
                Toast.warning("请先选择试卷名称")
            } else {
                val childs = model.selectedPaper?.childs
                if (childs == null) {
                    Toast.warning("没有题号可以选择")
                } else if (childs is ArrayList<Content>) {
                    ProblemDialog((if (parentModel.screenOrientation) 620 else 990).dp, childs) {
                        model.selectedProblem = it
                        val view = container.classProblem.getChildAt(0)
                        if (view is AppCompatTextView) {
                            view.text = it.des
                        }
                    }.show(childFragmentManager, ProblemDialog::class.java.name)
                }
            }
        }
        // Shows loading, then on an IO coroutine stores the problem at the host's selected index
        // in model.problem, which the uploadContent observer later reads, and calls uploadContent.
        container.sure.setOnClickListener {
            showLoading()
            GlobalScope.launch(Dispatchers.IO) {
                model.problem = parentModel.problems[parentModel.selectedIndex]
                model.uploadContent()
            }
        }
        // Final check, run once all lists, observers and launchers are in place.
        model.checkLabel()
    }

    /**
     * contents maps by position: 0 knowledge, 1 reason, 2 topic type, 3 custom. Each value is used
     * directly as a View visibility constant, so the list needs at least four entries.
     */
    private fun refresh(labelConfig: LabelConfig) {
        container.knowledge.visibility = labelConfig.contents[0]
        container.reason.visibility = labelConfig.contents[1]
        container.topicType.visibility = labelConfig.contents[2]
        container.custom.visibility = labelConfig.contents[3]
    }

    /**
     * These launchers are lateinit because they are only registered in onViewCreated; the
     * adapters' click handlers reach them after that.
     */
    private lateinit var configResult: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    private lateinit var subjectResult: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    private lateinit var sourceResult: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    private lateinit var knowledgeResult: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    /**
     * Unlike the four launchers above, the two edit launchers are public.
     */
    lateinit var reasonUpdateResult: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    lateinit var customUpdateResult: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
}
