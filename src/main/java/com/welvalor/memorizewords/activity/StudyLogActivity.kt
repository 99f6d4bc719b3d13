/*
 * Shows a study calendar and, for the chosen day, four lists of study results. Tapping a day
 * stores it as a zero-padded date string in the view model, then learnDayLearnTotal runs four
 * model queries and each callback refills its own adapter. The arrow, reset and fold controls only
 * move or reshape the calendar.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.TextUtils2
import com.haibin.calendarview.CalendarView
import com.welvalor.memorizewords.adapter.StudyLogAdapter0
import com.welvalor.memorizewords.adapter.StudyLogAdapter1
import com.welvalor.memorizewords.adapter.StudyLogAdapter2
import com.welvalor.memorizewords.adapter.StudyLogAdapter3
import com.welvalor.memorizewords.databinding.ActivityStudyLogBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.LearnRecordsFragmentModel
import java.util.Calendar

/**
 * 学习记录：学习日历、所选日期的各项学习情况
 */
class StudyLogActivity : BaseActivity2<ActivityStudyLogBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras.
            context.startActivity(Intent(context, StudyLogActivity::class.java))
        }
    }

    private val model: LearnRecordsFragmentModel by viewModels()

    private val mAdapter0: StudyLogAdapter0 = StudyLogAdapter0()
    private val mAdapter1: StudyLogAdapter1 = StudyLogAdapter1()
    private val mAdapter2: StudyLogAdapter2 = StudyLogAdapter2()
    private val mAdapter3: StudyLogAdapter3 = StudyLogAdapter3()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.ivLeftArrow.setOnClickListener { viewBinding.calendarView.scrollToPre(true) }
        viewBinding.ivRightArrow.setOnClickListener { viewBinding.calendarView.scrollToNext(true) }
        viewBinding.stvReset.setOnClickListener {
            try {
                viewBinding.calendarView.scrollToCurrent(true)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        viewBinding.tvUnfold.setOnClickListener {
            // Swaps the pagers: if the week pager is hidden it becomes the one shown and the label
            // reads 展开, otherwise the month pager returns and the label reads 收起.
            if (viewBinding.calendarView.weekViewPager.visibility == View.GONE) {
                viewBinding.calendarView.monthViewPager.visibility = View.GONE
                viewBinding.calendarView.weekViewPager.visibility = View.VISIBLE
                viewBinding.tvUnfold.text = "展开"
            } else {
                viewBinding.calendarView.monthViewPager.visibility = View.VISIBLE
                viewBinding.calendarView.weekViewPager.visibility = View.GONE
                viewBinding.tvUnfold.text = "收起"
            }
        }
        val calendar = Calendar.getInstance()
        viewBinding.tvYearMonth.text =
            TextUtils2.getStringFormat("%d.%02d", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
        viewBinding.calendarView.setOnMonthChangeListener { year, month ->
            viewBinding.tvYearMonth.text = TextUtils2.getStringFormat("%d.%02d", year, month)
        }
        viewBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                if (calendar == null) return
                // Month and day are zero-padded, so month 4, day 7 format as 04 and 07 after the
                // year.
                model.selectedDate = (
                    TextUtils2.getStringFormat("%d-%02d-%02d", calendar.year, calendar.month, calendar.day)
                )
                //点击日期后重新查询所选日期的学习情况
                learnDayLearnTotal()

            }
        })
        viewBinding.recyclerView0.setAdapter(mAdapter0)
        viewBinding.recyclerView1.setAdapter(mAdapter1)
        viewBinding.recyclerView2.setAdapter(mAdapter2)
        viewBinding.recyclerView3.setAdapter(mAdapter3)

        // Runs the fold toggle once at start so the pagers and the label text agree before the
        // user taps it.
        viewBinding.tvUnfold.callOnClick()
        // Loads the lists once before any date is tapped, using whatever selectedDate the model
        // starts with.
        learnDayLearnTotal()
    }

    private fun learnDayLearnTotal() {
        // The four requests are issued back to back without waiting on each other; each callback
        // replaces its adapter's whole list, so a new date's results overwrite the old ones.
        model.emigratedCountDailySyncStudy { mAdapter0.setList(it) }
        model.learnLogPlan {
            mAdapter1.setList(it)
        }
        model.emigratedCountPractice {
            mAdapter2.setList(it)
        }
        model.examineAllList {
            mAdapter3.setList(it)
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

}
