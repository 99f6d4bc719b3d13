/*
 * Shows a learner's sign-in figures, a paged list of sign records, and a line or bar chart of
 * words trained over the last 10 or 30 days. Each time the fragment becomes visible, or on
 * pull-to-refresh or load-more, getData sends four requests through the model; their callbacks
 * fill the header numbers, feed the adapter, or store day10Data/day30Data and then call setContent
 * and setChartData. The selected state of the three tab views and the two chart-type icons is the
 * shared state that every redraw reads to choose what to show. initLine and initBar configure both
 * charts once in onViewCreated, and setChartData only swaps in data and axis maximums afterwards.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.actor.mp_android_chart.BarChartUtils
import com.actor.mp_android_chart.LineChartUtils
import com.actor.mp_android_chart.MarkerViewForMPChart
import com.actor.myandroidframework.utils.BRVUtils
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.BreakThroughMyVocabularyFragmentAdapter
import com.welvalor.memorizewords.databinding.FragmentBreakThroughMyVocabularyBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughMyVocabularyFragmentModel
import com.welvalor.memorizewords.response.EmigratedCountWordCountBean

class BreakThroughMyVocabularyFragment : BaseFragment<FragmentBreakThroughMyVocabularyBinding>() {
    /**
     * Copied from the arguments that newInstance writes; no other shown code reads them.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to this fragment; getBaseModel hands the same instance to BaseFragment.
     */
    private val model: BreakThroughMyVocabularyFragmentModel by viewModels()
    /**
     * Lazy, so it is first created when onViewCreated attaches it to the RecyclerView.
     */
    private val mAdapter: BreakThroughMyVocabularyFragmentAdapter by lazy {
        BreakThroughMyVocabularyFragmentAdapter()
    }
    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // Starts on the sign-in tab with the line chart chosen, so setChartData returns early
            // until a day-range tab is picked.
            stvMyPunch.isSelected = true
            ivChartLine.isSelected = true
            swipeRefreshLayout.setOnRefreshListener {
                // The spinner is cleared at once; getData(true) then reloads the first page and
                // all header and chart data.
                swipeRefreshLayout.isRefreshing = false
                getData(true)
            }
            // The three tabs are kept mutually exclusive by hand; isInvisible hides a group but
            // keeps its layout space, so switching does not shift the rest of the screen.
            stvMyPunch.setOnClickListener {
                it.isSelected = true
                stvRecent10.isSelected = false
                stvRecent30.isSelected = false
                groupMyPunch.isVisible = true
                groupChart.isInvisible = true
            }
            stvRecent10.setOnClickListener {
                it.isSelected = true
                stvMyPunch.isSelected = false
                stvRecent30.isSelected = false
                groupMyPunch.isInvisible = true
                groupChart.isVisible = true
                // Runs after the selection flags change, because both methods read stvRecent10 and
                // stvRecent30 to choose a data set.
                setContent()
                setChartData()
            }
            stvRecent30.setOnClickListener {
                it.isSelected = true
                stvMyPunch.isSelected = false
                stvRecent10.isSelected = false
                groupMyPunch.isInvisible = true
                groupChart.isVisible = true
                setContent()
                setChartData()
            }
            // The two icons act as a toggle pair; setChartData reads ivChartLine to decide which
            // chart is shown and refilled.
            ivChartLine.setOnClickListener {
                it.isSelected = true
                ivChartBar.isSelected = false
                setChartData()
            }
            ivChartBar.setOnClickListener {
                it.isSelected = true
                ivChartLine.isSelected = false
                setChartData()
            }
            recyclerView.adapter = mAdapter
            BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
            // Load-more also calls getData, so besides the next page it re-requests the header
            // numbers and both chart ranges.
            BRVUtils.setOnLoadMoreListener(mAdapter) {
                getData(false)
            }
            initLine()
            initBar()
        }
    }

    override fun fragmentVisibleAndActivityCreated(
        isVisibleToUser: Boolean, isFirstVisibleToUser: Boolean
    ) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        // Reloads from the first page on every visibility, not only the first one.
        if (isVisibleToUser) {
            getData(true)
        }
    }

    private fun getData(isRefresh: Boolean) {
        // Any missing field or a null response is shown as 0.
        model.emigratedCountGetUserSign {
            viewBinding.apply {
                tvLxdkDay.text = (it?.seriesNumber ?: 0).toString()
                tvJrdk.text = (it?.wordNumber ?: 0).toString()
                tvYcy.text = (it?.surpass ?: 0).toString()
                tvLjdk.text = (it?.totalNumber ?: 0).toString()
            }
        }
        // On refresh the list is replaced; otherwise non-null records are appended. The records
        // and SIZE are then passed on so the adapter's load-more state follows the size of the
        // returned page.
        model.emigratedCountSelectSignPage(BRVUtils.getPage(mAdapter, isRefresh, model.SIZE), {
            if (isRefresh) {
                mAdapter.setNewData(it?.records?.toMutableList())
            } else {
                it?.records?.let { list ->
                    mAdapter.addData(list)
                }
            }
            BRVUtils.setLoadMoreStateBySize(mAdapter, it?.records, model.SIZE)
        }, {
            BRVUtils.setLoadMoreFail(mAdapter)
        })

        // Argument 1 feeds the 10-day cache and 2 the 30-day cache. The two responses may arrive
        // in either order; each one redraws using whatever tab is selected at that moment.
        model.emigratedCountWordCount(1) {
            day10Data = it
            setContent()
            setChartData()
        }
        model.emigratedCountWordCount(2) {
            day30Data = it
            setContent()
            setChartData()
        }
    }

    /**
     * Null until the matching request returns; setContent then shows 0 and setChartData draws an
     * empty set.
     */
    private var day10Data: EmigratedCountWordCountBean? = null
    private var day30Data: EmigratedCountWordCountBean? = null

    /**
     * Any tab other than stvRecent10, including the sign-in tab, takes the 30-day figures.
     */
    private fun setContent() {
        viewBinding.apply {
            if (stvRecent10.isSelected) {
                tvJrxlNum.text = (day10Data?.wordNumber ?: 0).toString()
                tvLjxlTotal.text = (day10Data?.totalWord ?: 0).toString()
                tvRecent10LearnNum.text = "最近10天训练单词总数量" + (day10Data?.totalWord ?: 0) + "个"
            } else {
                tvJrxlNum.text = (day30Data?.wordNumber ?: 0).toString()
                tvLjxlTotal.text = (day30Data?.totalWord ?: 0).toString()
                tvRecent10LearnNum.text = "最近30天训练单词总数量" + (day30Data?.totalWord ?: 0) + "个"
            }
        }
    }

    private fun setChartData() {
        if (viewBinding.stvMyPunch.isSelected) return
        // Despite the names, these lists also hold the 30-day entries.
        val entries10Line = arrayListOf<Entry>()
        val entries10Bar = arrayListOf<BarEntry>()
        // If the selected range has no data yet, both lists stay empty and an empty data set still
        // replaces whatever the chart showed.
        if (viewBinding.stvRecent10.isSelected && day10Data != null) {
            if (viewBinding.ivChartLine.isSelected) {
                // Points sit at x = 0…size-1, so 10 days give a maximum of 9; a null day list
                // falls back to 10 and also gives 9. The y maximum adds 5 of headroom, so a peak
                // of 37 gives 42.
                viewBinding.lineChart.xAxis.mAxisMaximum = ((day10Data?.dayCount?.size ?: 10) - 1).toFloat()
                viewBinding.lineChart.axisLeft.mAxisMaximum = (day10Data?.getDayWordMax() ?: 0).toFloat() + 5f
                day10Data?.dayCount?.forEachIndexed { index, dayCount ->
                    entries10Line.add(Entry(index.toFloat(), (dayCount.count ?: 0).toFloat()))
                }
            } else {
                // With barWidth 0.5 a bar spans 0.25 on each side of its index, so the bar at 9
                // reaches 9.25; this and axisMinimum = -0.25 in initBar keep the first and last
                // bars from being clipped.
                viewBinding.barChart.xAxis.mAxisMaximum = ((day10Data?.dayCount?.size ?: 10) - 1).toFloat() + 0.25f
                viewBinding.barChart.axisLeft.mAxisMaximum = (day10Data?.getDayWordMax() ?: 0).toFloat() + 5f
                day10Data?.dayCount?.forEachIndexed { index, dayCount ->
                    entries10Bar.add(BarEntry(index.toFloat(), (dayCount.count ?: 0).toFloat()))
                }
            }
        } else if (viewBinding.stvRecent30.isSelected && day30Data != null) {
            if (viewBinding.ivChartLine.isSelected) {
                viewBinding.lineChart.xAxis.mAxisMaximum = ((day30Data?.dayCount?.size ?: 30) - 1).toFloat()
                viewBinding.lineChart.axisLeft.mAxisMaximum = (day30Data?.getDayWordMax() ?: 0).toFloat() + 5f
                day30Data?.dayCount?.forEachIndexed { index, dayCount ->
                    entries10Line.add(Entry(index.toFloat(), (dayCount.count ?: 0).toFloat()))
                }
            } else {
                viewBinding.barChart.xAxis.mAxisMaximum = ((day30Data?.dayCount?.size ?: 30) - 1).toFloat() + 0.25f
                viewBinding.barChart.axisLeft.mAxisMaximum = (day30Data?.getDayWordMax() ?: 0).toFloat() + 5f
                day30Data?.dayCount?.forEachIndexed { index, dayCount ->
                    entries10Bar.add(BarEntry(index.toFloat(), (dayCount.count ?: 0).toFloat()))
                }
            }
        }
        if (viewBinding.ivChartLine.isSelected) {
            viewBinding.lineChart.isVisible = true
            viewBinding.barChart.isInvisible = true
            val set10Data = LineChartUtils.setLineDataSet(
                viewBinding.lineChart, 0, entries10Line, "label", 0xFF1A7BFF.toInt(), 0, null
            ).apply {
                setDrawFilled(false)
                // A dash of 10 with a space of 0 draws the line as continuous.
                enableDashedLine(10f, 0f, 0f)
            }
            LineChartUtils.groupLines(viewBinding.lineChart, set10Data)
            viewBinding.lineChart.invalidate()
        } else {
            viewBinding.lineChart.isInvisible = true
            viewBinding.barChart.isVisible = true
            val set10Data = BarChartUtils.setBarDataSet(
                viewBinding.barChart, 0, entries10Bar, "label", 0xFF1A7BFF.toInt()
            )
            // A new BarData is built on each redraw; barWidth is in x-axis units, so 0.5 is half
            // the distance between days.
            val barData = BarData(set10Data).apply {
                barWidth = 0.5f
            }
            viewBinding.barChart.data = barData
            viewBinding.barChart.invalidate()
        }
    }


    /**
     * The starting x maximum of 9 matches ten points. The label formatter reads the current tab
     * and returns the date at index value.toInt(); an index outside the day list gives an empty
     * label. Granularity 2 keeps labels at least two days apart.
     */
    private fun initLine() {
        LineChartUtils.init(viewBinding.lineChart)
        LineChartUtils.initXAxis(
            viewBinding.lineChart,
            9f,
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val data = if (viewBinding.stvRecent10.isSelected) day10Data else day30Data
                    return data?.dayCount?.getOrNull(value.toInt())?.date ?: ""
                }
            })
            .apply {
                setDrawGridLines(false)
                granularity = 2f
            }
        // The y labels are whole numbers with a count suffix.
        LineChartUtils.initYAxis(
            viewBinding.lineChart,
            true, 10f,
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString() + "个"
                }
            })
            .apply {
                enableGridDashedLine(10f, 0f, 0f)
            }
        LineChartUtils.initLegend(viewBinding.lineChart).isEnabled = false
        LineChartUtils.setMarkerView(
            viewBinding.lineChart,
            MarkerViewForMPChart(
                mActivity,
                R.layout.marker_view_for_mpchart2
            )
        )
    }

    /**
     * Mirrors initLine but widens both ends by 0.25 so that bars centred on integer indexes fit.
     */
    private fun initBar() {
        BarChartUtils.init(viewBinding.barChart)
        BarChartUtils.initXAxis(
            viewBinding.barChart,
            9f + 0.25f,
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val data = if (viewBinding.stvRecent10.isSelected) day10Data else day30Data
                    return data?.dayCount?.getOrNull(value.toInt())?.date ?: ""
                }
            })
            .apply {
                setDrawGridLines(false)
                granularity = 2f
                // Labels stay on the integer indexes rather than being centred between bar groups.
                setCenterAxisLabels(false)
                axisMinimum = -0.25f
            }
        BarChartUtils.initYAxis(
            viewBinding.barChart,
            true, 10f,
            object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString() + "个"
                }
            })
            .apply {
                enableGridDashedLine(10f, 0f, 0f)
            }
        BarChartUtils.initLegend(viewBinding.barChart).isEnabled = false
        BarChartUtils.setMarkerView(
            viewBinding.barChart,
            MarkerViewForMPChart(
                mActivity,
                R.layout.marker_view_for_mpchart2
            )
        )
    }

    /**
     * The strings stored in arguments are read back in onCreate, and they survive the fragment
     * being recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BreakThroughMyVocabularyFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
