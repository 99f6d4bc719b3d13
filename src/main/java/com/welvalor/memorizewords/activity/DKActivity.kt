/*
 * Shows a calendar screen that marks the dates in model.dates, reports the word count and
 * estimated focus minutes for the selected date, and opens FXDCActivity for that date. onCreate
 * registers the observer and listeners, then asks the model for the check-in streak and the first
 * totals. Each calendar selection writes model.selectedDate and refetches totals through
 * learnDayLearnTotal. The learnWord field keeps the last fetched count so the button can refuse to
 * navigate when it is zero.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityDkBinding
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DKActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class DKActivity : BaseActivity2<ActivityDkBinding>() {

    private val model by viewModels<DKActivityModel>()

    /**
     * Last word count returned for the selected date; it stays 0 until the first callback, so the
     * button warns instead of navigating before data arrives.
     */
    private var learnWord = 0

    override fun getBaseModel(): BaseModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.content.observe(this) {
            // Each entry is parsed as year-month-day split on "-"; an entry without three numeric
            // parts throws. The map key is Calendar.toString(), so duplicate dates collapse into
            // one marked entry.
            if (model.dates.isNotEmpty()) {
                val map: MutableMap<String, Calendar> = hashMapOf()
                model.dates.forEach {
                    val split = it.split("-")
                    val date = getSchemeCalendar(
                        Integer.parseInt(split[0]),
                        Integer.parseInt(split[1]),
                        Integer.parseInt(split[2])
                    )
                    map[date.toString()] = date
                }
                viewBinding.rl.calendar.calendar.setSchemeDate(map)
            }
        }
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        Glide.with(this)
            .load(userAvatar)
            .placeholder(R.mipmap.ic_launcher_round)
            .error(R.mipmap.ic_launcher_round)
            .circleCrop()
            .into(viewBinding.xx.picture)
        viewBinding.rl.calendar.calendar.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                calendar?:return
                // Month and day are not zero-padded, so month 3, day 5 ends in "-3-5"; the model
                // receives selectedDate in that form.
                model.selectedDate="${calendar.year}-${calendar.month}-${calendar.day}"
                LogUtils.error("date: ${model.selectedDate}")
                learnDayLearnTotal()
            }
        })
        viewBinding.rl.reset.setOnClickListener {
            viewBinding.rl.calendar.calendar.scrollToCurrent(true)
        }
        viewBinding.rl.leftArrow.setOnClickListener {
            viewBinding.rl.calendar.calendar.scrollToPre(true)
        }
        viewBinding.rl.rightArrow.setOnClickListener {
            viewBinding.rl.calendar.calendar.scrollToNext(true)
        }
        viewBinding.stvButton.setOnClickListener {
            if (learnWord <= 0) {
                ToasterUtilsI.warning("当前选中日期没有复习单词")
            } else {
                FXDCActivity.start(this@DKActivity, model.selectedDate)
            }
        }
        // The callback value is shown as the number of consecutive check-in days.
        model.getDKQDTS {
            viewBinding.rl.qd.text = "已连续签到${it}天"
        }
        learnDayLearnTotal()
    }

    private fun learnDayLearnTotal() {
        model.learnDayLearnTotal {
            learnWord = it.learnWord ?: 0
            setXXSL(learnWord)
            // Treats each word as 20 seconds with integer division: 7 words gives 140 / 60 = 2
            // minutes, and fewer than 3 words shows 0.
            setXXSJ(learnWord * 20 / 60)
        }
    }

    private fun setXXSL(count: Int) {
        SpanUtils.with(viewBinding.xx.xxsl)
            .append("学习 ")
            .setFontSize(15, true)
            .append(count.toString())
            .setFontSize(24, true)
            .append(" 个")
            .setFontSize(15, true)
            .create()
    }

    private fun setXXSJ(count: Int) {
        SpanUtils.with(viewBinding.xx.xxsj)
            .append("专注 ")
            .setFontSize(15, true)
            .append(count.toString())
            .setFontSize(24, true)
            .append(" min")
            .setFontSize(15, true)
            .create()
    }

    /**
     * Builds a marked Calendar entry for setSchemeDate; every entry gets the same fixed scheme
     * color and empty scheme text.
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

}
