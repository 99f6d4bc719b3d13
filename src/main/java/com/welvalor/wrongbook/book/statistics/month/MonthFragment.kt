/*
 * Shows one month's statistics in a scroll view: a row of subject titles kept in step with a pager
 * of per-subject content, four summary counts, and a month label with previous and next controls.
 * Title taps and page swipes both pass through model.selectedIndex, which stops the same position
 * from being handled twice. LiveData observers tied to the view lifecycle refresh the adapters and
 * counts when the model reports results. Subjects load once per view creation, while grade and
 * subject detail reload on every resume.
 */
package com.welvalor.wrongbook.book.statistics.month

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
import com.welvalor.wrongbook.core.base.Model as BaseModel

class MonthFragment : Fragment() {

    private val model: Model by viewModels()

    /**
     * Being lazy, the container outlives a recreated view, so it is detached from any old parent
     * before being added again, because addView throws for a child that still has a parent.
     */
    private val content: Container by lazy {
        Container(requireActivity())
    }

    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private val titleAdapter: TitleAdapter by lazy {
        TitleAdapter(model.titles)
    }

    private val contentAdapter: ContentAdapter by lazy {
        ContentAdapter(model.subjectIds, model.subjectNames, model.subjects)
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return NestedScrollView(requireActivity()).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            (content.parent as? ViewGroup)?.removeView(content)
            addView(content)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        content.date.text = model.date

        titleAdapter.positionChange.observe(viewLifecycleOwner) {
            // A tap on the title that is already selected leaves the pager alone.
            if (model.selectedIndex != it) {
                content.content.currentItem = it
            }
        }

        // The pager is reused across view recreations, so the old callback is removed first;
        // otherwise each selection would run once per registered callback.
        pageCallback?.let { content.content.unregisterOnPageChangeCallback(it) }
        pageCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (model.selectedIndex != position) {
                    model.selectedIndex = position
                    content.title.smoothScrollToPosition(position)
                    titleAdapter.selectedPosition = position
                    // The whole range is refreshed so the previously highlighted title redraws as
                    // well.
                    titleAdapter.notifyItemRangeChanged(0, model.titles.size)
                    model.getMonthStatisticsSubjectDetail()
                }
            }
        }.also { content.content.registerOnPageChangeCallback(it) }

        content.title.adapter = titleAdapter

        content.content.adapter = contentAdapter

        model.monthStatisticsDetail.observe(viewLifecycleOwner) {
            // A null count from the model is shown as 0.
            content.effortsDes.text = (it.hardKeyNum ?: 0).toString()
            content.add.text = (it.errorStemNum ?: 0).toString()
            content.review.text = (it.errorStemViewNum ?: 0).toString()
            content.drill.text = (it.similarStemNum ?: 0).toString()
        }

        model.titlesSuccess.observe(viewLifecycleOwner) {
            titleAdapter.notifyItemRangeChanged(0, model.titles.size)
        }

        model.subjectsSuccess.observe(viewLifecycleOwner) {
            // Only the selected page rebinds, because subject data is fetched for that page alone.
            contentAdapter.notifyItemChanged(model.selectedIndex)
        }

        content.lastClick.setOnClickListener {
            vibrator()
            model.lastMonth()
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
