/*
 * Runs a one-question-at-a-time quiz screen over the problems of the Paper6 passed in the intent,
 * keeping the answers, reveal flags and time spent on each problem inside that paper's problem
 * objects. Every navigation path (previous, next, answer-card jump, delete, restart) updates
 * selectIndex and preSelectIndex and then calls refreshProblem, which redraws the screen and adds
 * the elapsed time to the problem being left. The flags preview and eliminateProblem switch the
 * screen into a read-only mode where leaving needs no confirmation and the last button reads as
 * finish instead of submit. Submitting packs each problem's state and time into Content items and
 * opens AnswerReportActivity.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.databinding.ActivityAnswerBinding
import com.welvalor.qxb.dialog.DTKDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.model.AnswerActivityModel
import com.welvalor.qxb.popup.dt.SettingPopup

class AnswerActivity : BaseActivity2<ActivityAnswerBinding>() {

    /**
     * Holds the paper, the current problem, the mode flags and the timer start; getBaseModel hands
     * the same instance to the base class.
     */
    private val model by viewModels<AnswerActivityModel>()

    /**
     * Set only when the paper's name equals the fixed title checked in onCreate; it turns the
     * top-right button into a delete action instead of the settings popup.
     */
    private var isDelete = false//是否是消灭错题

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { onBackPressed() }

        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.preview = intent.getBooleanExtra("preview", false)
        model.eliminateProblem = intent.getBooleanExtra("eliminateProblem", false)

        // Without a paper extra, no top-right listener is set and the screen relies on whatever
        // paper the model already holds.
        intent.getParcelableExtra<Paper6>("paper")?.let {
            model.paper = it

            viewBinding.tvTitle.text = it.name
            if (it.name == "已消灭错题") {
                isDelete = true
                viewBinding.ivRight.setImageResource(R.drawable.ic_main_recommend_dt_delete)
            }

            viewBinding.ivRight.setOnClickListener {
                if (isDelete) {
                    val problem = model.problem
                    // After the server call, the problem is removed from the list only if that
                    // list is an ArrayList. Stepping back one index keeps the position on a real
                    // item: deleting index 3 of 5 lands on index 2, while deleting index 0 stays
                    // on 0, which now shows the next problem. preSelectIndex is set to -1 so
                    // refreshProblem does not add time to an index that may no longer exist.
                    model.aictbxmctsc(problem.paperId) {
                        (model.paper.problems as? ArrayList)?.let {
                            it.remove(problem)
                            if (model.paper.selectIndex > 0) model.paper.selectIndex--
                            model.paper.preSelectIndex = -1
                            refreshProblem()
                        }
                    }
                    return@setOnClickListener
                }
                SettingPopup(mActivity) {
                    // Options are shown only if the answer is not revealed, the screen is not in
                    // preview, and the auto-advance setting is on, matching the rule
                    // refreshProblem uses.
                    showSelectAnswer(!(model.problem.isShowAnswer || model.preview) && MMKVUtils.getBoolean("recommend_dt_setting_zdtz", true))
                }.showAsDropDown(viewBinding.lineView)
            }
        }
        refreshProblem()

        viewBinding.selectAnswerView.aa.setOnClickListener { selectAnswer(viewBinding.selectAnswerView.aa) }
        viewBinding.selectAnswerView.ab.setOnClickListener { selectAnswer(viewBinding.selectAnswerView.ab) }
        viewBinding.selectAnswerView.ac.setOnClickListener { selectAnswer(viewBinding.selectAnswerView.ac) }
        viewBinding.selectAnswerView.ad.setOnClickListener { selectAnswer(viewBinding.selectAnswerView.ad) }

        viewBinding.answerResultView.jc.setOnClickListener {
            startActivity(Intent(this, JCActivity::class.java).putExtra("id", model.problem.paperId))
        }

        viewBinding.functionView.apply {
            // Each navigation step records the index being left in preSelectIndex before moving,
            // so refreshProblem can add the elapsed time to that problem.
            tvPre.setOnClickListener {
                if (model.paper.selectIndex > 0) {
                    model.paper.preSelectIndex = model.paper.selectIndex
                    model.paper.selectIndex--
                    refreshProblem()
                }
            }

            tvNext.setOnClickListener {
                if (model.paper.selectIndex < model.paper.problems.size - 1) {
                    model.paper.preSelectIndex = model.paper.selectIndex
                    model.paper.selectIndex++
                    refreshProblem()
                }
            }

            // The local flag is changed at once and the server is told 1 to collect or 0 to
            // remove.
            sc.setOnClickListener {
                sc.isSelected = !sc.isSelected
                if (sc.isSelected) {
                    model.problem.isCollection = true
                    model.collection(model.problem.paperId, 1)
                } else {
                    model.problem.isCollection = false
                    model.collection(model.problem.paperId, 0)
                }
            }

            dtk.setOnClickListener {
                val gridItems = ArrayList<Content>()
                // Grid state per problem is 0 for unanswered, 1 when the chosen letter equals
                // stemAnswer, and 2 when it differs.
                model.paper.problems.forEachIndexed { index, bean1 ->
                    gridItems.add(Content("", 0, (index + 1).toString(), (if (bean1.rightOrWrongName.isNotEmpty()) {
                        if (bean1.rightOrWrongName == bean1.stemAnswer) 1 else 2
                    } else 0).toString()))
                }
                val dialog = DTKDialog(gridItems, {
                    model.paper.preSelectIndex = model.paper.selectIndex
                    model.paper.selectIndex = it
                    refreshProblem()
                }) {
                    // True restarts the quiz: all answers, reveals and times are cleared, the
                    // timer restarts, and preSelectIndex -1 keeps the old session's time from
                    // being added. Preview is dropped so a reviewed paper can be answered again,
                    // except in eliminate mode. False submits by running the jj button's click
                    // handler.
                    if (it) {
                        if (!model.eliminateProblem) {
                            model.preview = false
                        }
                        model.paper.selectIndex = 0
                        model.paper.preSelectIndex = -1
                        for (bean in model.paper.problems) {
                            bean.rightOrWrongName = ""
                            bean.isShowAnswer = false
                            bean.timestamp = 0L
                        }
                        model.startTimestamp = System.currentTimeMillis()
                        refreshProblem()
                    } else {
                        jj.callOnClick()
                    }
                }
                dialog.show(supportFragmentManager)
            }

            // Revealing is one-way; once selected, the button cannot hide the answer again.
            tvAnswer.setOnClickListener {
                if (!tvAnswer.isSelected) {
                    tvAnswer.isSelected = true
                    model.problem.isShowAnswer = true
                    showSelectAnswer(false)
                }
            }

            jj.setOnClickListener {
                // In read-only modes the button reads as finish and just leaves; onBackPressed
                // finishes directly in those modes.
                if (model.preview || model.eliminateProblem) {
                    onBackPressed()
                    return@setOnClickListener
                }
                // The current problem's time is closed out here because refreshProblem only
                // credits time when moving away, and submitting does not move.
                model.paper.problems[model.paper.selectIndex].timestamp += (System.currentTimeMillis() - model.startTimestamp)
                model.startTimestamp = System.currentTimeMillis()

                // Any problem in state 0 sets the flag, so a single unanswered problem is enough
                // to ask for confirmation before submitting.
                var selected = false//true有未完成的题目
                val content = ArrayList<Content>()
                model.paper.problems.forEachIndexed { index, bean ->
                    val state = if (bean.rightOrWrongName.isNotEmpty()) {
                        if (bean.rightOrWrongName == bean.stemAnswer) 1 else 2
                    } else 0
                    if (state == 0) {
                        selected = true
                    }
                    content.add(
                        Content(
                            bean.paperId,
                            bean.timestamp.toInt(),
                            (index + 1).toString(),
                            state.toString(),
                        )
                    )
                }
                if (selected) {
                    // Both branches open the report with the same Content list, paper and gradeId
                    // and close this screen; they differ only in the confirmation step.
                    val hintDialog2 = HintDialog6(title = "提示", text = "您还有题目没有做完，确定提交？", sureText = "确认", cancelText = "取消", sure = {
                        startActivity(
                            Intent(mActivity, AnswerReportActivity::class.java).putExtra(
                                "content", Content(childs = content)
                            ).putExtra("paper", model.paper).putExtra("gradeId", model.gradeId)
                        )
                        finish()
                    })
                    hintDialog2.show(supportFragmentManager)
                } else {
                    startActivity(
                        Intent(mActivity, AnswerReportActivity::class.java).putExtra(
                            "content", Content(childs = content)
                        ).putExtra("paper", model.paper).putExtra("gradeId", model.gradeId)
                    )
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Read-only modes leave without asking; in answer mode the user must confirm, since
        // leaving abandons an unsubmitted paper.
        if (model.preview || model.eliminateProblem) {
            finish()
            return
        }
        val hintDialog2 = HintDialog6(title = "提示", text = "您尚未完成作答并提交试卷\n确定退出？", sureText = "确认", cancelText = "取消", sure = {
            finish()
        })
        hintDialog2.show(supportFragmentManager)
    }

    override fun getStatusBarView(): View {
        return viewBinding.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * True shows the option buttons and hides the result and analysis; false does the reverse. The
     * two groups are never visible together.
     */
    fun showSelectAnswer(state: Boolean) {
        viewBinding.selectAnswerView.visibility = if (state) View.VISIBLE else View.GONE
        viewBinding.answerResultView.visibility = if (state) View.GONE else View.VISIBLE
        viewBinding.answerAnalysisView.visibility = if (state) View.GONE else View.VISIBLE
    }

    fun refreshProblem() {
        // An empty list, such as after deleting the last problem, leaves the screen instead of
        // drawing; in answer mode this shows the exit confirmation.
        if (model.paper.problems.isEmpty()) {
            onBackPressed()
            return
        }
        if (model.paper.selectIndex == 0) {
            viewBinding.functionView.tvPre.isSelected = true
        } else {
            viewBinding.functionView.tvPre.isSelected = false
        }
        // On the last problem the next button is swapped for jj; with one problem, index 0 is also
        // the last, so this branch applies.
        if (model.paper.selectIndex == model.paper.problems.size - 1) {
            viewBinding.functionView.jj.visibility = View.VISIBLE
            viewBinding.functionView.tvNext.visibility = View.GONE
            if (model.preview || model.eliminateProblem) {
                viewBinding.functionView.jj.text = "完成"
            } else {
                viewBinding.functionView.jj.text = "交卷"
            }
        } else {
            viewBinding.functionView.jj.visibility = View.GONE
            viewBinding.functionView.tvNext.visibility = View.VISIBLE
        }
        if (model.paper.problems.isNotEmpty()) {
            // Builds a counter such as 3/10, with the position and the slash-total colored
            // separately.
            viewBinding.countView.count.text = SpannableStringBuilder().apply {
                append(SpannableString((model.paper.selectIndex + 1).toString()).apply {
                    this.setSpan(ForegroundColorSpan(-0xfc9f03), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                append(SpannableString("/${model.paper.problems.size}").apply {
                    this.setSpan(ForegroundColorSpan(-0x99999a), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
            }
            if (model.paper.problems.size == 1) {
                if (model.preview || model.eliminateProblem) {
                    viewBinding.functionView.jj.text = "完成"
                } else {
                    viewBinding.functionView.jj.text = "交卷"
                }
                viewBinding.functionView.tvNext.visibility = View.GONE
                viewBinding.functionView.jj.visibility = View.VISIBLE
            }

            viewBinding.selectAnswerView.apply {
                // All four options are cleared first so the highlight from the previously shown
                // problem is not carried over.
                aa.normal()
                ab.normal()
                ac.normal()
                ad.normal()
            }

            val problem = model.problem
            viewBinding.mathCssView.setText2(problem.stemTitle)
            viewBinding.answerAnalysisView.content.setText2(problem.stemAnswerWays)
            viewBinding.answerResultView.za.text = problem.stemAnswer

            // An empty rightOrWrongName means unanswered; the mark icon is made INVISIBLE rather
            // than GONE so the layout does not shift.
            if (problem.rightOrWrongName.isEmpty()) {
                viewBinding.answerResultView.ivRa.visibility = View.INVISIBLE
                viewBinding.answerResultView.ya.text = "未作答"
                viewBinding.answerResultView.ya.setTextColor(-0x2fcfd)
            } else {
                if (problem.stemAnswer == problem.rightOrWrongName) {
                    viewBinding.answerResultView.ya.setTextColor(-0xee3f90)
                    viewBinding.answerResultView.ivRa.setImageResource(R.drawable.ic_main_recommend_dt_ra_d)
                } else {
                    viewBinding.answerResultView.ya.setTextColor(-0x2fcfd)
                    viewBinding.answerResultView.ivRa.setImageResource(R.drawable.ic_main_recommend_dt_ra_c)
                }
                viewBinding.answerResultView.ivRa.visibility = View.VISIBLE
                viewBinding.answerResultView.ya.text = problem.rightOrWrongName

                // Only letters A to D restore a highlight; any other stored value shows as text
                // but selects no option.
                when (problem.rightOrWrongName) {
                    "A" -> viewBinding.selectAnswerView.apply { aa.selected() }
                    "B" -> viewBinding.selectAnswerView.apply { ab.selected() }
                    "C" -> viewBinding.selectAnswerView.apply { ac.selected() }
                    "D" -> viewBinding.selectAnswerView.apply { ad.selected() }
                }
            }
            // A revealed or previewed problem always shows its result; otherwise the auto-advance
            // setting decides whether options or the result appear.
            if (problem.isShowAnswer || model.preview) {
                viewBinding.functionView.tvAnswer.isSelected = true
                showSelectAnswer(false)
            } else {
                viewBinding.functionView.tvAnswer.isSelected = false
                showSelectAnswer(MMKVUtils.getBoolean("recommend_dt_setting_zdtz", true))
            }

            viewBinding.functionView.sc.isSelected = problem.isCollection

            // Time crediting: if the user arrived at index 2 at t=1000 and taps next at t=6000,
            // problem 2 gains 5000 ms and the timer restarts at 6000. A value of -1 skips
            // crediting.
            if (model.paper.preSelectIndex > -1) {
                model.paper.problems[model.paper.preSelectIndex].timestamp += (System.currentTimeMillis() - model.startTimestamp)
            }
            model.startTimestamp = System.currentTimeMillis()
        }
    }

    /**
     * The button's visible text is stored as the answer, so it must match the letters that
     * stemAnswer and refreshProblem's letter check use.
     */
    private fun selectAnswer(option: AppCompatTextView) {
        viewBinding.selectAnswerView.apply {
            aa.normal()
            ab.normal()
            ac.normal()
            ad.normal()
            option.selected()
        }
        viewBinding.answerResultView.ya.text = option.text.toString()
        model.problem.rightOrWrongName = option.text.toString()

        val problem = model.problem
        // The model call runs only for a correct choice; a wrong choice is just recorded locally.
        if (problem.stemAnswer == problem.rightOrWrongName) {
            model.aictbxmct(problem.paperId)
        }

        // Auto-advance runs the next button's handler even when that button is hidden; its index
        // check keeps the last problem from moving past the end.
        if (MMKVUtils.getBoolean("recommend_dt_setting_zdtz", true)) {
            viewBinding.functionView.tvNext.callOnClick()
        }
    }
}
