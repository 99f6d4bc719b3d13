/*
 * Shows a paper's questions one per page in a ViewPager2, with a running timer and an answer-sheet
 * popup, and opens ResultActivity once the model reports a submitted paper. The page index lives
 * in the Model as `index`. Swipes update it through the page callback. `lest` and `next`, called
 * from ParentAdapter's page buttons, update it and then move the pager, so the "n/sum" counter
 * stays in step either way. Submitting goes from the sheet's close event to `model.submit()`, then
 * to a `paper` emission, and finally to the result screen.
 */
package com.welvalor.wrongbook.recommend.title

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Paper
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.result.ResultActivity
import com.welvalor.wrongbook.recommend.title.adapter.ParentAdapter
import com.welvalor.wrongbook.recommend.title.dialog.AnswerSheetFragment

class TitleActivity : Activity() {

    private val layout by lazy { Container(this) }

    private val model: Model by viewModels()

    override val statusBarView: View
        get() = layout.statusBar

    override val baseModel: BaseModel
        get() = model

    private lateinit var answer: AnswerSheetFragment

    override fun getContainer(): View = layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "paper" extra, `content` stays null, `sum` becomes 0 and no adapter is ever set
        // on the pager.
        model.content = intent.getParcelableExtra("paper")
        model.sum = model.content?.contents?.size ?: 0
        layout.titleCount.text = "1/" + model.sum
        layout.back.setOnClickListener {
            onBackPressed()
        }
        layout.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Setting `currentItem` from `lest`/`next` also lands here, which stores the same
                // index again.
                model.index = position
                layout.titleCount.text = "${model.index + 1}/${model.sum}"
                layout.content.currentItem = model.index
            }
        })
        model.timeRefresh.observe(this) {
            layout.time.text = it
        }
        // Each emitted paper opens the results with the model's knowledge and master values, and
        // `finish` keeps back navigation from returning to the quiz.
        model.paper.observe(this) {
            startActivity(Intent(this, ResultActivity::class.java)
                    .putExtra("knowledge", model.knowledge)
                    .putExtra("master", model.master).putExtra("paper", it))
            finish()
        }
        layout.sure.setOnClickListener {
            showAnswer()
        }
        val contents = model.content?.contents
        // ParentAdapter takes an ArrayList, so the pager only gets an adapter when the list has
        // that runtime type.
        if (contents is ArrayList<Paper.Title>) {
            layout.content.adapter = ParentAdapter(contents)
        }
        // Starts the timer whose text arrives through `timeRefresh` above.
        model.time()
    }

    override fun onDestroy() {
        // The timer job is cancelled before teardown so it stops producing time text for a
        // destroyed screen.
        model.timeJob?.cancel()
        super.onDestroy()
    }

    public fun lest() {
        // Already on the first page, so there is nothing to step back to.
        if (model.index < 1) {
            return
        }
        model.index--
        layout.titleCount.text = "${model.index + 1}/${model.sum}"
        layout.content.currentItem = model.index
    }

    public fun next() {
        model.index++
        if (model.index > model.sum - 1) {
            model.index = model.sum - 1
            showAnswer()
            return
        }
        layout.titleCount.text = "${model.index + 1}/${model.sum}"
        layout.content.currentItem = model.index
    }

    private fun showAnswer() {
        // A fresh sheet is built each time, so the old sheet's observer is removed first;
        // otherwise a late close event from it could also trigger `submit`.
        if (::answer.isInitialized) {
            answer.close.removeObservers(this)
        }
        answer = AnswerSheetFragment()
        val list = ArrayList<Boolean>()
        // Builds one flag per question, true when any of its answers is selected; answers [false,
        // true, false] give true.
        model.content?.contents?.forEach { title ->
            var result = false
            title.answer.forEach { answer ->
                if (answer.isSelected) {
                    result = true
                }
            }
            list.add(result)
        }
        answer.contents = list
        // A true value means the sheet is open and dims the popup area. False means it closed: it
        // submits only if the user confirmed, then clears the dim.
        answer.close.observe(this) { isClose ->
            if (isClose) {
                layout.popup.setBackgroundColor(0x4D000000)
            } else {
                if (answer.sure) {
                    model.submit()
                }
                layout.popup.background = null
            }
        }
        showPopup(answer)
    }

    /**
     * A fragment already added is shown again; otherwise it is added into `R.id.popup`, tagged
     * with its class name. The back-stack entry lets Back close it. Pending transactions run at
     * once, and any exception is caught and ignored.
     */
    private fun showPopup(popup: Fragment) {
        try {
            var transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                    R.anim.up_slip_enter_anim,
                    R.anim.up_slip_exit_anim,
                    R.anim.up_slip_enter_anim,
                    R.anim.up_slip_exit_anim
            )
            val tag = popup.javaClass.name
            if (popup.isAdded) {
                transaction.addToBackStack(tag).show(popup)
            } else {
                transaction.addToBackStack(tag).add(R.id.popup, popup, tag)
            }
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) { }
    }
}
