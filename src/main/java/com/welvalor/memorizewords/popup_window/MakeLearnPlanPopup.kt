/*
 * A centred popup where the user picks a daily new-word count, sees the finish date that choice
 * implies, and saves the plan. onCreate copies the constructor values into the shared
 * MakeLearnPlanActivityModel, works out a day count for each picker entry and preselects the entry
 * equal to the requested count. The picker adapter calls refreshDate whenever the selection
 * changes. Confirming creates a plan when type is 1 and edits the plan otherwise, then runs
 * listener and dismisses the popup.
 */
package com.welvalor.memorizewords.popup_window

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.SZSJPickerAdapter2
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.MakeLearnPlanActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.view.SZSJView2
import com.evrorel.extension.getDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("ViewConstructor")
 class MakeLearnPlanPopup(
    var neologismNum: Int? = 15,
    var planId: String,
    var countWord: Int,
    var learnWordTotalNum: Int,
    var context: FragmentActivity,
    val listener: () -> Unit,
    var tips: String = ""
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_make_learn_plan

    private lateinit var model: MakeLearnPlanActivityModel
    lateinit var szsj: SZSJView2
    private lateinit var modelHome: HomeFragmentModel
    var type = 1
    /**
     * The adapter reads model when first built, so it must not be touched before onCreate assigns
     * model; its first use is inside the loop below.
     */
    private val szsjPickerAdapter: SZSJPickerAdapter2 by lazy {
        val szsjPickerAdapter = SZSJPickerAdapter2(model.szsjPickerContent) {
            refreshDate(it.xy)
        }
        szsjPickerAdapter
    }

    override fun onCreate() {
        super.onCreate()
        model = ViewModelProvider(context).get(MakeLearnPlanActivityModel::class.java)
        modelHome = ViewModelProvider(context).get(HomeFragmentModel::class.java)
        model.alreadyLearnedWordNum = learnWordTotalNum
        model.sum = countWord
        // A null count falls back to 15, the same value as the constructor default.
        model.count = neologismNum ?: 15

        // xy: number of days needed to learn all words at xc words per day, rounded up
        model.szsjPickerContent.forEachIndexed { index, it ->
            it.xy = if (it.xc <= 0) {
                // Zero or negative xc gives 0 days, which keeps the division below from dividing
                // by zero.
                0
            } else {
                model.sum / it.xc
            }
            if (it.xc != 0) {
                // A partial day rounds up: sum 100 at xc 15 gives 100 / 15 = 6, and the remainder
                // 10 raises it to 7.
                if (model.sum % it.xc > 0) {
                    it.xy = it.xy + 1
                }
            }
            // If several entries have the same xc, the last one wins.
            if (it.xc == model.count) {
                szsjPickerAdapter.selectedIndex = index
            }
        }
        szsj = findViewById(R.id.szsj)
        val stvSure = findViewById<ShapeTextView>(R.id.stv_sure)

        val tvClearPlan = findViewById<ShapeTextView>(R.id.tv_clear_plan)
        szsj.recyclerView.adapter = szsjPickerAdapter
        // Scrolls to and shows the date for the preselected entry before the user touches the
        // picker.
        szsjPickerAdapter.scrollToPosition(szsjPickerAdapter.selectedIndex)
        refreshDate(szsjPickerAdapter.getSelectedItem().xy)
        // type is read only here, so it must be set before the popup is created.
        if (type != 1) {
            tvClearPlan.visibility = View.VISIBLE
        } else {
            tvClearPlan.visibility = View.GONE
        }
        // Clearing shows a toast but neither dismisses the popup nor calls listener.
        tvClearPlan.setOnClickListener {
            modelHome.clearStudyPlan(planId, {
                ToasterUtilsI.warning("清除计划成功")
            })
        }

        stvSure.setOnClickListener {
            if (type == 1) {
                // Blocks repeat taps while the request is in flight.
                it.isClickable = false
                val item = szsjPickerAdapter.getSelectedItem()
                modelHome.addStudyPlanDetail(newNum = item.xc, dayNum = item.xy, planId, {
                    listener()
                    dismiss()
                })
            } else {
                it.isClickable = false
                val item = szsjPickerAdapter.getSelectedItem()
                modelHome.postEditPlanStudyPlan(
                    planId,
                    item.xc,
                    item.xy,
                    {
                        listener()
                        dismiss()
                    }
                )
            }
        }
    }

    private fun getDate(xy: Int): String {
        val sdf = getDateFormat("-")
        val c = Calendar.getInstance()
        // Any exception while assigning startDate falls back to the current date.
        try {
            c.time = model.startDate
        } catch (e: Exception) {
            c.time = Date()
        }
        c.add(Calendar.DATE, xy)
        return sdf.format(c.time)
    }

    /**
     * Splits the formatted date on "-" and labels parts 0, 1 and 2 with 年, 月 and 日, so the format
     * must give year, month and day in that order.
     */
    internal fun refreshDate(days: Int) {
        val list = getDate(days).split("-")
        szsj.date.text = list[0] + "年" + list[1] + "月" + list[2] + "日"
    }
}
