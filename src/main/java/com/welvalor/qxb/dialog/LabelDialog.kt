/*
 * Shows a bottom dialog that edits one Problem's labels, answer and remark in place. onViewCreated
 * copies the constructor's problem into a fragment-scoped ProblemModel and binds seven label lists
 * to LabelAdapter2 instances. Their listeners receive this dialog, change the model, and set a
 * matching Success LiveData; the dialog observes that LiveData to redraw the list. Picker and
 * editor screens start through ActivityResultLaunchers registered in onViewCreated, and their
 * callbacks merge the returned extras into the model and the row views. Save copies the typed text
 * into the problem, dismisses the dialog, and passes the problem to saveListener.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.ConfigActivity
import com.welvalor.qxb.activity.SupplementActivity
import com.welvalor.qxb.activity.TitleDetailActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.LabelConfig
import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.container.LabelDialogContainer
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.labelConfig
import com.welvalor.qxb.model.ProblemModel
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * problem is edited in place by the listeners and result callbacks, and saveListener receives that
 * same object when Save is pressed.
 */
class LabelDialog(
    width: Int = -1,
    height: Int = -2,
    dim: Float = 0.2F,
    val problem: Problem,
    val saveListener: (Problem) -> Unit,
) : MyBaseDialogFragment(width, height, R.style.dialog_up_slip_anim, Gravity.BOTTOM, dim) {

    /**
     * The container is built lazily from the host activity, so first use must come after the
     * fragment is attached; view() hands it out as the dialog's content.
     */
    val container: LabelDialogContainer by lazy {
        LabelDialogContainer(requireActivity())
    }

    /**
     * Scoped to this fragment through viewModels(). Every label listener reads and writes state
     * through this public property.
     */
    val model: ProblemModel by viewModels()

    /**
     * Each adapter wraps the model's own list, so the adapters see changes made to that list after
     * a notifyDataSetChanged. Each listener gets this dialog so it can reach the model and the
     * public launchers.
     */
    private val subjectAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.subject, SubjectLabelListener(this))
    }
    private val sourceAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.source, SourceLabelListener(this))
    }
    private val masteryAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.mastery, MasteryLabelListener(this))
    }
    private val knowledgeAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.knowledge, KnowledgeLabelListener(this))
    }
    private val reasonAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.reason, ReasonLabelListener(this))
    }
    private val topicTypeAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.topicType, TopicTypeLabelListener(this))
    }
    private val customAdapter: LabelAdapter2 by lazy {
        LabelAdapter2(model.custom, CustomLabelListener(this))
    }

    /**
     * These launchers are public so the label listeners can start picker and editor screens. They
     * stay unassigned until onViewCreated registers them, which runs before the fragment starts,
     * as registerForActivityResult requires.
     */
    lateinit var subjectResult: ActivityResultLauncher<Intent>
    lateinit var sourceResult: ActivityResultLauncher<Intent>
    lateinit var knowledgeResult: ActivityResultLauncher<Intent>
    lateinit var reasonUpdateResult: ActivityResultLauncher<Intent>
    lateinit var customUpdateResult: ActivityResultLauncher<Intent>

    /**
     * These launchers are used only by the dialog's own answer, remark and config buttons.
     */
    private lateinit var answerResult: ActivityResultLauncher<Intent>
    private lateinit var noteResult: ActivityResultLauncher<Intent>
    private lateinit var configResult: ActivityResultLauncher<Intent>

    private fun initContent() {

    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // model.problem has to be set before anything below reads it. An empty answer list gets
        // one blank Problem.Content, so the answer row always has an entry to show and edit.
        model.problem = problem
        if (model.problem.answer.isEmpty()) {
            model.problem.answer.add(Problem.Content())
        }

        // When no config is stored, a config of four 8s is used. refresh passes those four values
        // directly to the visibility of the knowledge, reason, topic type and custom rows.
        model.labelConfig = labelConfig ?: LabelConfig(arrayListOf(8, 8, 8, 8))
        model.labelConfig?.let {
            refresh(it)
        }

        // The second child of each label row holds its list
        (container.label.subject[1] as? RecyclerView)?.run {
            // FlexboxLayoutManager lets the labels wrap across lines. The same setup repeats for
            // every label row below.
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = subjectAdapter
        }
        (container.label.source[1] as? RecyclerView)?.run {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = sourceAdapter
        }
        (container.label.mastery[1] as? RecyclerView)?.run {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = masteryAdapter
        }
        (container.label.knowledge[1] as? RecyclerView)?.run {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = knowledgeAdapter
        }
        (container.label.reason[1] as? RecyclerView)?.run {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = reasonAdapter
        }
        (container.label.topicType[1] as? RecyclerView)?.run {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = topicTypeAdapter
        }
        (container.label.custom[1] as? RecyclerView)?.run {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = customAdapter
        }
        (container.label.answer[1] as? LinearLayoutCompat)?.run {
            (this[0] as? AppCompatEditText)?.setText(model.problem.currentAnswer().text)
            // The second child is the answer button. Before it opens SupplementActivity, it copies
            // the typed text into the current answer so the editor starts from what is on screen.
            this[1].setOnClickListener {
                val content = model.problem.currentAnswer()
                (container.label.answer[1] as? LinearLayoutCompat)?.run {
                    (this[0] as? AppCompatEditText)?.let {
                        content.text = it.text.toString()
                    }
                }
                // Casting the lists to Serializable selects that putExtra overload. These keys are
                // the same ones answerResult reads back.
                answerResult.launch(
                    Intent(requireActivity(), SupplementActivity::class.java)
                        .putExtra("title", "答案")
                        .putExtra("showOld", content.showColor)
                        .putExtra("oldPath", content.colorSourcePath as Serializable)
                        .putExtra("path", content.binarySourcePath as Serializable)
                        .putExtra("oldPicture", content.colorPath as Serializable)
                        .putExtra("picture", content.binaryPath as Serializable)
                        .putExtra("degree", content.degree as Serializable)
                        .putExtra("content", content.text)
                )
            }
        }
        (container.label.remark[1] as? LinearLayoutCompat)?.run {
            (this[0] as? AppCompatEditText)?.setText(model.problem.remark.text)
            // This repeats the answer flow for the remark row, using model.problem.remark and
            // noteResult.
            this[1].setOnClickListener {
                val content = model.problem.remark
                (container.label.remark[1] as? LinearLayoutCompat)?.run {
                    (this[0] as? AppCompatEditText)?.let {
                        content.text = it.text.toString()
                    }
                }
                noteResult.launch(
                    Intent(requireActivity(), SupplementActivity::class.java)
                        .putExtra("title", "备注")
                        .putExtra("showOld", content.showColor)
                        .putExtra("oldPath", content.colorSourcePath as Serializable)
                        .putExtra("path", content.binarySourcePath as Serializable)
                        .putExtra("oldPicture", content.colorPath as Serializable)
                        .putExtra("picture", content.binaryPath as Serializable)
                        .putExtra("degree", content.degree as Serializable)
                        .putExtra("content", content.text)
                )
            }
        }

        // Each observer only refreshes its adapter. Because setValue dispatches even when the
        // value stays true, each listener write triggers a redraw.
        model.subjectSuccess.observe(this) {
            subjectAdapter.notifyDataSetChanged()
        }
        model.sourceSuccess.observe(this) {
            sourceAdapter.notifyDataSetChanged()
        }
        model.masterySuccess.observe(this) {
            masteryAdapter.notifyDataSetChanged()
        }
        model.knowledgeSuccess.observe(this) {
            knowledgeAdapter.notifyDataSetChanged()
        }
        model.reasonSuccess.observe(this) {
            reasonAdapter.notifyDataSetChanged()
        }
        model.topicTypeSuccess.observe(this) {
            topicTypeAdapter.notifyDataSetChanged()
        }
        // Only the custom list's observer also hides the loading indicator.
        model.customSuccess.observe(this) {
            customAdapter.notifyDataSetChanged()
            hideLoading()
        }
        // When the host is a TitleDetailActivity, it is asked to save with the current subject id
        // and name. With any other host nothing happens.
        model.addSuccess.observe(this) {
            (activity as? TitleDetailActivity)?.save(model.problem.subjectId,
                model.problem.subjectName)
        }

        configResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A result without a "config" extra, such as a cancelled screen, leaves the model
            // config and the row visibility unchanged.
            it.data?.getParcelableExtra<LabelConfig>("config")?.let { config ->
                model.labelConfig = config
                refresh(config)
            }
        }

        subjectResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val id = it.data?.getStringExtra("id") ?: ""
            val des = it.data?.getStringExtra("des") ?: ""
            // Nothing changes unless the result carries "id" and that id differs from the current
            // subject. For example, a cancelled picker or a return to the same subject is ignored.
            if (it.data?.hasExtra("id") == true && id != model.problem.subjectId) {
                model.problem.subjectId = id
                model.problem.subjectName = des
                var has = false
                // Marks the matching listed subject selected and clears every other entry. has
                // records whether the id was found in the list.
                model.subject.forEach { content ->
                    if (id == content.id) {
                        content.isSelected = true
                        has = true
                    } else {
                        content.isSelected = false
                    }
                }
                if (!has) {
                    // An unlisted subject replaces the second-to-last entry, so the last entry
                    // stays in place and the list keeps its length. Example: [A, B, C, more]
                    // becomes [new, A, B, more]. A one-entry list only gains the new entry.
                    if (model.subject.size > 1) {
                        model.subject.removeAt(model.subject.size - 2)
                    }
                    model.subject.add(
                        0, Content(id,
                            0,
                            des,
                            "",
                            true,
                            false,
                            0,
                            0,
                            "",
                            "",
                            "",
                            null,
                            "")
                    )
                }
                // As with a tap on a listed subject, the list redraws first and then checkLabel
                // runs.
                model.subjectSuccess.value = true

                model.checkLabel()
            }
        }
        sourceResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val id = it.data?.getStringExtra("id") ?: ""
            val des = it.data?.getStringExtra("des") ?: ""
            // Follows the subject logic, but only sourceId is stored and no name is kept.
            if (it.data?.hasExtra("id") == true && id != model.problem.sourceId) {
                model.problem.sourceId = id
                var has = false
                model.source.forEach { content ->
                    if (id == content.id) {
                        content.isSelected = true
                        has = true
                    } else {
                        content.isSelected = false
                    }
                }
                if (!has) {
                    // As for subject, a one-entry list (only the "更多" button, with no source
                    // labels) only gains the new entry.
                    if (model.source.size > 1) {
                        model.source.removeAt(model.source.size - 2)
                    }
                    model.source.add(
                        0, Content(id,
                            0,
                            des,
                            "",
                            true,
                            false,
                            0,
                            0,
                            "",
                            "",
                            "",
                            null,
                            "")
                    )
                }
                model.sourceSuccess.value = true
            }
        }

        knowledgeResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val id = it.data?.getStringExtra("id") ?: ""
            val secId = it.data?.getStringExtra("secId") ?: ""
            val des = it.data?.getStringExtra("des") ?: ""
            if (it.data?.hasExtra("id") == true && id != model.problem.knowledgeId) {
                model.problem.knowledgeId = id
                // Every entry of problem.problem takes the secId returned with the point, which is
                // an empty string when the extra is missing.
                model.problem.problem.forEach { problemContent -> problemContent.id = secId }
                // Same select scheme as subject: a listed point is only marked selected.
                var has = false
                model.knowledge.forEach { content ->
                    if (id == content.id) {
                        content.isSelected = true
                        has = true
                    } else {
                        content.isSelected = false
                    }
                }
                // An unlisted point replaces the second-to-last entry and is inserted at the
                // front, as in the subject callback.
                if (!has) {
                    if (model.knowledge.size > 1) {
                        model.knowledge.removeAt(model.knowledge.size - 2)
                    }
                    model.knowledge.add(
                        0, Content(id,
                            0,
                            des,
                            "",
                            true,
                            false,
                            0,
                            0,
                            "",
                            "",
                            "",
                            null,
                            "")
                    )
                }

                model.knowledgeSuccess.value = true
            }
        }
        // Any return from the reason or custom label editor, including a cancel, runs checkLabel.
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
        answerResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A result without data leaves the answer untouched. Missing list extras become empty
            // lists and a missing showOld becomes true, so no field ends up null.
            it.data?.let { intent ->
                val content = model.problem.currentAnswer()
                content.text = intent.getStringExtra("content") ?: ""
                content.showColor = intent.getBooleanExtra("showOld", true)
                content.colorSourcePath = intent.getStringArrayListExtra("oldPath") ?: ArrayList()
                content.binarySourcePath = intent.getStringArrayListExtra("path") ?: ArrayList()
                content.colorPath = intent.getStringArrayListExtra("oldPicture") ?: ArrayList()
                content.binaryPath = intent.getStringArrayListExtra("picture") ?: ArrayList()
                content.degree = intent.getIntegerArrayListExtra("degree") ?: ArrayList()
                (container.label.answer[1] as? LinearLayoutCompat)?.run {
                    (this[0] as? AppCompatEditText)?.let {
                        // Blank text clears the field rather than going through setHtml.
                        if (content.text.isBlank()) {
                            it.setText("")
                        } else {
                            it.setHtml(content.text)
                        }
                    }
                    (this[1] as? AppCompatImageView)?.let {
                        // The button icon depends only on whether colorSourcePath is empty. For
                        // example, an answer that comes back with one color picture gets the
                        // second drawable.
                        if (content.colorSourcePath.isEmpty()) {
                            it.setImageResource(R.drawable.ic_camera_problem_pztj)
                        } else {
                            it.setImageResource(R.drawable.ic_camera_problem_djck)
                        }
                    }
                }

            }
        }
        // This is the same merge as answerResult, but it targets model.problem.remark and the
        // remark row.
        noteResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            it.data?.let { intent ->
                val content = model.problem.remark
                content.text = intent.getStringExtra("content") ?: ""
                content.showColor = intent.getBooleanExtra("showOld", true)
                content.colorSourcePath = intent.getStringArrayListExtra("oldPath") ?: ArrayList()
                content.binarySourcePath = intent.getStringArrayListExtra("path") ?: ArrayList()
                content.colorPath = intent.getStringArrayListExtra("oldPicture") ?: ArrayList()
                content.binaryPath = intent.getStringArrayListExtra("picture") ?: ArrayList()
                content.degree = intent.getIntegerArrayListExtra("degree") ?: ArrayList()
                (container.label.remark[1] as? LinearLayoutCompat)?.run {
                    (this[0] as? AppCompatEditText)?.let {
                        if (content.text.isBlank()) {
                            it.setText("")
                        } else {
                            it.setHtml(content.text)
                        }
                    }
                    (this[1] as? AppCompatImageView)?.let {
                        if (content.colorSourcePath.isEmpty()) {
                            it.setImageResource(R.drawable.ic_camera_problem_pztj)
                        } else {
                            it.setImageResource(R.drawable.ic_camera_problem_djck)
                        }
                    }
                }
            }
        }

        // Opens ConfigActivity with the current config, cast so the Parcelable putExtra overload
        // is used. configResult applies whatever config the screen returns.
        container.label.config.setOnClickListener {
            configResult.launch(
                Intent(requireActivity(), ConfigActivity::class.java)
                    .putExtra("config", model.labelConfig as Parcelable?)
            )
        }
        container.function.run {
            // This dismisses without calling saveListener. Label changes were already written to
            // the shared problem object and are not reverted.
            last.setOnClickListener {
                dismiss()
            }
            // The typed text is copied into the problem before dismissing. saveListener gets the
            // constructor's problem, which is the object onViewCreated assigned to model.problem.
            save.setOnClickListener {
                refreshProblemData()
                dismiss()
                saveListener.invoke(problem)
            }
        }

        // These run last, after all observers and launchers exist.
        model.initSubject()
        model.checkLabel()

        initContent()
    }

    /**
     * Index 0 sets the knowledge row, 1 the reason row, 2 the topic type row and 3 the custom row.
     * contents needs at least four entries or this throws; the default config supplies exactly
     * four.
     */
    private fun refresh(it: LabelConfig) {
        it.contents.run {
            container.label.knowledge.visibility = this[0]
            container.label.reason.visibility = this[1]
            container.label.topicType.visibility = this[2]
            container.label.custom.visibility = this[3]
        }
    }

    /**
     * Copies the answer and remark edit texts into the problem. A row whose first child is not an
     * AppCompatEditText keeps its stored text.
     */
    private fun refreshProblemData() {
        (container.label.answer[1] as? LinearLayoutCompat)?.let { layout ->
            layout[0].let {
                if (it is AppCompatEditText) {
                    model.problem.currentAnswer().text = it.text.toString()
                }
            }
        }
        (container.label.remark[1] as? LinearLayoutCompat)?.let { layout ->
            layout[0].let {
                if (it is AppCompatEditText) {
                    model.problem.remark.text = it.text.toString()
                }
            }
        }
    }

    /**
     * A one-entry subject list holds only the "更多" button, so saving is refused with a warning and
     * the host's loading indicator is hidden. Otherwise the coroutine waits time milliseconds (0
     * by default), copies the text fields and calls currentProblem.
     */
    fun save(time: Long = 0) {
        if (model.subject.size == 1) {
            "需要选择科目".toastWarning()
            (activity as? TitleDetailActivity)?.hideLoading()
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            delay(time)
            refreshProblemData()
            model.problem.currentProblem()
        }
    }

}
