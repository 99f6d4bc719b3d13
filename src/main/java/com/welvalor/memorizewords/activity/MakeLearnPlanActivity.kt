/*
 * Runs the screen for creating or editing a word-book study plan, opened through the companion's
 * addPlan or editPlan, which pack the plan fields into the intent. onCreate copies those extras
 * into the view model and takes the already-learned count off the total. It then works out how
 * many days each daily-count option needs, restores the reminder hour and minute pickers, and,
 * when not in traditional mode, loads the book's units and restores or defaults the unit
 * selection. Tapping confirm may first ask for calendar permission and add a reminder, then calls
 * setResult, which builds an add or edit request from the pickers' selectedIndex values,
 * unitAdapter.selMap and wordSort, and finishes once the model's callback fires.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.adapter.DCTXPickerAdapter
import com.welvalor.memorizewords.adapter.PlanStudyUnitAdapter
import com.welvalor.memorizewords.adapter.SZSJPickerAdapter
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.SZSJPickerContent
import com.welvalor.memorizewords.bean.UnitData
import com.welvalor.memorizewords.databinding.ActivityMakeLearnPlanBinding
import com.welvalor.memorizewords.dialog.HintDialog4
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.mmkv.getBookPlan
import com.welvalor.memorizewords.mmkv.getBookType
import com.welvalor.memorizewords.mmkv.getWordSort
import com.welvalor.memorizewords.mmkv.setBookIdNew
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.MakeLearnPlanActivityModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.request.AddBookRequest
import com.welvalor.memorizewords.request.EditBookRequest
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.utils.CalendarReminderUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Only the add/edit form's own choices live here; loading and saving go through the two view
 * models, and getBaseModel hands the first one to the base class.
 */
class MakeLearnPlanActivity : BaseActivity2<ActivityMakeLearnPlanBinding>() {
    /**
     * Holds the plan fields read from the intent and the content lists behind all three pickers,
     * and sends the add, edit and reset calls.
     */
    private val model: MakeLearnPlanActivityModel by viewModels()
    /**
     * Used only for wordLexiconGetBookUnit, which loads the book's unit list in non-traditional
     * mode.
     */
    private val model2: TeachingMaterialUnitListActivityModel by viewModels()


    /**
     * Set from the intent: the companion's addPlan passes 1 and editPlan passes 0. Whether a plan
     * is added or edited is decided by model.id, not by this field.
     */
    private var modeModel = 0//是添加，还是编辑

    /**
     * The callback gets a map whose values carry wordNumber. It adds them up, counting a null as
     * 0, and shows the total as the study word count.
     */
    private val unitAdapter = PlanStudyUnitAdapter() {
        var wordNumber = 0
        it.forEach { entry ->
            wordNumber += entry.value.wordNumber ?: 0
        }
        viewBinding.tvNumber.text = "学习单词量:$wordNumber"
    }

    /**
     * Starts as ordered learning, is toggled by tvStudyFun and can be overridden by the saved
     * getWordSort() value once unit data arrives. It is sent as is in both requests.
     */
    private var wordSort = 1//学习顺序。1为顺序学习，0为乱序学习

    /**
     * Cleared and refilled each time unit data arrives, so it only holds units that have both an
     * id and a name.
     */
    private val unitListData: ArrayList<UnitData> = arrayListOf()

