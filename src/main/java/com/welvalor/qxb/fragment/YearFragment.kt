/*
 * Shows yearly statistics: three counters, a monthly chart, and a subject pager with a title
 * strip. The container view is built once per fragment and reused each time the view is recreated,
 * so listeners attached to it must be replaced, not added again. Tapping a title moves the pager,
 * and each page change updates the title highlight and requests that subject's detail. Subjects
 * load once per view creation, while both statistics calls rerun on every resume.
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
import com.welvalor.qxb.container.YearFragmentContainer
import com.welvalor.qxb.model.YearFragmentModel

// 年报
class YearFragment : BaseFragment() {

    /**
     * Lazy and tied to the fragment rather than its view, so the same instance outlives
     * onDestroyView.
     */
    private val content: YearFragmentContainer by lazy { YearFragmentContainer(requireActivity()) }
    /**
     * Kept so the previous registration can be removed before a new one is added.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private val model: YearFragmentModel by viewModels()
    private val titleAdapter by lazy { TitleAdapter(model.titles) }
    private val contentAdapter by lazy {
        ContentAdapter34(
            model.subjectIds,
            model.subjectNames,
            model.subjects
        )
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = NestedScrollView(requireActivity())
        v.overScrollMode = View.OVER_SCROLL_NEVER
        (content.parent as? ViewGroup)?.removeView(content)
        v.addView(content)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听标题选项变化
        titleAdapter.positionChange.observe(viewLifecycleOwner) {
            // Skips the move when the pager already shows this index, which avoids a redundant
            // selection.
            if (model.selectedIndex != it) {
                content.content.currentItem = it
            }
        }
        // 更新内容
        pageCallback?.let { content.content.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This check also stops a repeated detail request when the same page is reported
                // again.
                if (model.selectedIndex != position) {
                    model.selectedIndex = position
                    content.title.smoothScrollToPosition(position)
                    titleAdapter.selectedPosition = position
                    // Rebinding every title lets both the old and the new highlight redraw.
                    titleAdapter.notifyItemRangeChanged(0, model.titles.size)
                    model.getYearStatisticsSubjectDetail()
                }
            }
        }.also { content.content.registerOnPageChangeCallback(it) }

        // 绑定适配器
        content.title.adapter = titleAdapter
        content.content.adapter = contentAdapter
        // 更新统计内容
        model.yearStatistics.observe(viewLifecycleOwner) {
            // Missing counts are shown as 0.
            content.add.text = (it.errorStemNum ?: 0).toString()
            content.review.text = (it.errorStemViewNum ?: 0).toString()
            content.drill.text = (it.similarStemNum ?: 0).toString()

            val months = ArrayList<String>()
            val values = ArrayList<Float>()
            it.hardKeyList?.forEach { mht ->
                var month = mht?.month.toString()
                // Pads single-digit months, so month 3 becomes "03" and the label reads year-03.
                if (month.length == 1) {
                    month = "0${month}"
                }
                months.add("${mht?.year}-${month}")
                // A missing hardKeyNum is plotted as 0, so months and values always stay the same
                // length.
                values.add((mht?.hardKeyNum ?: 0).toFloat())
            }
            content.chart.months = months
            content.chart.values = values
            content.chart.init()
        }
        model.titlesSuccess.observe(viewLifecycleOwner) {
            titleAdapter.notifyItemRangeChanged(
                0, model.titles.size
            )
        }
        model.subjectsSuccess.observe(viewLifecycleOwner) {
            contentAdapter.notifyItemRangeChanged(
                0, model.subjects.size
            )
        }

        // 获取数据
        model.getSubject()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the grade and subject statistics refresh
        // whenever the fragment comes back to the foreground.
        model.getYearStatisticsGradeDetail()
        model.getYearStatisticsSubjectDetail()
    }
}
