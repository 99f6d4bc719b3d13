/*
 * Shows the yearly study summary: a scroll view holding three counts, a monthly chart, and a
 * subject pager linked to a title strip. Tapping a title moves the pager. A page change records
 * the index in the model, scrolls and highlights the title, and reloads subject detail. LiveData
 * from the model fill the texts and chart and refresh the adapters. Grade and subject detail are
 * reloaded on every resume.
 */
package com.welvalor.wrongbook.book.statistics.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.wrongbook.book.statistics.adapter.ContentAdapter
import com.welvalor.wrongbook.book.statistics.adapter.TitleAdapter
import com.welvalor.wrongbook.core.base.Fragment

/**
 * 本年学习总结的总界面
 */
class YearFragment : Fragment() {

    /**
     * 布局View
     */
    private val content: Container by lazy { Container(requireActivity()) }

    /**
     * Page change callback currently registered on the content pager
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Model
     */
    private val model: Model by viewModels()

    /**
     * Title adapter
     */
    private val titleAdapter: TitleAdapter by lazy {
        TitleAdapter(model.titles)
    }

    /**
     * Content adapter
     */
    private val contentAdapter: ContentAdapter by lazy {
        ContentAdapter(model.subjectIds, model.subjectNames, model.subjects)
    }

    // onCreateView -------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return NestedScrollView(requireActivity()).apply {
            overScrollMode = NestedScrollView.OVER_SCROLL_NEVER
            (content.parent as? ViewGroup)?.removeView(content)
            // content is lazy and outlives view recreation, so it may still sit in an earlier
            // scroll view. The line above detaches it, because adding a child that still has a
            // parent throws.
            addView(content)
        }
    }

    // onViewCreated -------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager is moved only when the emitted title position differs from the recorded index;
        // the page callback below does the remaining updates.
        titleAdapter.positionChange.observe(viewLifecycleOwner) {
            val selectedIndex = model.selectedIndex
            if (selectedIndex != it) {
                content.content.currentItem = it
            }
        }
        // The pager belongs to the retained content, so a callback from an earlier view would
        // still be attached; removing it prevents doubled handling.
        pageCallback?.let { content.content.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example, tapping title 2 sets the page to 2. Here selectedIndex 0 differs
                // from 2, so it becomes 2 and subject detail loads once; reselecting page 2 does
                // nothing.
                if (model.selectedIndex != position) {
                    model.selectedIndex = position
                    content.title.smoothScrollToPosition(position)
                    titleAdapter.selectedPosition = position
                    // Every title is rebound so the old highlight clears as well as the new one
                    // showing.
                    titleAdapter.notifyItemRangeChanged(0, model.titles.size)
                    model.getYearStatisticsSubjectDetail()
                }
            }
        }.also { content.content.registerOnPageChangeCallback(it) }
        content.title.adapter = titleAdapter
        content.content.adapter = contentAdapter
        model.apply {
            yearStatistics.observe(viewLifecycleOwner) {
                // Missing counts are shown as 0.
                content.add.text = "${it.errorStemNum ?: 0}"
                content.review.text = "${it.errorStemViewNum ?: 0}"
                content.drill.text = "${it.similarStemNum ?: 0}"

                val dates: ArrayList<String> = arrayListOf()
                val results: ArrayList<Float> = arrayListOf()
                // Each entry adds one label and one value in the same order; month 3 is padded to
                // "03" to give a year-MM label, and a missing count plots as 0.
                it.hardKeyList?.forEach { hardKey ->
                    var month: String = hardKey?.month.toString()
                    if (month.length == 1) {
                        month = "0$month"
                    }
                    dates.add("${hardKey?.year}-$month")
                    results.add((hardKey?.hardKeyNum ?: 0).toFloat())
                }
                content.chart.months = dates
                content.chart.values = results
                // Labels and values are assigned before init so the chart draws from the new
                // lists.
                content.chart.init()
            }
            titlesSuccess.observe(viewLifecycleOwner) {
                titleAdapter.notifyItemRangeChanged(0, model.titles.size)
            }
            subjectsSuccess.observe(viewLifecycleOwner) {
                contentAdapter.notifyItemRangeChanged(0, model.subjects.size)
            }
            getSubject()
        }
    }

    // onResume -------------------------------------------------------
    override fun onResume() {
        super.onResume()
        model.getYearStatisticsGradeDetail()
        model.getYearStatisticsSubjectDetail()
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

}
