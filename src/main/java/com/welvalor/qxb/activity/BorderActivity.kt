/*
 * Lets the user mark problem regions, called borders, on a pager of paper images, then save the
 * selected borders as problems or upload the whole paper. Each border is created or edited in
 * AddActivity, and the result comes back through borderResult, which renumbers, replaces or
 * appends borders on the current paper. Save gathers every selected border's Problem and opens a
 * dialog chosen by mode: one choice opens TitleDetailActivity, the other runs the label chain in
 * problemModel, which ends in uploadColorProblem. The addSuccess and uploadContent observers then
 * set a result and close the screen, and pending "problem_id" entries in MMKV are merged into the
 * papers on resume or after a successful add.
 */
package com.welvalor.qxb.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.LogUtils
import com.welvalor.qxb.adapter.PictureAdapter
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.databinding.ActivityBorderBinding
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.SaveDialog2
import com.welvalor.qxb.dialog.SaveDialog3
import com.welvalor.qxb.mmkv.getLabelSource
import com.welvalor.qxb.model.BorderActivityModel
import com.welvalor.qxb.model.PaperActivityModel
import com.welvalor.qxb.model.ProblemModel
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import java.io.Serializable

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class BorderActivity : BaseActivity2<ActivityBorderBinding>() {
    /**
     * Holds the papers, the current page index, the mode and the showColor flag. Every counter and
     * handler in this activity reads its papers list.
     */
    private val borderActivityModel: BorderActivityModel by viewModels()
    /**
     * Carries the batch of problems being uploaded. Its addSuccess event decides whether the
     * screen closes or goes on to upload the paper content.
     */
    private val problemModel: ProblemModel by viewModels()
    /**
     * Collects the paper name, grade and subject from the save dialogs. Its uploadContent event
     * sets the result and closes the screen.
     */
    private val paperModel: PaperActivityModel by viewModels()
    private val selectModel: SelectModel by viewModels()
    /**
     * Assigned only in onCreate when the launcher is registered. Every launch happens from a click
     * or the adapter callback, both of which run after that assignment, so the lateinit is set
     * before any use.
     */
    private lateinit var borderResult: ActivityResultLauncher<Intent>
    /**
     * Built on first access, when it is attached to the pager. The first callback edits a tapped
     * border; the second refreshes the save count and redraws after the adapter changes a border.
     */
    private val adapter by lazy {
        PictureAdapter(borderActivityModel.papers, {
            val paper = borderActivityModel.currentPaper()
            // Edits the border for the current paper. The border passed as "border" is what the
            // adapter hands this callback.
            borderResult.launch(
                Intent(mActivity, AddActivity::class.java)
                    .putExtra("colorPath", paper.colorPath)
                    .putExtra("binaryPath", paper.binaryPath)
                    .putExtra("showColor", borderActivityModel.showColor)
                    .putExtra("border", it)
            )
        }, {
            refreshSaveCount()
            viewBinding.viewPager.adapter?.notifyDataSetChanged()
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mode 0 requires selected borders before saving and finishes after addSuccess; any other
        // mode uses SaveDialog3 and merges pending problem ids before uploading.
        borderActivityModel.mode = intent.getIntExtra("mode", 0)
        borderActivityModel.showColor = intent.getBooleanExtra("showColor", false)
        // A missing extra becomes an empty list, so the loops below never see null.
        borderActivityModel.papers =
            intent.getParcelableArrayListExtra("papers") ?: arrayListOf()
        LogUtils.e("borderActivityModel.papers:")
        LogUtils.json(borderActivityModel.papers)
        paperModel.paperId = intent.getStringExtra("paperId")
        // Shows a 1-based page number over the total: with paperIndex 0 and three papers it reads
        // "1/3".
        viewBinding.tvTitle.text = "${borderActivityModel.paperIndex + 1}/${borderActivityModel.papers.size}"
        // The initial switch state follows the showColor extra; both functions also write the flag
        // back to the model.
        if (borderActivityModel.showColor) {
            selectedSource()
        } else {
            selectedWrite()
        }
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        // Fires once problemModel has added the problems.
        problemModel.addSuccess.observe(this) {
            if (borderActivityModel.mode == 0) {
                setResult(RESULT_CANCELED, Intent().putExtra("finish", true)
                    .putExtra("subjectId", paperModel.subjectId)
                    .putExtra("subjectName", paperModel.subjectName))
                finish()
            } else {
                // The stored string is cleared right after reading, so each batch of entries is
                // merged only once.
                val problemEntries = MMKVUtils.getString("problem_id", "") ?: ""
                MMKVUtils.putString("problem_id", "")
                if (problemEntries.isNotEmpty()) {
                    // Entries have the form "problemId,colorPath" and are joined with "*". Every
                    // entry needs both parts, or parts[1] throws. An id goes only to the first
                    // paper whose colorPath matches, and the paper's problemIds are themselves
                    // joined with "*".
                    problemEntries.split("*").forEach { entry ->
                        val parts = entry.split(",")
                        val problemId = parts[0]
                        val colorPath = parts[1]
                        for (paper in borderActivityModel.papers) {
                            if (colorPath == paper.colorPath) {
                                if (paper.problemIds.isEmpty()) {
                                    paper.problemIds = problemId
                                } else {
                                    paper.problemIds += "*"
                                    paper.problemIds += problemId
                                }
                                break
                            }
                        }
                    }
                    // Once the ids are merged, every paper is binarized, and the callback shows
                    // loading and uploads the paper content; the uploadContent observer then
                    // finishes.
                    borderActivityModel.binaryAllPaper {
                        showLoading()
                        paperModel.uploadContent()
                    }
                }
            }
        }
        // Returns RESULT_CANCELED with a "finish" flag plus the grade, subject and paper fields,
        // with type fixed at 0.
        paperModel.uploadContent.observe(this) {
            setResult(RESULT_CANCELED, Intent().putExtra("finish", true)
                .putExtra("gradeId", paperModel.gradeId)
                .putExtra("gradeName", paperModel.gradeName)
                .putExtra("subjectId", paperModel.subjectId)
                .putExtra("subjectName", paperModel.subjectName)
                .putExtra("type", 0)
                .putExtra("paperId", paperModel.paperId)
                .putExtra("paperName", paperModel.paperName))
            finish()
        }
        viewBinding.functionView.apply {
            // Opens AddActivity without a "border" extra; the borderResult handler appends any
            // returned border whose id is 0 as a new one.
            add.setOnClickListener {
                val paper = borderActivityModel.currentPaper()
                borderResult.launch(
                    Intent(mActivity, AddActivity::class.java)
                        .putExtra("colorPath", paper.colorPath)
                        .putExtra("binaryPath", paper.binaryPath)
                        .putExtra("showColor", borderActivityModel.showColor)
                )
            }
            save.setOnClickListener {
                // Gathers the problems of selected borders from every paper. The list holds the
                // borders' own Problem objects, so later writes to grade or subject on a problem
                // also change the border.
                val problems = arrayListOf<Problem>()
                borderActivityModel.papers.forEach { iPaper ->
                    iPaper.border.forEach { iBorder ->
                        if (iBorder.selected) {
                            iBorder.problem.paperPath = iPaper.colorPath
                            problems.add(iBorder.problem)
                        }
                    }
                }
                // Mode 0 needs at least one selected border; other modes open SaveDialog3 even
                // when none is selected.
                if (borderActivityModel.mode == 0) {
                    if (problems.isNotEmpty()) {
                        SaveDialog2(borderActivityModel.paperName, {
                            // The dialog returns five comma-joined fields: name, gradeId,
                            // subjectId, gradeName, subjectName. For example, "Test,g1,s2,Grade
                            // 1,Math" gives gradeId "g1" and subjectName "Math". Fewer than five
                            // parts throws IndexOutOfBoundsException.
                            val split = it.split(",")
                            paperModel.paperName = split[0]
                            paperModel.gradeId = split[1]
                            paperModel.gradeName = split[3]
                            paperModel.subjectId = split[2]
                            paperModel.subjectName = split[4]
                            // Stamps the chosen grade and subject on every selected border's
                            // problem. It then hands all papers to TitleDetailActivity and closes
                            // this screen.
                            borderActivityModel.papers.forEach { iPaper ->
                                iPaper.border.forEach { iBorder ->
                                    if (iBorder.selected) {
                                        iBorder.problem.paperPath = iPaper.colorPath
                                        iBorder.problem.gradeId = paperModel.gradeId
                                        iBorder.problem.subjectId = paperModel.subjectId
                                        iBorder.problem.subjectName = paperModel.subjectName
                                    }
                                }
                            }
                            // ArrayList is Serializable, so the cast only picks the Serializable
                            // overload of putExtra.
                            startActivity(Intent(mActivity, TitleDetailActivity::class.java)
                                .putExtra("papers", borderActivityModel.papers as Serializable)
                                .putExtra("mode", borderActivityModel.mode))
                            finish()
                        }, {
                            // This choice uploads directly instead of opening the detail screen.
                            showLoading()
                            val split = it.split(",")
                            paperModel.paperName = split[0]
                            paperModel.gradeId = split[1]
                            paperModel.gradeName = split[3]
                            paperModel.subjectId = split[2]
                            paperModel.subjectName = split[4]
                            problems.forEach { problem ->
                                problem.gradeId = paperModel.gradeId
                                problem.subjectId = paperModel.subjectId
                                problem.subjectName = paperModel.subjectName
                            }
                            // The batch starts at its first problem; problems is non-empty here
                            // because of the check above.
                            problemModel.problemIndex = 0
                            problemModel.problems = problems
                            problemModel.problem = problems[problemModel.problemIndex]
                            problemModel.initSubject()
                            // Loads the subject's labels and fills five option groups through five
                            // callbacks: source, mastery, reason, custom and type. The upload
                            // starts only from the fifth callback.
                            problemModel.getLabelBySubject(problemModel.problem.subjectId, problemModel.problem.subjectName, {
                                // Source options come from the stored label source; if none is
                                // stored, this step is skipped and sourceId keeps its value.
                                // Picking an option writes its id to the problem.
                                getLabelSource()?.let { labelModel ->
                                    problemModel.initContent2(
                                        problemModel.problem.sourceId,
                                        labelModel.contents,
                                        problemModel.source,
                                        "更多",
                                        labelModel.contents.size
                                    ) { problemModel.problem.sourceId = this.id }
                                }
                            }, {
                                // Mastery options use an empty action label and the fixed count 4,
                                // unlike the other groups, which pass their content size.
                                this.let { labelModel1 ->
                                    problemModel.initContent2(
                                        problemModel.problem.masteryId,
                                        labelModel1.contents,
                                        problemModel.mastery,
                                        "",
                                        4
                                    ) { problemModel.problem.masteryId = this.id }
                                }
                            }, {
                                // The reason group's parent id and alias are kept on problemModel
                                // before its options are built.
                                problemModel.reasonParentId = this.id
                                problemModel.reasonContentAlias = this.name
                                problemModel.initContent(problemModel.problem.reasonId,
                                    this.contents,
                                    problemModel.reason,
                                    "添加",
                                    this.contents.size)
                            }, {
                                problemModel.customParentId = this.id
                                problemModel.customContentAlias = this.name
                                problemModel.initContent(problemModel.problem.customId,
                                    this.contents,
                                    problemModel.custom,
                                    "添加",
                                    this.contents.size)
                            }, {
                                problemModel.initContent(
                                    problemModel.problem.typeId,
                                    this.contents,
                                    problemModel.topicType,
                                    "",
                                    this.contents.size
                                )
                                // Starts the upload only after the type options are in place.
                                problemModel.uploadColorProblem()
                            })
                        }).show(supportFragmentManager)
                    } else {
                        // Shows a warning and saves nothing when no border is selected.
                        ToasterUtils.warning("请先框选错题")
                    }
                } else {
                    // The first choice opens TitleDetailActivity but does not finish this screen,
                    // unlike the mode 0 path.
                    SaveDialog3(borderActivityModel.paperName, {
                        paperModel.papers = borderActivityModel.papers
                        val split = it.split(",")
                        paperModel.paperName = split[0]
                        paperModel.gradeId = split[1]
                        paperModel.gradeName = split[3]
                        paperModel.subjectId = split[2]
                        paperModel.subjectName = split[4]
                        borderActivityModel.papers.forEach { iPaper ->
                            iPaper.border.forEach { iBorder ->
                                if (iBorder.selected) {
                                    iBorder.problem.paperPath = iPaper.colorPath
                                    iBorder.problem.gradeId = paperModel.gradeId
                                    iBorder.problem.subjectId = paperModel.subjectId
                                    iBorder.problem.subjectName = paperModel.subjectName
                                }
                            }
                        }
                        startActivity(Intent(mActivity, TitleDetailActivity::class.java)
                            .putExtra("papers", borderActivityModel.papers as Serializable)
                            .putExtra("mode", borderActivityModel.mode))
                    }, {
                        // The papers go to paperModel so a later uploadContent call has the pages
                        // to send.
                        paperModel.papers = borderActivityModel.papers
                        val split = it.split(",")
                        paperModel.paperName = split[0]
                        paperModel.gradeId = split[1]
                        paperModel.gradeName = split[3]
                        paperModel.subjectId = split[2]
                        paperModel.subjectName = split[4]
                        // With no selected borders, problem upload is skipped: the papers are
                        // binarized and the paper content is uploaded, after which the
                        // uploadContent observer finishes.
                        if (problems.isEmpty()) {
                            borderActivityModel.binaryAllPaper {
                                showLoading()
                                paperModel.uploadContent()
                            }
                        } else {
                            // problems is non-empty on this branch, so problems[0] below is valid.
                            showLoading()
                            problems.forEach { problem ->
                                problem.gradeId = paperModel.gradeId
                                problem.subjectId = paperModel.subjectId
                                problem.subjectName = paperModel.subjectName
                            }
                            problemModel.problemIndex = 0
                            problemModel.problems = problems
                            problemModel.problem = problems[problemModel.problemIndex]
                            problemModel.initSubject()
                            problemModel.getLabelBySubject(
                                problemModel.problem.subjectId,
                                problemModel.problem.subjectName,
                                {
                                    getLabelSource()?.let { labelModel1 ->
                                        problemModel.initContent2(
                                            problemModel.problem.sourceId,
                                            labelModel1.contents,
                                            problemModel.source,
                                            "更多",
                                            labelModel1.contents.size
                                        ) {
                                            problemModel.problem.sourceId = this.id
                                        }
                                    }
                                }, {
                                    this.let { labelModel1 ->
                                        problemModel.initContent2(
                                            problemModel.problem.masteryId,
                                            labelModel1.contents,
                                            problemModel.mastery,
                                            "",
                                            4
                                        ) { problemModel.problem.masteryId = this.id }
                                    }
                                },
                                {
                                    problemModel.reasonParentId = this.id
                                    problemModel.reasonContentAlias = this.name
                                    problemModel.initContent(problemModel.problem.reasonId,
                                        this.contents,
                                        problemModel.reason,
                                        "添加",
                                        this.contents.size)
                                },
                                {
                                    problemModel.customParentId = this.id
                                    problemModel.customContentAlias = this.name
                                    problemModel.initContent(problemModel.problem.customId,
                                        this.contents,
                                        problemModel.custom,
                                        "添加",
                                        this.contents.size)
                                },
                                {
                                    problemModel.initContent(problemModel.problem.typeId,
                                        this.contents,
                                        problemModel.topicType,
                                        "",
                                        this.contents.size)
                                    // Problems without a mastery take the first problem's mastery
                                    if (!problemModel.problem.masteryId.isNullOrBlank()) {
                                        // Applies only when the first problem has a mastery. For
                                        // example, masteries "m1", null and "" become "m1", "m1",
                                        // "m1".
                                        problemModel.problems.forEach { iProblem ->
                                            if (iProblem.masteryId.isNullOrBlank()) {
                                                iProblem.masteryId = problemModel.problem.masteryId
                                            }
                                        }
                                    }
                                    // Uploads the batch after the type options and the mastery
                                    // fallback are applied.
                                    problemModel.uploadColorProblem()
                                })
                        }
                    }).show(supportFragmentManager)
                }
            }
        }
        viewBinding.mySwitchView.apply {
            // The switch updates the model flag and the adapter flag together, then redraws every
            // page.
            source.setOnClickListener {
                selectedSource()
                adapter.showColor = true
                adapter.notifyDataSetChanged()
            }
            write.setOnClickListener {
                selectedWrite()
                adapter.showColor = false
                adapter.notifyDataSetChanged()
            }
        }
        // Keeps paperIndex, the title and the binarized image of the shown page in step with the
        // pager.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Redraws once right away and again in the binaryCurrentPaper callback, after the
                // page selected just above has been processed.
                adapter.notifyDataSetChanged()
                borderActivityModel.paperIndex = position
                viewBinding.tvTitle.text = "${borderActivityModel.paperIndex + 1}/${borderActivityModel.papers.size}"
                borderActivityModel.binaryCurrentPaper {
                    adapter.notifyDataSetChanged()
                }
            }
        })
        viewBinding.viewPager.adapter = adapter
        // Opens on the page given by the "index" extra, or on the first page when it is absent.
        viewBinding.viewPager.currentItem = intent.getIntExtra("index", 0)
        // Registered during onCreate, before the activity starts, as the Activity Result API
        // requires.
        borderResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            (it.data?.getParcelableExtra<Paper2.Border>("border")).let { border ->
                if (border == null) {
                    // When no border comes back and nothing is selected on any paper, the screen
                    // closes. For example, cancelling the AddActivity opened on entry with no
                    // selections leaves this screen.
                    var select = 0
                    borderActivityModel.papers.forEach { iPaper ->
                        iPaper.border.forEach { iBorder ->
                            if (iBorder.selected) select++
                        }
                    }
                    if (select == 0) finish()
                    return@registerForActivityResult
                }
                // A non-zero id means an existing border; only the current paper is searched for
                // it.
                if (border.id != 0L) {
                    if (border.index == -1) {
                        // Index -1 marks a border that was deleted
                        borderActivityModel.currentPaper().apply {
                            for (i in this.border.indices) {
                                if (border.id == this.border[i].id) {
                                    // The loop stops right after removeAt, because its range of
                                    // indices was fixed before the list shrank.
                                    val remove = this.border.removeAt(i)
                                    // Renumbers the selected borders on every paper to close the
                                    // gap: removing index 2 from 1, 2, 3 turns 3 into 2. A removed
                                    // border with index 0 causes no renumbering.
                                    if (remove.index > 0) {
                                        borderActivityModel.papers.forEach { iPaper ->
                                            iPaper.border.forEach { iBorder ->
                                                if (remove.index < iBorder.index) {
                                                    iBorder.index--
                                                }
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    } else {
                        borderActivityModel.currentPaper().apply {
                            for (i in this.border.indices) {
                                if (border.id == this.border[i].id) {
                                    // Swaps in the returned object whole; if no id matches, the
                                    // paper is left unchanged.
                                    this.border[i] = border
                                    break
                                }
                            }
                        }
                    }
                } else {
                    // A new border gets a nanoTime id and an index one past the count of selected
                    // borders on all papers: with two selected, it becomes 3. It counts itself
                    // only once it has been added.
                    border.id = System.nanoTime()
                    border.index = 1
                    border.selected = true
                    borderActivityModel.papers.forEach { iPaper ->
                        iPaper.border.forEach { iBorder ->
                            if (iBorder.selected) border.index++
                        }
                    }
                    borderActivityModel.currentPaper().border.add(border)
                }
                // Updates the save label and redraws after any add, edit or delete.
                refreshSaveCount()
                adapter.notifyDataSetChanged()
            }
        }
        selectModel.refresh()
        // Opens AddActivity as soon as the screen is created, so the screen starts by adding a
        // border.
        viewBinding.functionView.add.callOnClick()
    }

    override fun onResume() {
        super.onResume()
        // Drains the same pending entries on every resume, so entries stored while this screen was
        // not in front are merged when it returns, and the paper content is then uploaded.
        val problemEntries = MMKVUtils.getString("problem_id", "") ?: ""
        MMKVUtils.putString("problem_id", "")
        if (problemEntries.isNotEmpty()) {
            problemEntries.split("*").forEach { entry ->
                val parts = entry.split(",")
                val problemId = parts[0]
                val colorPath = parts[1]
                for (paper in borderActivityModel.papers) {
                    if (colorPath == paper.colorPath) {
                        if (paper.problemIds.isEmpty()) {
                            paper.problemIds = problemId
                        } else {
                            paper.problemIds += "*"
                            paper.problemIds += problemId
                        }
                        break
                    }
                }
            }
            borderActivityModel.binaryAllPaper {
                showLoading()
                paperModel.uploadContent()
            }
        }
    }

    override fun onBackPressed() {
        // Counts selected borders on every paper; with none selected, back leaves at once.
        var select = 0
        borderActivityModel.papers.forEach { iPaper ->
            iPaper.border.forEach { iBorder ->
                if (iBorder.selected) select++
            }
        }
        if (select > 0) {
            // The first callback does nothing, so the screen stays open. The second leaves through
            // super.onBackPressed without saving.
            HintDialog6("您还没有保存修改", "是否要保存修改？", "放弃修改", "保存", {}, {
                super.onBackPressed()
            }).show(supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Hands the binding's statusBar view to the base class.
     */
    override fun getStatusBarView(): View {
        return viewBinding.statusBar
    }

    /**
     * The base class gets borderActivityModel as its model.
     */
    override fun getBaseModel(): CoreModel {
        return borderActivityModel
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSaveCount() {
        // Counts selected borders across all papers: two on one paper and one on another show
        // "保存（3）".
        var count = 0
        borderActivityModel.papers.forEach { iPaper ->
            iPaper.border.forEach { iBorder ->
                if (iBorder.selected) {
                    count++
                }
            }
        }
        viewBinding.functionView.save.text = "保存（${count}）"
    }

    /**
     * Sets showColor and styles source as the chosen button, with the accent fill and white text,
     * while write turns grey. Both functions pass the same corner radii for each button, so only
     * the colours and the selected state change.
     */
    private fun selectedSource() {
        borderActivityModel.showColor = true
        viewBinding.mySwitchView.apply {
            source.isSelected = true
            source.setTextColor(Color.WHITE)
            source.background = RoundRectDrawable(0xff055ffd.toInt(), floatArrayOf(
                29f.getDp(), 29f.getDp(), 0f, 0f,
                0f, 0f, 29f.getDp(), 29f.getDp()))
            write.setTextColor(0xff666666.toInt())
            write.background = RoundRectDrawable(0xffcccccc.toInt(), floatArrayOf(
                0f, 0f, 29f.getDp(), 29f.getDp(),
                29f.getDp(), 29f.getDp(), 0f, 0f))
        }
    }

    /**
     * Mirror of selectedSource: clears showColor, gives write the accent fill and white text, and
     * greys source.
     */
    private fun selectedWrite() {
        borderActivityModel.showColor = false
        viewBinding.mySwitchView.apply {
            source.isSelected = false
            source.setTextColor(0xff666666.toInt())
            source.background = RoundRectDrawable(0xffcccccc.toInt(), floatArrayOf(
                29f.getDp(), 29f.getDp(), 0f, 0f,
                0f, 0f, 29f.getDp(), 29f.getDp()))
            write.setTextColor(Color.WHITE)
            write.background = RoundRectDrawable(0xff055ffd.toInt(), floatArrayOf(
                0f, 0f, 29f.getDp(), 29f.getDp(),
                29f.getDp(), 29f.getDp(), 0f, 0f))
        }
    }
}
