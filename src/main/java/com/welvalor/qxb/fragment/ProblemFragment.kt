/*
 * Shows one problem for editing: its picture or text, answer, remark and a set of label rows, and
 * writes every change back into a per-fragment ProblemModel. onViewCreated runs in a fixed order.
 * It copies the problem and label configuration into the model, attaches one adapter per label
 * list and observes the model's LiveData. It then registers result launchers for the screens it
 * opens, wires click handlers and finally loads labels and draws the content. Most edits go back
 * through an activity result that mutates model.problem and then triggers a redraw or a
 * notifyDataSetChanged. The hosting TitleDetailActivity is reached for delete and for saving.
 */
package com.welvalor.qxb.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.CameraActivity
import com.welvalor.qxb.activity.ConfigActivity
import com.welvalor.qxb.activity.SupplementActivity
import com.welvalor.qxb.activity.TitleDetailActivity
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.LabelConfig
import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.container.ProblemFragmentContainer
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.PaperDialog
import com.welvalor.qxb.dialog.ProblemDialog
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.labelConfig
import com.welvalor.qxb.model.ProblemModel
import com.welvalor.qxb.view.LongPressView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The Problem passed in is stored and only handed to the model once the view exists. Code that
 * reads model.problem must therefore run after onViewCreated has begun.
 */
