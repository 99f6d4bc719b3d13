/*
 * Shows a question list for the chosen dictValue under a 25-minute countdown, and switches the
 * list into its committed state when the yes button is tapped or the time runs out. onCreate wires
 * the views and calls getData, which asks the view model for the questions, fills the adapter and
 * only then starts the timer. Both the manual tap and onFinish go through the ivYes click
 * listener, whose first run disables the button and cancels the timer.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.YfxlDetailAdapter
import com.welvalor.memorizewords.databinding.ActivityYfxlDetailBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.YfxlDetailActivityModel

class YfxlDetailActivity : BaseActivity2<ActivityYfxlDetailBinding>() {

    private val model: YfxlDetailActivityModel by viewModels()

    override fun getBaseModel(): BaseModel = model


    private val mAdapter = YfxlDetailAdapter()

    /**
     * Ticks once per second over 25 * 60 * 1000 = 1,500,000 ms; at 83,000 ms left, seconds is 83
     * and the label reads 01:23.
     */
    private val countDownTimer = object : BaseCountDownTimer(25 * 60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            viewBinding.tvCounter.text = getStringFormat("%02d:%02d", seconds / 60, seconds % 60)
        }

        // callOnClick runs the listener set in onCreate, so the timed commit uses the same
        // disable-once path as a tap.
        override fun onFinish() {
            // time is up: submit the answers
            viewBinding.ivYes.callOnClick()
        }
    }

    /**
     * Read lazily on first use in getData; a missing extra becomes an empty string.
     */
    private val dictValue by lazy {
        intent.getStringExtra("dictValue") ?: ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvTitle.text = "语法训练——" + (intent.getStringExtra("dictLabel") ?: "")
        // Matches the timer's full length so the label shows the start value before the questions
        // load and the first tick arrives.
        viewBinding.tvCounter.text = "25:00"
        viewBinding.recyclerView.apply {
            adapter = mAdapter
            addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(20f)))
        }
        viewBinding.ivYes.setOnClickListener {
            // The enabled check turns a second tap, or onFinish after a tap, into a no-op;
            // isCommit is set before the full rebind so every row redraws in its committed state.
            if (it.isEnabled) {
                it.isEnabled = false
                countDownTimer.cancel()
                mAdapter.isCommit = true
                mAdapter.notifyDataSetChanged()
            }
        }
        getData()
    }

    private fun getData() {
        model.reciteGrammarGetQuestionsList(dictValue) { data ->
            mAdapter.setList(data)
            // Starting only after the list arrives keeps load time from counting against the 25
            // minutes.
            countDownTimer.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks and onFinish from touching the views after the activity
        // is destroyed.
        countDownTimer.cancel()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, dictLabel: String?, dictValue: String?) {
            // A null or empty dictValue opens nothing.
            if (dictValue.isNullOrEmpty()) return
            context.startActivity(
                Intent(context, YfxlDetailActivity::class.java)
                    .putExtra("dictLabel", dictLabel)
                    .putExtra("dictValue", dictValue)
            )
        }
    }
}
