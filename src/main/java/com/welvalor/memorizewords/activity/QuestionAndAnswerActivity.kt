/*
 * Runs a four-question quiz screen in which each question offers two answers, then switches to a
 * completion panel. setNext fills the question and both answer views for stepCurr and wires their
 * clicks through judge to judgeAndOpera. judgeAndOpera marks the pick and, after a one-second
 * delay, either moves stepCurr on or redraws the same question. Once stepCurr reaches 4,
 * setvisible(true) hides the quiz views, shows the code, phone and two buttons, and stores true in
 * MMKV. The answerPending flag and a per-view click timestamp keep rapid taps from being judged
 * twice.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityQuestionAndAnswerBinding
import com.welvalor.memorizewords.mmkv.setThroughMode
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.welvalor.memorizewords.utils.lastClickTime

class QuestionAndAnswerActivity : BaseActivity2<ActivityQuestionAndAnswerBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Activity, title: String, assetsVideoPath: String) {
            // Launches the quiz from an activity, passing a title and an assets video path as
            // string extras.
            val intent = Intent(context, QuestionAndAnswerActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("assetsVideoPath", assetsVideoPath)
            context.startActivity(intent)
        }
    }

    /**
     * Step passed to judge by both answer listeners; this class assigns it only here.
     */
    var currentPosition = 0
    /**
     * Index of the question on screen, 0 to 3; reaching 4 means all are answered and the
     * completion panel is shown.
     */
    var stepCurr = 0
    /**
     * True from an answer tap until its one-second follow-up runs, so any tap on either option in
     * that window is ignored.
     */
    private var answerPending = false

    /**
     * Question texts, indexed by step alongside arrA and arrB.
     */
    private val arrQ: Array<String> = arrayOf(
        "您如何判断哪款背单词产品更适合孩子？",
        "您会更倾向于选择哪款背单词产品？",
        "您认为孩子在背单词时是否需要加入适度的游戏化设计？",
        "买了“巧学背单词”TA说不喜欢怎么办？"
    )
    /**
     * Text for the first option (stvOne) at each step.
     */
    private val arrA: Array<String> = arrayOf(
        "我选择包含四种科学记忆方法的“巧学背单词”，内置123联想瞬记法、自然拼读法、拆词法和词根词缀法，可以适应不同年龄段孩子的记忆需求。",
        "我选择拥有12年产品迭代经验、经过大量用户验证的“巧学背单词”，效果经得起实践检验。",
        "我选择巧学背单词，适度的游戏感让孩子觉得有趣，但不过分游戏化，保证学习的专注和效果两者兼得。",
        "学习不能因为不喜欢就不学。背单词是英语学习的重要基础，虽然开始可能有点难，但对未来有帮助。可以通过调整学习方式来引导孩子，比如缩短时间、用游戏化场景或有趣的小故事提升兴趣，利用“123联想瞬记法”和“自然拼读法”来帮助记忆。"
    )
    /**
     * Text for the second option (stvTwo) at each step.
     */
    private val arrB: Array<String> = arrayOf(
        "我选择只提供一种记忆方法的产品，我可以一个个去试，不怕麻烦。",
        "我选择开发速度快、外观华丽，但学习效果尚未得到验证的产品。",
        "我选择其他过分游戏化的产品，虽然孩子玩得开心，但容易沉迷，忽视了实际的单词记忆效果，影响学习专注。",
        "ta说不喜欢就不喜欢吧，学不好不管了。"
    )
    /**
     * Index of the right option for each step: 0 is stvOne and 1 is stvTwo. With every entry 0,
     * the first option is always the correct one.
     */
    private var arrRA: Array<Int?> = arrayOf( 0, 0, 0, 0)

    override fun getBaseModel(): BaseModel? = null

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        // Back navigation works only in debug builds; otherwise the screen is left through the
        // enter button on the completion panel.
        if (ConfigUtils.IS_APP_DEBUG) super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("title")
        intent.getStringExtra("assetsVideoPath")

        // Starts with the quiz views shown and the completion views gone, then draws question 0.
        setvisible(false)
        setNext(stepCurr)
        setThroughMode(true)
    }

    fun setNext(step: Int) {
        // Shows the 1-based number, so step 2 displays "3".
        viewBinding.tvOnestep.text = (step + 1).toString()
        // getOrNull leaves the text null rather than throwing when step is past the arrays.
        viewBinding.tvTitle.text = arrQ.getOrNull(step)
        viewBinding.stvOne.text = arrA.getOrNull(step)
        viewBinding.stvTwo.text = arrB.getOrNull(step)

        // Resets both options to the orange stroke, which undoes the green or red mark from the
        // last answer.
        viewBinding.stvOne?.shapeDrawableBuilder?.setStrokeColor(0xffef9d21.toInt())?.intoBackground()
        viewBinding.stvTwo?.shapeDrawableBuilder?.setStrokeColor(0xffef9d21.toInt())?.intoBackground()

        viewBinding.ivOneResult.visibility = View.GONE
        viewBinding.ivTwoResult.visibility = View.GONE

        // Listeners are replaced on every call. Both pass the 500 ms duplicate check before
        // judging, the first option with index 0 and the second with index 1.
        viewBinding.stvOne.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (isDuplicateClick(v, 500L)) return
                judge(currentPosition, 0)
            }
        })
        viewBinding.stvTwo.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (isDuplicateClick(v, 500L)) return
                judge(currentPosition, 1)
            }
        })

    }

    fun judge(step: Int, index: Int) {
        // Only steps 0 to 3 are judged; any other step does nothing.
        when (step) {
            0 -> {
                judgeAndOpera(step, index)
            }
            1 -> {
                judgeAndOpera(step, index)
            }
            2 -> {
                judgeAndOpera(step, index)
            }
            3 -> {
                judgeAndOpera(step, index)
            }

        }
    }

    private fun judgeAndOpera (step: Int, index: Int) {
        if (answerPending) return
        answerPending = true
        // A step with no entry yields null, which counts as wrong.
        val answerRight = arrRA.getOrNull(step)
        // A right answer marks the first option green with a tick. Anything else marks the second
        // option red with a cross, whichever option was tapped.
        if (answerRight != null && answerRight == index) {
            viewBinding.stvOne?.shapeDrawableBuilder?.setStrokeColor(0xff11aa66.toInt())?.intoBackground()
            viewBinding.ivOneResult.visibility = View.VISIBLE
            viewBinding.ivOneResult.setImageResource(R.drawable.icon_yes2)
        } else {
            viewBinding.stvTwo?.shapeDrawableBuilder?.setStrokeColor(0xffff2828.toInt())?.intoBackground()
            viewBinding.ivTwoResult.visibility = View.VISIBLE
            viewBinding.ivTwoResult.setImageResource(R.drawable.icon_no2)
        }

        // The follow-up is posted on the marked view and runs on the main thread after 1000 ms.
        val activity = this
        (if (answerRight != null && answerRight == index) viewBinding.stvOne else viewBinding.stvTwo).postDelayed({
            // Cleared before the binding check, so taps are accepted again even if that check
            // returns early.
            answerPending = false
            if (activity.viewBinding == null) return@postDelayed

            if (answerRight != null && answerRight == index) {
                activity.viewBinding.ivOneResult.visibility = View.GONE

                // Trace: a right answer on step 3 makes stepCurr 4, which shows the completion
                // panel instead of a fifth question.
                stepCurr += 1

                if (stepCurr < 4) {
                    activity.setNext(stepCurr)
                } else if (stepCurr == 4) {
                    activity.setvisible(true)
                }
            } else {
                activity.viewBinding.ivTwoResult.visibility = View.GONE

                // A wrong answer redraws the same question, so the user must pick the right option
                // to move on.
                activity.setNext(stepCurr)
            }
        }, 1000L)
    }

    fun setvisible(isvi: Boolean) {
        // true shows the completion panel and hides the quiz views as INVISIBLE, which keeps their
        // layout space; false does the reverse, removing the panel with GONE.
        if (isvi) {
            viewBinding.ivCode.visibility = View.VISIBLE
            viewBinding.tvPhone.visibility = View.VISIBLE
            viewBinding.stvAdd.visibility = View.VISIBLE
            viewBinding.stvInto.visibility = View.VISIBLE

            viewBinding.tvOnestep.visibility = View.INVISIBLE
            viewBinding.tvTwostep.visibility = View.INVISIBLE
            viewBinding.tvTitle.visibility = View.INVISIBLE
            viewBinding.stvOne.visibility = View.INVISIBLE
            viewBinding.stvTwo.visibility = View.INVISIBLE
            viewBinding.tvA.visibility = View.INVISIBLE
            viewBinding.tvB.visibility = View.INVISIBLE
            viewBinding.tvTips.visibility = View.INVISIBLE

            // Stores true under this key once all four questions are answered; setOk writes the
            // same key.
            MMKVUtils.putBoolean("IS_PLAY_OPERATE_DOC_VIDEO", true)
        } else {
            viewBinding.tvOnestep.visibility = View.VISIBLE
            viewBinding.tvTwostep.visibility = View.VISIBLE
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.stvOne.visibility = View.VISIBLE
            viewBinding.stvTwo.visibility = View.VISIBLE
            viewBinding.tvA.visibility = View.VISIBLE
            viewBinding.tvB.visibility = View.VISIBLE
            viewBinding.tvTips.visibility = View.VISIBLE

            viewBinding.ivCode.visibility = View.GONE
            viewBinding.tvPhone.visibility = View.GONE
            viewBinding.stvAdd.visibility = View.GONE
            viewBinding.stvInto.visibility = View.GONE
        }

        // Both buttons are wired on every call, including the first call with false, while they
        // are still hidden.
        viewBinding.stvAdd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isDuplicateClick(v, 500L)) return
                WeChatUtils1.gotoOfficialService()
            }
        })

        // This is the usual way out, since back is blocked outside debug builds.
        viewBinding.stvInto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isDuplicateClick(v, 500L)) return
                finish()
            }
        })
    }

    // Records the click time; a click within [time] ms of the last one is a duplicate, unless the view is Checkable
    private fun isDuplicateClick(view: View, time: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val duplicate = currentTimeMillis - view.lastClickTime <= time && view !is Checkable
        // The time is stored even for a duplicate, so taps 300 ms apart keep being dropped until a
        // 500 ms gap occurs.
        view.lastClickTime = currentTimeMillis
        return duplicate
    }

    private fun setOk() {
        MMKVUtils.putBoolean("IS_PLAY_OPERATE_DOC_VIDEO", true)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun startCountDown() {
    }
}
