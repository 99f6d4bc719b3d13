/*
 * Shows a month statistics screen: a scrollable container with a date label, four count fields, a
 * title strip and a paged content area, all fed by MonthFragmentModel. Tapping a title moves the
 * pager. A page change stores model.selectedIndex, highlights and scrolls the title, then asks the
 * model for subject detail. LiveData observers push model results into the counts and adapters.
 * Grade and subject detail are requested again on every resume, while getSubject runs once per
 * view creation.
 */
package com.welvalor.qxb.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.adapter.ContentAdapter34
import com.welvalor.qxb.adapter.TitleAdapter
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.MonthFragmentContainer
import com.welvalor.qxb.model.MonthFragmentModel

class MonthFragment : BaseFragment() {

    /**
     * Built once per fragment instance, so the same container is reused when the view is
     * recreated.
     */
    private val content by lazy { MonthFragmentContainer(requireActivity()) }
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private val model: MonthFragmentModel by viewModels()
    private val titleAdapter by lazy { TitleAdapter(model.titles) }
    private val contentAdapter by lazy { ContentAdapter34(model.subjectIds, model.subjectNames, model.subjects) }

    override fun getBaseModel(): CoreModel? {
        return model
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val scrollView = NestedScrollView(requireActivity())
        scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        (content.parent as? ViewGroup)?.removeView(content)
        scrollView.addView(content)
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        content.date.text = model.date

        titleAdapter.positionChange.observe(viewLifecycleOwner) {
            // Skips the jump when the pager already shows that index, such as right after a swipe
            // set it.
            if (model.selectedIndex != it) {
                content.content.setCurrentItem(it)
            }
        }

        // Removes the callback left on the container's pager by an earlier view so only one stays
        // registered.
        pageCallback?.let { content.content.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (model.selectedIndex != position) {
                    model.selectedIndex = position
                    content.title.smoothScrollToPosition(position)
                    titleAdapter.selectedPosition = position
                    // Redraws every title row so both the old and the new selected item update.
                    titleAdapter.notifyItemRangeChanged(0, model.titles.size)
                    model.getMonthStatisticsSubjectDetail()
                }
            }
        }.also { content.content.registerOnPageChangeCallback(it) }

        content.title.adapter = titleAdapter
        content.content.adapter = contentAdapter

        model.monthStatisticsDetail.observe(viewLifecycleOwner) {
            // A null count shows as 0.
            content.effortsDes.text = (it.hardKeyNum ?: 0).toString()
            content.add.text = (it.errorStemNum ?: 0).toString()
            content.review.text = (it.errorStemViewNum ?: 0).toString()
            content.drill.text = (it.similarStemNum ?: 0).toString()
        }
        model.titlesSuccess.observe(viewLifecycleOwner) {
            titleAdapter.notifyItemRangeChanged(0, model.titles.size)
        }
        model.subjectsSuccess.observe(viewLifecycleOwner) { contentAdapter.notifyItemChanged(model.selectedIndex) }

        content.lastClick.setOnClickListener {
            vibrator()
            model.lastMonth()
            // Shows model.date as it stands once lastMonth returns.
            content.date.text = model.date

        }
        content.nextClick.setOnClickListener {
            vibrator()
            model.nextMonth()
            content.date.text = model.date
        }
        model.getSubject()
    }

    override fun onResume() {
        super.onResume()
        model.getMonthStatisticsGradeDetail()
        model.getMonthStatisticsSubjectDetail()
    }

}
