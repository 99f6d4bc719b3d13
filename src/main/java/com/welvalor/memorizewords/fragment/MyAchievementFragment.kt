/*
 * Fetches two lists of per-unit grades from the model and shows them either as a list or as a line
 * or bar chart comparing before and after scores. getData issues one request per list type (1 and
 * 2). Each success callback stores its list and then calls setContent and setChartData. Those two
 * methods decide what to draw from the selected flags of three toggle pairs: stvPxcj/stvTxcj,
 * sivList/sivChart and ivChartLine/ivChartBar. These flags are the fragment's display state, so
 * every click handler flips its pair first and then redraws from the stored lists without a new
 * request.
 */
package com.welvalor.memorizewords.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.mp_android_chart.BarChartUtils
import com.actor.mp_android_chart.LineChartUtils
import com.actor.mp_android_chart.MarkerViewForMPChart
import com.actor.myandroidframework.utils.BRVUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.MyAchievementAdapter
import com.welvalor.memorizewords.databinding.FragmentMyAchievementBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.MyAchievementFragmentModel
import com.welvalor.memorizewords.response.EmigratedCountMyGradesBean

/**
 * A simple [Fragment] subclass.
 * Use the [MyAchievementFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyAchievementFragment : BaseFragment<FragmentMyAchievementBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Both lists stay null until their request succeeds, and they become null again if a response
     * has no myGradesBookList; every reader below handles null.
     */
    private var listPxcj: List<EmigratedCountMyGradesBean.MyGradesBook>? = null
    private var listTxcj: List<EmigratedCountMyGradesBean.MyGradesBook>? = null
    /**
     * The same view-model instance is handed to the base class through getBaseModel.
     */
    private val model: MyAchievementFragmentModel by viewModels()

    /**
     * One adapter lives for the whole fragment; setContent replaces its data rather than creating
     * a new adapter.
     */
    private val mAdapter = MyAchievementAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment is built through newInstance; otherwise both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the starting state of one selected member per toggle pair, which setContent and
        // setChartData rely on: stvPxcj list type, list view, line chart.
        viewBinding.stvPxcj.isSelected = true
        viewBinding.sivList.isSelected = true
        viewBinding.ivChartLine.isSelected = true
        viewBinding.recyclerView.adapter = mAdapter
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)

        // 加载更多
        BRVUtils.setOnLoadMoreListener(mAdapter) { getData(false) }
        // The spinner is cleared right after both requests are issued, not when their callbacks
        // run.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            getData()
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
        // Changing the list type only re-renders the list or chart from data already held; both
        // lists were fetched together.
        viewBinding.stvPxcj.setOnClickListener {
            it.isSelected = true
            viewBinding.stvTxcj.isSelected = false
            setContent()
            setChartData()
        }
        viewBinding.stvTxcj.setOnClickListener {
            it.isSelected = true
            viewBinding.stvPxcj.isSelected = false
            setContent()
            setChartData()
        }
        // INVISIBLE rather than GONE keeps the list and the chart group occupying the same layout
        // space while swapping.
        viewBinding.sivList.setOnClickListener {
            it.isSelected = true
            viewBinding.sivChart.isSelected = false
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.groupChart.visibility = View.INVISIBLE
        }
        viewBinding.sivChart.setOnClickListener {
            it.isSelected = true
            viewBinding.sivList.isSelected = false
            viewBinding.recyclerView.visibility = View.INVISIBLE
            viewBinding.groupChart.visibility = View.VISIBLE
            // The chart must be rebuilt here because setChartData returns early while the list
            // view is selected, so chart data may be stale.
            setChartData()
        }
        viewBinding.ivChartLine.setOnClickListener {
            it.isSelected = true
            viewBinding.ivChartBar.isSelected = false
            setChartData()
        }
        viewBinding.ivChartBar.setOnClickListener {
            it.isSelected = true
            viewBinding.ivChartLine.isSelected = false
            setChartData()
        }

        val lineChart = viewBinding.lineChart
        LineChartUtils.init(lineChart)
        // The axis value is treated as a unit index into whichever list is selected. For example,
        // 2.7 truncates to 2, and an index outside the list yields "" instead of throwing.
        LineChartUtils.initXAxis(lineChart, 9f, object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                return getFormattedStr(
                    if (viewBinding.stvPxcj.isSelected) {
                        listPxcj?.elementAtOrNull(value.toInt())?.unitName?: ""
                    } else {
                        listTxcj?.elementAtOrNull(value.toInt())?.unitName?: ""
                    }, 15
                )
            }
        }).setDrawGridLines(false)

        // Labels are whole scores with the suffix; for example, 85.6 becomes "85分".
        LineChartUtils.initYAxis(lineChart, true, 100f, object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                return value.toInt().toString() + "分"
            }
        }).enableGridDashedLine(10f, 0f, 0f)
        LineChartUtils.initLegend(lineChart).isEnabled = false
        LineChartUtils.setMarkerView(lineChart, object : MarkerViewForMPChart(mActivity, R.layout.marker_view_for_mpchart2) {
            override fun refreshContent(e: Entry?, highlight: Highlight?) {
                super.refreshContent(e, highlight)

                // Data set 0 is always the before-score series (red, built first in setChartData),
                // so its marker uses the red icon and the after-score series uses blue.
                if (highlight != null && highlight.dataSetIndex == 0) {
                    getChildAt(0).setBackgroundResource(R.drawable.icon_location_red)
                } else {
                    getChildAt(0).setBackgroundResource(R.drawable.icon_location_blue)
                }
            }
        })

        val barChart = viewBinding.barChart
        BarChartUtils.init(barChart)
        BarChartUtils.initXAxis(barChart, 10f, object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                return getFormattedStr(
                    if (viewBinding.stvPxcj.isSelected) {
                        listPxcj?.elementAtOrNull(value.toInt())?.unitName?: ""
                    } else {
                        listTxcj?.elementAtOrNull(value.toInt())?.unitName?: ""
                    }, 15
                )
            }
        }).apply {
            setDrawGridLines(false)
            // Centers the labels between axis intervals, which suits the grouped bars built by
            // groupBars below.
            setCenterAxisLabels(true)
        }
        BarChartUtils.initYAxis(barChart, true, 100f, object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                return value.toInt().toString() + "分"
            }
        }).enableGridDashedLine(10f, 0f, 0f)

        BarChartUtils.initLegend(barChart).isEnabled = false
        BarChartUtils.setMarkerView(barChart, object : MarkerViewForMPChart(mActivity, R.layout.marker_view_for_mpchart2) {
            override fun refreshContent(e: Entry?, highlight: Highlight?) {
                super.refreshContent(e, highlight)

                if (highlight != null && highlight.dataSetIndex == 0) {
                    getChildAt(0).setBackgroundResource(R.drawable.icon_location_red)
                } else {
                    getChildAt(0).setBackgroundResource(R.drawable.icon_location_blue)
                }
            }
        })
    }

    /**
     * Strings shorter than maxLen are returned unchanged. A longer string containing a space keeps
     * only its first two or three space-separated words, and the result may still exceed maxLen.
     * Any other string is cut to maxLen characters. For example, with 15, "Unit 1 Greetings and
     * Intro" becomes "Unit 1 Greetings". A string of exactly 15 characters also takes this path.
     */
    private fun getFormattedStr(str: String, maxLen: Int): String {
        if (str.length < maxLen) return str
        return if (str.contains(" ")) {
            val list = str.split(" ")
            if (list.size > 2)
                list[0] + " " + list[1] + " " + list[2]
            else  list[0] + " " + list[1]
        } else str.substring(0, maxLen)
    }

    override fun fragmentVisibleAndActivityCreated(
        isVisibleToUser: Boolean,
        isFirstVisibleToUser: Boolean
    ) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)

        // Reloads both lists every time the fragment becomes visible, not only the first time.
        if (isVisibleToUser) {
            getData()
        }
    }

    /**
     * The two requests are independent and may finish in either order. Each one redraws with
     * whatever lists are present at that moment, so the view can briefly show one list while the
     * other is still null. A failure of either request marks load-more as failed.
     */
    private fun getData(isRefresh: Boolean = true) {
        model.emigratedCountMyGrades(1, {
            listPxcj = it?.myGradesBookList
            setContent()
            setChartData()
        }, {
            mAdapter.loadMoreModule.loadMoreFail()
        })

        model.emigratedCountMyGrades(2, {
            listTxcj = it?.myGradesBookList
            setContent()
            setChartData()
        }, {
            mAdapter.loadMoreModule.loadMoreFail()
        })
    }

    /**
     * toMutableList gives the adapter its own copy, so later changes to the adapter's list do not
     * touch the stored list. loadMoreEnd then reports that no further pages exist, because each
     * list arrives whole.
     */
    private fun setContent() {
        if (viewBinding.stvPxcj.isSelected) {
            mAdapter.setNewData(listPxcj?.toMutableList())
        } else {
            mAdapter.setNewData(listTxcj?.toMutableList())
        }
        mAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * Builds two series per chart, before and after scores, with x equal to the unit index.
     * Missing scores are plotted as 0. For example, a list of 4 units yields x values 0 to 3, and
     * the axis maximum is set to 4. Only the chart kind currently selected gets entries.
     */
    private fun setChartData() {
        if (viewBinding.sivList.isSelected) return

        val lineEntriesBefore = arrayListOf<Entry>()
        val lineEntriesAfter = arrayListOf<Entry>()
        val barEntriesBefore = arrayListOf<BarEntry>()
        val barEntriesAfter = arrayListOf<BarEntry>()
        // If the selected list is null, all four entry lists stay empty. The empty data sets below
        // are still applied, so the chart is cleared rather than left showing the other list.
        if (viewBinding.stvPxcj.isSelected && listPxcj != null) {
            if (viewBinding.ivChartLine.isSelected) {
                viewBinding.lineChart.xAxis.mAxisMaximum = listPxcj?.size?.toFloat() ?: 0f
                listPxcj?.forEachIndexed { index, book ->
                    lineEntriesBefore.add(Entry(index.toFloat(), book.beforeScore?.toFloat() ?: 0f))
                    lineEntriesAfter.add(Entry(index.toFloat(), book.afterScore?.toFloat() ?: 0f))
                }
            } else {
                viewBinding.barChart.xAxis.mAxisMaximum = listPxcj?.size?.toFloat() ?: 0f
                listPxcj?.forEachIndexed { index, book ->
                    barEntriesBefore.add(BarEntry(index.toFloat(), book.beforeScore?.toFloat() ?: 0f))
                    barEntriesAfter.add(BarEntry(index.toFloat(), book.afterScore?.toFloat() ?: 0f))
                }
            }
        } else if (viewBinding.stvTxcj.isSelected && listTxcj != null) {
            if (viewBinding.ivChartLine.isSelected) {
                viewBinding.lineChart.xAxis.mAxisMaximum = listTxcj?.size?.toFloat() ?: 0f
                listTxcj?.forEachIndexed { index, book ->
                    lineEntriesBefore.add(Entry(index.toFloat(), book.beforeScore?.toFloat() ?: 0f))
                    lineEntriesAfter.add(Entry(index.toFloat(), book.afterScore?.toFloat() ?: 0f))
                }
            } else {
                viewBinding.barChart.xAxis.mAxisMaximum = listTxcj?.size?.toFloat() ?: 0f
                listTxcj?.forEachIndexed { index, book ->
                    barEntriesBefore.add(BarEntry(index.toFloat(), book.beforeScore?.toFloat() ?: 0f))
                    barEntriesAfter.add(BarEntry(index.toFloat(), book.afterScore?.toFloat() ?: 0f))
                }
            }
        }

        // Only the selected chart type is made visible and refilled; the hidden chart keeps its
        // previous data until it is selected again.
        if (viewBinding.ivChartLine.isSelected) {
            viewBinding.lineChart.visibility = View.VISIBLE
            viewBinding.barChart.visibility = View.INVISIBLE

            // Index 0 holds the before series and index 1 the after series; the marker colour
            // choice above depends on this order.
            val dataSet1 = LineChartUtils.setLineDataSet(viewBinding.lineChart, 0, lineEntriesBefore, "label", Color.RED, 0, null)
            dataSet1.setDrawFilled(false)
            dataSet1.enableDashedLine(10f, 0f, 0f)
            val dataSet2 = LineChartUtils.setLineDataSet(viewBinding.lineChart, 1, lineEntriesAfter, "label2", -0xE58401, 0, null)
            dataSet2.setDrawFilled(false)
            dataSet2.enableDashedLine(10f, 0f, 0f)
            LineChartUtils.groupLines(viewBinding.lineChart, dataSet1, dataSet2)

            viewBinding.lineChart.invalidate()
        } else {
            viewBinding.lineChart.visibility = View.INVISIBLE
            viewBinding.barChart.visibility = View.VISIBLE

            // The same index order as the line chart keeps the red marker tied to the before bars.
            val dataSet1 = BarChartUtils.setBarDataSet(viewBinding.barChart, 0, barEntriesBefore, "label", Color.RED)
            val dataSet2 = BarChartUtils.setBarDataSet(viewBinding.barChart, 1, barEntriesAfter, "label2", -0xE58401)
            BarChartUtils.groupBars(viewBinding.barChart, 0f, 0.25f, 0.125f, 0.25f, dataSet1, dataSet2)

            viewBinding.barChart.invalidate()
        }
    }

    /**
     * Gives BaseFragment access to the same view model this fragment uses for its requests.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyAchievementFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyAchievementFragment().apply {
                // Storing the values in the arguments bundle lets onCreate read them back,
                // including after the system recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