class ProblemFragment(
    val problem: Problem,
) : BaseFragment() {

    /**
     * Created lazily from the activity and returned as-is by onCreateView, so the whole view tree
     * is built in code and the fragment keeps one container instance for its lifetime.
     */
    val container by lazy {
        ProblemFragmentContainer(mActivity as Context)
    }
    /**
     * Activity-scoped model, read here only for isScreenLandscape to size the paper and problem
     * dialogs.
     */
    private val parentModel by activityViewModels<ProblemModel>()
    /**
     * Fragment-scoped model that owns the problem, label lists, selection state and rotation jobs
     * used throughout this class.
     */
    internal val model by viewModels<ProblemModel>()

    /**
     * Each adapter wraps one of the model's mutable label lists directly, so the result handlers
     * below can edit the list in place and then only need to notify the adapter.
     */
    private val subjectAdapter by lazy {
        LabelAdapter2(model.subject, SubjectLabelListener(this))
    }
    private val sourceAdapter by lazy {
        LabelAdapter2(model.source, SourceLabelListener(this))
    }
    private val masteryAdapter by lazy {
        LabelAdapter2(model.mastery, MasteryLabelListener(this))
    }
    private val knowledgeAdapter by lazy {
        LabelAdapter2(model.knowledge, KnowledgeLabelListener(this))
    }
    private val reasonAdapter by lazy {
        LabelAdapter2(model.reason, ReasonLabelListener(this))
    }
    private val topicTypeAdapter by lazy {
        LabelAdapter2(model.topicType, TopicTypeLabelListener(this))
    }
    private val customAdapter by lazy {
        LabelAdapter2(model.custom, CustomLabelListener(this))
    }

    /**
     * All launchers are assigned in onViewCreated, before the fragment reaches STARTED, as the
     * Activity Result API requires; launching one before that assignment would throw because they
     * are lateinit.
     */
    private lateinit var configResult: ActivityResultLauncher<Intent>
    /**
     * These five are internal rather than private, so code elsewhere in the module can launch them
     * with this fragment.
     */
    internal lateinit var subjectResult: ActivityResultLauncher<Intent>
    internal lateinit var knowledgeResult: ActivityResultLauncher<Intent>
    internal lateinit var reasonUpdateResult: ActivityResultLauncher<Intent>
    internal lateinit var customUpdateResult: ActivityResultLauncher<Intent>
    internal lateinit var sourceResult: ActivityResultLauncher<Intent>
    private lateinit var answerResult: ActivityResultLauncher<Intent>
    private lateinit var noteResult: ActivityResultLauncher<Intent>

    /**
     * The inflater and parent are ignored; the lazily built container is the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return this.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The problem must be set first, because the answer, remark and picture code below all
        // read model.problem.
        model.problem = problem
        // With no saved configuration, four 8s are used; 8 is View.GONE, so by default refresh
        // hides the knowledge, reason, topic type and custom rows.
        model.labelConfig = labelConfig ?: LabelConfig(arrayListOf(8, 8, 8, 8))
        model.labelConfig?.let {
            refresh(it)
        }

        (container.label.subject as ViewGroup).run {
            (get(1) as? RecyclerView)?.run {
                // Each label row is a ViewGroup whose child at index 1 is expected to be the
                // RecyclerView. The safe cast skips wiring if it is not, while get(1) itself
                // throws if the row has fewer than two children.
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = subjectAdapter
            }
        }
        (container.label.source as ViewGroup).run {
            (get(1) as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = sourceAdapter
            }
        }
        (container.label.mastery as ViewGroup).run {
            (get(1) as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = masteryAdapter
            }
        }
        (container.label.knowledge as ViewGroup).run {
            (get(1) as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = knowledgeAdapter
            }
        }
        (container.label.reason as ViewGroup).run {
            (get(1) as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = reasonAdapter
            }
        }
        (container.label.topicType as ViewGroup).run {
            (get(1) as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = topicTypeAdapter
            }
        }
        (container.label.custom as ViewGroup).run {
            (get(1) as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = customAdapter
            }
        }
        (container.label.answer as ViewGroup).run {
            (get(1) as? LinearLayoutCompat)?.run {
                (get(0) as? AppCompatEditText)?.run {
                    // Inside the answer row, child 1 is a LinearLayoutCompat holding the edit
                    // field at index 0 and the supplement button at index 1.
                    setText(model.problem.currentAnswer().text)
                }
                get(1).setOnClickListener {
                    // The typed text is copied into the answer before launching, so the supplement
                    // screen receives what is currently in the field, not the last saved value.
                    val content = model.problem.currentAnswer()
                    (container.label.answer as ViewGroup).run {
                        (get(1) as? LinearLayoutCompat)?.run {
                            (get(0) as? AppCompatEditText)?.run {
                                content.text = text.toString()
                            }
                        }
                    }
                    // Every field of the answer goes out under a key that answerResult reads back
                    // under the same key, so the screen edits and returns the whole answer.
                    answerResult.launch(
                        Intent(mActivity, SupplementActivity::class.java)
                            .putExtra("title", "答案")
                            .putExtra("showOld", content.showColor)
                            .putExtra("oldPath", content.colorSourcePath)
                            .putExtra("path", content.binarySourcePath)
                            .putExtra("oldPicture", content.colorPath)
                            .putExtra("picture", content.binaryPath)
                            .putExtra("degree", content.degree)
                            .putExtra("content", content.text)
                    )
                }
            }
        }
        (container.label.remark as ViewGroup).run {
            (get(1) as? LinearLayoutCompat)?.run {
                (get(0) as? AppCompatEditText)?.run {
                    // Same layout and flow as the answer row, but bound to model.problem.remark
                    // and returning through noteResult.
                    setText(model.problem.remark.text)
                }
                get(1).setOnClickListener {
                    // As with the answer, the edit field's text is saved into the remark first so
                    // it is not lost when the supplement screen returns new content.
                    val remark = model.problem.remark
                    (container.label.remark as ViewGroup).run {
                        (get(1) as? LinearLayoutCompat)?.run {
                            (get(0) as? AppCompatEditText)?.run {
                                remark.text = text.toString()
                            }
                        }
                    }
                    noteResult.launch(
                        Intent(mActivity, SupplementActivity::class.java)
                            .putExtra("title", "备注")
                            .putExtra("showOld", remark.showColor)
                            .putExtra("oldPath", remark.colorSourcePath)
                            .putExtra("path", remark.binarySourcePath)
                            .putExtra("oldPicture", remark.colorPath)
                            .putExtra("picture", remark.binaryPath)
                            .putExtra("degree", remark.degree)
                            .putExtra("content", remark.text)
                    )
                }
            }
        }

        // Each success signal only refreshes its adapter; the lists themselves have already been
        // changed in place by whoever set the value.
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
        // Loading is hidden only here, so a load that never signals customSuccess leaves the
        // loading indicator shown.
        model.customSuccess.observe(this) {
            customAdapter.notifyDataSetChanged()
            hideLoading()
        }
        // The emitted value is ignored; the label text is built from model.selectedPaper by
        // joining parentDes and des with no separator. For example, "A" and "B" would show as
        // "AB".
        model.classLabel.observe(viewLifecycleOwner) {
            model.selectedPaper?.let {
                (container.label.classPaper.getChildAt(0) as? AppCompatTextView)?.run {
                    text = it.parentDes + it.des
                }
            }
        }
        // The actual save is delegated to the host, which gets the current subject id and name;
        // other hosts do nothing.
        model.addSuccess.observe(this) {
            mActivity?.run {
                if (this is TitleDetailActivity) {
                    save(model.problem.subjectId, model.problem.subjectName)
                }
            }
        }
        // Only a returned LabelConfig replaces the current one and re-applies row visibility;
        // cancelling leaves both untouched.
        configResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.getParcelableExtra<LabelConfig>("config")?.let {
                    model.labelConfig = it
                    refresh(it)
                }
            }
        subjectResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Missing extras become empty strings; the hasExtra check below keeps an empty id
                // from being applied.
                val subjectId = it.data?.getStringExtra("id") ?: ""
                val des = it.data?.getStringExtra("des") ?: ""
                // Nothing changes unless an id came back and differs from the one already stored,
                // so backing out or choosing the same subject again leaves the problem and the
                // list alone.
                if (it.data?.hasExtra("id") == true && subjectId != model.problem.subjectId) {
                    model.problem.subjectId = subjectId
                    model.problem.subjectName = des
                    // have stays true only if no existing entry matches, meaning the subject has
                    // to be inserted; a match is just selected and every other entry deselected.
                    var have = true
                    for (content in model.subject) {
                        if (subjectId == content.id) {
                            content.isSelected = true
                            have = false
                        } else {
                            content.isSelected = false
                        }
                    }
                    if (have) {
                        // Dropping the second-to-last entry before inserting at the front keeps
                        // the list length unchanged and leaves the last entry in place. For
                        // example, with five entries, index 3 is removed and the new subject goes
                        // in at index 0, so there are still five. A one-entry list only gains the
                        // new entry.
                        if (model.subject.size > 1) {
                            model.subject.removeAt(model.subject.size - 2)
                        }
                        model.subject.add(
                            0,
                            Content(
                                id = subjectId,
                                des = des,
                                isSelected = true
                            )
                        )
                    }
                    // checkLabel is called only for subject changes, after the list update has
                    // been signalled.
                    model.subjectSuccess.value = true
                    model.checkLabel()
                }
            }
        sourceResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val sourceId = it.data?.getStringExtra("id") ?: ""
                val des = it.data?.getStringExtra("des") ?: ""
                // Unlike subject, there is no hasExtra check. A result with no data yields an
                // empty id, which is applied whenever the stored sourceId is not already empty.
                if (sourceId != model.problem.sourceId) {
                    model.problem.sourceId = sourceId
                    var have = true
                    for (content in model.source) {
                        if (sourceId == content.id) {
                            content.isSelected = true
                            have = false
                        } else {
                            content.isSelected = false
                        }
                    }
                    if (have) {
                        // As for subject, a one-entry list (only the "更多" button, with no source
                        // labels) only gains the new entry.
                        if (model.source.size > 1) {
                            model.source.removeAt(model.source.size - 2)
                        }
                        model.source.add(
                            0,
                            Content(
                                id = sourceId,
                                des = des,
                                isSelected = true
                            )
                        )
                    }
                    model.sourceSuccess.value = true
                }
            }
        knowledgeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // secId is read as the parent id and written onto every content in
                // problem.problem, while id becomes the knowledge id.
                val id = it.data?.getStringExtra("id") ?: ""
                val parentId = it.data?.getStringExtra("secId") ?: ""
                val des = it.data?.getStringExtra("des") ?: ""
                if (id != model.problem.knowledgeId) {
                    model.problem.knowledgeId = id
                    // All problem contents get the same parent id, overwriting whatever each held
                    // before.
                    model.problem.problem.forEach { content ->
                        content.id = parentId
                    }
                    // Here the list is not searched for an existing entry first, so each changed
                    // knowledge id inserts a new selected entry at the front, dropping the
                    // second-to-last one when there are more than one.
                    if (model.knowledge.size > 1) {
                        model.knowledge.removeAt(model.knowledge.size - 2)
                    }
                    model.knowledge.add(
                        0,
                        Content(
                            id = id,
                            des = des,
                            isSelected = true
                        )
                    )
                    model.knowledgeSuccess.value = true
                }
            }
        // Reason and custom edits happen on the opened screen; on return, whatever the result,
        // only checkLabel is rerun.
        reasonUpdateResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                model.checkLabel()
            }
        customUpdateResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                model.checkLabel()
            }
        // A cancelled result without data changes nothing. Otherwise every answer field is
        // replaced, with a missing list becoming empty, not kept.
        answerResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.run {
                    val content = model.problem.currentAnswer()
                    content.text = getStringExtra("content") ?: ""
                    // showOld defaults to true when absent, so a result without it switches the
                    // answer to the colour images.
                    content.showColor = getBooleanExtra("showOld", true)
                    content.colorSourcePath = getStringArrayListExtra("oldPath") ?: arrayListOf()
                    content.binarySourcePath = getStringArrayListExtra("path") ?: arrayListOf()
                    content.colorPath = getStringArrayListExtra("oldPicture") ?: arrayListOf()
                    content.binaryPath = getStringArrayListExtra("picture") ?: arrayListOf()
                    content.degree = getIntegerArrayListExtra("degree") ?: arrayListOf()
                    (container.label.answer as ViewGroup).run {
                        (get(1) as? LinearLayoutCompat)?.run {
                            (get(0) as? AppCompatEditText)?.run {
                                // Blank text clears the field instead of passing it through
                                // setHtml.
                                if (content.text.isBlank())
                                    setText("")
                                else
                                    setHtml(content.text)
                            }
                            (get(1) as? AppCompatImageView)?.run {
                                // The button icon reflects whether any colour source image exists:
                                // one drawable when the list is empty, another when it has
                                // entries.
                                if (content.colorSourcePath.isEmpty()) {
                                    setImageResource(R.drawable.ic_camera_problem_pztj)
                                } else {
                                    setImageResource(R.drawable.ic_camera_problem_djck)
                                }
                            }
                        }
                    }
                }
            }
        // Mirrors answerResult field for field, but writes into model.problem.remark and its row.
        noteResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.run {
                    val remark = model.problem.remark
                    remark.text = getStringExtra("content") ?: ""
                    remark.showColor = getBooleanExtra("showOld", true)
                    remark.colorSourcePath = getStringArrayListExtra("oldPath") ?: arrayListOf()
                    remark.binarySourcePath = getStringArrayListExtra("path") ?: arrayListOf()
                    remark.colorPath = getStringArrayListExtra("oldPicture") ?: arrayListOf()
                    remark.binaryPath = getStringArrayListExtra("picture") ?: arrayListOf()
                    remark.degree = getIntegerArrayListExtra("degree") ?: arrayListOf()
                    (container.label.remark as ViewGroup).run {
                        (get(1) as? LinearLayoutCompat)?.run {
                            (get(0) as? AppCompatEditText)?.run {
                                if (remark.text.isBlank())
                                    setText("")
                                else
                                    setHtml(remark.text)
                            }
                            (get(1) as? AppCompatImageView)?.run {
                                if (remark.colorSourcePath.isEmpty()) {
                                    setImageResource(R.drawable.ic_camera_problem_pztj)
                                } else {
                                    setImageResource(R.drawable.ic_camera_problem_djck)
                                }
                            }
                        }
                    }
                }
            }

        // rotateCan acts as a one-shot gate: each time it is set true, at most one rotate emission
        // redraws the problem, and the flag is cleared before redrawing.
        model.rotate.observe(this) {
            if (model.rotateCan) {
                model.rotateCan = false
                refreshProblem()
            }
        }

        container.problem.run {
            // Each tab click sets its own selected state and clears the other two before
            // refreshLabel(0) reads them, so exactly one tab is selected when the display mode is
            // chosen.
            writeLabel.setOnClickListener {
                writeLabel.isSelected = true
                sourceLabel.isSelected = false
                identifyLabel.isSelected = false
                refreshLabel(0)
            }
            sourceLabel.setOnClickListener {
                writeLabel.isSelected = false
                sourceLabel.isSelected = true
                identifyLabel.isSelected = false
                refreshLabel(0)
            }
            identifyLabel.setOnClickListener {
                writeLabel.isSelected = false
                sourceLabel.isSelected = false
                identifyLabel.isSelected = true
                refreshLabel(0)
            }

            // Deleting the whole problem is left to TitleDetailActivity; with any other host the
            // click does nothing.
            delete.setOnClickListener {
                mActivity?.run {
                    if (this is TitleDetailActivity) {
                        delete()
                    }
                }
            }

            picture.run {
                rotate.apply {
                    // The argument 0 identifies the first picture slot; picture2 and picture3 pass
                    // 1 and 2. A tap rotates that slot by 90.
                    rotate.setOnClickListener {
                        model.rotate(0, 90)
                    }
                    // A long press starts continuous rotation in the model. Releasing cancels and
                    // clears the stored job, so a later press starts a fresh one, not a cancelled
                    // job.
                    rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                        override fun rotateStart() {
                            model.rotateRight(0)
                        }

                        override fun rotateEnd() {
                            model.rotateRightLaunch?.cancel()
                            model.rotateRightLaunch = null
                        }
                    })
                    rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                        override fun rotateStart() {
                            model.rotateLeft(0)
                        }

                        override fun rotateEnd() {
                            model.rotateLeftLaunch?.cancel()
                            model.rotateLeftLaunch = null
                        }
                    })
                }
                // At least one source image must remain, so deleting needs two or more; the
                // confirmation dialog runs RemovePictureAction for slot 0 of the current problem.
                delete.setOnClickListener {
                    val mContent = model.problem.currentProblem()
                    if (mContent.colorSourcePath.size < 2) {
                        ToasterUtils.warning("最少保留一张图片")
                    } else {
                        HintDialog(
                            text = "是否确认删除?",
                            sure = RemovePictureAction(mContent, 0, this@ProblemFragment)
                        ).show(childFragmentManager)
                    }
                }
            }
            // Same wiring as the first slot with index 1; it is only visible when there are at
            // least two images.
            picture2.run {
                rotate.apply {
                    rotate.setOnClickListener {
                        model.rotate(1, 90)
                    }
                    rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                        override fun rotateStart() {
                            model.rotateRight(1)
                        }

                        override fun rotateEnd() {
                            model.rotateRightLaunch?.cancel()
                            model.rotateRightLaunch = null
                        }
                    })
                    rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                        override fun rotateStart() {
                            model.rotateLeft(1)
                        }

                        override fun rotateEnd() {
                            model.rotateLeftLaunch?.cancel()
                            model.rotateLeftLaunch = null
                        }
                    })
                }
                delete.setOnClickListener {
                    val mContent = model.problem.currentProblem()
                    if (mContent.colorSourcePath.size < 2) {
                        ToasterUtils.warning("最少保留一张图片")
                    } else {
                        HintDialog(
                            text = "是否确认删除?",
                            sure = RemovePictureAction(mContent, 1, this@ProblemFragment)
                        ).show(childFragmentManager)
                    }
                }
            }
            // Third slot, index 2, visible only when there are three images.
            picture3.run {
                rotate.apply {
                    rotate.setOnClickListener {
                        model.rotate(2, 90)
                    }
                    rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                        override fun rotateStart() {
                            model.rotateRight(2)
                        }

                        override fun rotateEnd() {
                            model.rotateRightLaunch?.cancel()
                            model.rotateRightLaunch = null
                        }
                    })
                    rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                        override fun rotateStart() {
                            model.rotateLeft(2)
                        }

                        override fun rotateEnd() {
                            model.rotateLeftLaunch?.cancel()
                            model.rotateLeftLaunch = null
                        }
                    })
                }
                delete.setOnClickListener {
                    val mContent = model.problem.currentProblem()
                    if (mContent.colorSourcePath.size < 2) {
                        ToasterUtils.warning("最少保留一张图片")
                    } else {
                        HintDialog(
                            text = "是否确认删除?",
                            sure = RemovePictureAction(mContent, 2, this@ProblemFragment)
                        ).show(childFragmentManager)
                    }
                }
            }
            // The camera opens only while fewer than three source images exist, matching the three
            // picture slots; at three it shows a warning instead.
            capture.setOnClickListener {
                if (model.problem.currentProblem().colorSourcePath.size < 3) {
                    CameraActivity.start(
                        context = mActivity,
                        mode = 0,
                        isImport = false
                    )
                } else {
                    ToasterUtils.warning("原题图片暂时最多只支持三张")
                }
            }
        }

        container.label.run {
            config.setOnClickListener {
                // The current configuration is sent along so the config screen can start from it;
                // the edited one comes back through configResult.
                configResult.launch(
                    Intent(mActivity, ConfigActivity::class.java)
                        .putExtra("config", model.labelConfig)
                )
            }
            // The dialog is 620dp wide in landscape and 990dp otherwise, and it lists
            // model.circlePaper.
            classPaper.setOnClickListener {
                PaperDialog(
                    if (parentModel.isScreenLandscape) 620.dp else 990.dp,
                    model.circlePaper,
                    PaperSelectCallback(this@ProblemFragment, this)
                ).show(childFragmentManager)
            }
            // A paper must be chosen first, and it must have child entries. The dialog opens only
            // when childs is an ArrayList, so a null or other collection type never shows it.
            classProblem.setOnClickListener {
                if (model.selectedPaper == null) {
                    ToasterUtils.warning("请先选择试卷名称")
                } else {
                    model.selectedPaper?.let {
                        if (it.childs == null) {
                            ToasterUtils.warning("没有题号可以选择")
                        } else if (it.childs is ArrayList<Content>) {
                            ProblemDialog(
                                if (parentModel.isScreenLandscape) 620.dp else 990.dp,
                                (it.childs as ArrayList<Content>),
                                ProblemSelectCallback(this@ProblemFragment, this)
                            ).show(childFragmentManager)
                        }
                    }
                }
            }
        }

        // Labels are initialised and checked after all observers and launchers exist, so any
        // success signals they raise are already observed; the content is drawn last.
        model.initSubject()
        model.checkLabel()
        initContent()

    }

    /**
     * First draw of the problem area, using whatever show flag the current problem already
     * carries.
     */
    private fun initContent() {
        refreshProblem()
    }

    /**
     * Appends a colour and binary path pair to the current problem and redraws, so a new image
     * appears in the next free slot.
     */
    fun addProblemPicture(colorPath: String, binaryPath: String) {
        model.problem.currentProblem().addPath(colorPath, binaryPath)
        refreshProblem()
    }

    /**
     * The current problem's show flag picks the mode: true draws its images, false draws its text
     * or structured content.
     */
    internal fun refreshProblem() {
        if (model.problem.currentProblem().show) {
            refreshContentPicture()
        } else {
            refreshContentText()
        }
    }

    /**
     * Text and structured views are hidden and the capture button shown, then one to three picture
     * slots are made visible according to how many colour source images exist.
     */
    private fun refreshContentPicture() {
        container.problem.run {
            val content = model.problem.currentProblem()
            text.visibility = View.GONE
            problem.visibility = View.GONE
            capture.visibility = View.VISIBLE
            // Counts of 0 or above 3 match no branch, so slot visibility is left as it was.
            when (content.colorSourcePath.size) {
                1 -> {
                    picture.visibility = View.VISIBLE
                    picture2.visibility = View.GONE
                    picture3.visibility = View.GONE
                }
                2 -> {
                    picture.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    picture3.visibility = View.GONE
                }
                3 -> {
                    picture.visibility = View.VISIBLE
                    picture2.visibility = View.VISIBLE
                    picture3.visibility = View.VISIBLE
                }
            }

            // showColor picks which list feeds the slots. The list must have at least as many
            // entries as colorSourcePath, since it is indexed by that count. For example, two
            // images with showColor false load binaryPath[0] and binaryPath[1].
            val list = if (content.showColor) content.colorPath else content.binaryPath
            if (content.colorSourcePath.size > 0) {
                (picture.picture as ImageView).setPath(list[0])
            }
            if (content.colorSourcePath.size > 1) {
                (picture2.picture as ImageView).setPath(list[1])
            }
            if (content.colorSourcePath.size > 2) {
                (picture3.picture as ImageView).setPath(list[2])
            }
        }
    }

    /**
     * All picture slots and the capture button are hidden; the content text is then shown either
     * as structured data or as HTML.
     */
    private fun refreshContentText() {
        container.problem.run {
            picture.visibility = View.GONE
            picture2.visibility = View.GONE
            picture3.visibility = View.GONE
            capture.visibility = View.GONE
            val content = model.problem.currentProblem()
            try {
                text.visibility = View.GONE
                problem.visibility = View.VISIBLE;
                // The text is first parsed as JSON into the ProblemTypeToken type and given to the
                // structured view.
                problem.setInfo(GsonUtils.fromJson(
                    content.text, ProblemTypeToken().type
                ))
            } catch (e: Exception) {
                // Any parse or setInfo failure, such as plain text that is not JSON, falls back to
                // showing the text as HTML.
                problem.visibility = View.GONE;
                text.visibility = View.VISIBLE;
                (text as TextView).setHtml(content.text)
            }
        }
    }

    /**
     * Every caller in this class passes 0. A positive index would clear all three tabs and skip
     * the mode switch below.
     */
    private fun refreshLabel(index: Int) {
        if (index > 0) {
            container.problem.writeLabel.isSelected = false
            container.problem.sourceLabel.isSelected = false
            container.problem.identifyLabel.isSelected = false
        }
        // All tabs are first reset to grey text with no background, so only the selected one ends
        // up highlighted; -0x1 later is opaque white in ARGB.
        container.problem.writeLabel.run {
            setTextColor(-0x99999A)
            background = null
        }
        container.problem.sourceLabel.run {
            setTextColor(-0x99999A)
            background = null
        }
        container.problem.identifyLabel.run {
            setTextColor(-0x99999A)
            background = null
        }
        // Each selected tab gets its own RoundRectDrawable corner array, so the three tabs draw as
        // one joined segmented control.
        if (container.problem.writeLabel.isSelected) {
            container.problem.writeLabel.run {
                setTextColor(-0x1)
                background = RoundRectDrawable(
                    -0xFC9F03, floatArrayOf(
                        10f.dp, 10f.dp, 0f, 0f, 0f, 0f, 10f.dp, 10f.dp
                    )
                )
            }
        }
        if (container.problem.sourceLabel.isSelected) {
            container.problem.sourceLabel.run {
                setTextColor(-0x1)
                background = RoundRectDrawable(
                    -0xFC9F03, floatArrayOf(
                        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
                    )
                )
            }
        }
        if (container.problem.identifyLabel.isSelected) {
            container.problem.identifyLabel.run {
                setTextColor(-0x1)
                background = RoundRectDrawable(
                    -0xFC9F03, floatArrayOf(
                        0f, 0f, 10f.dp, 10f.dp, 10f.dp, 10f.dp, 0f, 0f
                    )
                )
            }
        }
        // The index is stored on the problem before the mode switch, so currentProblem below
        // resolves using it.
        model.problem.problemIndex = index
        // With index 0 the selected tab sets the mode. writeLabel shows images from binaryPath,
        // sourceLabel shows images from colorPath, and identifyLabel shows the text or structured
        // view.
        if (index == 0) {
            when {
                container.problem.writeLabel.isSelected -> {
                    model.problem.currentProblem().run {
                        show = true;showColor = false
                    }
                }
                container.problem.sourceLabel.isSelected -> {
                    model.problem.currentProblem().run {
                        show = true;showColor = true
                    }
                }
                container.problem.identifyLabel.isSelected -> {
                    model.problem.currentProblem().run {
                        show = false
                    }
                }
            }
        }
        refreshProblem()
    }

    /**
     * The first four entries of contents are used directly as visibility values, so the config
     * must hold at least four, each one of the View visibility constants.
     */
    private fun refresh(labelConfig: LabelConfig) {
        val contents = labelConfig.contents
        container.label.run {
            knowledge.visibility = contents[0]
            reason.visibility = contents[1]
            topicType.visibility = contents[2]
            custom.visibility = contents[3]
        }
    }

    /**
     * Copies the answer and remark fields into the model and sets classId from the chosen problem,
     * or empty when none is chosen. save does not read the fields itself, so this must run before
     * it for typed text to be kept.
     */
    fun refreshProblemData() {
        (container.label.answer as ViewGroup).run {
            (get(1) as? LinearLayoutCompat)?.run {
                (get(0) as? AppCompatEditText)?.run {
                    model.problem.currentAnswer().text = text.toString()
                }
            }
        }
        (container.label.remark as ViewGroup).run {
            (get(1) as? LinearLayoutCompat)?.run {
                (get(0) as? AppCompatEditText)?.run {
                    model.problem.remark.text = text.toString()
                }
            }
        }
        // A null selectedProblem clears classId rather than leaving a stale value.
        model.selectedProblem?.let {
            model.problem.classId = it.id
        } ?: run {
            model.problem.classId = ""
        }
    }

    /**
     * 保存题目
     */
    fun save(time: Long = 0) {
        // A subject list with one entry means no subject has been added beyond the fixed entry, so
        // saving stops with a warning and the host's loading indicator is hidden.
        if (model.subject.size == 1) {
            "需要选择科目".toastWarning()
            mActivity?.run {
                if (this is TitleDetailActivity) {
                    hideLoading()
                }
            }
        } else {
            // The save runs in a GlobalScope coroutine on the IO dispatcher, so it is not tied to
            // this fragment's lifecycle and continues if the fragment is destroyed; time is passed
            // through unchanged to saveAfterDelay.
            GlobalScope.launch(Dispatchers.IO) {
                saveAfterDelay(time)
            }
        }
    }

}