    /**
     * Lazy because the intent is only ready once the activity exists. A missing extra counts as
     * traditional mode, which hides the unit section and skips the unit checks.
     */
    private val isTraditionalMode by lazy {
        intent.getBooleanExtra("isTraditionalMode", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.apply {
            model.apply {
                // Fallbacks apply when an extra is absent: 0 for the counts and flags, 15 words
                // per day for count, and "" for both ids. An empty id later sends setResult down
                // the add path.
                alreadyLearnedWordNum = getIntExtra(
                    "alreadyWordTatolNumLearned", 0)
                sum = getIntExtra("sum", 0)
                count = getIntExtra("count", 15)
                id = getStringExtra("id") ?: ""
                eid = getStringExtra("eid") ?: ""
                default = getIntExtra("default", 0)
                mode = getIntExtra("mode", 0)
                pronounce = getIntExtra("pronounce", 0)
            }
            modeModel = getIntExtra("modeModel", 0)
            // A missing, empty or unparsable date leaves model.startDate at whatever the model
            // already holds. The exception is only printed.
            getStringExtra("date")?.let {
                if (!TextUtils.isEmpty(it)) {
                    try {
                        val simpleDateFormat = getDateFormat("-")
                        val date = simpleDateFormat.parse(it)
                        date?.let {
                            model.startDate = date
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val remind = getStringExtra("remind")
            viewBinding.ivBack.setOnClickListener {
                finish()
            }

            // Asks for confirmation first. The reset request runs only on yes, and the toast shows
            // only when its callback fires.
            viewBinding.tvResetPlan.setOnClickListener {
                TipsDialog3(
                    this@MakeLearnPlanActivity,
                    "重置计划后，将重新学习该词书。\n是否确定重置计划？",
                    yesClickListener = {
                        model.reciteUserBooksReset {
                            ToasterUtilsI.success("重置成功!")
                        }
                    }).show()
            }
            // These views are hidden when the screen opens, and nothing in this class shows them
            // again.
            viewBinding.stvApplyUnit.visibility = View.GONE
            viewBinding.stvApplyTime.visibility = View.GONE
            viewBinding.llEveryDayLearnPlan.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.tvViewAllUnit.visibility = View.GONE
            //-----------------------------------------------------
            viewBinding.tvWordsCount.text = "${model.sum}个单词"
            // From here on, sum is the number of words still to learn. For example, sum 300 with
            // 45 learned leaves 255. abs keeps a negative learned count from raising the total.
            model.sum -= abs(model.alreadyLearnedWordNum)
            val startDateStr = TimeUtils.date2String(model.startDate, "yyyy年MM月dd日")
            viewBinding.szsj.jt.text = startDateStr
            // For each daily-count option, xy becomes the number of days needed, rounded up: 255
            // words at 20 per day gives 255/20 = 12 remainder 15, so 13 days. An option with xc of
            // 0 or less gets 0.
            model.szsjPickerContent.forEachIndexed { index, content ->
                content.xy = if (content.xc <= 0) 0 else model.sum / content.xc
                if (content.xc != 0 && model.sum % content.xc > 0) {
                    content.xy += 1
                }
                // Preselects the option whose daily count equals the plan's count (15 when the
                // extra is absent). If none matches, the adapter keeps its own default index.
                if (content.xc == model.count) {
                    szsjPickerAdapter.selectedIndex = index
                }
            }
            val switch = viewBinding.dctx.switch
            // A non-empty remind string means a reminder already exists, so both time pickers
            // start enabled and the switch starts selected.
            val remindNotNullAndEmpty = !remind.isNullOrEmpty()
            if (remindNotNullAndEmpty) {
                xsPickerAdapter.enable = true
                fzPickerAdapter.enable = true
            } else {
                xsPickerAdapter.enable = false
                fzPickerAdapter.enable = false
            }
            xsPickerAdapter.notifyDataSetChanged()
            fzPickerAdapter.notifyDataSetChanged()
            switch.isSelected = remindNotNullAndEmpty
            if (remindNotNullAndEmpty) {
                // Expects "H:M" with two integer parts, and uses each number directly as the index
                // into the hour and minute pickers. Without a reminder, the pickers start at index
                // 15 and 0.
                remind.orEmpty().split(":").apply {
                    xsPickerAdapter.selectedIndex = this[0].toInt()
                    fzPickerAdapter.selectedIndex = this[1].toInt()
                }
            } else {
                xsPickerAdapter.selectedIndex = 15
                fzPickerAdapter.selectedIndex = 0
            }
            // Scrolls the day picker to the preselected option and shows the end date for its day
            // count, so the date is correct before the user touches the picker.
            with(viewBinding.szsj) {
                recyclerView.adapter = szsjPickerAdapter
                szsjPickerAdapter.scrollToPosition(szsjPickerAdapter.selectedIndex)
                refreshDate(szsjPickerAdapter.getSelectedItem().xy)
            }
            with(viewBinding.dctx) {
                // Enables both time pickers when select() on the switch returns true, and disables
                // them otherwise. Both are then redrawn so the change shows at once.
                switch.setOnClickListener {
                    if (switch.select()) {
                        xsPickerAdapter.enable = true
                        fzPickerAdapter.enable = true
                    } else {
                        xsPickerAdapter.enable = false
                        fzPickerAdapter.enable = false
                    }
                    xsPickerAdapter.notifyDataSetChanged()
                    fzPickerAdapter.notifyDataSetChanged()
                }
                // The snap helper has to be attached after the layout manager is set, and the
                // start position comes from the selectedIndex restored above.
                with(recyclerViewHour) {
                    adapter = xsPickerAdapter
                    layoutManager = xsPickerLayoutManager
                    layoutManager?.scrollToPosition(xsPickerAdapter.selectedIndex)
                    xsPickerSnapHelper.attachToRecyclerView(this)
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Only when scrolling stops does the view the LinearSnapHelper settled
                            // on become the selected hour. Positions seen mid-fling are never
                            // stored.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // 获取当前对齐的View
                                val snapView = xsPickerSnapHelper.findSnapView(xsPickerLayoutManager)
                                if (snapView != null) {
                                    // 获取当前对齐View的位置
                                    val position = xsPickerLayoutManager.getPosition(snapView)
                                    xsPickerAdapter.selectedIndex = position
                                    xsPickerAdapter.notifyDataSetChanged()
                                    model.xsPickerContent[xsPickerAdapter.selectedIndex]
                                }
                            }
                        }
                    })
                }
                // Works the same way as the hour picker, for the minute list in fzPickerContent.
                with(recyclerViewMinutes) {
                    adapter = fzPickerAdapter
                    layoutManager = fzPickerLayoutManager
                    layoutManager?.scrollToPosition(fzPickerAdapter.selectedIndex)
                    fzPickerSnapHelper.attachToRecyclerView(this)
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // 获取当前对齐的View
                                val snapView = fzPickerSnapHelper.findSnapView(fzPickerLayoutManager)
                                if (snapView != null) {
                                    // 获取当前对齐View的位置
                                    val position = fzPickerLayoutManager.getPosition(snapView)
                                    fzPickerAdapter.selectedIndex = position
                                    fzPickerAdapter.notifyDataSetChanged()
                                    model.fzPickerContent[fzPickerAdapter.selectedIndex]
                                }
                            }
                        }
                    })
                }
            }

            viewBinding.tvStudyFun.setOnClickListener {
                // The label is trimmed before comparing because the texts set below end in padding
                // spaces.
                if (viewBinding.tvStudyFun.text.trim().toString() == "顺序学习") {
                    viewBinding.tvStudyFun.text = "乱序学习   "
                    wordSort = 0
                } else {
                    viewBinding.tvStudyFun.text = "顺序学习   "
                    wordSort = 1
                }
            }

            // In new mode the book id is stored first. With the reminder switch on, a hint dialog
            // comes before the calendar permission request. Otherwise the plan is saved straight
            // away.
            viewBinding.tvYes.setOnClickListener {
                if (!isTraditionalMode) {
                    setBookIdNew(model.eid)
                }
                if (viewBinding.dctx.switch.isSelected) {
                    HintDialog4("【温馨提示】为了方便提醒您录入错题，并定期回顾，请在随后弹出的授权提示中选择允许使用日历权限。",
                        "取消", "同意",
                        sure = {
                            addCalendarEvent()
                        }).show(supportFragmentManager)
                } else {
                    setResult()
                }

            }


            // The unit section is visible only outside traditional mode, matching the unit loading
            // just below.
            viewBinding.groupNewMode.visibility = if (isTraditionalMode) View.GONE else View.VISIBLE

            if (!isTraditionalMode) {
                model2.wordLexiconGetBookUnit(model.eid) { wordLexiconGetBookUnitBean: WordLexiconGetBookUnitBean? ->
                    wordLexiconGetBookUnitBean?.let {
                        // Any saved unit plan from getBookPlan() replaces the server's unitlist,
                        // and a null plan becomes "". The fallback below only runs when nothing
                        // was saved.
                        getBookPlan().let {
                            wordLexiconGetBookUnitBean.unitlist = it ?: ""
                        }
                        //没有保存的unitlist时，用单元列表拼装
                        if (wordLexiconGetBookUnitBean.unitlist.isNullOrEmpty()) {
                            // With no saved plan, joins the ids of the book's non-null units with
                            // commas, so every unit counts as chosen.
                            if (wordLexiconGetBookUnitBean.bookUnitList != null && wordLexiconGetBookUnitBean.bookUnitList.size > 0) {
                                var unitlist = ""
                                var index = 0
                                wordLexiconGetBookUnitBean.bookUnitList.forEach { x ->
                                    x?.let {
                                        unitlist += if (index == wordLexiconGetBookUnitBean.bookUnitList.size - 1) {
                                            ",${x.unitId}"
                                        } else if (index == 0) {
                                            "${x.unitId}"
                                        } else {
                                            ",${x.unitId}"
                                        }
                                        index++
                                    }
                                }
                                wordLexiconGetBookUnitBean.unitlist = unitlist
                            }
                        }
                        //1为顺序学习，0为乱序学习
                        wordLexiconGetBookUnitBean.wordSort = getWordSort()
                        Glide.with(mActivity).load(wordLexiconGetBookUnitBean.bookImage)
                            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
                            .into(viewBinding.sivCover)
                        viewBinding.tvName.text = wordLexiconGetBookUnitBean.textbook
                        viewBinding.tvGradeName.text = wordLexiconGetBookUnitBean.bookName
                        viewBinding.tvUnitCount.text =
                            "${wordLexiconGetBookUnitBean.unitNumber ?: 0}个单元"
                        unitListData.clear()

                        if (wordLexiconGetBookUnitBean.bookUnitList != null && wordLexiconGetBookUnitBean.bookUnitList.size > 0) {
                            var index = 0
                            wordLexiconGetBookUnitBean.bookUnitList.forEach {
                                it?.let {
                                    // Units with an empty id or name are skipped, and the "unitN"
                                    // labels count only the kept units. Units u1, (blank), u3
                                    // become unit1 and unit2.
                                    if (it.unitId.isNullOrEmpty()) {
                                    } else {
                                        if (it.unitName.isNullOrEmpty()) {
                                        } else {
                                            unitListData.add(
                                                UnitData(
                                                    it.unitId,
                                                    "unit${++index}",
                                                    it.unitName,
                                                    wordNumber = it.unitWordNumber
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            unitAdapter.setList(unitListData)
                            //父传进来的
                            if (model.id.isNotEmpty()) {
                                val unitArray = wordLexiconGetBookUnitBean.unitlist.split(",")
                                if (unitArray.isNotEmpty()) {
                                    val selectedUnits: ArrayList<UnitData> = arrayListOf()
                                    unitArray.forEach { id ->
                                        unitListData.forEach { unit ->
                                            if (id == unit.unitId) {
                                                selectedUnits.add(unit)
                                            }
                                        }
                                    }
                                    unitAdapter.selMap.clear()
                                    selectedUnits.forEach {
                                        unitAdapter.selMap[it.unitId] = it
                                    }
                                }
                            } else {
                                //都选中
                                for (i in unitListData.indices) {
                                    unitAdapter.selMap[unitListData[i].unitId] = unitListData[i]
                                }
                            }
                            // Redraws the checkmarks after the selection map is changed directly,
                            // then calls postCallBack on the adapter.
                            unitAdapter.notifyDataSetChanged()
                            unitAdapter.postCallBack()
                        }
                        //已经保存过学习顺序
                        if (wordLexiconGetBookUnitBean.wordSort == 0) {
                            viewBinding.tvStudyFun.text = "乱序学习   "
                            wordSort = 0
                        } else if (wordLexiconGetBookUnitBean.wordSort == 1) {
                            viewBinding.tvStudyFun.text = "顺序学习   "
                            wordSort = 1
                        }

                    }
                }
            }

            viewBinding.rvUnit.apply {
                adapter = unitAdapter
                // The guard keeps a second spacing decoration from being added if this block runs
                // again on the same RecyclerView.
                if (itemDecorationCount < 1) {
                    addItemDecoration(
                        BaseItemDecoration(
                            SizeUtils.dp2px(5f), SizeUtils.dp2px(5f)
                        )
                    )
                }
            }
        }

    }

    /*-------------------------------------------------------*/
    private val szsjPickerAdapter by lazy {
        // Lazy, so onCreate can use it even though it is declared later. Each time an option is
        // picked, the end date is recomputed from that option's day count.
        SZSJPickerAdapter(model.szsjPickerContent) {
            refreshDate(it.xy)
        }
    }

    private val xsPickerAdapter by lazy {
        DCTXPickerAdapter(model.xsPickerContent) {

        }
    }
    /**
     * Each time picker has its own layout manager and snap helper, because onScrollStateChanged
     * reads the snapped position through these same instances.
     */
    private val xsPickerLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val xsPickerSnapHelper by lazy {
        LinearSnapHelper()
    }

    private val fzPickerAdapter by lazy {
        DCTXPickerAdapter(model.fzPickerContent) {

        }
    }
    private val fzPickerLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val fzPickerSnapHelper by lazy {
        LinearSnapHelper()
    }

    /**
     * When calendar access is missing, it requests it and calls itself again only if all
     * permissions are granted, so the second pass takes the else branch. A denial shows a toast
     * and opens the app's permission settings without saving.
     */
    internal fun addCalendarEvent() {
        if (!XXPermissions.isGranted(
                this,
                Permission.READ_CALENDAR,
                Permission.WRITE_CALENDAR
            )
        ) {
            XXPermissions.with(this).permission(
                Permission.READ_CALENDAR,
                Permission.WRITE_CALENDAR
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        addCalendarEvent()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    ToasterUtilsI.info("请先获取权限")
                    //跳转到设置页
                    XXPermissions.startPermissionActivity(mActivity as Activity)
                }
            })
        } else {
            // Turns the selected hour and minute picker values into ints for the reminder, then
            // saves the plan the same way as the path without a reminder.
            val xsItem = model.xsPickerContent[xsPickerAdapter.selectedIndex]
            val xsItemInt = xsItem.toInt()
            val fzItem = model.fzPickerContent[fzPickerAdapter.selectedIndex]
            val fzItemInt = fzItem.toInt()
            CalendarReminderUtils.addDateTips2CalendarReminder(mActivity, xsItemInt, fzItemInt)//新增记忆事件
            setResult()
        }

    }

    /*-------------------------------------------------------*/
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * adb is a number of days after the start date. The "-"-separated date from getDate is split
     * into its three parts and rewritten with 年, 月 and 日 for the end-date label.
     */
    internal fun refreshDate(adb: Int) {
        val date = getDate(adb)
        val dateArr = date.split("-")
        val dateStr = "${dateArr[0]}年${dateArr[1]}月${dateArr[2]}日"
        viewBinding.szsj.date.text = dateStr
    }

    /**
     * Adds adb days to the plan's start date, falling back to the current time if setting the
     * start date throws. The same value is sent as the plan's end date in both requests.
     */
    private fun getDate(adb: Int): String {
        val simpleDateFormat = getDateFormat("-")
        val calendar = Calendar.getInstance()
        try {
            calendar.time = model.startDate
        } catch (e: Exception) {
            calendar.time = Date()
        }
        calendar.add(Calendar.DATE, adb)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Builds remind as "hour:minute" from the picker values only when the switch is on, and leaves
     * it empty otherwise. The selected unit ids are joined with commas in selMap's key order.
     */
    private fun setResult() {
        var remind = ""
        if (viewBinding.dctx.switch.isSelected) {
            val xsItem = model.xsPickerContent[xsPickerAdapter.selectedIndex]
            val fzItem = model.fzPickerContent[fzPickerAdapter.selectedIndex]
            remind = "${xsItem}:$fzItem"
        }

        // Outside traditional mode at least one unit must be chosen. Otherwise a warning is shown
        // and nothing is saved.
        if (!isTraditionalMode) {
            if (unitAdapter.selMap.size == 0) {
                ToasterUtilsI.warning("至少选择一个单元")
                return
            }
        }
        val tempUnitId = unitAdapter.selMap.keys.joinToString(",")
        val szsjItem = szsjPickerAdapter.getSelectedItem()

        // An empty model.id means there is no existing plan, so a new one is added. Otherwise the
        // existing plan is edited with the same end date, day count, daily count and unit list.
        if (model.id.isNullOrEmpty()) {
            addPlan(remind, szsjItem)
        } else {
            model.editUserBook(
                EditBookRequest(
                    null,
                    null,
                    model.default,
                    getDate(szsjItem.xy),
                    model.eid,
                    szsjItem.xy,
                    model.id,
                    null,
                    null,
                    szsjItem.xc,
                    "1:4",
                    remind,
                    szsjItem.fx,
                    getDateFormat("-").format(model.startDate),
                    model.mode,
                    model.pronounce,
                    null,
                    wordSort,
                    tempUnitId,
                    getBookType(),
                ),
            ) {
                // Runs only when the model invokes the edit callback, so the screen stays open if
                // the request never calls it.
                setResultOk(remind, szsjItem)
            }
        }
    }

    /**
     * Repeats the unit check because it can also be reached directly. It sends the remaining word
     * count, model.sum, and a book-type flag of 2 for new mode or 1 for traditional mode.
     */
    private fun addPlan(
        remind: String,
        szsjItem: SZSJPickerContent
    ) {
        if (!isTraditionalMode) {
            if (unitAdapter.selMap.size == 0) {
                ToasterUtilsI.warning("至少选择一个单元")
                return
            }
        }
        val tempUnitId = unitAdapter.selMap.keys.joinToString(",")
        model.addBook(
            AddBookRequest(
                0,
                0,
                model.default,
                getDate(szsjItem.xy),
                model.eid,
                szsjItem.xy,
                "",
                0,
                0,
                szsjItem.xc,
                "1:4",
                remind,
                szsjItem.fx,
                getDateFormat("-").format(model.startDate),
                0,
                0,
                model.sum,
                if (!isTraditionalMode) 2 else 1,
                wordSort,
                tempUnitId,
                1
            ),
        ) {
            setResultOk(remind, szsjItem)
        }
    }

    /**
     * Only closes the screen. No result intent is set, and the parameters are not read.
     */
    private fun setResultOk(
        remind: String,
        szsjItem: SZSJPickerContent
    ) {
        finish()
    }

    /**
     * The launch helpers start the screen for a result with request code 0, so the caller's
     * onActivityResult can tell when the screen closes.
     */
    companion object {
        @JvmStatic
        fun addPlan(
            activity: FragmentActivity,
            englishBookId: String,
            wordCount: Int,
            startDate: String?,
            z: Boolean,
            taskId: String = ""
        ) {
            // Logs the launch arguments only in debug builds.
            if (ConfigUtils.IS_APP_DEBUG) {
                LogUtils.error("新增计划1, englishBookId=$englishBookId, wordCount=$wordCount, startDate=$startDate, isTraditionalMode=$z")
            }
            activity.startActivityForResult(
                Intent(activity, MakeLearnPlanActivity::class.java).apply {
                    putExtra("eid", englishBookId)
                    putExtra("sum", wordCount)
                    putExtra("date", startDate)
                    putExtra("id", taskId)
                    putExtra("isTraditionalMode", z)
                    putExtra("modeModel", 1)
                },
                0
            )
        }

        @JvmStatic
        fun editPlan(activity: FragmentActivity, book: Content?) {
            // Logs the whole plan as JSON, only in debug builds.
            if (ConfigUtils.IS_APP_DEBUG) {
                LogUtils.error("修改计划1, book:\n${GsonUtils.toJson(book)}")
            }
            activity.startActivityForResult(
                Intent(activity, MakeLearnPlanActivity::class.java).apply {
                    putExtra(
                        "alreadyWordTatolNumLearned",
                        book?.alreadyWordTatolNumLearned
                    )
                    putExtra("count", book?.studyCount?.toInt())
                    putExtra("date", book?.startDate)
                    putExtra("default", if (book?.isDefault == true) 1 else 0)
                    putExtra("eid", book?.eid)
                    putExtra("id", book?.id)
                    putExtra("mode", book?.mode)
                    putExtra("pronounce", book?.pronounce)
                    putExtra("remind", book?.remind)
                    putExtra("sum", book?.count?.toInt())
                    putExtra("isTraditionalMode", book?.wordBankType?.let { it == 1 } ?: true)
                    putExtra("modeModel", 0)
                },
                0
            )
        }
    }
}
