/*
 * Shows the review words for a chosen day of the user's first book, and lets the user filter,
 * sort, delete and practise them. A date can be picked from the CalendarView, from the grid
 * adapter or from the horizontal strip adapter. Each pick writes one "yyyy-MM-dd" string into
 * three view models and calls getContentForDate, whose callback fills mAdapterReviewWord, the
 * practice popup and listStr. The tvGo2Main label (through switchMode) and rgTwo (through
 * switchMode2) swap which calendar and date list are visible. Loads send bookId, which starts
 * empty and is filled from the first book that HomeFragmentModel reports.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.TextUtils2
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ReviewDateAdapter
import com.welvalor.memorizewords.adapter.ReviewDateAdapter2
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter2
import com.welvalor.memorizewords.adapter.UnitWordsListForReviewAdapter
import com.welvalor.memorizewords.bean.DelReviewWordData
import com.welvalor.memorizewords.bean.ReviewDate
import com.welvalor.memorizewords.databinding.ActivityReviewBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DKActivityModel
import com.welvalor.memorizewords.model.FXDCActivityModel2
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.LearnRecordsFragmentModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.popup_window.PureUnitPracticeCenterPopUp
import com.welvalor.memorizewords.popup_window.TipsCenterPopUp
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper
import com.evrorel.display.extension.dp
import java.util.Date
import java.util.Calendar as DateCalendar

class ReviewActivity : BaseActivity2<ActivityReviewBinding>() {
    /**
     * Hands the records model to BaseActivity2 through getBaseModel. The other view models each
     * serve one part of this screen.
     */
    override fun getBaseModel(): BaseModel = model
    /**
     * In this class only selectedDate is written on this model, and each date pick overwrites it.
     */
    internal val model: LearnRecordsFragmentModel by viewModels()
    internal val modelIsLike: WordsDetailActivityModel by viewModels()
    /**
     * Runs the review fetches and holds learnTime and the wordLearnType filter that the reloads
     * read.
     */
    internal val modelForWord: FXDCActivityModel2 by viewModels()
    /**
     * Holds the selectedDate used by the first-in load, and the dates list that is turned into
     * calendar marks.
     */
    private val modelCanceler: DKActivityModel by viewModels()
    private val modelUnit: UnitWordsListActivityModel by viewModels()
    private val modelUnitWordList: UnitWordsListActivityModel by viewModels()
    private val modelHome: HomeFragmentModel by viewModels()
    /**
     * Set up by setAdapterOption and filled only by getData.
     */
    private val mAdapter = UnitWordsListActivityAdapter2()
    /**
     * Built lazily with a no-op four-argument callback. This is the adapter shown in recyclerView,
     * and every load replaces its list.
     */
    internal val mAdapterReviewWord: UnitWordsListForReviewAdapter by lazy {
        UnitWordsListForReviewAdapter { _, _, _, _ -> }
    }
    private val mAdapterDate: ReviewDateAdapter = ReviewDateAdapter()
    private val mAdapterDate2: ReviewDateAdapter2 = ReviewDateAdapter2()
    private val xPopupHelper = XPopupHelper()
    /**
     * Empty until the book LiveData yields at least one book. Until then it is sent to the fetches
     * as it is.
     */
    private var bookId = ""
    /**
     * A string copy of modelForWord.wordLearnType ("0", "1" or "2") that is passed to every fetch.
     * The radio handlers keep the two values in step.
     */
    private var wordLearnType = "0"
    /**
     * Holds the toString of the value picked in the sort popup.
     */
    private var sort = "0"
    /**
     * JSON of the current review list. It is rebuilt after every load, so the positions handed to
     * the study screen index the same list.
     */
    internal var listStr = ""
    /**
     * The date currently selected. selOtherDateData compares it with entries by their day, month
     * and year strings.
     */
    private var reviewDateSle = ReviewDate()
    internal var tipsCenterPopUp: TipsCenterPopUp? = null
    /**
     * Assigned in onCreate. Every load callback calls setDatasAndPosition on it, so it must be set
     * before the first callback runs.
     */
    private lateinit var pureUnitPracticeCenterPopUp: PureUnitPracticeCenterPopUp
    /**
     * True while delete mode is on. ivDel flips it, and stvCancel always clears it.
     */
    private var isDel = false
    private var learnWord = 0
    /**
     * IDs sent in the delete request. The list is cleared only in the request's callback, before
     * the reload.
     */
    val listIdForDel = arrayListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.tvGo2Main.setOnClickListener {
            // The click flips between the two label texts. Any other text leaves the label as it
            // is, and switchMode then changes nothing either.
            if (viewBinding.tvGo2Main.text == "今日复习") {
                viewBinding.tvGo2Main.text = "全部复习"
            } else if (viewBinding.tvGo2Main.text == "全部复习") {
                viewBinding.tvGo2Main.text = "今日复习"
            }
            switchMode()
        }
        // Forces the first label before the first switchMode call, so the screen opens in the
        // week-strip layout. switchMode only changes layout and starts no fetch.
        viewBinding.tvGo2Main.text = "今日复习"
        switchMode()
        viewBinding.recyclerView.run {
            adapter = mAdapterReviewWord
            // The guard keeps a second 20dp decoration from being stacked if this block runs
            // again.
            if (itemDecorationCount < 1) {
                val dp10 = SizeUtils.dp2px(20f)
                addItemDecoration(BaseItemDecoration(0f, dp10.toFloat()))
            }
        }
        // Builds both date lists and their click handlers before the calendar and book listeners
        // are set up.
        createDateData()
        viewBinding.calendarView.setOnMonthChangeListener { year, month ->
        }
        viewBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // A null calendar is ignored. The three fields are formatted with padding, so year
                // Y, month 3, day 5 becomes "Y-03-05". The same string goes into all three models,
                // and the list is reloaded from learnTime.
                calendar ?: return
                model.selectedDate =
                    TextUtils2.getStringFormat("%d-%02d-%02d", calendar.year, calendar.month, calendar.day)!!
                modelForWord.learnTime = TextUtils2.getStringFormat("%d-%02d-%02d", calendar.year, calendar.month, calendar.day)!!
                modelCanceler.selectedDate =
                    TextUtils2.getStringFormat("%d-%02d-%02d", calendar.year, calendar.month, calendar.day)!!
                getContentForDate(modelForWord.learnTime)
            }
        })
        setAdapterOption()
        modelCanceler.content.observe(this) {
            // Each entry in dates is split on "-" and its first three parts are read as integers,
            // so an entry not shaped like year-month-day makes toInt or the index throw. Keys are
            // calendar.toString(), which is how CalendarView looks up scheme dates. An empty dates
            // list leaves the existing marks in place.
            if (modelCanceler.dates.isNotEmpty()) {
                val map: MutableMap<String, Calendar> = HashMap()
                for (item in modelCanceler.dates) {
                    val list = item.split("-")
                    val calendar = getSchemeCalendar(list[0].toInt(), list[1].toInt(), list[2].toInt())
                    map[calendar.toString()] = calendar
                }
                viewBinding.calendarView.setSchemeDate(map)
            }
        }
        viewBinding.tvSortOne.setOnClickListener {
            // Picking a sort stores it and reloads the current learnTime with the new order.
            xPopupHelper.dealSortForReviewSwitchView(viewBinding.tvSortOne) {
                sort = it.toString()
                getContentForDate(modelForWord.learnTime)
            }
        }
        viewBinding.tvSortTwo.setOnClickListener {
            // Changing the display option only redraws the rows already loaded and fetches
            // nothing.
            xPopupHelper.dealSortForReviewShowSwitchView(viewBinding.tvSortTwo) { _, _ ->
                mAdapterReviewWord.notifyDataSetChanged()
            }
        }
        viewBinding.rgOne.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_all -> {
                    modelForWord.wordLearnType = 0
                    wordLearnType = "0"
                    getContentForDate(modelForWord.learnTime)
                }

                R.id.rb_no -> {
                    modelForWord.wordLearnType = 1
                    wordLearnType = "1"
                    getContentForDate(modelForWord.learnTime)
                }

                R.id.rb_study -> {
                    modelForWord.wordLearnType = 0
                    wordLearnType = "0"
                    getContentForDate(modelForWord.learnTime)
                }

                R.id.rb_yes -> {
                    modelForWord.wordLearnType = 2
                    wordLearnType = "2"
                    getContentForDate(modelForWord.learnTime)
                }
            }
        }
        viewBinding.rgTwo.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_today -> {
                    switchMode2(1)
                }

                R.id.rb_all_display -> {
                    switchMode2(2)
                }
            }
        }
        viewBinding.ivDel.setOnClickListener {
            // Toggles between the two bottom groups and puts the adapter into or out of delete
            // mode, so the visible group and isDel always change together.
            if (isDel) {
                viewBinding.groupBottom.visibility = View.GONE
                viewBinding.groupBottom1.visibility = View.VISIBLE
                isDel = false
                mAdapterReviewWord.setIsDel(false)
            } else {
                viewBinding.groupBottom.visibility = View.VISIBLE
                viewBinding.groupBottom1.visibility = View.GONE
                isDel = true
                mAdapterReviewWord.setIsDel(true)
            }
        }
        viewBinding.stvCancel.setOnClickListener {
            viewBinding.groupBottom.visibility = View.GONE
            viewBinding.groupBottom1.visibility = View.VISIBLE
            isDel = false
            mAdapterReviewWord.setIsDel(false)
        }
        // On confirm, listIdForDel is sent for deletion. Only when the request calls back is the
        // list emptied and the current learnTime reloaded, so a failed request keeps the IDs.
        tipsCenterPopUp = TipsCenterPopUp(mActivity, {
            modelForWord.delReviewWordData(DelReviewWordData(listIdForDel)) {
                listIdForDel.clear()
                getContentForDate(modelForWord.learnTime)
            }
        }, "确定删除所选单词？")
        // Ignores repeated taps within 500 ms
        viewBinding.stvDel.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500L) return
                lastClickTime = now
                // The popup is built above, so this null check only matters if tipsCenterPopUp is
                // reset later.
                tipsCenterPopUp?.run {
                    XPopup.Builder(mActivity).asCustom(this).show()
                }
            }
        })
        // The loads started below at 240 and 246 come after this line, so their callbacks find the
        // popup already initialized.
        pureUnitPracticeCenterPopUp = PureUnitPracticeCenterPopUp(mActivity)
        viewBinding.sivZx.setOnClickListener {
            XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true).asCustom(
                pureUnitPracticeCenterPopUp
            ).show()
        }
        viewBinding.sivStudy.setOnClickListener {
            // Nothing opens when the list is empty. Otherwise getSelectedPos indexes both the
            // adapter data and listStr, so it has to be inside the loaded list.
            if (mAdapterReviewWord.data.isNotEmpty()) {
                val positionNew = mAdapterReviewWord.getSelectedPos()
                DetailJDForPureActivity2.start(
                    mActivity,
                    mAdapterReviewWord.data[positionNew]?.infoId, false, false, false,
                    listStr, positionNew, "", bookId
                )
            }
        }
        viewBinding.sivBreak.setOnClickListener {
            if (mAdapterReviewWord.data.isNotEmpty()) {
                // The list is serialized again at the time of the click instead of reusing
                // listStr. type = 2 is passed through unchanged.
                val listString = GsonUtils.toJson(mAdapterReviewWord.data)
                val positionNew = mAdapterReviewWord.getSelectedPos()
                PlanNewSudtyActivityPure4.start(
                    mActivity, currentPosition = positionNew, list = listString, type = 2
                )
            }
        }
        modelCanceler.getDKQDTS {}
        // The practice bar stays hidden until a load callback decides to show it.
        viewBinding.groupBottom1.visibility = View.GONE

        modelHome.getUserAllBook()
        // The value is read right after the request. If a book is already held, the first-in load
        // starts now. LiveData also delivers a held value to the observer below once the activity
        // is started, so the same load can run a second time.
        if (modelHome.book.value != null) {
            modelHome.book.value?.list?.getOrNull(0)?.let {
                bookId = it.englishBooksId ?: ""
                getContentForDate(true)
            }
        }
        modelHome.book.observe(this) {
            // Elvis binds tighter than >, so a null result or a null list counts as size 0 and no
            // load starts.
            if (it?.list?.size ?: 0 > 0) {
                bookId = it?.list?.get(0)?.englishBooksId ?: ""
                getContentForDate(true)
            }
        }
    }

    /**
     * Changes the items in place so that each row starts with the explanation hidden and the word
     * shown. A null list does nothing.
     */
    private fun dealOriginData(it: List<WordInfo>?) {
        it?.forEach {
            it.isShowExpalin = false
            it.isShowExpalinForWord = true
        }
    }

    /**
     * A null or empty result shows a warning toast and hides the practice bar. Otherwise the bar
     * is shown only when rbAllDisplay is not checked.
     */
    private fun getDataIsNullForUi(it: List<WordInfo>?) {
        if (it.isNullOrEmpty()) {
            ToasterUtilsI.warning("未查询到复习数据")
            viewBinding.groupBottom1.visibility = View.GONE
        } else {
            if (viewBinding.rbAllDisplay.isChecked) {
                viewBinding.groupBottom1.visibility = View.GONE
            } else {
                viewBinding.groupBottom1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * There are two load paths. The true path fetches modelCanceler.selectedDate, shows the bar
     * for any non-null result and then lets getDataIsNullForUi hide it again or warn. The false
     * path always hides the bar and shows no toast when the result is empty. Both paths reset the
     * popup to position 0 and refresh listStr.
     */
    fun getContentForDate(firstIn: Boolean) {
        if (firstIn) {
            modelForWord.getReviewWordDataForDate(bookId,
                modelCanceler.selectedDate,
                wordLearnType, sort, { it ->
                    dealOriginData(it)
                    it?.run {
                        viewBinding.groupBottom1.visibility = View.VISIBLE
                        pureUnitPracticeCenterPopUp.setDatasAndPosition(0, it.toMutableList())
                    }
                    getDataIsNullForUi(it)
                    mAdapterReviewWord.setList(it)
                    // The list is serialized after setList, so listStr matches what the adapter
                    // now holds.
                    listStr = GsonUtils.toJson(mAdapterReviewWord.data)
                }, {}
            )
        } else {
            modelForWord.getReviewWordDataForDate(bookId,
                if (modelForWord.learnTime.isNullOrEmpty()) modelForWord.learnTime else model.selectedDate,
                wordLearnType, sort, { it ->
                    dealOriginData(it)
                    viewBinding.groupBottom1.visibility = View.GONE
                    it?.run {
                        pureUnitPracticeCenterPopUp.setDatasAndPosition(0, it.toMutableList())
                    }
                    mAdapterReviewWord.setList(it)
                    listStr = GsonUtils.toJson(mAdapterReviewWord.data)
                }, {}
            )
        }

    }

    /**
     * This is the load used by every date pick, sort change, filter change and deletion. The bar
     * follows rbAllDisplay first, and then getDataIsNullForUi applies the empty check with its
     * toast. The error callback is empty, so a failed fetch leaves the old list on screen.
     */
    fun getContentForDate(selectDate: String) {
        modelForWord.getReviewWordDataForDate(bookId, selectDate, wordLearnType, sort, { it ->
            dealOriginData(it)
            it?.run {
                if (viewBinding.rbAllDisplay.isChecked) {
                    viewBinding.groupBottom1.visibility = View.GONE
                } else {
                    viewBinding.groupBottom1.visibility = View.VISIBLE
                }
                pureUnitPracticeCenterPopUp.setDatasAndPosition(0, it?.toMutableList())
            }
            getDataIsNullForUi(it)
            mAdapterReviewWord.setList(it)
            listStr = GsonUtils.toJson(mAdapterReviewWord.data)
        }, {})
    }

    private fun getContent(isRefresh: Boolean) {
        // BRVUtils.getPage turns isRefresh and SIZE into the page to request. A refresh replaces
        // the list. A later page appends only a non-null result, so a null page adds nothing. The
        // returned count is then compared with SIZE to set the load-more state.
        modelForWord.getReviewWordData(BRVUtils.getPage(mAdapterReviewWord, isRefresh, modelForWord.SIZE), modelForWord.SIZE,
            bookId, wordLearnType, sort, {
                if (it != null) {
                    viewBinding.groupBottom1.visibility = View.VISIBLE
                }
                dealOriginData(it)
                if (isRefresh) {
                    mAdapterReviewWord.setList(it)
                } else {
                    if (it != null) {
                        mAdapterReviewWord.addData(it)
                    }
                }
                listStr = GsonUtils.toJson(mAdapterReviewWord.data)
                BRVUtils.setLoadMoreStateBySize(mAdapterReviewWord, it?.size ?: 0, modelForWord.SIZE)
            }, {
                // A failed fetch changes no data and only marks load-more as failed.
                BRVUtils.setLoadMoreFail(mAdapterReviewWord)
            }
        )
    }

    /**
     * Builds two lists covering the past month up to today. The grid list gets header cells and
     * padding. The strip list holds only dates.
     */
    private fun createDateData() {
        val dataList = arrayListOf<ReviewDate>()
        val dataListForH = arrayListOf<ReviewDate>()
        val date = Date()
        val calendarToday: DateCalendar = DateCalendar.getInstance()
        val calendar: DateCalendar = DateCalendar.getInstance()
        calendar.setTime(date)
        calendarToday.setTime(date)
        // Starts one month back. Calendar clamps the day, so starting from day 31 after a 30-day
        // month begins on day 30.
        calendar.add(DateCalendar.MONTH, -1)
        val lastDay = calendar[DateCalendar.DAY_OF_MONTH]
        // Both calendars are set from the same Date and only whole days are added, so the loop
        // stops exactly on today. Today is left out here and appended after the loop. For day 15
        // of month M, the loop adds day 15 of the previous month through day 14 of M.
        while (calendar.getTime() != calendarToday.getTime()) {
            val display = "${calendar[DateCalendar.MONTH] + 1}.${calendar[DateCalendar.DAY_OF_MONTH]}"
            dataList.add(
                ReviewDate(calendar[DateCalendar.DAY_OF_MONTH].toString(), (calendar[DateCalendar.MONTH] + 1).toString(),
                    calendar[DateCalendar.YEAR].toString(), display)
            )
            dataListForH.add(
                ReviewDate(calendar[DateCalendar.DAY_OF_MONTH].toString(), (calendar[DateCalendar.MONTH] + 1).toString(),
                    calendar[DateCalendar.YEAR].toString(), display)
            )
            calendar.add(DateCalendar.DATE, 1)
        }
        dataList.add(
            ReviewDate(
                calendarToday[DateCalendar.DAY_OF_MONTH].toString(), (calendarToday[DateCalendar.MONTH] + 1).toString(),
                calendarToday[DateCalendar.YEAR].toString(), "今天", true
            )
        )
        dataListForH.add(
            ReviewDate(
                calendarToday[DateCalendar.DAY_OF_MONTH].toString(), (calendarToday[DateCalendar.MONTH] + 1).toString(),
                calendarToday[DateCalendar.YEAR].toString(), "今天"
            )
        )
        reviewDateSle = ReviewDate(
            calendarToday[DateCalendar.DAY_OF_MONTH].toString(), (calendarToday[DateCalendar.MONTH] + 1).toString(),
            calendarToday[DateCalendar.YEAR].toString(), "今天"
        )
        // After reversing, today is first and the oldest day is last.
        dataList.reverse()
        dataListForH.reverse()
        // Each insert at index 0 pushes the earlier ones to the right. The grid therefore starts
        // with a blank cell, then the five review headers in ascending order, then today.
        dataList.add(0, ReviewDate(display = "复习5"))
        dataList.add(0, ReviewDate(display = "复习4"))
        dataList.add(0, ReviewDate(display = "复习3"))
        dataList.add(0, ReviewDate(display = "复习2"))
        dataList.add(0, ReviewDate(display = "复习1"))
        dataList.add(0, ReviewDate(display = ""))
        // At most 32 dated entries are possible: a 31-day span plus today. With the 6 headers that
        // is 38, so padding always adds at least 4 blank cells, and a longer list would never be
        // cut.
        while (dataList.size < 42) {
            dataList.add(ReviewDate(display = ""))
        }
        viewBinding.rvDateAll.adapter = mAdapterDate
        mAdapterDate.setList(dataList)
        viewBinding.rvDateAllForH.adapter = mAdapterDate2
        // The word list is cleared before the blank-day check. Tapping a header or padding cell
        // whose day is empty therefore still empties the list but starts no load.
        mAdapterDate.setOnItemClickListener { adapter, view, position ->
            clearReviewWordData()
            if (mAdapterDate.getItem(position).day?.isEmpty() == true) {
                return@setOnItemClickListener
            }
            dataList.forEach {
                it.sel = false
            }
            val item = mAdapterDate.getItem(position)
            item.sel = true
            mAdapterDate.notifyDataSetChanged()
            // Stores the selection and then calls selOtherDateData, so the strip highlights the
            // same day as the grid.
            reviewDateSle = ReviewDate(item.day, item.month, item.year, item.display, true)
            selOtherDateData()
            // The day, month and year strings are parsed back into integers and padded, so month
            // "3" becomes "03" in the query string.
            model.selectedDate = TextUtils2.getStringFormat("%d-%02d-%02d", item.year?.toInt(), item.month?.toInt(), item.day?.toInt())!!
            modelForWord.learnTime = TextUtils2.getStringFormat("%d-%02d-%02d", item.year?.toInt(), item.month?.toInt(), item.day?.toInt())!!

            modelCanceler.selectedDate =
                TextUtils2.getStringFormat("%d-%02d-%02d", item.year?.toInt(), item.month?.toInt(), item.day?.toInt())!!
            getContentForDate(modelForWord.learnTime)
        }

        // After the reverse, index 0 is today, so the strip opens with today highlighted.
        dataListForH[0].sel = true
        mAdapterDate2.setList(dataListForH)
        // Every strip entry carries a date, so this handler has no blank-day check and otherwise
        // mirrors the grid handler.
        mAdapterDate2.setOnItemClickListener { adapter, view, position ->
            clearReviewWordData()
            dataListForH.forEach {
                it.sel = false
            }
            val item = mAdapterDate2.getItem(position)
            item.sel = true
            mAdapterDate2.notifyDataSetChanged()
            reviewDateSle = ReviewDate(item.day, item.month, item.year, item.display, true)
            selOtherDateData()
            model.selectedDate = TextUtils2.getStringFormat("%d-%02d-%02d", item.year?.toInt(), item.month?.toInt(), item.day?.toInt())!!
            modelForWord.learnTime = TextUtils2.getStringFormat("%d-%02d-%02d", item.year?.toInt(), item.month?.toInt(), item.day?.toInt())!!
            modelCanceler.selectedDate =
                TextUtils2.getStringFormat("%d-%02d-%02d", item.year?.toInt(), item.month?.toInt(), item.day?.toInt())!!
            getContentForDate(modelForWord.learnTime)
        }
    }

    /**
     * Empties the adapter's list in place and redraws it. listStr keeps the old JSON until the
     * next load rewrites it.
     */
    private fun clearReviewWordData() {
        mAdapterReviewWord.data.clear()
        mAdapterReviewWord.notifyDataSetChanged()
    }

    /**
     * Re-marks both adapters against reviewDateSle by comparing their strings. All of these values
     * come from Calendar fields through toString, so equal days produce equal strings in both
     * lists.
     */
    private fun selOtherDateData() {
        mAdapterDate.data.forEach { item ->
            if (reviewDateSle.day == item.day && reviewDateSle.month == item.month && reviewDateSle.year == item.year) {
                item.sel = true
            } else {
                item.sel = false
            }
        }
        mAdapterDate.notifyDataSetChanged()
        mAdapterDate2.data.forEach { item ->
            if (reviewDateSle.day == item.day && reviewDateSle.month == item.month && reviewDateSle.year == item.year) {
                item.sel = true
            } else {
                item.sel = false
            }
        }
        mAdapterDate2.notifyDataSetChanged()
    }

    /**
     * Applies the same two layouts as switchMode and then loads. Type 1 uses the first-in path
     * with modelCanceler.selectedDate. Type 2 uses the other path and also shows recyclerView. Any
     * other value does nothing.
     */
    private fun switchMode2(type: Int) {
        when (type) {
            1 -> {
                viewBinding.clToday.visibility = View.VISIBLE
                viewBinding.clAlldays.visibility = View.VISIBLE

                viewBinding.calendarView.monthViewPager.visibility = View.GONE
                viewBinding.calendarView.weekViewPager.visibility = View.VISIBLE

                viewBinding.tvDesc.visibility = View.GONE
                viewBinding.tvDayTitle.visibility = View.GONE
                viewBinding.tvSortOne.visibility = View.VISIBLE
                viewBinding.tvSortTwo.visibility = View.VISIBLE
                viewBinding.rgOne.visibility = View.VISIBLE
                viewBinding.rvDateAllForH.visibility = View.VISIBLE
                viewBinding.rvDateAll.visibility = View.GONE
                val params = viewBinding.calendarView.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = -60.dp

                getContentForDate(true)
            }

            2 -> {
                viewBinding.clToday.visibility = View.GONE
                viewBinding.clAlldays.visibility = View.VISIBLE

                viewBinding.calendarView.monthViewPager.visibility = View.VISIBLE
                viewBinding.calendarView.weekViewPager.visibility = View.GONE

                viewBinding.tvDesc.visibility = View.VISIBLE
                viewBinding.tvDayTitle.visibility = View.VISIBLE
                viewBinding.tvSortOne.visibility = View.GONE
                viewBinding.tvSortTwo.visibility = View.GONE
                viewBinding.rgOne.visibility = View.GONE
                viewBinding.rvDateAllForH.visibility = View.GONE
                viewBinding.rvDateAll.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.VISIBLE
                val params = viewBinding.calendarView.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0.dp

                getContentForDate(false)
            }
        }
    }

    /**
     * Chooses the layout from the label text alone and starts no fetch. A label matching neither
     * text leaves the views as they are.
     */
    private fun switchMode() {
        if (viewBinding.tvGo2Main.text == "今日复习") {
            viewBinding.clToday.visibility = View.VISIBLE
            viewBinding.clAlldays.visibility = View.VISIBLE

            viewBinding.calendarView.monthViewPager.visibility = View.GONE
            viewBinding.calendarView.weekViewPager.visibility = View.VISIBLE

            viewBinding.tvDesc.visibility = View.GONE
            viewBinding.tvDayTitle.visibility = View.GONE
            viewBinding.tvSortOne.visibility = View.VISIBLE
            viewBinding.tvSortTwo.visibility = View.VISIBLE
            viewBinding.rgOne.visibility = View.VISIBLE
            viewBinding.rvDateAllForH.visibility = View.VISIBLE
            viewBinding.rvDateAll.visibility = View.GONE
            val params = viewBinding.calendarView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = -60.dp
        } else if (viewBinding.tvGo2Main.text == "全部复习") {
            viewBinding.clToday.visibility = View.GONE
            viewBinding.clAlldays.visibility = View.VISIBLE

            viewBinding.calendarView.monthViewPager.visibility = View.VISIBLE
            viewBinding.calendarView.weekViewPager.visibility = View.GONE

            viewBinding.tvDesc.visibility = View.VISIBLE
            viewBinding.tvDayTitle.visibility = View.VISIBLE
            viewBinding.tvSortOne.visibility = View.GONE
            viewBinding.tvSortTwo.visibility = View.GONE
            viewBinding.rgOne.visibility = View.GONE
            viewBinding.rvDateAllForH.visibility = View.GONE
            viewBinding.rvDateAll.visibility = View.VISIBLE
            val params = viewBinding.calendarView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = 0.dp
        }
    }

    /**
     * Builds a marker day for the CalendarView from the given year, month and day, using a fixed
     * scheme colour. No range check is made.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = -0xfaa003
        calendar.scheme = ""
        return calendar
    }

    /**
     * Resets the count to 0 before the asynchronous call. When the callback's value is null or not
     * positive, it stays at or below 0 and a warning is shown.
     */
    private fun learnDayLearnTotal() {
        learnWord = 0
        modelCanceler.learnDayLearnTotal {
            learnWord = it.learnWord ?: 0
            if (learnWord <= 0) {
                ToasterUtilsI.warning("当前选中日期没有复习单词")
            }
        }
    }

    private fun setAdapterOption() {
        mAdapter.addChildClickViewIds(
            R.id.stv_mask,
            R.id.item_one,
            R.id.rb_no, R.id.rb_study, R.id.rb_yes, R.id.stv_mask_for_word, R.id.iv_add_like
        )
        // Child clicks only reach this listener for the view IDs registered just above.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_add_like -> {
                    // Adding a favourite marks the heart as selected only when the request calls
                    // back. Removing it deselects the heart right away, without waiting for the
                    // delete to finish.
                    if (!view.isSelected) {
                        modelIsLike.addHomeGXCK(
                            null, 3, mAdapter.getItem(position)?.wordsCode, mAdapter.getItem(position)?.id ?: "", 2
                        ) {
                            view.isSelected = true
                        }
                    } else {
                        modelIsLike.deleteWordInBook(mAdapter.getItem(position)?.favoritesId ?: "")
                        view.isSelected = false
                    }
                }

                R.id.stv_mask -> {
                    // Each mask reveals its own field on that item and redraws only that row.
                    mAdapter.getItem(position)?.showExplain = true
                    mAdapter.notifyItemChanged(position)
                }

                R.id.stv_mask_for_word -> {
                    mAdapter.getItem(position)?.showExplainForWord = true
                    mAdapter.notifyItemChanged(position)
                }

                R.id.item_one -> {
                    // bankType 1 and 2 open different detail screens. Any other value, or a null
                    // item, does nothing.
                    if (mAdapter.getItem(position)?.bankType == 1) {
                        mAdapter.getItem(position)?.run {
                            DetailJDActivity3.start(mActivity, this.id)
                        }
                    } else if (mAdapter.getItem(position)?.bankType == 2) {
                        mAdapter.getItem(position)?.run {
                            DetailJDActivity2New.start(mActivity, this.id, false, false, false)
                        }
                    }
                }

                R.id.rb_study -> {
                    // rb_study sends status "0", rb_no sends "2" and rb_yes sends "1". rb_study
                    // redraws the row only through the second callback, while the other two redraw
                    // through either callback.
                    mAdapter.getItem(position)?.let {
                        modelUnit.markWordStatus(
                            it.id ?: "", it.wordsCode, "0", {},
                            { mAdapter.notifyItemChanged(position) }
                        )
                    }
                }

                R.id.rb_no -> {
                    mAdapter.getItem(position)?.let {
                        modelUnit.markWordStatus(
                            it.id ?: "", it.wordsCode, "2",
                            { mAdapter.notifyItemChanged(position) },
                            { mAdapter.notifyItemChanged(position) }
                        )
                    }
                }

                R.id.rb_yes -> {
                    mAdapter.getItem(position)?.let {
                        modelUnit.markWordStatus(
                            it.id ?: "", it.wordsCode, "1",
                            { mAdapter.notifyItemChanged(position) },
                            { mAdapter.notifyItemChanged(position) }
                        )
                    }
                }
            }
        }
    }

    internal fun getData() {
        // Fetches with argument 1, resets each item to show the word with its explanation hidden,
        // and replaces mAdapter's list. Errors are ignored.
        modelForWord.reciteLearnDayReviewWords(1, {
            it.forEach { item ->
                item.showExplain = false
                item.showExplainForWord = true
            }
            mAdapter.setList(it)
        }, {})
    }

    override fun onDestroy() {
        super.onDestroy()
        // All media players are released when the screen is destroyed.
        MediaPlayerUtils.getInstance().releaseAll()
    }

    private fun setXXSL(count: Int) {
    }

    private fun setXXSJ(count: Int) {
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, unitId: String) {
            context.startActivity(Intent(context, ReviewActivity::class.java).apply {
                putExtra("unitId", unitId)
            })
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ReviewActivity::class.java).apply {
            })
        }

    }
}
