/*
 * Shows one stored problem for editing: the stem, an answer panel, a remark panel and seven label
 * rows, with each edit written back into shared view-model state. onViewCreated wires everything
 * in order: label adapters onto RecyclerViews, LiveData observers, activity-result launchers, the
 * three stem toggles and the picture buttons, and finally initContent, which seeds state from the
 * activity-scoped parentModel. The selected Problem in model.problems is the working copy that the
 * answer, remark and camera results write into, and the refresh methods redraw from it. Label
 * pickers change labelModel's lists in place and post a success value, and the observers turn that
 * into notifyDataSetChanged. When labelModel emits uploadContent, an UpdateProblem is assembled
 * from labelModel, parentModel and the toggle state.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.LabelConfig
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.extension.setPath
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.mmkv.labelCameraCustom
import com.welvalor.qxb.mmkv.labelCameraKnowledge
import com.welvalor.qxb.mmkv.labelCameraReason
import com.welvalor.qxb.mmkv.labelCameraTopicType
import com.welvalor.qxb.mmkv.labelConfig
import com.welvalor.qxb.mmkv.supplementPath
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.problem.detail.adapter.bean.Problem
import com.welvalor.qxb.request.UpdateProblem
import com.welvalor.qxb.view.LongPressView
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.PictureView
import com.welvalor.qxb.view.ProblemContentView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProblemNormalFragment : BaseFragment() {

    /**
     * Built on first access with the activity as context. onCreateView returns this same object,
     * and every refresh method reaches its widgets through it, so all redrawing targets this one
     * view tree.
     */
    val container by lazy { Container(requireActivity()) }

    /**
     * Fragment-scoped state: the problems list, selectedIndex, and the rotation jobs and flags
     * used by the picture controls.
     */
    internal val model by viewModels<Model>()

    /**
     * Fully qualified because the simple name Model already means this package's class. It owns
     * the label lists, the selected label ids, the picture sizes for upload and the LiveData that
     * drive the adapters.
     */
    internal val labelModel by viewModels<com.welvalor.qxb.problem.detail.fragment.problem.label.Model>()

    /**
     * Activity-scoped, so it is shared with the detail screen. It supplies the loaded problem, its
     * picture and degree lists, and the grade, stem and subject ids used when building the upload
     * request.
     */
    private val parentModel by activityViewModels<com.welvalor.qxb.problem.detail.Model>()

    /**
     * Each adapter wraps one labelModel list directly, and each listener gets this fragment.
     * In-place edits to the list, as done by the result handlers below, show up only after the
     * matching success LiveData fires and notifyDataSetChanged runs. Lazy, so they are built on
     * first use in onViewCreated.
     */
    private val subjectAdapter by lazy {
        LabelAdapter2(labelModel.subject,SubjectAdapterListener(this))
    }

    private val sourceAdapter by lazy {
        LabelAdapter2(labelModel.source,SourceLabelListener(this))
    }

    private val masteryAdapter by lazy {
        LabelAdapter2(labelModel.mastery,MasteryLabelListener(this))
    }

    private val knowledgeAdapter by lazy {
        LabelAdapter2(labelModel.knowledge,KnowledgeLabelListener(this))
    }

    private val reasonAdapter by lazy {
        LabelAdapter2(labelModel.reason,ReasonLabelListener(this))
    }

    private val topicTypeAdapter by lazy {
        LabelAdapter2(labelModel.topicType,TopicTypeAdapterListener(this))
    }

    private val customAdapter by lazy {
        LabelAdapter2(labelModel.custom,CustomLabelListener(this))
    }

    /**
     * All launchers are assigned in onViewCreated, so no click that launches one may run before
     * that method. The internal ones stay reachable from elsewhere in the module; configResult,
     * answerResult and noteResult are launched only from this class.
     */
    private lateinit var configResult: ActivityResultLauncher<Intent>
    internal lateinit var subjectResult: ActivityResultLauncher<Intent>
    internal lateinit var sourceResult: ActivityResultLauncher<Intent>
    internal lateinit var knowledgeResult: ActivityResultLauncher<Intent>
    internal lateinit var reasonUpdateResult: ActivityResultLauncher<Intent>
    internal lateinit var customUpdateResult: ActivityResultLauncher<Intent>
    private lateinit var answerResult: ActivityResultLauncher<Intent>
    private lateinit var noteResult: ActivityResultLauncher<Intent>

    /**
     * The inflater and the parent are ignored: the view is the lazily built Container rather than
     * an inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // "this." is required because the parameter named container shadows the property. Without
        // it the method would return the parent ViewGroup, which is not this fragment's view.
        return this.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (container.label.subject[1] as? RecyclerView)?.apply {
            // Every label row keeps its list as child 1, so get(1) finds it. The safe cast skips a
            // row whose child 1 is not a RecyclerView instead of throwing. FlexboxLayoutManager
            // wraps the chips onto further lines as they overflow the row width.
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = subjectAdapter
        }
        (container.label.source[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = sourceAdapter
        }
        (container.label.mastery[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = masteryAdapter
        }
        (container.label.knowledge[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = knowledgeAdapter
        }
        (container.label.reason[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = reasonAdapter
        }
        (container.label.topicType[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = topicTypeAdapter
        }
        (container.label.custom[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = customAdapter
        }
        (container.label.answer[1] as? LinearLayoutCompat)?.setOnClickListener {
            // Reads the currently selected Problem at click time, so the editor always starts from
            // the latest answer state, including edits returned earlier through answerResult.
            val problem = model.problems[model.selectedIndex]
            // Every answer field goes out under a fixed key. answerResult reads the same keys back
            // ("content", "showOld", "oldPath", "path", "oldPicture", "picture", "degree"), so a
            // key renamed on one side must be renamed on the other.
            answerResult.launch(
                Intent(requireActivity(), SupplementActivity::class.java)
                    .putExtra("title", "答案")
                    .putExtra("showOld", problem.showOldAnswerPicture)
                    .putExtra("oldPath", problem.oldAnswerPath)
                    .putExtra("path", problem.answerPath)
                    .putExtra("oldPicture", problem.oldAnswerPicture)
                    .putExtra("picture", problem.answerPicture)
                    .putExtra("degree", problem.degreeAnswer)
                    .putExtra("content", problem.answer)
            )
        }
        (container.label.remark[1] as? LinearLayoutCompat)?.setOnClickListener {
            // Same editor and the same keys as the answer panel, with only the title and the
            // remark fields swapped in. noteResult reads the reply.
            val problem = model.problems[model.selectedIndex]
            noteResult.launch(
                Intent(requireActivity(), SupplementActivity::class.java)
                    .putExtra("title", "备注")
                    .putExtra("showOld", problem.showOldRemarkPicture)
                    .putExtra("oldPath", problem.oldRemarkPath)
                    .putExtra("path", problem.remarkPath)
                    .putExtra("oldPicture", problem.oldRemarkPicture)
                    .putExtra("picture", problem.remarkPicture)
                    .putExtra("degree", problem.degreeRemark)
                    .putExtra("content", problem.remark)
            )
        }
        // The emitted value is ignored: any emission redraws the whole subject list, because the
        // adapter reads labelModel.subject directly. Setting the value to true again after an
        // in-place edit is enough to trigger it.
        labelModel.subjectSuccess.observe(viewLifecycleOwner) {
            subjectAdapter.notifyDataSetChanged()
        }
        labelModel.sourceSuccess.observe(viewLifecycleOwner) {
            sourceAdapter.notifyDataSetChanged()
        }
        labelModel.masterySuccess.observe(viewLifecycleOwner) {
            masteryAdapter.notifyDataSetChanged()
        }
        labelModel.knowledgeSuccess.observe(viewLifecycleOwner) {
            knowledgeAdapter.notifyDataSetChanged()
        }
        labelModel.reasonSuccess.observe(viewLifecycleOwner) {
            reasonAdapter.notifyDataSetChanged()
        }
        labelModel.topicTypeSuccess.observe(viewLifecycleOwner) {
            topicTypeAdapter.notifyDataSetChanged()
        }
        labelModel.customSuccess.observe(viewLifecycleOwner) {
            customAdapter.notifyDataSetChanged()
            // hideLoading is tied only to the custom row's emission. The other six rows refresh
            // without touching the loading indicator.
            hideLoading()
        }
        labelModel.uploadContent.observe(viewLifecycleOwner) {
            // Unlike the panels, this text comes from labelModel.problem, not from the selected
            // entry of model.problems. The grade id falls back from parentModel.gradeId to the
            // stored selected grade and then to an empty string. The subject id falls back from
            // parentModel to labelModel.
            val problem = labelModel.problem
            // The 1/2 flags follow the toggle state. With sourceLabel on, both the content flag
            // and the last flag are 1. With writeLabel on, the content flag is 2 and the last is
            // 1. With identifyLabel on, both are 2. The answer and remark flags follow the
            // problem's showOld switches the same way.
            labelModel.updateProblem(
                UpdateProblem(
                    parentModel.gradeId.ifEmpty { userGradeSelected?.id ?: "" },
                    parentModel.stemId,
                    problem.problem,
                    labelModel.contentPicture,
                    labelModel.contentWidth,
                    labelModel.contentHeight,
                    labelModel.oldContentPicture,
                    labelModel.oldContentWidth,
                    labelModel.oldContentHeight,
                    if (container.problem.sourceLabel.isSelected) 1 else 2,
                    problem.answer,
                    labelModel.answerPicture,
                    labelModel.answerWidth,
                    labelModel.answerHeight,
                    labelModel.oldAnswerPicture,
                    labelModel.oldAnswerWidth,
                    labelModel.oldAnswerHeight,
                    if (problem.showOldAnswerPicture) 1 else 2,
                    problem.remark,
                    labelModel.remarkPicture,
                    labelModel.remarkWidth,
                    labelModel.remarkHeight,
                    labelModel.oldRemarkPicture,
                    labelModel.oldRemarkWidth,
                    labelModel.oldRemarkHeight,
                    if (problem.showOldRemarkPicture) 1 else 2,
                    parentModel.subjectId.ifEmpty { labelModel.subjectId },
                    labelModel.sourceId,
                    labelModel.masteryId,
                    labelModel.knowledgeId,
                    labelModel.reasonId,
                    labelModel.topicTypeId,
                    labelModel.customId,
                    if (container.problem.sourceLabel.isSelected || container.problem.writeLabel.isSelected) 1 else 2
                )
            )
        }
        labelModel.addSuccess.observe(viewLifecycleOwner) {
            // mActivity is nullable: when it is null, nothing happens after a successful add and
            // the screen stays open.
            mActivity?.onBackPressed()
        }
        configResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Acts only when the result carries a LabelConfig under "config". Cancelling, or
                // returning without data, leaves the config and the ids unchanged.
                it.data?.getParcelableExtra<LabelConfig>("config")?.let { config ->
                    labelModel.labelConfig = config
                    // After a config change, four label ids are reset from the stored camera-label
                    // defaults. An unset default becomes an empty id. The subject, source and
                    // mastery ids are kept.
                    labelModel.knowledgeId = labelCameraKnowledge?.id ?: ""
                    labelModel.reasonId = labelCameraReason?.id ?: ""
                    labelModel.topicTypeId = labelCameraTopicType?.id ?: ""
                    labelModel.customId = labelCameraCustom?.id ?: ""
                    // Applies the returned config's four visibility values to the optional label
                    // rows.
                    refresh(config)
                }
            }
        subjectResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Missing data turns into empty strings, so a cancelled pick compares "" against
                // the current id. It is a no-op unless the current id is non-empty.
                val id = it.data?.getStringExtra("id") ?: ""
                val name = it.data?.getStringExtra("des") ?: ""
                // Picking the subject that is already selected does nothing, so the list is not
                // reordered and checkLabel is not called again.
                if (id != labelModel.subjectId) {
                    labelModel.subjectId = id
                    labelModel.subjectName = name
                    var replace = true
                    // Exactly one pass: the matching entry is flagged and every other entry is
                    // cleared. A match means the subject is already in the list and nothing gets
                    // inserted.
                    labelModel.subject.forEach { subject ->
                        if (id == subject.id) {
                            subject.isSelected = true
                            replace = false
                        } else {
                            subject.isSelected = false
                        }
                    }
                    if (replace) {
                        // Keeps the list length fixed: the second-to-last entry goes and the new
                        // one is put in front. [A, B, C, X] becomes [new, A, B, X], so the last
                        // entry stays last. A one-entry list (only "更多", with no subject flagged)
                        // only gains the new entry.
                        if (labelModel.subject.size > 1) {
                            labelModel.subject.removeAt(labelModel.subject.size - 2)
                        }
                        labelModel.subject.add(
                            0,
                            Content(id, 0, name, isSelected = true)
                        )
                    }
                    // The posted value makes the subject observer redraw the list. checkLabel runs
                    // after the list and the ids are final.
                    labelModel.subjectSuccess.value = true
                    labelModel.checkLabel()
                }
            }
        // Follows the subject handler, but keeps only the id, stores no name and does not call
        // checkLabel. A new id drops the second-to-last entry and puts the new one in front, so
        // [A, B, X] becomes [new, A, X].
        sourceResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val id = it.data?.getStringExtra("id") ?: ""
            val name = it.data?.getStringExtra("des") ?: ""
            if (id != labelModel.sourceId) {
                labelModel.sourceId = id
                var replace = true
                labelModel.source.forEach { source ->
                    if (id == source.id) {
                        source.isSelected = true
                        replace = false
                    } else {
                        source.isSelected = false
                    }
                }
                if (replace) {
                    labelModel.source.removeAt(labelModel.source.size - 2)
                    labelModel.source.add(
                        0,
                        Content(id, 0, name, isSelected = true)
                    )
                }
                labelModel.sourceSuccess.value = true
            }
        }
        knowledgeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val id = it.data?.getStringExtra("id") ?: ""
                // secId is stored next to the id, but only the id takes part in the change check.
                val secId = it.data?.getStringExtra("secId") ?: ""
                val name = it.data?.getStringExtra("des") ?: ""
                // Unlike subject and source, there is no search for an existing entry. All entries
                // are cleared, then the pick is always inserted in front as a new Content. [K1,
                // K2, X] with K9 picked: index 1 goes, giving [K1, X], then the insert gives [K9,
                // K1, X].
                if (id != labelModel.knowledgeId) {
                    labelModel.knowledgeId = id
                    labelModel.knowledgeSecId = secId
                    labelModel.knowledge.forEach { knowledge -> knowledge.isSelected = false }
                    if (labelModel.knowledge.size > 1) {
                        labelModel.knowledge.removeAt(labelModel.knowledge.size - 2)
                    }
                    labelModel.knowledge.add(
                        0,
                        Content(id, 0, name, isSelected = true)
                    )
                    labelModel.knowledgeSuccess.value = true
                }
            }
        reasonUpdateResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The returned Intent is not read: any return from the reason editor, even a
                // cancel, makes labelModel re-check its labels.
                labelModel.checkLabel()
            }
        customUpdateResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Same as the reason editor: the result content is ignored and every return
                // re-runs checkLabel.
                labelModel.checkLabel()
            }
        answerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs only when the editor returns data, so backing out leaves the Problem untouched.
            // A missing "showOld" defaults to true, and a missing list becomes a new empty list
            // rather than null.
            it.data?.let { data ->
                val problem = model.problems[model.selectedIndex]
                problem.answer = data.getStringExtra("content") ?: ""
                problem.showOldAnswerPicture = data.getBooleanExtra("showOld", true)
                problem.oldAnswerPath = data.getStringArrayListExtra("oldPath") ?: ArrayList()
                problem.answerPath = data.getStringArrayListExtra("path") ?: ArrayList()
                problem.oldAnswerPicture =
                    data.getStringArrayListExtra("oldPicture") ?: ArrayList()
                problem.answerPicture = data.getStringArrayListExtra("picture") ?: ArrayList()
                problem.degreeAnswer = data.getIntegerArrayListExtra("degree") ?: ArrayList()
                (container.label.answer[1] as? LinearLayoutCompat)?.let { ll ->
                    ll.removeAllViewsInLayout()
                    // Rebuilds the answer panel from scratch with the same layout as
                    // refreshAnswer: child 0 is the text box, followed by up to three picture
                    // views or one placeholder.
                    val textView = AppCompatTextView(ll.context).apply {
                        // The dp value converts to pixels, so the size is passed as
                        // COMPLEX_UNIT_PX to avoid a second scaling.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                        setTextColor(0xff666666.toInt())
                        10.dp.apply {
                            setPadding(this, this, this, this)
                        }
                        background =
                            RoundRectDrawable(0xffe9e9e9.toInt(), 8f.dp)
                        text = "输入参考答案..."
                    }
                    ll.addView(textView)
                    textView.layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            // The text box is fixed at 632 x 122 dp with an 18 dp gap before the
                            // pictures. These layout params exist only after addView, which is why
                            // they are set after adding.
                            lp.width = 632.dp
                            lp.height = 122.dp
                            lp.bottomMargin = 18.dp
                        }
                    }
                    // The number of picture views follows answerPicture.size, while each view's
                    // path comes from oldAnswerPicture when showOldAnswerPicture is set, and from
                    // answerPicture otherwise. A size of 0, or of 4 or more, falls to the
                    // placeholder branch.
                    when (problem.answerPicture.size) {
                        3 -> {
                            ll.addView(MyImageView(ll.context))
                            ll.addView(MyImageView(ll.context))
                            ll.addView(MyImageView(ll.context))
                            // Children 1..3 are the pictures, because child 0 is the text box.
                            // Every picture except the last gets a 10 dp bottom gap.
                            ll.getChildAt(1).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    // Each picture takes its own height at the fixed width.
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    lp.bottomMargin = 10.dp
                                }
                            }
                            ll.getChildAt(2).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    lp.bottomMargin = 10.dp
                                }
                            }
                            ll.getChildAt(3).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                            (ll.getChildAt(1) as MyImageView).apply {
                                // Picture i reads index i-1 of the chosen list, so that list needs
                                // at least as many entries as the branch count.
                                if (problem.showOldAnswerPicture) {
                                    setPath(problem.oldAnswerPicture[0])
                                } else {
                                    setPath(problem.answerPicture[0])
                                }
                            }
                            (ll.getChildAt(2) as MyImageView).apply {
                                if (problem.showOldAnswerPicture) {
                                    setPath(problem.oldAnswerPicture[1])
                                } else {
                                    setPath(problem.answerPicture[1])
                                }
                            }
                            (ll.getChildAt(3) as MyImageView).apply {
                                if (problem.showOldAnswerPicture) {
                                    setPath(problem.oldAnswerPicture[2])
                                } else {
                                    setPath(problem.answerPicture[2])
                                }
                            }
                        }
                        // Two pictures: children 1 and 2, with the gap only below the first.
                        2 -> {
                            ll.addView(MyImageView(ll.context))
                            ll.addView(MyImageView(ll.context))
                            ll.getChildAt(1).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    lp.bottomMargin = 10.dp
                                }
                            }
                            ll.getChildAt(2).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                            (ll.getChildAt(1) as MyImageView).apply {
                                if (problem.showOldAnswerPicture) {
                                    setPath(problem.oldAnswerPicture[0])
                                } else {
                                    setPath(problem.answerPicture[0])
                                }
                            }
                            (ll.getChildAt(2) as MyImageView).apply {
                                if (problem.showOldAnswerPicture) {
                                    setPath(problem.oldAnswerPicture[1])
                                } else {
                                    setPath(problem.answerPicture[1])
                                }
                            }
                        }
                        // A single picture at child 1 with no bottom gap.
                        1 -> {
                            ll.addView(MyImageView(ll.context))
                            ll.getChildAt(1).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                            (ll.getChildAt(1) as MyImageView).apply {
                                if (problem.showOldAnswerPicture) {
                                    setPath(problem.oldAnswerPicture[0])
                                } else {
                                    setPath(problem.answerPicture[0])
                                }
                            }
                        }
                        else -> {
                            // The placeholder icon fills the same 632 x 122 dp box as the text,
                            // padded 212 dp at the sides and 35 dp at the top and bottom.
                            ll.addView(AppCompatImageView(ll.context).apply {
                                setImageResource(R.drawable.ic_core_problem_pztj)
                                212.dp.apply {
                                    setPadding(this, 35.dp, this, 35.dp)
                                }
                                background =
                                    RoundRectDrawable(0xffdae8ff.toInt(), 8f.dp)
                            })
                            ll.getChildAt(1).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = 122.dp
                                }
                            }
                        }
                    }
                    (ll.getChildAt(0) as AppCompatTextView).apply {
                        // A blank answer, including whitespace only, shows the hint. Anything else
                        // is rendered as HTML through setHtml.
                        if (problem.answer.isBlank()) {
                            setText("输入参考答案...")
                        } else {
                            setHtml(problem.answer)
                        }
                    }
                }
            }
        }
        noteResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Mirrors answerResult for the remark fields, with the same keys and the same defaults
            // when a key is missing.
            it.data?.let { data ->
                val problem = model.problems[model.selectedIndex]
                problem.remark = data.getStringExtra("content") ?: ""
                problem.showOldRemarkPicture = data.getBooleanExtra("showOld", true)
                problem.oldRemarkPath = data.getStringArrayListExtra("oldPath") ?: ArrayList()
                problem.remarkPath = data.getStringArrayListExtra("path") ?: ArrayList()
                problem.oldRemarkPicture =
                    data.getStringArrayListExtra("oldPicture") ?: ArrayList()
                problem.remarkPicture = data.getStringArrayListExtra("picture") ?: ArrayList()
                problem.degreeRemark = data.getIntegerArrayListExtra("degree") ?: ArrayList()
                (container.label.remark[1] as? LinearLayoutCompat)?.let { ll ->
                    ll.removeAllViewsInLayout()
                    // Same panel layout as the answer, with the remark hint text.
                    val textView = AppCompatTextView(ll.context).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                        setTextColor(0xff666666.toInt())
                        10.dp.apply {
                            setPadding(this, this, this, this)
                        }
                        background =
                            RoundRectDrawable(0xffe9e9e9.toInt(), 8f.dp)
                        text = "输入备注..."
                    }
                    ll.addView(textView)
                    textView.layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = 122.dp
                            lp.bottomMargin = 18.dp
                        }
                    }
                    // Here the count comes from oldRemarkPicture.size, while each path comes from
                    // oldRemarkPicture or remarkPicture according to showOldRemarkPicture. Sizes
                    // other than 1, 2 or 3 show the placeholder.
                    when (problem.oldRemarkPicture.size) {
                        3 -> {
                            ll.addView(MyImageView(ll.context))
                            ll.addView(MyImageView(ll.context))
                            ll.addView(MyImageView(ll.context))
                            ll.getChildAt(1).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    lp.bottomMargin = 10.dp
                                }
                            }
                            ll.getChildAt(2).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    lp.bottomMargin = 10.dp
                                }
                            }
                            ll.getChildAt(3).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                            (ll.getChildAt(1) as MyImageView).apply {
                                if (problem.showOldRemarkPicture) {
                                    setPath(problem.oldRemarkPicture[0])
                                } else {
                                    setPath(problem.remarkPicture[0])
                                }
                            }
                            (ll.getChildAt(2) as MyImageView).apply {
                                if (problem.showOldRemarkPicture) {
                                    setPath(problem.oldRemarkPicture[1])
                                } else {
                                    setPath(problem.remarkPicture[1])
                                }
                            }
                            (ll.getChildAt(3) as MyImageView).apply {
                                if (problem.showOldRemarkPicture) {
                                    setPath(problem.oldRemarkPicture[2])
                                } else {
                                    setPath(problem.remarkPicture[2])
                                }
                            }
                        }
                        2 -> {
                            ll.addView(MyImageView(ll.context))
                            ll.addView(MyImageView(ll.context))
                            ll.getChildAt(1).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    lp.bottomMargin = 10.dp
                                }
                            }
                            ll.getChildAt(2).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                            (ll.getChildAt(1) as MyImageView).apply {
                                if (problem.showOldRemarkPicture) {
                                    setPath(problem.oldRemarkPicture[0])
                                } else {
                                    setPath(problem.remarkPicture[0])
                                }
                            }
                            (ll.getChildAt(2) as MyImageView).apply {
                                if (problem.showOldRemarkPicture) {
                                    setPath(problem.oldRemarkPicture[1])
                                } else {
                                    setPath(problem.remarkPicture[1])
                                }
                            }
                        }
                        1 -> {
                            ll.addView(MyImageView(ll.context))
                            ll.getChildAt(1).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                            (ll.getChildAt(1) as MyImageView).apply {
                                if (problem.showOldRemarkPicture) {
                                    setPath(problem.oldRemarkPicture[0])
                                } else {
                                    setPath(problem.remarkPicture[0])
                                }
                            }
                        }
                        else -> {
                            ll.addView(AppCompatImageView(ll.context).apply {
                                setImageResource(R.drawable.ic_core_problem_pztj)
                                212.dp.apply {
                                    setPadding(this, 35.dp, this, 35.dp)
                                }
                                background =
                                    RoundRectDrawable(0xffdae8ff.toInt(), 8f.dp)
                            })
                            ll.getChildAt(1).layoutParams?.let { lp ->
                                if (lp is LinearLayoutCompat.LayoutParams) {
                                    lp.width = 632.dp
                                    lp.height = 122.dp
                                }
                            }
                        }
                    }
                    (ll.getChildAt(0) as AppCompatTextView).apply {
                        // Blank remark text shows the hint; otherwise the remark is rendered as
                        // HTML.
                        if (problem.remark.isBlank()) {
                            setText("输入备注...")
                        } else {
                            setHtml(problem.remark)
                        }
                    }
                }
            }
        }
        model.rotate.observe(viewLifecycleOwner) {
            // rotateCan gates redrawing: it is cleared before refreshProblem runs, so further
            // rotate emissions are ignored until the flag is set true again.
            if (model.rotateCan) {
                model.rotateCan = false
                refreshProblem()
            }
        }
        // The three stem toggles are mutually exclusive: each click selects its own toggle and
        // clears the other two, then refreshLabel restyles them and redraws the stem in the chosen
        // mode.
        container.problem.writeLabel.setOnClickListener {
            container.problem.writeLabel.isSelected = true
            container.problem.sourceLabel.isSelected = false
            container.problem.identifyLabel.isSelected = false
            refreshLabel(0)
        }
        container.problem.sourceLabel.setOnClickListener {
            container.problem.writeLabel.isSelected = false
            container.problem.sourceLabel.isSelected = true
            container.problem.identifyLabel.isSelected = false
            refreshLabel(0)
        }
        container.problem.identifyLabel.setOnClickListener {
            container.problem.writeLabel.isSelected = false
            container.problem.sourceLabel.isSelected = false
            container.problem.identifyLabel.isSelected = true
            refreshLabel(0)
        }
        // Slots 0, 1 and 2 map to picture, picture2 and picture3, and the same index is passed to
        // the rotate and delete handling.
        setProblemPictureListener(container.problem.picture, 0)
        setProblemPictureListener(container.problem.picture2, 1)
        setProblemPictureListener(container.problem.picture3, 2)
        container.problem.capture.setOnClickListener {
            // The limit counts problemPath, the edited path list, so a fourth photo is refused
            // with a warning toast. No launcher is used here: onResume is where a non-empty
            // supplementPath is picked up.
            if (model.problems[model.selectedIndex].problemPath.size < 3) {
                CameraActivity.start(mActivity, 0, false, null, false)
            } else {
                ToasterUtils.warning("原题图片暂时最多只支持三张")
            }
        }
        container.label.config.setOnClickListener {
            // Sends the current config so the editor starts from it. configResult applies whatever
            // comes back.
            configResult.launch(
                Intent(mActivity, ConfigActivity::class.java)
                    .putExtra("config", labelModel.labelConfig)
            )
        }
        // Must run last: it calls callOnClick on a stem toggle, which does nothing until that
        // toggle's listener has been set above, and its refresh calls read the observers' and
        // adapters' state.
        initContent()
    }

    override fun onResume() {
        super.onResume()
        // Expected as "original,edited": the part at index 1 goes to the edited path and picture
        // lists, index 0 to the original lists, and the new picture starts unrotated.
        // "a.jpg,b.jpg" adds b.jpg to problemPath and a.jpg to oldProblemPath.
        val path = supplementPath
        if (path.isNotEmpty()) {
            val paths = path.split(",")
            model.problems[model.selectedIndex].apply {
                problemPath.add(paths[1])
                problemPicture.add(paths[1])
                oldProblemPath.add(paths[0])
                oldProblemPicture.add(paths[0])
                degree.add(0.0f)
            }
            // Redraws the stem so the appended picture appears in the next free slot.
            refreshProblem()
        }
    }

    /**
     * Binds one picture slot's controls to model, with index telling the model which picture of
     * the selected Problem to act on.
     */
    private fun setProblemPictureListener(view: PictureView, index: Int) {
        view.rotate.apply {
            rotate.setOnClickListener {
                // A tap rotates the slot once by a fixed 90 degrees.
                model.rotate(index, 90.0f)
            }
            // Long press: rotateStart begins continuous rotation in the model. rotateEnd cancels
            // that job and clears the field, so the next press starts a fresh job instead of
            // finding a stale one.
            rotateRight.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateRight(index)
                }

                override fun rotateEnd() {
                    model.rotateRightLaunch?.cancel()
                    model.rotateRightLaunch = null
                }
            })
            // Same press-and-hold contract as rotateRight, using the left-rotation job.
            rotateLeft.setLongClickListener(object : LongPressView.OnLongClickListener {
                override fun rotateStart() {
                    model.rotateLeft(index)
                }

                override fun rotateEnd() {
                    model.rotateLeftLaunch?.cancel()
                    model.rotateLeftLaunch = null
                }
            })
        }
        view.delete.setOnClickListener {
            val problem = model.problems[model.selectedIndex]
            // Fewer than two edited paths means only one picture is left (or none), so deletion is
            // refused to keep at least one. Otherwise the removal waits for the confirm dialog.
            if (problem.problemPath.size < 2) {
                ToasterUtils.warning("最少保留一张图片")
            } else {
                // The dialog is shown with childFragmentManager, which ties it to this fragment.
                // RemovePictureAction gets the Problem captured at click time, the slot and the
                // fragment.
                HintDialog("是否确认删除?", sure = RemovePictureAction(problem, index, this@ProblemNormalFragment)).show(
                    childFragmentManager
                )
            }
        }
    }

    private fun initContent() {
        // Everything in this block is skipped when the parent has no loaded problem yet: label ids
        // stay unset and no config is applied.
        parentModel.problem.value?.apply {
            container.problem.dccs.text = "答错${wrongNum}次"
            container.problem.ddcs.text = "答对${rightNum}次"
            createTime?.let {
                if (it.isNotEmpty()) {
                    // Keeps only the date part of a "yyyy-MM-dd HH:mm" style value and swaps
                    // dashes for dots, giving "yyyy.MM.dd". A null or empty createTime leaves the
                    // date view as it is.
                    it.split(" ")[0].replace("-", ".").let { date ->
                        container.problem.date.text = date
                    }
                }
            }
            // Null ids from the server become empty strings. All ids are seeded before
            // labelModel.init, and before the config is applied and checkLabel runs.
            labelModel.subjectId = subjectId ?: ""
            labelModel.subjectName = parentModel.subjectName
            labelModel.sourceId = sourceId ?: ""
            labelModel.masteryId = masterLevelId ?: ""
            labelModel.knowledgeId = knowledgeId ?: ""
            labelModel.knowledgeName = knowledgeName ?: ""
            labelModel.reasonId = errorReason ?: ""
            labelModel.topicTypeId = errorTypeId ?: ""
            labelModel.customId = customId ?: ""
            labelModel.init()
            // The default config is four 8s, and refresh uses them as visibility values. Android's
            // View.GONE is 8, so without a stored config the knowledge, reason, topic-type and
            // custom rows are hidden.
            labelModel.labelConfig = labelConfig ?: LabelConfig(arrayListOf(8, 8, 8, 8))
            labelModel.labelConfig?.let { refresh(it) }
            labelModel.checkLabel()
        }
        // Filled only when empty, so a recreated view keeps the entries and any edits already
        // made. Entry 0 ("原图") and entry 1 ("识别") are built from the same parent data and differ
        // only in their first argument and label.
        if (model.problems.isEmpty()) {
            model.problems.add(
                Problem(
                    0,
                    0,
                    "",
                    "原图",
                    parentModel.problem.value?.stemTitle ?: "",
                    parentModel.titlePaths,
                    parentModel.titlePictures,
                    parentModel.oldTitlePaths,
                    parentModel.oldTitlePictures,
                    parentModel.problem.value?.oldStemIsShow == "1",
                    parentModel.problem.value?.stemAnswer ?: "",
                    parentModel.answerPaths,
                    parentModel.answerPictures,
                    parentModel.oldAnswerPaths,
                    parentModel.oldAnswerPictures,
                    parentModel.problem.value?.oldAnswerIsShow == "1",
                    parentModel.problem.value?.remark ?: "",
                    parentModel.remarkPaths,
                    parentModel.remarkPictures,
                    parentModel.oldRemarkPaths,
                    parentModel.oldRemarkPictures,
                    parentModel.problem.value?.oldRemarkIsShow == "1",
                    false
            ).apply {
                // The rotation lists are set after construction, because Problem takes them as
                // properties rather than constructor arguments.
                degree = parentModel.degree
                degreeAnswer = parentModel.degreeAnswer
                degreeRemark = parentModel.degreeRemark
            })
            model.problems.add(
                Problem(
                    1,
                    0,
                    "",
                    "识别",
                    parentModel.problem.value?.stemTitle ?: "",
                    parentModel.titlePaths,
                    parentModel.titlePictures,
                    parentModel.oldTitlePaths,
                    parentModel.oldTitlePictures,
                    parentModel.problem.value?.oldStemIsShow == "1",
                    parentModel.problem.value?.stemAnswer ?: "",
                    parentModel.answerPaths,
                    parentModel.answerPictures,
                    parentModel.oldAnswerPaths,
                    parentModel.oldAnswerPictures,
                    parentModel.problem.value?.oldAnswerIsShow == "1",
                    parentModel.problem.value?.remark ?: "",
                    parentModel.remarkPaths,
                    parentModel.remarkPictures,
                    parentModel.oldRemarkPaths,
                    parentModel.oldRemarkPictures,
                    parentModel.problem.value?.oldRemarkIsShow == "1",
                    false
            ).apply {
                degree = parentModel.degree
                degreeAnswer = parentModel.degreeAnswer
                degreeRemark = parentModel.degreeRemark
            })
        }
        // Chooses the starting stem mode. isShow other than 1 selects identify; otherwise
        // oldStemIsShow of "1" selects source; otherwise write. callOnClick runs the listener, so
        // styling, the selected index and the stem redraw all happen as if tapped.
        parentModel.problem.value?.let {
            if (it.isShow != 1) {
                container.problem.identifyLabel.callOnClick()
            } else if (it.oldStemIsShow == "1") {
                container.problem.sourceLabel.callOnClick()
            } else {
                container.problem.writeLabel.callOnClick()
            }
        }
        // The stem is drawn again after the toggle click, followed by the first builds of the
        // answer and remark panels.
        refreshProblem()
        refreshAnswer()
        refreshRemark()
    }

    private fun refreshContentPicture() {
        // Picture mode: the text and parsed-content views are hidden, and the capture button is
        // shown for adding photos.
        container.problem.text.visibility = View.GONE
        container.problem.problem.visibility = View.GONE
        container.problem.capture.visibility = View.VISIBLE
        // Slot visibility follows problemPicture.size even when refreshProblem fills the slots
        // from oldProblemPicture. A size of 0, or above 3, matches no branch and leaves every
        // slot's visibility unchanged.
        when (model.problems[model.selectedIndex].problemPicture.size) {
            3 -> {
                container.problem.picture.visibility = View.VISIBLE
                container.problem.picture2.visibility = View.VISIBLE
                container.problem.picture3.visibility = View.VISIBLE
            }
            2 -> {
                container.problem.picture.visibility = View.VISIBLE
                container.problem.picture2.visibility = View.VISIBLE
                container.problem.picture3.visibility = View.GONE
            }
            1 -> {
                container.problem.picture.visibility = View.VISIBLE
                container.problem.picture2.visibility = View.GONE
                container.problem.picture3.visibility = View.GONE
            }
        }
    }

    /**
     * Only delegates to refreshProblem; refreshLabel calls it after moving the selection.
     */
    private fun refreshSource() {
        refreshProblem()
    }

    internal fun refreshProblem() {
        // Three modes: the write toggle draws the edited pictures, the source toggle draws the
        // original pictures, and otherwise the problem text is shown as parsed content or HTML.
        if (container.problem.writeLabel.isSelected) {
            refreshContentPicture()
            model.problems[model.selectedIndex].apply {
                // The size checks keep unused slots from being indexed. A slot with no picture
                // keeps whatever image it showed before and is hidden only by the visibility
                // rules.
                if (problemPicture.size > 0) {
                    (container.problem.picture.picture as ImageView).setPath(problemPicture[0])
                }
                if (problemPicture.size > 1) {
                    (container.problem.picture2.picture as ImageView).setPath(problemPicture[1])
                }
                if (problemPicture.size > 2) {
                    (container.problem.picture3.picture as ImageView).setPath(problemPicture[2])
                }
            }
        } else if (container.problem.sourceLabel.isSelected) {
            refreshContentPicture()
            model.problems[model.selectedIndex].apply {
                if (oldProblemPicture.size > 0) {
                    (container.problem.picture.picture as ImageView).setPath(oldProblemPicture[0])
                }
                if (oldProblemPicture.size > 1) {
                    (container.problem.picture2.picture as ImageView).setPath(oldProblemPicture[1])
                }
                if (oldProblemPicture.size > 2) {
                    (container.problem.picture3.picture as ImageView).setPath(oldProblemPicture[2])
                }
            }
        } else {
            // Identify mode hides every picture slot and the capture button, leaving only text.
            container.problem.picture.visibility = View.GONE
            container.problem.picture2.visibility = View.GONE
            container.problem.picture3.visibility = View.GONE
            container.problem.capture.visibility = View.GONE
            // The problem string is first parsed as JSON into ProblemContentView.Problem. Any
            // failure, such as plain HTML that is not JSON, lands in the catch and shows the
            // string as HTML in the text view instead.
            try {
                container.problem.text.visibility = View.GONE
                container.problem.problem.visibility = View.VISIBLE
                // ProblemTypeToken supplies the full generic Type, which Gson needs to build the
                // target object.
                container.problem.problem.setInfo(GsonUtils.fromJson<ProblemContentView.Problem>(
                    model.problems[model.selectedIndex].problem,
                    ProblemTypeToken().type
                ))
            } catch (e: Exception) {
                container.problem.problem.visibility = View.GONE
                container.problem.text.visibility = View.VISIBLE
                container.problem.text.setHtml(model.problems[model.selectedIndex].problem)
            }
        }
    }

    private fun refreshAnswer() {
        // Reads the selected Problem and rebuilds the answer panel with the same layout as
        // answerResult. Both must change together to keep the first build and the rebuilt panel
        // alike.
        val problem = model.problems[model.selectedIndex]
        (container.label.answer[1] as? LinearLayoutCompat)?.let { ll ->
            ll.removeAllViewsInLayout()
            val textView = AppCompatTextView(ll.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                setTextColor(0xff666666.toInt())
                10.dp.apply {
                    setPadding(this, this, this, this)
                }
                background =
                    RoundRectDrawable(0xffe9e9e9.toInt(), 8f.dp)
                text = "输入参考答案..."
            }
            ll.addView(textView)
            textView.layoutParams?.let { lp ->
                if (lp is LinearLayoutCompat.LayoutParams) {
                    lp.width = 632.dp
                    lp.height = 122.dp
                    lp.bottomMargin = 18.dp
                }
            }
            // With two answer pictures the children become [text, picture, picture], and only the
            // first picture has a 10 dp gap. With zero or four, child 1 is the placeholder icon.
            when (problem.answerPicture.size) {
                3 -> {
                    ll.addView(MyImageView(ll.context))
                    ll.addView(MyImageView(ll.context))
                    ll.addView(MyImageView(ll.context))
                    ll.getChildAt(1).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            lp.bottomMargin = 10.dp
                        }
                    }
                    ll.getChildAt(2).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            lp.bottomMargin = 10.dp
                        }
                    }
                    ll.getChildAt(3).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    (ll.getChildAt(1) as MyImageView).apply {
                        // When showOldAnswerPicture is set the original pictures are shown;
                        // otherwise the edited ones. The count still comes from answerPicture.
                        if (problem.showOldAnswerPicture) {
                            setPath(problem.oldAnswerPicture[0])
                        } else {
                            setPath(problem.answerPicture[0])
                        }
                    }
                    (ll.getChildAt(2) as MyImageView).apply {
                        if (problem.showOldAnswerPicture) {
                            setPath(problem.oldAnswerPicture[1])
                        } else {
                            setPath(problem.answerPicture[1])
                        }
                    }
                    (ll.getChildAt(3) as MyImageView).apply {
                        if (problem.showOldAnswerPicture) {
                            setPath(problem.oldAnswerPicture[2])
                        } else {
                            setPath(problem.answerPicture[2])
                        }
                    }
                }
                2 -> {
                    ll.addView(MyImageView(ll.context))
                    ll.addView(MyImageView(ll.context))
                    ll.getChildAt(1).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            lp.bottomMargin = 10.dp
                        }
                    }
                    ll.getChildAt(2).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    (ll.getChildAt(1) as MyImageView).apply {
                        if (problem.showOldAnswerPicture) {
                            setPath(problem.oldAnswerPicture[0])
                        } else {
                            setPath(problem.answerPicture[0])
                        }
                    }
                    (ll.getChildAt(2) as MyImageView).apply {
                        if (problem.showOldAnswerPicture) {
                            setPath(problem.oldAnswerPicture[1])
                        } else {
                            setPath(problem.answerPicture[1])
                        }
                    }
                }
                1 -> {
                    ll.addView(MyImageView(ll.context))
                    ll.getChildAt(1).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    (ll.getChildAt(1) as MyImageView).apply {
                        if (problem.showOldAnswerPicture) {
                            setPath(problem.oldAnswerPicture[0])
                        } else {
                            setPath(problem.answerPicture[0])
                        }
                    }
                }
                else -> {
                    // The placeholder keeps the panel at the text box's 632 x 122 dp even when
                    // there are no pictures.
                    ll.addView(AppCompatImageView(ll.context).apply {
                        setImageResource(R.drawable.ic_core_problem_pztj)
                        212.dp.apply {
                            setPadding(this, 35.dp, this, 35.dp)
                        }
                        background =
                            RoundRectDrawable(0xffdae8ff.toInt(), 8f.dp)
                    })
                    ll.getChildAt(1).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = 122.dp
                        }
                    }
                }
            }
            (ll.getChildAt(0) as AppCompatTextView).apply {
                // The hint set when the text view was built is set again here for a blank answer;
                // other text is rendered as HTML.
                if (problem.answer.isBlank()) {
                    setText("输入参考答案...")
                } else {
                    setHtml(problem.answer)
                }
            }
        }
    }

    private fun refreshRemark() {
        // Remark counterpart of refreshAnswer, matching noteResult's rebuild.
        val problem = model.problems[model.selectedIndex]
        (container.label.remark[1] as? LinearLayoutCompat)?.let { ll ->
            ll.removeAllViewsInLayout()
            val textView = AppCompatTextView(ll.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                setTextColor(0xff666666.toInt())
                10.dp.apply {
                    setPadding(this, this, this, this)
                }
                background =
                    RoundRectDrawable(0xffe9e9e9.toInt(), 8f.dp)
                text = "输入备注..."
            }
            ll.addView(textView)
            textView.layoutParams?.let { lp ->
                if (lp is LinearLayoutCompat.LayoutParams) {
                    lp.width = 632.dp
                    lp.height = 122.dp
                    lp.bottomMargin = 18.dp
                }
            }
            // The count comes from oldRemarkPicture.size, the same choice noteResult makes, while
            // each path follows showOldRemarkPicture.
            when (problem.oldRemarkPicture.size) {
                3 -> {
                    ll.addView(MyImageView(ll.context))
                    ll.addView(MyImageView(ll.context))
                    ll.addView(MyImageView(ll.context))
                    ll.getChildAt(1).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            lp.bottomMargin = 10.dp
                        }
                    }
                    ll.getChildAt(2).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            lp.bottomMargin = 10.dp
                        }
                    }
                    ll.getChildAt(3).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    (ll.getChildAt(1) as MyImageView).apply {
                        // Picture i reads index i-1 of oldRemarkPicture or remarkPicture,
                        // depending on the showOld switch.
                        if (problem.showOldRemarkPicture) {
                            setPath(problem.oldRemarkPicture[0])
                        } else {
                            setPath(problem.remarkPicture[0])
                        }
                    }
                    (ll.getChildAt(2) as MyImageView).apply {
                        if (problem.showOldRemarkPicture) {
                            setPath(problem.oldRemarkPicture[1])
                        } else {
                            setPath(problem.remarkPicture[1])
                        }
                    }
                    (ll.getChildAt(3) as MyImageView).apply {
                        if (problem.showOldRemarkPicture) {
                            setPath(problem.oldRemarkPicture[2])
                        } else {
                            setPath(problem.remarkPicture[2])
                        }
                    }
                }
                2 -> {
                    ll.addView(MyImageView(ll.context))
                    ll.addView(MyImageView(ll.context))
                    ll.getChildAt(1).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            lp.bottomMargin = 10.dp
                        }
                    }
                    ll.getChildAt(2).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    (ll.getChildAt(1) as MyImageView).apply {
                        if (problem.showOldRemarkPicture) {
                            setPath(problem.oldRemarkPicture[0])
                        } else {
                            setPath(problem.remarkPicture[0])
                        }
                    }
                    (ll.getChildAt(2) as MyImageView).apply {
                        if (problem.showOldRemarkPicture) {
                            setPath(problem.oldRemarkPicture[1])
                        } else {
                            setPath(problem.remarkPicture[1])
                        }
                    }
                }
                1 -> {
                    ll.addView(MyImageView(ll.context))
                    ll.getChildAt(1).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    (ll.getChildAt(1) as MyImageView).apply {
                        if (problem.showOldRemarkPicture) {
                            setPath(problem.oldRemarkPicture[0])
                        } else {
                            setPath(problem.remarkPicture[0])
                        }
                    }
                }
                else -> {
                    ll.addView(AppCompatImageView(ll.context).apply {
                        setImageResource(R.drawable.ic_core_problem_pztj)
                        212.dp.apply {
                            setPadding(this, 35.dp, this, 35.dp)
                        }
                        background =
                            RoundRectDrawable(0xffdae8ff.toInt(), 8f.dp)
                    })
                    ll.getChildAt(1).layoutParams?.let { lp ->
                        if (lp is LinearLayoutCompat.LayoutParams) {
                            lp.width = 632.dp
                            lp.height = 122.dp
                        }
                    }
                }
            }
            (ll.getChildAt(0) as AppCompatTextView).apply {
                // A blank remark shows the hint; other text is rendered as HTML.
                if (problem.remark.isBlank()) {
                    setText("输入备注...")
                } else {
                    setHtml(problem.remark)
                }
            }
        }
    }

    private fun refreshLabel(index: Int) {
        // Only an index above 1 clears all three toggles here. The toggle listeners set the
        // selection before calling and pass 0, so it is kept.
        if (index > 1) {
            container.problem.writeLabel.isSelected = false
            container.problem.sourceLabel.isSelected = false
            container.problem.identifyLabel.isSelected = false
        }
        // All three toggles are reset to grey text and no background first, so the loop-free
        // checks below only need to style the selected toggle.
        container.problem.writeLabel.setTextColor(0xff666666.toInt())
        container.problem.writeLabel.background = null
        container.problem.sourceLabel.setTextColor(0xff666666.toInt())
        container.problem.sourceLabel.background = null
        container.problem.identifyLabel.setTextColor(0xff666666.toInt())
        container.problem.identifyLabel.background = null
        // The selected toggle gets white text on blue. The write, source and identify toggles each
        // get their own corner array, so their rounding differs by position.
        if (container.problem.writeLabel.isSelected) {
            container.problem.writeLabel.setTextColor(0xffffffff.toInt())
            container.problem.writeLabel.background = RoundRectDrawable(
                0xff0360fd.toInt(),
                floatArrayOf(10f.dp, 10f.dp, 0f, 0f, 0f, 0f, 10f.dp, 10f.dp)
            )
        }
        if (container.problem.sourceLabel.isSelected) {
            container.problem.sourceLabel.setTextColor(0xffffffff.toInt())
            container.problem.sourceLabel.background = RoundRectDrawable(
                0xff0360fd.toInt(),
                floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            )
        }
        if (container.problem.identifyLabel.isSelected) {
            container.problem.identifyLabel.setTextColor(0xffffffff.toInt())
            container.problem.identifyLabel.background = RoundRectDrawable(
                0xff0360fd.toInt(),
                floatArrayOf(0f, 0f, 10f.dp, 10f.dp, 10f.dp, 10f.dp, 0f, 0f)
            )
        }
        // Moves the selection flag: the old entry is unflagged before selectedIndex changes, and
        // the new entry is flagged afterwards. Every caller here passes 0, so entry 0 is the one
        // drawn.
        model.problems[model.selectedIndex].isSelected = false
        model.selectedIndex = index
        model.problems[model.selectedIndex].isSelected = true
        // Redraws the stem for the newly selected entry in the mode just styled.
        refreshSource()
    }

    private fun refresh(config: LabelConfig) {
        // contents holds four Android visibility values in a fixed order: knowledge, reason, topic
        // type, custom. [0, 8, 8, 0] shows the knowledge and custom rows and hides the other two.
        // Fewer than four entries throws on indexing.
        config.contents.apply {
            container.label.knowledge.visibility = this[0]
            container.label.reason.visibility = this[1]
            container.label.topicType.visibility = this[2]
            container.label.custom.visibility = this[3]
        }
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so it is not cancelled with this fragment's
     * lifecycle.
     */
    fun save(time: Long = 0) {
        // Returns at once without a Job handle, so callers cannot wait for the save or learn
        // whether it finished. time goes unchanged to saveAfterDelay.
        GlobalScope.launch(Dispatchers.IO) { saveAfterDelay(time) }
    }

}
