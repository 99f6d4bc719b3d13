/*
 * Shows a learning-records calendar that moves by month or week and can toggle between the month
 * and week layouts. Picking a day stores that date on a fragment-scoped view model and reloads
 * three record lists, one per adapter. The lists also reload each time the fragment becomes
 * visible. The adapters are created with the fragment and are attached once its view exists.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.TextUtils2
import com.haibin.calendarview.CalendarView
import com.welvalor.memorizewords.adapter.LearnRecordsFragmentBreakthroughPracticeAdapter
import com.welvalor.memorizewords.adapter.LearnRecordsFragmentEverydayLearnAdapter
import com.welvalor.memorizewords.databinding.FragmentLearnRecordsBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.LearnRecordsFragmentModel
import java.util.Calendar

class LearnRecordsFragment : BaseFragment<FragmentLearnRecordsBinding>() {
    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String): LearnRecordsFragment {
            // Arguments go into a Bundle so onCreate can read them back after the fragment is
            // recreated.
            val fragment = LearnRecordsFragment()
            val bundle = Bundle()
            bundle.putString("param1", param1)
            bundle.putString("param2", param2)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var param1: String? = null
    private var param2: String? = null
    /**
     * viewModels() scopes the model to this fragment, so it survives configuration changes while
     * the fragment lives.
     */
    private val model: LearnRecordsFragmentModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment was built without newInstance, arguments is null and both params stay
        // null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.ivLeftArrow.setOnClickListener {
            viewBinding.calendarView.scrollToPre(true)
        }
        viewBinding.ivRightArrow.setOnClickListener {
            viewBinding.calendarView.scrollToNext(true)
        }
        viewBinding.stvReset.setOnClickListener {
            try {
                viewBinding.calendarView.scrollToCurrent(true)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        // Switches the calendar between the week view and the month view
        viewBinding.tvUnfold.setOnClickListener {
            // The pager visibilities decide the branch, so each click shows one pager, hides the
            // other and sets the matching label.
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
        // java.util.Calendar.MONTH counts from zero, so one is added; month index 2 prints as "03"
        // after the year.
        viewBinding.tvYearMonth.text =
            TextUtils2.getStringFormat("%d.%02d", *arrayOf(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1
            ))!!
        // The month passed in is formatted as given, without the +1 used above.
        viewBinding.calendarView.setOnMonthChangeListener { year, month ->
            viewBinding.tvYearMonth.text = TextUtils2.getStringFormat("%d.%02d", *arrayOf(
                year,
                month
            ))!!
        }
        viewBinding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                // A null selection is ignored, so neither selectedDate nor the lists change.
                calendar ?: return
                // Zero-padding gives fixed-width dates; month 3, day 7 yields "-03-07" after the
                // year.
                model.selectedDate = TextUtils2.getStringFormat("%d-%02d-%02d", *arrayOf(
                    calendar.year,
                    calendar.month,
                    calendar.day
                ))!!
                // selectedDate is set on the model before the three loads start.
                learnDayLearnTotal()
            }
        })
        viewBinding.recyclerViewEverydayLearn.adapter = mEverydayLearnAdapter
        viewBinding.recyclerViewBreakthroughPractice.adapter = mBreakthroughPracticeAdapter
        viewBinding.recyclerViewSynchronizedLearn.adapter = mSynchronizedLearnAdapter
        // A programmatic click runs the toggle once, so the starting layout is the opposite of
        // what the XML declares.
        viewBinding.tvUnfold.callOnClick()
    }

    override fun fragmentVisibleAndActivityCreated(isVisibleToUser: Boolean, isFirstVisibleToUser: Boolean) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        // The lists reload on every visible transition, not just the first one.
        if (isVisibleToUser) {
            learnDayLearnTotal()
        }
    }

    /**
     * Field initializers run when the fragment is constructed, so these adapters already exist
     * when onViewCreated attaches them.
     */
    private val mEverydayLearnAdapter = LearnRecordsFragmentEverydayLearnAdapter()

    private val mBreakthroughPracticeAdapter = LearnRecordsFragmentBreakthroughPracticeAdapter()

    /**
     * The synchronized list uses the same adapter class as the everyday list, but its own
     * instance.
     */
    private val mSynchronizedLearnAdapter = LearnRecordsFragmentEverydayLearnAdapter()

    /**
     * The three requests are independent, and each callback replaces only its own adapter's list,
     * so they may finish in any order.
     */
    private fun learnDayLearnTotal() {
        model.emigratedCountDailyStudy {
            mEverydayLearnAdapter.setList(it)
        }
        model.emigratedCountPractice {
            mBreakthroughPracticeAdapter.setList(it)
        }
        model.emigratedCountDailySyncStudy {
            mSynchronizedLearnAdapter.setList(it)
        }
    }

    /**
     * Hands the fragment-scoped model to BaseFragment.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }
}
